/*
 * Edits one alarm's time, repeat days and label, then returns them to the caller as an activity
 * result instead of writing to the database. With an alarm_id extra it enters edit mode and loads
 * the stored alarm on a background thread; without one it starts at the current time with default
 * texts. selectedTime, repeatDays, selectedRepeat and customLabel are the shared state: the
 * pickers and the label editor update them, updateRepeatText and parseRepeatDays convert between
 * repeatDays and the display string, and saveAlarm packs them into the result Intent.
 */
package com.calveza.wearsense.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.dao.AlarmDao;
import com.calveza.wearsense.app.dao.base.AlarmEntity;
import com.calveza.wearsense.app.databinding.ActivityAddClockBinding;
import com.calveza.wearsense.app.db.AppDatabase;
import com.calveza.wearsense.app.ui.fragment.CustomTimeBottomSheetFragment;
import com.calveza.wearsense.app.ui.fragment.RepeatBottomSheetFragment;
import com.calveza.wearsense.app.ui.widget.CustomLabelEditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import statusbar.StatusBarHelper;

public class ActivityAddClock extends AppCompatActivity {
    private ActivityAddClockBinding binding;
    /**
     * Holds a 24-hour "HH:mm" string and follows textEnterTime through the TextWatcher, so any
     * text set on that field ends up here.
     */
    private String selectedTime;
    private String selectedRepeat = null;
    private String customLabel;
    /**
     * Index 0 is Monday through index 6 for Sunday, the same order as the days array in
     * updateRepeatText.
     */
    private boolean[] repeatDays = new boolean[7];
    
    /**
     * -1 marks a new alarm; any other value is the id being edited, and it is passed back in the
     * result.
     */
    private long editingAlarmId = -1;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddClockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupStatusBar();

        // selectedRepeat starts as null, so the repeat row first shows the localized Never text
        // until a loaded alarm or a repeat choice replaces it.
        if (selectedRepeat == null || selectedRepeat.isEmpty()) {
            selectedRepeat = getString(AppResources.string.Never);
            if (binding != null && binding.textRepeatType != null) {
                binding.textRepeatType.setText(selectedRepeat);
            }
        }
        
        Intent intent = getIntent();
        // In edit mode initDefaultTime is skipped, so selectedTime stays null and Save stays
        // disabled until the loaded time is written into textEnterTime.
        if (intent.hasExtra("alarm_id")) {
            editingAlarmId = intent.getLongExtra("alarm_id", -1);
            loadAlarmData(editingAlarmId);
        } else {
            initDefaultTime();
            binding.textLabelType.setText(AppResources.string.Alarm);
            binding.title.setText(AppResources.string.Clock);
        }
        
        setupClickListeners();
        updateSaveButtonState();
    }

    private void setupStatusBar() {
        // 使用StatusBarHelper实现沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+使用新API
            StatusBarHelper.enableEdgeToEdge(getWindow());
            
            // 延迟将状态栏设为透明，确保在主要UI加载后执行
            getWindow().getDecorView().post(new ActivityAddClockTask(this, 1));
        } else {
            // Android 11以下使用旧API
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            getWindow().getDecorView().setSystemUiVisibility(flags);
            getWindow().getDecorView().post(
                new ActivityAddClockTask(this, 0));
        }
    }

    public static void clearStatusBarColor(ActivityAddClock activity) {
        activity.getWindow().setStatusBarColor(0);
    }

    public static void clearStatusBarColorDelayed(ActivityAddClock activity) {
        activity.getWindow().setStatusBarColor(0);
    }
    
    private void initDefaultTime() {
        Calendar calendar = Calendar.getInstance();
        // Formats the current moment as 24-hour time; for example 7:05 in the evening becomes
        // "19:05".
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        selectedTime = sdf.format(calendar.getTime());
        binding.textEnterTime.setText(selectedTime);
    }
    
    private void setupClickListeners() {
        // 返回按钮
        binding.backButton
                .setOnClickListener(new ActivityAddClockClickDispatcher(this, 0));

        // Save按钮
        binding.btnSave
                .setOnClickListener(new ActivityAddClockClickDispatcher(this, 1));

        // Time
        binding.relTIME
                .setOnClickListener(new ActivityAddClockClickDispatcher(this, 2));

        // Repeat
        binding.relRepeat
                .setOnClickListener(new ActivityAddClockClickDispatcher(this, 3));

        // Label
        binding.relLabel
                .setOnClickListener(new ActivityAddClockClickDispatcher(this, 4));
        
        // 监听时间文本变化
        binding.textEnterTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Because this runs for every change, including text set by the time picker or by
                // a loaded alarm, selectedTime always matches the field.
                selectedTime = s.toString();
                updateSaveButtonState();
            }
            
            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    // 返回按钮点击
    public static void onBackClicked(ActivityAddClock activity, View view) {
        activity.finish();
    }

    // Save按钮点击
    public static void onSaveClicked(ActivityAddClock activity, View view) {
        activity.saveAlarm();
    }

    // 标签输入变化时更新标签并刷新Save按钮状态
    public static void onLabelChanged(ActivityAddClock activity, String label) {
        // Keeps customLabel current while typing; the Save state depends only on the time, so
        // label edits never change whether Save is enabled.
        activity.customLabel = label;
        activity.updateSaveButtonState();
    }
    
    // 打开时段选择器
    public static void openTimePicker(ActivityAddClock activity, View view) {
        CustomTimeBottomSheetFragment timePickerDialog = new CustomTimeBottomSheetFragment();
        
        // 如果已有时间，设置初始时间（直接传递 24 小时制）
        if (activity.selectedTime != null && !activity.selectedTime.isEmpty()) {
            // For example "07:30" splits into hour 7 and minute 30; both parts must parse as
            // integers, and any other number of parts leaves the picker at its own default.
            String[] timeParts = activity.selectedTime.split(":");
            if (timeParts.length == 2) {
                int hour24 = Integer.parseInt(timeParts[0]);
                int minute = Integer.parseInt(timeParts[1]);
                timePickerDialog.setInitialTime(hour24, minute);
            }
        }
        
        // 设置时间选择监听器
        timePickerDialog.setOnTimeSelectedListener(new CustomTimeBottomSheetFragment.OnTimeSelectedListener() {
                        @Override
                        public void onTimeSelected(String time) {
                            activity.selectedTime = time;
                            // Setting the text also fires the TextWatcher, which assigns the same
                            // time to selectedTime again.
                            activity.binding.textEnterTime.setText(time);
                            activity.updateSaveButtonState();
                        }
        });
        
        // 显示对话框
        timePickerDialog.show(
                        activity.getSupportFragmentManager(),
            "time_picker"
        );
    }
    
    public static void openRepeatPicker(ActivityAddClock activity, View view) {
        // 打开 Repeat Bottom Sheet Fragment
        RepeatBottomSheetFragment repeatSheet = new RepeatBottomSheetFragment();
        
        // 设置当前已选择的 repeat days
        repeatSheet.setSelectedDays(activity.repeatDays);
        
        // 设置确认按钮的监听器
        repeatSheet.setOnConfirmListener(new RepeatBottomSheetFragment.OnConfirmListener() {
                        @Override
                        public void onConfirm(boolean[] selectedDays) {
                        // 保存选择的 repeat days
                        activity.repeatDays = selectedDays;
                            // repeatDays now points to the array the sheet returned, so the
                            // display text is rebuilt from it before the Save state is refreshed.
                            activity.updateRepeatText();
                            activity.updateSaveButtonState();
                        }
        });
        
        // 显示 Bottom Sheet
        repeatSheet.show(activity.getSupportFragmentManager(), "repeat_picker");
    }

    public static void addLabelEditor(ActivityAddClock activity, View view) {
        // 检查是否已经存在EditText，避免重复添加
        if (activity.binding.relLabel.getChildCount() > 2) {
            return;
        }
        // 动态添加CustomLabelEditText
        CustomLabelEditText editText = new CustomLabelEditText(activity);
        // The hint shown on an empty field is the default Alarm label, which saveAlarm also uses
        // when no label is set.
        editText.setHint(AppResources.string.Alarm);
        
        // 设置初始文本：如果有之前保存的标签就显示，否则显示空文本
        if (activity.editingAlarmId != -1 && activity.customLabel != null && !activity.customLabel.isEmpty()) {
            // 编辑模式且有从数据库加载的标签，显示之前的标签内容
            editText.setText(activity.customLabel);
        } else if (activity.customLabel != null && !activity.customLabel.isEmpty()) {
            // 如果有之前保存的标签，显示它
            editText.setText(activity.customLabel);
        } else {
            // 否则显示空文本
            editText.setText("");
        }
        
        // 布局参数
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        // Centers the editor vertically in relLabel, where it takes the place of the hidden
        // textLabelType.
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        
        // 先隐藏原有的textLabelType
        activity.binding.textLabelType.setVisibility(View.GONE);
        
        // 添加到relLabel，确保在最上层
        activity.binding.relLabel.addView(editText, params);
        
        // 请求焦点，并延迟显示键盘
        editText.requestFocus();
        editText.post(
            new ActivityActionRunnable(
                13, activity, editText));
        
        // 添加文本变化监听器
        editText.setOnTextChangedListener(new MultiCallbackListener(activity));
        
        // 设置焦点失去监听
        editText.setOnFocusLostListener(new CustomLabelEditText.OnFocusLostListener() {
            @Override
            public void onFocusLost(String text) {
                // The typed text becomes the label. Empty text makes the row show the default
                // Alarm label while customLabel stays empty, and saveAlarm then sends that
                // default.
                activity.customLabel = text;
                // 移除EditText
                activity.binding.relLabel.removeView(editText);
                // 恢复原有的textLabelType
                activity.binding.textLabelType.setVisibility(View.VISIBLE);
                
                // 更新标签文本
                if (activity.customLabel != null && !activity.customLabel.isEmpty()) {
                    activity.binding.textLabelType.setText(activity.customLabel);
                } else {
                    activity.binding.textLabelType.setText(AppResources.string.Alarm);
                }
            }
        });
    }
    
    public static void showLabelKeyboard(ActivityAddClock activity, CustomLabelEditText editText) {
        // 使用InputMethodManager显示键盘
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT only requests the keyboard, so the system may choose not to show it.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        
    }
    
    // 更新重复文本显示
    private void updateRepeatText() {
        // Both flags start true and are cleared by the first unselected day in their range;
        // weekdays checks only indices 0 to 4.
        boolean allDays = true;
        boolean weekdays = true;

        // 检查是否是工作日(周一到周五)
        for (int i = 0; i < 5; i++) {
            if (!repeatDays[i]) {
                weekdays = false;
                break;
            }
        }

        // 检查是否所有天数都选中
        for (int i = 0; i < 7; i++) {
            if (!repeatDays[i]) {
                allDays = false;
                break;
            }
        }

        // 计算选中的天数
        boolean hasSelection = false;
        int selectedCount = 0;
        for (int i = 0; i < 7; i++) {
            if (repeatDays[i]) {
                hasSelection = true;
                selectedCount++;
            }
        }

        // Checked in this order: no day gives Never, all seven give Every day, and exactly Monday
        // to Friday gives Weekdays. For example, Monday to Saturday sets weekdays true but the
        // count is 6, so it is written out as "Mon Tue Wed Thu Fri Sat".
        if (!hasSelection) {
            // 没有选中任何天数,显示 Never
            selectedRepeat = getString(AppResources.string.Never);
        } else if (allDays) {
            // 选中了所有天数(周一到周日),显示 Every day
            selectedRepeat = getString(AppResources.string.Every_day);
        } else if (weekdays && selectedCount == 5) {
            // 选中了所有工作日(周一到周五)且只有工作日,显示 Weekdays
            selectedRepeat = getString(AppResources.string.Weekdays);
        } else {
            // 显示具体的天数缩写
            StringBuilder sb = new StringBuilder();
            // Must stay in the same Monday-to-Sunday order as repeatDays and as the
            // days_of_week_abbreviated array, or parseRepeatDays cannot turn this text back into
            // the same days.
            String[] days = {
                getString(AppResources.string.Mon),
                getString(AppResources.string.Tue),
                getString(AppResources.string.Wed),
                getString(AppResources.string.Thu),
                getString(AppResources.string.Fri),
                getString(AppResources.string.Sat),
                getString(AppResources.string.Sun)
            };
            boolean first = true;
            for (int i = 0; i < 7; i++) {
                if (repeatDays[i]) {
                    if (!first) {
                        sb.append(" ");
                    }
                    sb.append(days[i]);
                    first = false;
                }
            }
            selectedRepeat = sb.toString();
        }
        
        binding.textRepeatType.setText(selectedRepeat);
    }
    
    private void saveAlarm() {
        // 将 boolean[] 转换为 int[] repeats
        int[] repeats = new int[8];
        // Copies each day as 0 or 1; for example, Monday and Friday give {1,0,0,0,1,0,0,1} once
        // the fixed last element is set.
        for (int i = 0; i < 7; i++) {
            repeats[i] = repeatDays[i] ? 1 : 0;
        }
        repeats[7] = 1; // 第8个元素固定为1
        
        // 返回结果给调用方处理，不直接操作数据库
        Intent staff = new Intent();
        staff.putExtra("time", selectedTime);
        staff.putExtra("repeat", selectedRepeat);
        // An empty or null label falls back to the localized Alarm text.
        staff.putExtra("label", customLabel != null && !customLabel.isEmpty() ? 
            customLabel : getString(AppResources.string.Alarm));
        // Sends the days both as the boolean array and as the 8-element int form; "repeat" carries
        // only the display string.
        staff.putExtra("repeatDays", repeatDays);
        staff.putExtra("repeats", repeats);
        
        // 如果是编辑模式，将 alarm_id 传回
        if (editingAlarmId != -1) {
            // Only edits send alarm_id back, so its presence in the result tells the caller
            // whether this is an update or a new alarm.
            staff.putExtra("alarm_id", editingAlarmId);
        }
        
        // RESULT_OK together with this Intent goes to the screen that started this one for a
        // result, and finish then closes this screen.
        setResult(RESULT_OK, staff);
        finish();
    }

    private void updateSaveButtonState() {
        // 时间不为空时 enable Save 按钮
        boolean isValid = selectedTime != null && !selectedTime.isEmpty();
        binding.btnSave.setEnabled(isValid);
    }
    
    /**
     * 从数据库加载闹钟数据
     */
    private void loadAlarmData(long alarmId) {
        AppDatabase database = AppDatabase.getInstance(this);
        AlarmDao alarmDao = database.alarmDao();
        
        // The DAO query runs off the main thread, and the entity goes back through runOnUiThread
        // because views may only be touched on the UI thread. If no row matches, nothing is posted
        // and the screen stays in edit mode with Save disabled.
        new Thread(
            () -> {
                AlarmEntity entity = alarmDao.getAlarmById(alarmId);
                if (entity != null) {
                    runOnUiThread(
                        new ActivityActionRunnable(
                            12, this, entity));
                }
            }
        ).start();
    }
    
    /**
     * 使用数据填充UI
     */
    public static void populateFromAlarm(ActivityAddClock activity, AlarmEntity entity) {
        // 设置时间
        activity.selectedTime = entity.getTime();
        // Setting this text fires the TextWatcher, which is what refreshes the Save button here.
        activity.binding.textEnterTime.setText(activity.selectedTime);
        
        // 设置标签
        activity.customLabel = entity.getLabel();
        // A null stored label shows as empty text, because TextView treats a null argument to
        // setText as empty.
        activity.binding.textLabelType.setText(activity.customLabel);
        
        // 设置重复选项
        activity.selectedRepeat = entity.getRepeat();
        // The stored display string is shown as it is, then parsed back into repeatDays so the
        // repeat sheet opens with the matching days.
        activity.binding.textRepeatType.setText(activity.selectedRepeat);
        
        // 根据repeat字符串设置星期选择
        activity.parseRepeatDays(activity.selectedRepeat);
    }
    
    /**
     * 解析repeat字符串到星期数组
     * 支持两种格式：
     * 1. "Never" / "Every day" / "Weekdays" - 对应预设选择
     * 2. "Mon Tue Wed" - 多个星期用空格分隔
     */
    private void parseRepeatDays(String repeat) {
        // 重置所有天数
        for (int i = 0; i < 7; i++) {
            // Resets every day first so that selections from earlier state do not carry over.
            repeatDays[i] = false;
        }

        // 处理预设选项
        if (repeat == null || repeat.isEmpty() || repeat.equals(getString(AppResources.string.Never))) {

        } else if (repeat.equals(getString(AppResources.string.Every_day))) {
            // 全选
            for (int i = 0; i < 7; i++) {
                repeatDays[i] = true;
            }

        } else if (repeat.equals(getString(AppResources.string.Weekdays))) {
            // 周一到周五
            for (int i = 0; i < 5; i++) {
                repeatDays[i] = true;
            }

        } else {
            // 解析具体星期组合，如 "Mon Tue Wed"
            String[] dayAbbr = getResources().getStringArray(AppResources.array.days_of_week_abbreviated);
            // Matches are against localized strings, so for example "Mon Wed" sets indices 0 and
            // 2. Unknown tokens are ignored, and a string saved in another language may select no
            // days. The abbreviation array must have at most seven entries in Monday-to-Sunday
            // order.
            String[] parts = repeat.split(" ");
            for (String part : parts) {
                String trimmed = part.trim();
                for (int i = 0; i < dayAbbr.length; i++) {
                    if (trimmed.equals(dayAbbr[i])) {
                        repeatDays[i] = true;
                        break;
                    }
                }
            }
        }
    }
    
    public String getSelectedTime() {
        return selectedTime;
    }
}
