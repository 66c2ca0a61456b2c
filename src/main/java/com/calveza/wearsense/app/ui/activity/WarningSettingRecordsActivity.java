/*
 * Lists past warning records for one of four measures (heart rate, SpO2, temperature or stress),
 * picked by the warning_type extra. onCreate reads the type, wires the back button and the shared
 * RecyclerView, then observes WarningRecordsViewModel LiveData filtered by the switch and
 * threshold stored in SharedPreferencesUtil. SpO2, temperature and stress results fill the shared
 * list and show the title. Heart rate results are split into high and low sections whose titles
 * and RecyclerViews are built in code and added to container_layout. A switch that is off or an
 * empty result shows the no-data view.
 */
package com.calveza.wearsense.app.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.dao.base.HeartRateData;
import com.calveza.wearsense.app.ui.adapter.WarningRecordAdapter;
import com.calveza.wearsense.app.ui.viewmodel.WarningRecordsViewModel;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;
import statusbar.StatusBarHelper;

/**
 * 提醒设置记录页面
 */
public class WarningSettingRecordsActivity extends AppCompatActivity {

    // 查看类型常量
    public static final String EXTRA_WARNING_TYPE = "warning_type";
    /**
     * Values of the warning_type extra; a missing extra reads as TYPE_HEART_RATE. Any other value
     * loads nothing, since setupViewModel has no case for it.
     */
    public static final int TYPE_HEART_RATE = 1;
    public static final int TYPE_SPO2 = 2;
    public static final int TYPE_TEMPERATURE = 3;
    public static final int TYPE_STRESS = 4;

    private TextView tvWarningType;
    private RecyclerView recyclerView;
    private LinearLayout lineNoData; // 无数据提示


    private int warningType;
    private WarningRecordsViewModel viewModel;
    private WarningRecordAdapter adapter;

    // 心率高低阈值提示控件
    private TextView highTitleView;
    /**
     * These four stay null until a heart rate result builds them and are set back to null when
     * removed. A non-null title means its section is in the layout.
     */
    private RecyclerView highRecyclerView;
    private TextView lowTitleView;
    private RecyclerView lowRecyclerView;

    /**
     * Takes both heart rate sections out of their parent and forgets them, so the next non-empty
     * result builds them again. Each list is removed from its title's parent, since title and list
     * were added to the same container.
     */
    private void cleanupHeartRateViews() {
        if (highTitleView != null) {
            android.view.ViewParent parent = highTitleView.getParent();
            if (parent instanceof android.view.ViewGroup) {
                android.view.ViewGroup viewGroup = (android.view.ViewGroup) parent;
                viewGroup.removeView(highTitleView);
                viewGroup.removeView(highRecyclerView);
            }
            highTitleView = null;
            highRecyclerView = null;
        }
        if (lowTitleView != null) {
            android.view.ViewParent parent = lowTitleView.getParent();
            if (parent instanceof android.view.ViewGroup) {
                android.view.ViewGroup viewGroup = (android.view.ViewGroup) parent;
                viewGroup.removeView(lowTitleView);
                viewGroup.removeView(lowRecyclerView);
            }
            lowTitleView = null;
            lowRecyclerView = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_warning_records);

        //设置状态栏
        setupStatusBar();

        // 获取传入的类型
        warningType = getIntent().getIntExtra(EXTRA_WARNING_TYPE, TYPE_HEART_RATE);

        //设置回退按钮
        ImageView backButton = findViewById(AppResources.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(); // 直接结束当前Activity
            }
        });
        //找到标题控件
        tvWarningType = findViewById(AppResources.id.tv_warning_type);

        //初始化视图
        recyclerView = findViewById(AppResources.id.recycler_view);
        lineNoData = findViewById(AppResources.id.line_no_data);
        // warningType must be read before this call, which builds the shared adapter with it. The
        // ViewModel must exist before setupViewModel starts observing.
        setupRecyclerView();
        // 初始化 ViewModel
        viewModel = new ViewModelProvider(this).get(WarningRecordsViewModel.class);
        // 设置数据
        setupViewModel();
    }

    /**
     * 设置状态栏样式为透明
     */
    private void setupStatusBar() {
        // API 30 and up goes through StatusBarHelper and posts task type 1. Older versions lay
        // content under the status bar with system UI flags and post type 0. Either task runs
        // after onCreate returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            StatusBarHelper.applyEdgeToEdge(getWindow());
            getWindow().getDecorView().post(new WarningSettingRecordsTask(this, 1));
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().getDecorView().post(new WarningSettingRecordsTask(this, 0));
        }
    }

    /**
     * 清除系统状态栏颜色
     */
    static void clearStatusBarColorZero(WarningSettingRecordsActivity activity) {
        // Package-level and static so code outside the class can call it; it has the same effect
        // as clearStatusBarColorOne.
        activity.getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    /**
     * 清除系统状态栏颜色
     */
    static void clearStatusBarColorOne(WarningSettingRecordsActivity activity) {
        activity.getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    /**
     * tvTitle gets the text, while visibility is always set on the tvWarningType field; the three
     * callers pass tvWarningType, so both are the same view. Heart rate hides the title, the other
     * three types show it with their own string, and an unknown type only sets the fallback text.
     */
    private void setupTitle(TextView tvTitle) {
        switch (warningType) {
            case TYPE_HEART_RATE:
                tvWarningType.setVisibility(View.GONE);
                break;
            case TYPE_SPO2:
                tvWarningType.setVisibility(View.VISIBLE);
                tvTitle.setText(AppResources.string.Spo2_Low_level_warning);
                break;
            case TYPE_TEMPERATURE:
                tvWarningType.setVisibility(View.VISIBLE);
                tvTitle.setText(AppResources.string.temperature_reminder);
                break;
            case TYPE_STRESS:
                tvWarningType.setVisibility(View.VISIBLE);
                tvTitle.setText(AppResources.string.High_stress_Alert);
                break;
            default:
                tvTitle.setText(AppResources.string.Warning_Records);
                break;
        }
    }

    /**
     * 设置 RecyclerView
     */
    private void setupRecyclerView() {
        // This shared adapter serves SpO2, temperature and stress; heart rate records go to
        // adapters built per section instead.
        adapter = new WarningRecordAdapter(warningType);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter); // 用adapter
        // 性能优化配置
        recyclerView.setHasFixedSize(false); // 项目高度不固定
        recyclerView.setItemViewCacheSize(20); // 增加缓存大小
        recyclerView.setDrawingCacheEnabled(true); // 启用绘制缓存
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setNestedScrollingEnabled(false); // 禁用嵌套滚动
    }

    /**
     * 设置 ViewModel 和数据
     */
    private void setupViewModel() {
        // With no default case, an unknown type neither loads data nor toggles the list and
        // no-data views.
        switch (warningType) {
            case TYPE_HEART_RATE:
                setupHeartRateRecords();
                break;
            case TYPE_SPO2:
                setupSpo2Records();
                break;
            case TYPE_TEMPERATURE:
                setupTemperatureRecords();
                break;
            case TYPE_STRESS:
                setupStressRecords();
                break;
        }
    }


    /**
     * 设置心率警告记录
     */
    private void setupHeartRateRecords() {
        // 获取开关状态
        boolean highSwitch = SharedPreferencesUtil.getBoolean(this, "heart_rate_high_switch", false);
        boolean lowSwitch = SharedPreferencesUtil.getBoolean(this, "heart_rate_low_switch", false);
        // With both switches off nothing is queried. One switch on is enough to query, and a
        // section whose switch is off is never shown.
        if (!highSwitch && !lowSwitch) {
            showNoDataView();
            Log.d("WarningSettingRecordsActivity", "No heart rate warning records found.");
            return;
        }
        // 获取阈值
        int highThreshold = SharedPreferencesUtil.getInt(this, "heart_rate_high_threshold", 120);
        // Defaults when nothing is stored are 120 for high and 50 for low.
        int lowThreshold = SharedPreferencesUtil.getInt(this, "heart_rate_low_threshold", 50);
        Log.d("WarningSettingRecordsActivity", "highThreshold: " + highThreshold + ", lowThreshold: " + lowThreshold);
        // 使用LiveData获取心率警告记录
        viewModel.getHeartRateWarningRecords(highThreshold, lowThreshold, highSwitch, lowSwitch).observe(this, heartRateDataList ->
                applyHeartRateRecords(highThreshold, lowThreshold, highSwitch, lowSwitch, heartRateDataList)
        );
    }

    /**
     * Called for every emission with the thresholds and switches that setupHeartRateRecords read
     * once, so settings changed while the page is open are not used.
     */
    private void applyHeartRateRecords(int highThreshold, int lowThreshold, boolean highSwitch, boolean lowSwitch, List<HeartRateData> heartRateDataList) {
        // An emission can arrive while the activity is finishing; no views are built then.
        if (isFinishing() || isDestroyed()) return;
        // A null or empty result shows the no-data view and removes any sections built by an
        // earlier emission.
        if (heartRateDataList == null || heartRateDataList.isEmpty()) {
            showNoDataView();
            cleanupHeartRateViews();
            return;
        }
        // showDataView hides the no-data view, and the shared list it makes visible is hidden
        // again below. If no record passes either threshold, both lists stay empty and neither
        // records nor the no-data view are shown.
        showDataView();
        Log.d("WarningSettingRecordsActivity", "heartRateDataList size: " + heartRateDataList.size());
        List<WarningRecordAdapter.WarningRecordItem> highData = new ArrayList<>();
        List<WarningRecordAdapter.WarningRecordItem> lowData = new ArrayList<>();
        // Each record goes to at most one list: above highThreshold goes high, else below
        // lowThreshold goes low. With 120 and 50, a reading of 130 goes high and 45 goes low,
        // while 120, 80 and 50 are dropped. The item's flag is true exactly for high records.
        for (HeartRateData heartRateData : heartRateDataList) {
            WarningRecordAdapter.WarningRecordItem item = new WarningRecordAdapter.WarningRecordItem(heartRateData.getTime(), heartRateData.getHeartrate(), heartRateData.getHeartrate() > highThreshold);
            if (heartRateData.getHeartrate() > highThreshold) {
                highData.add(item);
            } else if (heartRateData.getHeartrate() < lowThreshold) {
                lowData.add(item);
            }
        }
        android.widget.LinearLayout container = findViewById(AppResources.id.container_layout);
        // 隐藏原recyclerView
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
        // 动态添加High/Low标题和RecyclerView
        int padding = getResources().getDimensionPixelSize(AppResources.dimen.dp_16);
        int paddingSmall = getResources().getDimensionPixelSize(AppResources.dimen.dp_12);
        int paddingTop = getResources().getDimensionPixelSize(AppResources.dimen.dp_32);
        //如果开关为true，显示High高心率记录
        if (highSwitch && !highData.isEmpty()) {
            // 动态添加High标题
            if (highTitleView == null && container != null) {
                // The section is built only once and reused by later emissions. If
                // container_layout is not found, nothing is built, highRecyclerView stays null and
                // the high records are not shown.
                highTitleView = new TextView(this);
                highTitleView.setText(AppResources.string.High_heart_rate_alert);
                highTitleView.setTextSize(12);
                android.widget.LinearLayout.LayoutParams lpTitle = new android.widget.LinearLayout.LayoutParams(
                        android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
                lpTitle.setMargins(paddingTop, getResources().getDimensionPixelSize(AppResources.dimen.dp_16), 0, paddingSmall);
                highTitleView.setLayoutParams(lpTitle);
                highTitleView.setTextColor(ContextCompat.getColor(this, AppResources.color.text_secondary)); // 设置字体颜色
                highTitleView.setTypeface(ResourcesCompat.getFont(this, AppResources.font.roboto_bold)); // 设置Roboto Bold字体
                // 动态添加High RecyclerView
                highRecyclerView = new RecyclerView(this);
                LinearLayoutManager lmHigh = new LinearLayoutManager(this);
                highRecyclerView.setLayoutManager(lmHigh);
                highRecyclerView.setHasFixedSize(false);
                highRecyclerView.setItemViewCacheSize(20);
                highRecyclerView.setDrawingCacheEnabled(true);
                highRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                highRecyclerView.setNestedScrollingEnabled(false);
                android.widget.LinearLayout.LayoutParams lpHigh = new android.widget.LinearLayout.LayoutParams(
                        android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
                lpHigh.setMargins(padding, 0, padding, 0);
                highRecyclerView.setLayoutParams(lpHigh);
                // 添加到容器布局
                container.addView(highTitleView);
                // Sections are appended to the end of the container, title before list. A high
                // section rebuilt while a low one exists therefore appears below it.
                container.addView(highRecyclerView);
            }
            if (highRecyclerView != null) {
                // 优化：只在adapter为null时才新建，否则只updateData
                if (highRecyclerView.getAdapter() == null) {
                    // The second argument is true for the high section and false for the low one.
                    WarningRecordAdapter highAdapter = new WarningRecordAdapter(warningType, true);
                    highAdapter.updateData(highData);
                    highRecyclerView.setAdapter(highAdapter);
                } else {
                    ((WarningRecordAdapter) highRecyclerView.getAdapter()).updateData(highData);
                }
            }
        } else {
            // 如果开关为false，清除High标题和RecyclerView
            if (highTitleView != null && highRecyclerView != null) {
                // Reached when the high switch is off or no record is above the threshold. The
                // fields are nulled so that a later non-empty emission rebuilds the section.
                android.view.ViewParent parent = highTitleView.getParent();
                if (parent instanceof android.view.ViewGroup) {
                    android.view.ViewGroup viewGroup = (android.view.ViewGroup) parent;
                    viewGroup.removeView(highTitleView);
                    viewGroup.removeView(highRecyclerView);
                }
                highTitleView = null;
                highRecyclerView = null;
            }
        }
        //如果开关为true，显示Low低心率记录
        if (lowSwitch && !lowData.isEmpty()) {
            // Built like the high section, but with a dp_18 top margin on the title and a dp_16
            // bottom margin on the list.
            if (lowTitleView == null && container != null) {
                lowTitleView = new TextView(this);
                lowTitleView.setText(AppResources.string.Low_heart_rate_alert);
                lowTitleView.setTextSize(12);
                android.widget.LinearLayout.LayoutParams lpTitle = new android.widget.LinearLayout.LayoutParams(
                        android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
                lpTitle.setMargins(paddingTop, getResources().getDimensionPixelSize(AppResources.dimen.dp_18), 0, paddingSmall);
                lowTitleView.setLayoutParams(lpTitle);
                lowTitleView.setTextColor(ContextCompat.getColor(this, AppResources.color.text_secondary)); // 设置字体颜色
                lowTitleView.setTypeface(ResourcesCompat.getFont(this, AppResources.font.roboto_bold)); // 设置Roboto Bold字体
                lowRecyclerView = new RecyclerView(this);
                LinearLayoutManager lmLow = new LinearLayoutManager(this);
                lowRecyclerView.setLayoutManager(lmLow);
                lowRecyclerView.setHasFixedSize(false);
                lowRecyclerView.setItemViewCacheSize(20);
                lowRecyclerView.setDrawingCacheEnabled(true);
                lowRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                lowRecyclerView.setNestedScrollingEnabled(false);
                android.widget.LinearLayout.LayoutParams lpLow = new android.widget.LinearLayout.LayoutParams(
                        android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
                lpLow.setMargins(padding, 0, padding, getResources().getDimensionPixelSize(AppResources.dimen.dp_16));
                lowRecyclerView.setLayoutParams(lpLow);
                container.addView(lowTitleView);
                container.addView(lowRecyclerView);
            }
            if (lowRecyclerView != null) {
                if (lowRecyclerView.getAdapter() == null) {
                    WarningRecordAdapter lowAdapter = new WarningRecordAdapter(warningType, false);
                    lowAdapter.updateData(lowData);
                    lowRecyclerView.setAdapter(lowAdapter);
                } else {
                    ((WarningRecordAdapter) lowRecyclerView.getAdapter()).updateData(lowData);
                }
            }
        } else {
            // 如果开关为false，清除Low标题和RecyclerView
            if (lowTitleView != null && lowRecyclerView != null) {
                android.view.ViewParent parent = lowTitleView.getParent();
                if (parent instanceof android.view.ViewGroup) {
                    android.view.ViewGroup viewGroup = (android.view.ViewGroup) parent;
                    viewGroup.removeView(lowTitleView);
                    viewGroup.removeView(lowRecyclerView);
                }
                lowTitleView = null;
                lowRecyclerView = null;
            }
        }
    }

    /**
     * 设置压力警告记录
     */
    private void setupStressRecords() {
        // Stress reads one high switch and a threshold that defaults to 80. Its result arrives
        // through a WarningRecordsObserver of type 0 tied to this activity's lifecycle.
        boolean stressSwitch = SharedPreferencesUtil.getBoolean(this, "Stress_high_switch", false);
        if (!stressSwitch) {
            showNoDataView();
            return;
        }
        int stressThreshold = SharedPreferencesUtil.getInt(this, "stress_threshold", 80);
        viewModel.getStressWarningRecords(stressThreshold).observe(this, new WarningRecordsObserver(this, 0));
    }

    /**
     * 应用压力数据到UI
     */
    static void invokeApplyStressRecords(WarningSettingRecordsActivity activity, List stressData) {
        // Static package-level entry points like this one let other classes in the package reach
        // the private apply methods.
        activity.applyStressRecords(stressData);
    }

    private void applyStressRecords(List stressData) {
        // Null or empty shows the no-data view and leaves the title as it was. Otherwise the
        // ViewModel turns the raw list into adapter items and the title is shown with the stress
        // text.
        if (stressData == null || stressData.isEmpty()) {
            showNoDataView();
            return;
        }
        Log.d("StressDataList", stressData.toString());
        showDataView();
        adapter.updateData(viewModel.convertToWarningRecordItems(stressData));
        // 覆盖默认标题
        setupTitle(tvWarningType);
    }

    /**
     * 设置体温警告记录
     */
    private void setupTemperatureRecords() {
        // Temperature uses a float threshold that defaults to 37.5. The switch passed to the
        // ViewModel is always true here, because the false case has already returned. The observer
        // has type 1.
        boolean temperatureSwitch = SharedPreferencesUtil.getBoolean(this, "Temperature_high_switch", false);
        if (!temperatureSwitch) {
            showNoDataView();
            return;
        }
        float temperatureThreshold = SharedPreferencesUtil.getFloat(this, "Temperature_high_threshold", 37.5f);
        viewModel.getTemperatureWarningRecords(temperatureThreshold, temperatureSwitch).observe(this, new WarningRecordsObserver(this, 1));
    }

    /**
     * 应用体温警告数到UI
     */
    static void invokeApplyTemperatureRecords(WarningSettingRecordsActivity activity, List tempData) {
        activity.applyTemperatureRecords(tempData);
    }

    private void applyTemperatureRecords(List tempData) {
        if (tempData == null || tempData.isEmpty()) {
            showNoDataView();
            return;
        }
        showDataView();
        adapter.updateData(viewModel.convertToTempWarningRecordItems(tempData));
        // 覆盖默认标题
        setupTitle(tvWarningType);
    }

    /**
     * 设置血氧警告记录
     */
    private void setupSpo2Records() {
        // 获取开关状态
        boolean spo2Switch = SharedPreferencesUtil.getBoolean(this, "Spo2_low_switch", false);
        // SpO2 warns below a threshold that defaults to 90, and its results come through an
        // observer of type 2.
        if (!spo2Switch) {
            showNoDataView();
            return;
        }
        // 获取Spo2阈值
        int spo2Threshold = SharedPreferencesUtil.getInt(this, "Spo2_low_threshold", 90);
        viewModel.getSpo2WarningRecords(spo2Threshold).observe(this, new WarningRecordsObserver(this, 2));
    }

    /**
     * 应用血氧数据到UI
     */
    static void invokeApplySpo2Records(WarningSettingRecordsActivity activity, List spo2DataList) {
        activity.applySpo2Records(spo2DataList);
    }

    private void applySpo2Records(List spo2DataList) {
        if (spo2DataList == null || spo2DataList.isEmpty()) {
            showNoDataView();
            return;
        }
        showDataView();
        adapter.updateData(viewModel.convertToSpo2WarningRecordItems(spo2DataList));
        // 覆盖默认标题
        setupTitle(tvWarningType);
    }

    /**
     * 显示数据列表
     */
    private void showDataView() {
        // Toggles only the shared list and the no-data view; the heart rate sections built in code
        // are not touched.
        recyclerView.setVisibility(View.VISIBLE);
        lineNoData.setVisibility(View.GONE);
    }

    /**
     * 显示无数据提示
     */
    private void showNoDataView() {
        // Hides only the shared list; heart rate sections are removed separately where needed.
        recyclerView.setVisibility(View.GONE);
        lineNoData.setVisibility(View.VISIBLE);
    }
}
