/*
 * Shows a bottom sheet with one BMI reading. initContentView reads "date", "mode" and "bmi" from
 * the fragment arguments, rewrites the date into a year-qualified form chosen by the chart mode,
 * prints the value to one decimal and moves an arrow along a four-band bar. The arrow cannot be
 * placed until the bar has been measured, so placement is posted to the bar's message queue and
 * applied after layout; applyBmiValue is a static route into the private arrow update. Layout,
 * height and dialog setup come from BaseBottomSheetFragment, which calls initContentView while
 * building the dialog.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.view.View;

import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.databinding.FragmentBmiBinding;
import com.calveza.wearsense.app.ui.viewmodel.ChartMode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BMIBottomSheetFragment extends BaseBottomSheetFragment {

    /**
     * Bound in initContentView; every later method reads views through it, so none of them may run
     * before the dialog is built.
     */
    private FragmentBmiBinding binding;
    
    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_bmi;
    }

    @Override
    public void initContentView(View contentView) {
        binding = FragmentBmiBinding.bind(contentView);
        
        // Close button
        binding.imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        
        // 设置日期
        String date = getArguments() != null ? getArguments().getString("date") : "";
        // With no arguments the mode falls back to DAILY, but a bundle without "mode" yields null,
        // which matches no branch below and leaves the date empty.
        ChartMode mode = getArguments() != null ? (ChartMode) getArguments().getSerializable("mode") : ChartMode.DAILY;
        
        // 未知模式时日期显示为空
        String formattedDate = "";
        // Shared by the daily and weekly branches; the monthly branch uses its own year-month
        // pattern.
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        
        if (mode == ChartMode.DAILY) {
            // A day label carries no year, so the current year is prefixed before parsing; any
            // parse failure falls back to the raw label.
            try {
                // date格式: "MM/dd", 需要转换为 "yyyy/MM/dd"
                java.util.Calendar calendar = java.util.Calendar.getInstance();
                int year = calendar.get(java.util.Calendar.YEAR);
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
                Date parsed = inputFormat.parse(year + "/" + date);
                formattedDate = outputFormat.format(parsed);
            } catch (Exception e) {
                // 解析失败，使用原始值
                formattedDate = date;
            }
        } else if (mode == ChartMode.WEEKLY) {
            // Preset to the raw range so that a failed parse, or a string without exactly one " -
            // " separator, still shows the label unchanged.
            formattedDate = date;
            try {
                // date格式: "02/16 - 02/21", 需要转换日期格式
                String[] parts = date.split(" - ");
                if (parts.length == 2) {
                    java.util.Calendar calendar = java.util.Calendar.getInstance();
                    int year = calendar.get(java.util.Calendar.YEAR);
                    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
                    String startDateStr = year + "/" + parts[0];
                    String endDateStr = year + "/" + parts[1];
                    Date startDate = inputFormat.parse(startDateStr);
                    Date endDate = inputFormat.parse(endDateStr);
                    // A start that lands in the future must belong to last year, e.g. "12/20 -
                    // 12/26" viewed in January.
                    if (startDate.getTime() > System.currentTimeMillis()) startDate = inputFormat.parse((year - 1) + "/" + parts[0]);
                    // If only the start moved back, the span grows past a week (last December to
                    // this December), so the end moves back too; a range crossing the new year,
                    // such as "12/28 - 01/03", stays within seven days and keeps the current year
                    // for its end.
                    if (endDate.getTime() - startDate.getTime() > 7 * 86400000L) endDate = inputFormat.parse((year - 1) + "/" + parts[1]);
                    formattedDate = outputFormat.format(startDate) + " - " + outputFormat.format(endDate);
                }
            } catch (Exception e) {
                // 解析失败，使用原始值
            }
        } else if (mode == ChartMode.MONTHLY) {
            try {
                // date格式: "yyyy-MM", 需要转换为 "yyyy/MM"
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
                // Here the label already includes the year, so only the separator changes from "-"
                // to "/".
                Date parsed = inputFormat.parse(date);
                SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy/MM", Locale.getDefault());
                formattedDate = monthFormat.format(parsed);
            } catch (Exception e) {
                // 解析失败，使用原始值
                formattedDate = date;
            }
        }
        
        binding.tvDate.setText(formattedDate);
        
        // 设置BMI数值
        float bmi = getArguments() != null ? getArguments().getFloat("bmi", 0) : 0;
        // Missing arguments give 0, shown as "0.0", which places the arrow at the bar's left edge.
        binding.tvBmiNumber.setText(String.format(Locale.getDefault(), "%.1f", bmi));
        
        // 更新BMI指示器位置
        updateBmiIndicator(bmi);
        
        // 关闭按钮
        binding.imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    
    /**
     * The call posted to llBar runs after the pending layout pass, when the bar and arrow report
     * measured widths instead of 0.
     */
    private void updateBmiIndicator(float bmi) {
        // 等待布局完成后再更新位置
        binding.llBar.post(new DeferredFloatCall(this, bmi, 0));
    }
    
    /**
     * Static entry that lets code outside this class reach the private arrow update with a value.
     */
    static void applyBmiValue(BMIBottomSheetFragment fragment, float bmi) {
        fragment.updateArrowPosition(bmi);
    }

    /**
     * Static entry that closes the sheet for a click on any view; the view itself is ignored.
     */
    static void handleClick(BMIBottomSheetFragment fragment, View view) {
        fragment.dismiss();
    }

    /**
     * Turns a BMI into a left margin for ivArrow; it depends on llBar and ivArrow already having
     * their measured widths.
     */
    private void updateArrowPosition(float bmi) {
        int width = binding.llBar.getWidth();
        
        // BMI范围映射到进度条位置（0-1）
        // BMI 0-18.5 -> 0-0.25 (Underweight)
        // BMI 18.5-24 -> 0.25-0.5 (Normal)
        // BMI 24-28 -> 0.5-0.75 (Overweight)
        // BMI 28+ -> 0.75-1.0 (Obese)
        float progress;
        // Each band fills a quarter of the bar linearly; a BMI of 21 gives 0.25 + (2.5 / 5.5) ×
        // 0.25 ≈ 0.364.
        if (bmi < 18.5f) {
            progress = (bmi / 18.5f) * 0.25f;
        } else if (bmi < 24f) {
            progress = 0.25f + ((bmi - 18.5f) / (24f - 18.5f)) * 0.25f;
        } else if (bmi < 28f) {
            progress = 0.5f + ((bmi - 24f) / (28f - 24f)) * 0.25f;
        } else {
            // The last band spans 28 to 100, so 64 gives 0.75 + (36 / 72) × 0.25 = 0.875; anything
            // above 100 is capped at the right end.
            progress = 0.75f + ((bmi - 28f) / (100f - 28f)) * 0.25f;
            if (progress > 1f) progress = 1f;
        }
        
        // 计算位置
        int arrowSize = binding.ivArrow.getWidth();
        // Centres the arrow on the point: with a 1000 px bar and a 40 px arrow, 0.364 gives 363.6
        // − 20, truncated to 343.
        int position = (int) (width * progress - arrowSize / 2f);
        
        // 确保在合法范围内
        if (position < 0) {
            position = 0;
        }
        if (position > width - arrowSize) {
            position = width - arrowSize;
        }
        
        // 更新箭头位置
        android.view.ViewGroup.MarginLayoutParams params = 
            (android.view.ViewGroup.MarginLayoutParams) binding.ivArrow.getLayoutParams();
        // The cast needs the arrow's parent to give it margin-capable params; setLayoutParams is
        // what triggers the re-layout with the new margin.
        params.leftMargin = position;
        binding.ivArrow.setLayoutParams(params);
    }
    
    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT; the base class uses it as the content frame's
     * height, so the sheet is only as tall as its content.
     */
    @Override
    public int getDialogHeight() {
        // WRAP_CONTENT，高度随内容
        return -2;
    }
}
