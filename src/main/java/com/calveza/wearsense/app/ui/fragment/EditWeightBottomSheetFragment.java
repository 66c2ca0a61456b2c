/*
 * Bottom sheet for recording a weight with a date and a time, then storing it with the user's
 * height and a computed BMI in the body-parameter table. Date and time come from two picker views,
 * and the show handlers hide the other picker when they open one. The picked values are written
 * into text fields. The weight is typed into a numeric field that is shown with the keyboard on
 * demand. It is hidden again on Done, on a press outside the weight row, or when a date or time is
 * chosen. checkCanSave keeps Save enabled only while all three texts are present. Height comes
 * from shared preferences, in either metric or imperial form.
 */
package com.calveza.wearsense.app.ui.fragment;

import picker.PickerMode;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.dao.BodyParamDao;
import com.calveza.wearsense.app.dao.base.BodyParamEntity;
import com.calveza.wearsense.app.databinding.FragmnetEditWeightBinding;
import com.calveza.wearsense.app.db.AppDatabase;
import com.calveza.wearsense.app.utils.CustomToast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import kotlin.Unit;

public class EditWeightBottomSheetFragment extends BaseBottomSheetFragment {
    private FragmnetEditWeightBinding binding;
    /**
     * Set at the start of initContentView and used later by onSaveClick and loadTestData.
     */
    private BodyParamDao bodyParamDao;
    /**
     * Stays null until onTimeClick looks it up. Several hide paths check it for null before using
     * it.
     */
    private InputMethodManager imm;
    /**
     * True while the weight input is open. onTimeClick and onDeleteClick check it so they don't
     * reopen an already open input. It is reset when the input is closed.
     */
    private boolean isEditingWeight = false;

    /**
     * Checks only that the texts are non-empty. Whether the weight is a number in range is decided
     * later, in onSaveClick.
     */
    private void checkCanSave() {
        boolean date = binding.textEnterDate.getText() != null && binding.textEnterDate.getText().length() > 0;
        boolean time = binding.textEnterTime.getText() != null && binding.textEnterTime.getText().length() > 0;
        boolean weight = binding.tvWeightNumber.getText() != null && binding.tvWeightNumber.getText().length() > 0;

        boolean canSave = date && time && weight;
        binding.btnSave.setEnabled(canSave);
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.fragmnet_edit_weight;
    }

    @Override
    public int getDialogHeight() {
        // The sheet takes four fifths of the screen height.
        return ScreenUtils.getScreenHeight() * 4 / 5;
    }

    @Override
    public void initContentView(View contentView) {
        bodyParamDao = AppDatabase.getInstance(getContext()).bodyParamDao();
        new Thread(new EditWeightRunnable(0)).start();

        binding = FragmnetEditWeightBinding.bind(contentView);
        // Numeric keyboard with a decimal point, so values such as 72.5 can be typed.
        binding.tvWeightNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        Date date = new Date();
        Locale sdf = Locale.getDefault();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", sdf);
        String nowDate = simpleDateFormat.format(date);

        Calendar calendar = Calendar.getInstance();
        // Moves the calendar back 100 years to give the date picker's earliest day. The same
        // calendar is reused below for hour and minute, which the year shift leaves unchanged.
        calendar.add(Calendar.YEAR, -100);
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd", sdf);
        String startDateDate = simpleDateFormat2.format(calendar.getTime());

        // The date picker runs from 100 years ago up to today and starts on today.
        binding.datePickerView.setDate(startDateDate, nowDate, nowDate);
        binding.datePickerView.setPickerMode(PickerMode.DATE);

        binding.timePickerView.setPickerMode(PickerMode.TIME);

        // sdf here is the default Locale, not a date format. It is handed to the listener together
        // with a mode number.
        binding.relDate.setOnClickListener(new EditWeightLocaleClickListener(this, sdf, 0));

        int h = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);

        // start and nowTime both hold the current time as HH-MM with a hyphen, e.g. 08-05.
        // currentTime joins the time picker's first two results with a colon.
        String start = String.format(sdf, "%02d-%02d", h, min);
        String currentTime = String.format(sdf, "%02d:%02d", binding.timePickerView.getResult()[0], binding.timePickerView.getResult()[1]);
        String nowTime = String.format(sdf, "%02d-%02d", h, min);

        android.util.Log.d("WeightActivity", "currentTime: " + currentTime);
        android.util.Log.d("WeightActivity", "nowTime: " + nowTime);

        if (!currentTime.equals(nowTime)) {
            binding.timePickerView.setDate("00-00-00", nowTime, start);
        }

        binding.relTIME.setOnClickListener(new EditWeightLocaleClickListener(this, sdf, 1));

        binding.relWeight.setOnClickListener(new EditWeightActionClickListener(this, 2));

        Date currentDate = new Date(); // 获取当前日期
        SimpleDateFormat dateSdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String currentDateString = dateSdf.format(currentDate);
        Log.d("EditWeightFragment", "Current date: " + currentDateString);
        // Date and time start filled with now, so only the weight is needed before Save can
        // enable.
        binding.textEnterDate.setText(currentDateString);

        // 设置 textEnterTime 为当前时间
        String currentTimeString = String.format(sdf, "%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        Log.d("EditWeightFragment", "Current time: " + currentTimeString);
        binding.textEnterTime.setText(currentTimeString);

        // --- 文字监听：控制保存按钮状态 ---
        binding.tvWeightNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-evaluates the Save button on every change to the weight text.
                checkCanSave();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.relWeight.setOnClickListener(new EditWeightActionClickListener(this, 3));

        binding.tvWeightNumber.setOnClickListener(new EditWeightActionClickListener(this, 4));

        binding.tvWeightNumber.setOnEditorActionListener((v1, actionId, event) -> {
            // Done, Next or a hardware Enter all finish weight entry.
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                    actionId == EditorInfo.IME_ACTION_NEXT ||
                    (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                String input = binding.tvWeightNumber.getText().toString().trim();
                // Accepts digits with an optional fraction: 72 and 72.5 pass. Inputs such as
                // "72.", ".5" or "-1" clear the field.
                if (!input.matches("^\\d+(\\.\\d+)?$")) {
                    input = "";
                }
                // Writing the text back fires the text watcher, so a cleared value disables Save.
                binding.tvWeightNumber.setText(input);
                imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);
                isEditingWeight = false;
                binding.tvWeightNumber.setFocusable(false);
                binding.tvWeightNumber.setVisibility(View.INVISIBLE);
                // True marks the editor action as handled.
                return true;
            }
            return false;
        });

        // --- 监听取消 ---
        binding.tvCancel.setOnClickListener(new EditWeightActionClickListener(this, 0));

        binding.getRoot().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only a press is examined. It is compared with the weight row's bounds in screen
                // coordinates, edges inclusive. A press outside the row closes the weight input.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    int[] location = new int[2];
                    binding.relWeight.getLocationOnScreen(location);
                    int x = (int) event.getRawX();
                    int y = (int) event.getRawY();
                    int left = location[0];
                    int top = location[1];
                    int right = left + binding.relWeight.getWidth();
                    int bottom = top + binding.relWeight.getHeight();
                    if (x < left || x > right || y < top || y > bottom) {
                        // The editing flag is reset only when imm exists, which is the only case
                        // where the keyboard can be hidden here.
                        if (imm != null) {
                            isEditingWeight = false;
                            imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);
                        }
                        binding.tvWeightNumber.setFocusable(false);
                        binding.tvWeightNumber.setVisibility(View.INVISIBLE);
                    }
                }
                // Returning false leaves the root's normal touch handling in place.
                return false;
            }
        });

        // --- 监听保存 ---
        binding.btnSave.setOnClickListener(new EditWeightActionClickListener(this, 1));

        new Thread(new EditWeightRunnable(1)).start();
    }

    static void onWeightSaved() {
    }

    static void onWeightSaveFailed() {
    }

    static void onWeightUpdated(EditWeightBottomSheetFragment fragment) {
        fragment.checkCanSave();
    }

    /**
     * Writes the picked year, month and day as zero-padded yyyy-MM-dd, the form onSaveClick
     * parses. It then closes the weight input and re-checks Save.
     */
    static Unit onCurrentWeightPicked(EditWeightBottomSheetFragment fragment, Locale locale, int[] values) {
        String r = String.format(locale, "%04d-%02d-%02d", values[0], values[1], values[2]);
        fragment.binding.textEnterDate.setText(r);

        // ✅ 日期也选定后收起键盘与输入框
        if (fragment.imm != null) {
            fragment.isEditingWeight = false;
            fragment.imm.hideSoftInputFromWindow(fragment.binding.getRoot().getWindowToken(), 0);
        }
        fragment.binding.tvWeightNumber.setFocusable(false);
        fragment.binding.tvWeightNumber.setVisibility(View.INVISIBLE);
        fragment.checkCanSave(); // 日期选完后再次尝试启用按钮
        return Unit.INSTANCE;
    }

    static Unit onTargetWeightPicked(EditWeightBottomSheetFragment fragment, Locale locale, int[] values) {
        // Formats the picked hour and minute as HH:mm, e.g. {8, 5} gives 08:05. This matches the
        // time half of the pattern onSaveClick parses.
        String r = String.format(locale, "%02d:%02d", values[0], values[1]);
        fragment.binding.textEnterTime.setText(r);
        fragment.checkCanSave();

        return Unit.INSTANCE;
    }

    /**
     * Shows only the date picker and attaches a mode-0 listener carrying the given locale.
     */
    static void onWeightFieldClick(EditWeightBottomSheetFragment fragment, Locale locale, View v) {
        fragment.binding.datePickerView.setVisibility(View.VISIBLE);
        fragment.binding.timePickerView.setVisibility(View.GONE);

        fragment.binding.datePickerView.setListener(new EditWeightLocaleFunction(fragment, locale, 0));
    }

    /**
     * Shows only the time picker, attaches a mode-1 listener, and closes the weight input.
     */
    static void onTargetFieldClick(EditWeightBottomSheetFragment fragment, Locale locale, View v) {
        fragment.binding.timePickerView.setVisibility(View.VISIBLE);
        fragment.binding.datePickerView.setVisibility(View.GONE);

        fragment.binding.timePickerView.setListener(new EditWeightLocaleFunction(fragment, locale, 1));

        // ✅ 选时间时也强制隐藏输入状态
        if (fragment.imm != null) {
            fragment.isEditingWeight = false;
            fragment.imm.hideSoftInputFromWindow(fragment.binding.getRoot().getWindowToken(), 0);
        }
        fragment.binding.tvWeightNumber.setFocusable(false);
        fragment.binding.tvWeightNumber.setVisibility(View.INVISIBLE);
    }

    static void onCloseClick(EditWeightBottomSheetFragment fragment, View v) {
        fragment.dismiss();
    }

    /**
     * Closes whichever picker is visible.
     */
    static void onDateClick(EditWeightBottomSheetFragment fragment, View v) {
        if (fragment.binding.datePickerView.getVisibility() == View.VISIBLE) {
            fragment.binding.datePickerView.setVisibility(View.GONE);
        }
        if (fragment.binding.timePickerView.getVisibility() == View.VISIBLE) {
            fragment.binding.timePickerView.setVisibility(View.GONE);
        }
    }

    /**
     * Closes any picker, then opens the weight input. It makes the field focusable and visible,
     * puts the caret at the end of the existing text, and shows the keyboard.
     */
    static void onTimeClick(EditWeightBottomSheetFragment fragment, View v) {
        if (fragment.binding.datePickerView.getVisibility() == View.VISIBLE) {
            fragment.binding.datePickerView.setVisibility(View.GONE);
        }
        if (fragment.binding.timePickerView.getVisibility() == View.VISIBLE) {
            fragment.binding.timePickerView.setVisibility(View.GONE);
        }

        if (!fragment.isEditingWeight) {
            fragment.isEditingWeight = true;
            // Needed because the hide paths call setFocusable(false), which would otherwise stop
            // the field from taking focus again.
            fragment.binding.tvWeightNumber.setFocusableInTouchMode(true);
            fragment.binding.tvWeightNumber.setVisibility(View.VISIBLE);
            fragment.binding.tvWeightNumber.requestFocus();
            fragment.binding.tvWeightNumber.setSelection(fragment.binding.tvWeightNumber.getText().length());
            // imm is looked up here, and later handlers reuse it.
            fragment.imm = (InputMethodManager) fragment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            fragment.imm.showSoftInput(fragment.binding.tvWeightNumber, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Same as onTimeClick, except it does not look up imm, so it relies on imm having been set
     * earlier.
     */
    static void onDeleteClick(EditWeightBottomSheetFragment fragment, View v) {
        if (fragment.binding.datePickerView.getVisibility() == View.VISIBLE) {
            fragment.binding.datePickerView.setVisibility(View.GONE);
        }
        if (fragment.binding.timePickerView.getVisibility() == View.VISIBLE) {
            fragment.binding.timePickerView.setVisibility(View.GONE);
        }

        if (!fragment.isEditingWeight) {
            fragment.isEditingWeight = true;
            fragment.binding.tvWeightNumber.setFocusableInTouchMode(true);
            fragment.binding.tvWeightNumber.setVisibility(View.VISIBLE);
            fragment.binding.tvWeightNumber.requestFocus();
            fragment.binding.tvWeightNumber.setSelection(fragment.binding.tvWeightNumber.getText().length());
            fragment.imm.showSoftInput(fragment.binding.tvWeightNumber, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    static void onSaveClick(EditWeightBottomSheetFragment fragment, View v) {
        String weightText = fragment.binding.tvWeightNumber.getText().toString().trim();
        // Joins date and time into one string for the yyyy-MM-dd HH:mm pattern parsed below.
        String dateTimeText = fragment.binding.textEnterDate.getText().toString().trim() + " " + fragment.binding.textEnterTime.getText().toString().trim();

        // 从 SharedPreferences 获取身高 - 支持公制和英制单位
        SharedPreferences prefs = fragment.requireContext().getSharedPreferences("user_profile", Context.MODE_PRIVATE);
        // Falls back to 170 cm when the preferences hold no usable height.
        int heightInCm = fragment.parseHeightInCm(prefs);
        float heightStr = heightInCm;
        Log.d("EditWeightBottomSheetFragment", "heightStr: " + heightStr);

        // An empty weight does nothing: no toast, and the sheet stays open.
        if (!weightText.isEmpty()) {
            try {
                float weight = Float.parseFloat(weightText);

                // 计算BMI
                float heightMeters = heightInCm / 100.0f;
                // Example: 70 kg at 175 cm gives 70 / 3.0625 = 22.857. That becomes 228.57, rounds
                // to 229, and gives a BMI of 22.9.
                float bmiValue = weight / (heightMeters * heightMeters);
                float bmi = Math.round(bmiValue * 10.0f) / 10.0f; // 保留1位小数

                // Weights outside 30 to 300 get a toast and the sheet stays open. The BMI computed
                // above is then discarded and nothing is inserted.
                if (weight < 30 || weight > 300) {
                    CustomToast.show(fragment.getContext(), fragment.getString(R.string.weight_data_is_abnormal));
                    return;
                }
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                long timeMillis;
                try {
                    Date d3 = format.parse(dateTimeText);
                    timeMillis = d3.getTime();
                } catch (ParseException e) {
                    // A date or time that doesn't fit the pattern escapes as a RuntimeException,
                    // which the NumberFormatException handler below does not catch.
                    throw new RuntimeException(e);
                }
                // userId is -1 when no user id has been stored.
                long userId = fragment.requireContext().getSharedPreferences("user_info", Context.MODE_PRIVATE).getLong("userId", -1);
                BodyParamEntity entity = new BodyParamEntity();
                entity.setUserId(userId);
                entity.setTime(timeMillis);
                entity.setWeight(weight);
                entity.setHeight(heightStr);
                entity.setBmi(bmi);
                // The insert runs on its own thread and the sheet is dismissed without waiting, so
                // a failed insert is only logged.
                new Thread(() -> {
                    try {
                        fragment.bodyParamDao.insertAll(Collections.singletonList(entity));
                    } catch (Exception e) {
                        Log.e("EditWeightFragment", "Error calculating BMI: " + e.getMessage());
                    }
                }).start();
                fragment.dismiss();
            } catch (NumberFormatException e) {
                // Weight text that Float.parseFloat rejects gets the same toast as an out-of-range
                // weight.
                CustomToast.show(fragment.getContext(), fragment.getString(R.string.weight_data_is_abnormal));
            }
        }
    }

    /**
     * 从SharedPreferences解析身高并转换为厘米
     * 支持公制和英制单位
     */
    private int parseHeightInCm(SharedPreferences prefs) {
        // Any unit other than "imperial" (case ignored), including a missing value, is read as
        // metric centimetres.
        String heightUnit = prefs.getString("user_height_unit", "metric");

        if ("imperial".equalsIgnoreCase(heightUnit)) {
            // 英制单位：解析英尺+英寸格式（如 "5 7"）
            String imperialHeight = prefs.getString("user_height_imperial", "");
            return convertImperialHeightToCm(imperialHeight, 170);
        } else {
            // 公制单位：直接获取厘米数值
            String heightStr = prefs.getString("user_height", "");
            return extractNumber(heightStr, 170);
        }
    }

    /**
     * 将英制身高转换为厘米
     * 支持格式：
     * - "5 7" (5英尺7英寸)
     * - "5’7" (5英尺7英寸)
     */
    private int convertImperialHeightToCm(String imperialHeight, int defaultValue) {
        if (TextUtils.isEmpty(imperialHeight)) {
            return defaultValue;
        }

        // 去除特殊字符，保留数字和空格
        String cleaned = imperialHeight.replaceAll("[^0-9]", " ").trim();
        if (cleaned.isEmpty()) {
            return defaultValue;
        }

        String[] parts = cleaned.split("\\s+");
        int feet = 0;
        int inches = 0;

        if (parts.length > 0) feet = safeParseInt(parts[0], 0);
        if (parts.length > 1) inches = safeParseInt(parts[1], 0);

        // "0 0" or "0" counts as no height and returns the default.
        if (feet == 0 && inches == 0) {
            return defaultValue;
        }

        // 1英尺 = 30.48厘米, 1英寸 = 2.54厘米
        return (int) Math.round(feet * 30.48 + inches * 2.54);
    }

    /**
     * 安全地解析整数
     */
    private int safeParseInt(String value, int defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            // Numbers too large for an int also throw NumberFormatException and fall back to the
            // default.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * 从字符串提取数字
     */
    private int extractNumber(String value, int defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        // Every non-digit is dropped and the remaining digits are joined, so "175 cm" gives 175.
        String cleaned = value.replaceAll("[^0-9]", "");
        if (cleaned.isEmpty()) {
            return defaultValue;
        }
        try {
            // A digit run too long for an int gives the default.
            return Integer.parseInt(cleaned);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Generates body-parameter rows on a background thread and inserts them all in one insertAll
     * call. Any failure is only logged.
     */
    public void loadTestData() {
        // 在后台线程中生成近五年每天一条的测试数据并写入数据库
        new Thread(() -> {
            try {
                long userId = getContext().getSharedPreferences("user_info", Context.MODE_PRIVATE).getLong("userId", -1);
                long now = System.currentTimeMillis();
                ArrayList<BodyParamEntity> data = new ArrayList<>();
                Random random = new Random();
                // 157680000000 ms is 1825 days of 86400000 ms. Both ends are inclusive, so the
                // loop builds 1826 entries, one per day.
                for (long dayMillis = now - 157680000000L; dayMillis <= now; dayMillis += 86400000L) {
                    // Weight is random in [77, 80) kg and height in [170, 173) cm.
                    float weight = random.nextFloat() * 3.0f + 77.0f;
                    float height = random.nextFloat() * 3.0f + 170.0f;
                    float heightMeters = height / 100.0f;
                    float bmiValue = weight / (heightMeters * heightMeters);
                    Calendar dayCalendar = Calendar.getInstance();
                    dayCalendar.setTimeInMillis(dayMillis);
                    // Each entry is set to 08:00:00.000 local time on its day.
                    dayCalendar.set(Calendar.HOUR_OF_DAY, 8);
                    dayCalendar.set(Calendar.MINUTE, 0);
                    dayCalendar.set(Calendar.SECOND, 0);
                    dayCalendar.set(Calendar.MILLISECOND, 0);
                    long timeMillis = dayCalendar.getTimeInMillis();
                    BodyParamEntity entity = new BodyParamEntity();
                    entity.setUserId(userId);
                    entity.setTime(timeMillis);
                    entity.setWeight(weight);
                    entity.setHeight(height);
                    // BMI is rounded to one decimal, the same way as in onSaveClick.
                    entity.setBmi(Math.round(bmiValue * 10.0f) / 10.0f);
                    data.add(entity);
                }
                bodyParamDao.insertAll(data);
            } catch (Exception e) {
                Log.e("EditWeightFragment", "Error generating test data: " + e.getMessage());
            }
        }).start();
    }
}
