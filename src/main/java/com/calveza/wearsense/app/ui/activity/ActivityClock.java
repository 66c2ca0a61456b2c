/*
 * Shows the user's ring alarms as a list of swipe rows, keeps them in a local database, and sends
 * adds, edits, toggles and deletes to the connected ring through DeviceConnectHelper.
 * populateAlarmList turns stored entities into AlarmItem rows, and updateUI rebuilds every view
 * from that list. Database and device work runs on new threads, and results and toasts are posted
 * back through runOnUiThread. On each resume, one-off alarms whose trigger time has passed are
 * switched off. When the ring is connected, its alarm list is queried and refilled from the
 * database if it comes back empty. Small static methods that take the activity as a parameter
 * forward to private instance methods, so other classes in the package can reach them.
 */
package com.calveza.wearsense.app.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.util.StringHelpers;

import com.obdevex.ringsdk.be.DeviceManager;
import com.obdevex.ringsdk.bean.AlarmModel;
import com.obdevex.ringsdk.callback.BCallback;
import com.obdevex.ringsdk.callback.VibrateAlarmsCallback;
import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.dao.AlarmDao;
import com.calveza.wearsense.app.dao.base.AlarmEntity;
import com.calveza.wearsense.app.databinding.ActivityClockBinding;
import com.calveza.wearsense.app.db.AppDatabase;
import com.calveza.wearsense.app.ui.dialog.ShowVibratingDialog;
import com.calveza.wearsense.app.ui.dialog.TwoButtonDialog;
import com.calveza.wearsense.app.ui.view.CustomSwitch;
import com.calveza.wearsense.app.ui.view.SwipeRevealLayout;
import com.calveza.wearsense.app.utils.CustomToast;
import com.calveza.wearsense.app.utils.DeviceConnectHelper;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import statusbar.StatusBarHelper;

/**
 * onCreate wires the views and starts observing the database, and onResume runs the expiry pass
 * and the device query. onActivityResult stores the alarms returned under REQUEST_ADD_CLOCK, the
 * only request code used to start ActivityAddClock.
 */
public class ActivityClock extends AppCompatActivity {

    private ActivityClockBinding binding;
    /**
     * In-memory copy of the stored alarms in display order. It is cleared and refilled by
     * populateAlarmList, and the add button checks its size against MAX_ALARMS.
     */
    private List<AlarmItem> alarmList = new ArrayList<>();
    /**
     * Inflated rows in the order they were added to the container. updateUI clears this list
     * together with the container's views, so the two stay in step.
     */
    private List<SwipeRevealLayout> swipeLayouts = new ArrayList<>();
    /**
     * Shared by both adding and editing. onActivityResult tells the two apart by whether the
     * result carries an alarm_id extra.
     */
    private static final int REQUEST_ADD_CLOCK = 1001;
    /**
     * Also bounds the search for a free clock id, which tries 1 to MAX_ALARMS.
     */
    private static final int MAX_ALARMS = 5; // 最大闹钟数量
    /**
     * Set in onCreate before anything else uses it. Its synchronous and by-id methods are called
     * from worker threads.
     */
    private AlarmDao alarmDao;

    /**
     * View-side copy of one alarm row. An id of 0 or less counts as not stored, and the toggle,
     * delete and edit paths then skip database work.
     */
    public static class AlarmItem 
    {
        
        String time;
        String repeat;
        String label;
        /**
         * Row id copied from AlarmEntity in populateAlarmList.
         */
        long id;
        boolean isEnabled = true; // 开关状态，默认开启

        public AlarmItem(String time, String repeat, String label) 
        {
            this.time = time;
            this.repeat = repeat;
            this.label = label;
        }
    }

    /**
     * findFreeClockIdInDb answers this through runOnUiThread. It passes a free clock id from 1 to
     * MAX_ALARMS, or -1 when all are taken.
     */
    public interface ClockIdCallback {
        void onClockIdAvailable(int clockId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        binding = ActivityClockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 初始化数据库和DAO
        AppDatabase database = AppDatabase.getInstance(this);
        alarmDao = database.alarmDao();

        setupStatusBar();
        setupClickListeners();
        // Called last, once binding and alarmDao are both set, because rebuilding the rows goes
        // through binding.
        loadAlarmsFromDatabase();
    }

    private void setupStatusBar() 
    {
        // API 30 and above use StatusBarHelper for edge-to-edge layout. Older versions set system
        // UI flags so the content is laid out under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) // Android 11+
        {
            // 使用 Android 11+ 的新 API
            StatusBarHelper.applyEdgeToEdge(getWindow());

            // 延迟设置状态栏颜色，确保在布局完成后执行
            getWindow().getDecorView().post(new ActivityClockTask(this, 1));
        } else {
            // Android 10 及以下版本的处理
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            // 延迟设置状态栏颜色，确保在布局完成后执行
            getWindow().getDecorView().post(new ActivityClockTask(this, 2));
        }
    }

    /**
     * Makes the status bar transparent so content laid out behind it shows through.
     */
    static void applyTransparentStatusBar(ActivityClock clock)
    {
        // 强制设置状态栏颜色为透明
        clock.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Same effect as applyTransparentStatusBar.
     */
    static void setStatusBarTransparentAfterLayout(ActivityClock clock)
    {
        clock.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    private void setupClickListeners() 
    {
        // 返回按钮点击事件
        binding.backButton.setOnClickListener(new ActivityClickListener2(this, 0));

        // 添加闹钟按钮点击事件
        binding.btnAddClock.setOnClickListener(new ActivityClickListener2(this, 1));
    }

    static void onBackClicked(ActivityClock clock, View view)
    {
        clock.finish();
    }

    /**
     * Once MAX_ALARMS rows are listed, only the limit toast appears and the add screen is not
     * opened. With five alarms listed, 5 >= 5 stops here.
     */
    static void onAddAlarmClick(ActivityClock clock, View view)
    {
        // 检查当前闹钟数量
        if (clock.alarmList.size() >= MAX_ALARMS) 
        {
            CustomToast.show(clock,clock.getResources().getString(AppResources.string.Up5_alarm));
            return;
        }
        
        // Started for result so that onActivityResult can store the new alarm.
        Intent intent = new Intent(clock, ActivityAddClock.class);
        clock.startActivityForResult(intent, REQUEST_ADD_CLOCK);
    }

    /**
     * Registers an observer with this activity as its lifecycle owner. reloadAlarmsFromDatabase
     * reaches here too and registers one again.
     */
    private void loadAlarmsFromDatabase() 
    {
        // 从数据库加载闹钟数据
        alarmDao.getAllAlarms().observe(this, new ActivityListObserver(this, 0));
    }

    /**
     * Rebuilds alarmList from the given entities, carrying over each id and switch state, then
     * redraws every row. An empty list makes updateUI show the empty-state views instead.
     */
    static void populateAlarmList(ActivityClock clock, List<AlarmEntity> alarmEntities)
    {
        clock.alarmList.clear();
        for (AlarmEntity entity : alarmEntities) 
        {
            AlarmItem item = new AlarmItem(entity.getTime(), entity.getRepeat(), entity.getLabel());
            item.id = entity.getId();
            item.isEnabled = entity.isEnabled(); // 从数据库读取开关状态
            clock.alarmList.add(item);
        }
        clock.updateUI();
    }

    /**
     * Redraws from scratch on every call. The container is emptied, one row is inflated per alarm
     * in list order, then the vibration alert text and the vibration-experience link are appended
     * below the rows.
     */
    private void updateUI() 
    {
        // 根据数据决定显示状态
        if (alarmList.isEmpty()) 
        {
            // 没有闹钟数据时显示空状态
            binding.linearLayout.setVisibility(View.GONE);
            binding.imageNoClock.setVisibility(View.VISIBLE);
            binding.textNoClock.setVisibility(View.VISIBLE);
            binding.textNoClockTips.setVisibility(View.VISIBLE);
        } 
        else 
        {
            // 有闹钟数据时显示列表
            binding.imageNoClock.setVisibility(View.GONE);
            binding.textNoClock.setVisibility(View.GONE);
            binding.textNoClockTips.setVisibility(View.GONE);
            binding.linearLayout.setVisibility(View.VISIBLE);
            
            // 清空现有列表
            binding.linearLayout.removeAllViews();
            swipeLayouts.clear();

            // 重新生成列表
            for (int i = 0; i < alarmList.size(); i++) 
            {
                AlarmItem item = alarmList.get(i);
                // The index is captured by the row's delete handler, which uses it to remove the
                // matching list entry.
                addAlarmItem(item, i);
            }

            // 在所有闹钟生成完毕后添加提示文字
            TextView headerTextView = new TextView(this);
            headerTextView.setText(AppResources.string.ring_alarm_vibrate_alert);
            headerTextView.setTextColor(ContextCompat.getColor(this,AppResources.color.text_secondary)); // 设置文字颜色
            // 动态设置字体大小
            headerTextView.setTextSize(12);
            // 设置RobotoRegular字体
            Typeface robotoRegular = ResourcesCompat.getFont(this,AppResources.font.roboto_regular);
            headerTextView.setTypeface(robotoRegular);
            
            LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 
                ViewGroup.LayoutParams.WRAP_CONTENT
            );
            headerParams.setMargins(getResources().getDimensionPixelSize(AppResources.dimen.dp_16), getResources().getDimensionPixelSize(AppResources.dimen.dp_14), 0, 0); // 左边距16dp，上边距14dp
            headerTextView.setLayoutParams(headerParams);

            // Added after the last alarm row, so the alert sits below the list with the link after
            // it.
            binding.linearLayout.addView(headerTextView);

            // 创建TextView - 震动体验文字
            TextView linkTextView = new TextView(this);
            linkTextView.setText(AppResources.string.vibration_experience);
            linkTextView.setTextColor(ContextCompat.getColor(this,AppResources.color.vibration_color)); // 设置文字颜色
            // 动态设置字体大小
            linkTextView.setTextSize(12);
            // 设置RobotoRegular字体
            Typeface robotoRegularFont = ResourcesCompat.getFont(this,AppResources.font.roboto_regular);
            linkTextView.setTypeface(robotoRegularFont);

            // 设置左侧图片
            Drawable leftDrawable = ContextCompat.getDrawable(this,AppResources.drawable.image_vibration);

            // ContextCompat.getDrawable may return null, and the link then shows text only.
            if (leftDrawable != null) 
            {
                // 设置图片尺寸
                leftDrawable.setBounds(0, 0, getResources().getDimensionPixelSize(AppResources.dimen.dp_18), getResources().getDimensionPixelSize(AppResources.dimen.dp_18));
                linkTextView.setCompoundDrawables(leftDrawable, null, null, null);
                linkTextView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(AppResources.dimen.dp_4));
            }

            // 设置布局参数
            LinearLayout.LayoutParams linkTextParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            );

            linkTextParams.setMargins(getResources().getDimensionPixelSize(AppResources.dimen.dp_16), getResources().getDimensionPixelSize(AppResources.dimen.dp_10), 0, getResources().getDimensionPixelSize(AppResources.dimen.dp_10)); // 左边距16dp，上下边距10dp
            linkTextView.setLayoutParams(linkTextParams);
            // 获取上次连接的设备名
            String deviceName = SharedPreferencesUtil.getString(this, "last_device_name", "");
            linkTextView.setOnClickListener(new MultiActionClickListener(4, this, deviceName));

            // 设置文本可点击
            linkTextView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
            linkTextView.setClickable(true);

            binding.linearLayout.addView(linkTextView);
        }
    }

    /**
     * Inflates one swipe row for the item, binds its fields and handlers, and appends it with a
     * 12dp bottom margin. The index is the item's position in alarmList at build time.
     */
    private void addAlarmItem(AlarmItem item, int index) 
    {
        // 加载滑动删除项目布局
        SwipeRevealLayout itemView = (SwipeRevealLayout) getLayoutInflater()
                .inflate(AppResources.layout.item_alarm_swipe, null);

        // 获取内容区域中的元素
        RelativeLayout layoutContent = itemView.findViewById(AppResources.id.layout_content);
        TextView textTime = layoutContent.findViewById(AppResources.id.text_time);
        TextView textLabel = layoutContent.findViewById(AppResources.id.text_label);
        TextView textRepeat = layoutContent.findViewById(AppResources.id.text_repeat);
        CustomSwitch switchClock = layoutContent.findViewById(AppResources.id.switch_clock);

        // 设置数据
        textTime.setText(item.time);
        textLabel.setText(item.label);
        textRepeat.setText(item.repeat);
        // Set before the listener below is attached, so showing the initial state does not run it.
        switchClock.setChecked(item.isEnabled); // 设置开关初始状态

        // 设置内容区域点击事件
        layoutContent.setOnClickListener(new MultiActionClickListener(0, this, item));

        // 设置开关点击事件
        switchClock.setOnCheckedChangeListener((buttonView, isChecked) -> 
        {
            // 更新开关状态
            item.isEnabled = isChecked;

            // 更新数据库中的开关状态
            if (item.id > 0) 
            {
                // The item changes in memory at once. A new thread per toggle then reads and
                // writes the DAO and sends to the ring off the main thread, and only for stored
                // items.
                new Thread(new AlarmToggleRunnable(this, item, isChecked)).start();
            }
        });

        // 设置删除按钮点击事件
        itemView.findViewById(AppResources.id.layout_delete).setOnClickListener(v -> 
        {
            // 从数据库删除
            if (item.id > 0) 
            {
                new Thread(new ActivityActionRunnable(0, this, item)).start();
            }

            // 从列表中移除
            alarmList.remove(index);
            updateUI();
        });

        // 设置间距
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // Only a bottom margin is set, so consecutive rows are 12dp apart and the first row
        // touches the container top.
        params.setMargins(0, 0, 0, getResources().getDimensionPixelSize(AppResources.dimen.dp_12));

        // 添加到容器
        binding.linearLayout.addView(itemView, params);
        swipeLayouts.add(itemView);
    }

    /**
     * Tapping an unsaved item (id <= 0) does nothing. The alarm_id extra goes to ActivityAddClock
     * with the request.
     */
    static void openEditAlarm(ActivityClock clock, AlarmItem item, View view)
    {
        // 打开编辑闹钟页面
        if (item.id > 0) 
        {
            Intent intent = new Intent(clock, ActivityAddClock.class);
            intent.putExtra("alarm_id", item.id);
            clock.startActivityForResult(intent, REQUEST_ADD_CLOCK);
        }
    }

    static void toggleAlarmEnabled(ActivityClock clock, AlarmItem item, boolean isChecked)
    {
        clock.updateAlarmEnabled(item, isChecked);
    }

    // Runs on a worker thread: stores the switch state and sends it to the ring.
    private void updateAlarmEnabled(AlarmItem item, boolean isChecked)
    {
        AlarmEntity entity = alarmDao.getAlarmById(item.id);
        // A row deleted in the meantime gives null, and then nothing is stored, sent or shown.
        if (entity != null) 
        {
            entity.setEnabled(isChecked);
            entity.setUpdateTime(System.currentTimeMillis());
            
            // 手动计算下次触发时间
            if (isNonRepeat(entity.getRepeat())) 
            {
                // Only one-off alarms track nextTriggerTime, and repeating alarms keep their
                // stored value. Switching on at 08:00 a one-off alarm set for 07:30 stores
                // tomorrow's 07:30, and switching it off stores 0.
                if (isChecked) 
                {
                    // 开启时计算下次触发时间
                    long nextTriggerTime = calculateNextTriggerTimestamp(entity.getTime());
                    entity.setNextTriggerTime(nextTriggerTime);
                } 
                else 
                {
                    // 关闭时设置为0
                    entity.setNextTriggerTime(0);
                }
            }
            
            // Written before the device send starts, so the stored state does not depend on the
            // ring's answer.
            alarmDao.update(entity);
            
            // 转换时间并同步到设备
            String[] timeParts = entity.getTime().split(":");
            // The time text is split on the colon into hours and minutes. For example, "07:30"
            // gives 7 * 60 + 30 = 450 minutes after midnight.
            int hour = Integer.parseInt(timeParts[0]);
            int minute = Integer.parseInt(timeParts[1]);
            int timeInMinutes = hour * 60 + minute;
            Log.d("Alarm", "时间转换: " + hour + ":" + minute + " => 当天第" + timeInMinutes + "分钟");
            // 从数据库读取的repeat字段，转成int[]
            String repeatStr = entity.getRepeat();
            int[] repeatInts = parseRepeatStringToIntArray(repeatStr);
            // 转成字符 '0' / '1'
            char[] repeatChars = new char[repeatInts.length];
            // Adding each 0/1 entry to '0' yields the character '0' or '1'. For example,
            // [1,0,1,0,0,0,0,1] becomes "10100001".
            for (int i = 0; i < repeatInts.length; i++) {
                repeatChars[i] = (char) (repeatInts[i] + '0');
            }
            Log.d("Alarm", "parseRepeatString result2: " + new String(repeatChars));
            // 同步到设备
            AlarmModel alarmModel = new AlarmModel(
                entity.getClockId(),
                5,
                repeatChars,
                timeInMinutes,
                isChecked ? 1 : 0,
                entity.getLabel(),
                3
            );
            
            // This callback only logs. The toast below is posted right after the send starts,
            // without waiting for the ring's answer.
            DeviceConnectHelper.addAlarm(alarmModel, new BCallback() {
                @Override
                public void result(boolean result) {
                    Log.d("Alarm", "修改同步闹钟到设备: " + alarmModel);
                    Log.d("Alarm", "Update alarm to device result: " + result);
                }
            });
            
            // 在主线程提示修改成功
            runOnUiThread(new ActivityClockTask(this, 6));
        }
    }

    static void showModificationSuccessToast(ActivityClock clock)
    {
        CustomToast.show(clock, clock.getString(AppResources.string.Modification_successful));
    }

    static void deleteAlarmItem(ActivityClock clock, AlarmItem item)
    {
        clock.deleteAlarm(item);
    }

    // Runs on a worker thread: tells the ring to remove the alarm, then deletes its row.
    private void deleteAlarm(AlarmItem item)
    {
        // Looked up again by id so that the message to the ring is built from the stored row.
        AlarmEntity entity = alarmDao.getAlarmById(item.id);
        // When the row is missing, neither the ring nor the database is touched and no toast
        // appears.
        if (entity != null) 
        {
            String[] timeParts = entity.getTime().split(":");
            int hour = Integer.parseInt(timeParts[0]);
            int minute = Integer.parseInt(timeParts[1]);
            int timeInMinutes = hour * 60 + minute;
            Log.d("Alarm", "时间转换: " + hour + ":" + minute + " => 当天第" + timeInMinutes + "分钟");
            // 从数据库读取的repeat字段，转成int[]
            String repeatStr = entity.getRepeat();
            int[] repeatInts = parseRepeatStringToIntArray(repeatStr);
            // 转成字符 '0' / '1'
            char[] repeatChars = new char[repeatInts.length];
            for (int i = 0; i < repeatInts.length; i++) {
                repeatChars[i] = (char) (repeatInts[i] + '0');
            }
            // 同步到设备
            AlarmModel alarmModel = new AlarmModel(
                    entity.getClockId(),
                    5,
                    repeatChars,
                    timeInMinutes,
                    0,
                    entity.getLabel(),
                    2
            );
            
            // Sent with switch value 0 and final argument 2, the only call here that passes 2. The
            // row is deleted right after the send starts, without waiting for the result.
            DeviceConnectHelper.addAlarm(alarmModel, new BCallback() {
                @Override
                public void result(boolean result) {
                    Log.d("Alarm", "删除同步闹钟到设备: " + alarmModel);
                    Log.d("Alarm", "Delete alarm from device result: " + result);
                }
            });
            
            alarmDao.deleteById(item.id);
            
            // 在主线程提示删除成功
            runOnUiThread(new ActivityClockTask(this, 4));
        }
    }

    static void showDeleteSuccessToast(ActivityClock clock)
    {
        CustomToast.show(clock, clock.getString(AppResources.string.Successfully_deleted));
    }

    // 计算下次触发时间戳（适用于非重复闹钟，已过去的时间顺延到明天）
    private long calculateNextTriggerTimestamp(String timeStr) 
    {
        // Returns 0, the value the code uses for "not scheduled", for empty text, text without
        // exactly one colon, or non-numeric parts.
        if (TextUtils.isEmpty(timeStr)) return 0;
        
        String[] parts = timeStr.split(":");
        if (parts.length != 2) return 0;
        
        try 
        {
            int hour = Integer.parseInt(parts[0]);
            int minute = Integer.parseInt(parts[1]);
            
            // Starts from now in the default time zone and replaces only the time of day. With the
            // clock at 14:10, "09:05" first gives today at 09:05:00.000.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            
            long triggerTime = calendar.getTimeInMillis();
            
            // 如果设置的时间已经过去，自动设置到明天
            if (triggerTime <= System.currentTimeMillis()) 
            {
                // A time equal to now also counts as past. In the example, today 09:05 has passed,
                // so tomorrow 09:05 is returned, and adding a day rolls over month and year ends.
                calendar.add(Calendar.DAY_OF_YEAR, 1);
                triggerTime = calendar.getTimeInMillis();
            }
            
            return triggerTime;
        } 
        catch (NumberFormatException e) 
        {
            Log.e("Alarm", "calculateNextTriggerTimestamp: 无法解析时间 " + timeStr, e);
            return 0;
        }
    }

    /**
     * Called on the main thread from onResume and returns at once, because the work runs on a new
     * thread.
     */
    private void checkAndDisableExpiredAlarms() 
    {
        new Thread(new ActivityClockTask(this, 0)).start();
    }

    static void disableExpiredAlarms(ActivityClock clock)
    {
        clock.disableExpiredAlarmsNow();
    }

    /**
     * Checks every stored alarm in one pass and leaves repeating alarms alone. A one-off alarm
     * that is on with no trigger time (0 or less) gets one and skips the expiry check for now. One
     * whose trigger time is at or before now is switched off, its time cleared, the row stored,
     * and the change sent to the ring.
     */
    private void disableExpiredAlarmsNow()
    {
        List<AlarmEntity> allAlarms = alarmDao.getAllAlarmsSync();
        if (allAlarms != null && !allAlarms.isEmpty()) 
        {
            // Read once, so every alarm in the pass is judged against the same moment.
            long currentTime = System.currentTimeMillis();
            boolean hasExpiredAlarms = false;

            for (AlarmEntity alarm : allAlarms) 
            {
                // 只处理非重复闹钟
                if (isNonRepeat(alarm.getRepeat())) 
                {
                    // 如果这个非重复闹钟的 nextTriggerTime 还没计算，但它是开启状态，需要计算下次触发时间
                    if (alarm.getNextTriggerTime() <= 0 && alarm.isEnabled()) 
                    {
                        // 计算下次触发时间
                        long nextTriggerTime = calculateNextTriggerTimestamp(alarm.getTime());
                        alarm.setNextTriggerTime(nextTriggerTime);
                        alarm.setUpdateTime(System.currentTimeMillis());
                        alarmDao.update(alarm);
                        // A freshly computed time is either in the future or 0, and neither passes
                        // the expiry check below, so skipping it loses nothing.
                        continue;
                    }

                    // 检查是否过期
                    if (alarm.isEnabled() && 
                        alarm.getNextTriggerTime() > 0 && 
                        alarm.getNextTriggerTime() <= currentTime) 
                    {
                        Log.d("Alarm", "发现过期闹钟: ID=" + alarm.getId() + ", 时间=" + alarm.getTime()
                                + ", nextTrigger=" + alarm.getNextTriggerTime());
                        
                        // 关闭开关
                        alarm.setEnabled(false);
                        // 过期时 nextTriggerTime 设为 0
                        alarm.setNextTriggerTime(0);
                        alarm.setUpdateTime(System.currentTimeMillis());
                        // Stored with enabled false before syncAlarmToDevice reads the switch
                        // value from the entity, so the ring receives 0.
                        alarmDao.update(alarm);
                        hasExpiredAlarms = true;

                        // 同步状态到设备
                        syncAlarmToDevice(alarm, 3);
                    }
                }
            }

            // Redraws only when at least one alarm was switched off.
            if (hasExpiredAlarms) 
            {
                // 在主线程刷新UI
                runOnUiThread(new ActivityClockTask(this, 5));
            }
        }
    }

    static void reloadAlarms(ActivityClock clock)
    {
        clock.reloadAlarmsFromDatabase();
    }

    /**
     * A reload goes through loadAlarmsFromDatabase, so it is a fresh observer registration on the
     * alarm query.
     */
    private void reloadAlarmsFromDatabase() 
    {
        // 从数据库重新加载最新的闹钟数据
        loadAlarmsFromDatabase();
    }

    /**
     * Resends every given alarm with final argument 1 and starts one new thread per alarm. For
     * null or empty input it only logs and returns.
     */
    private void syncAlarmsToDevice(List<AlarmEntity> alarmEntities) 
    {
        if (alarmEntities == null || alarmEntities.isEmpty()) 
        {
            Log.d("Alarm", "没有闹钟需要同步");
            return;
        }

        Log.d("Alarm", "开始同步" + alarmEntities.size() + "个闹钟到设备");

        // 同步所有闹钟到设备
        for (int i = 0; i < alarmEntities.size(); i++) 
        {
            AlarmEntity entity = alarmEntities.get(i);
            // Copied into a final local so the lambda can capture this position.
            final int index = i;
            // 在后台线程中延迟发送，避免阻塞UI
            new Thread(() -> syncAlarmWithDelay(index, entity, alarmEntities)).start();
        }
    }

    // 按序号错开发送时间，逐个同步闹钟到设备
    private void syncAlarmWithDelay(int index, AlarmEntity entity, List<AlarmEntity> alarmEntities) 
    {
        try 
        {
            // Staggers the sends by position: index 0 goes at once, index 2 after 1000 ms, and
            // index 4 after 2000 ms, so the alarms do not all reach the ring at the same moment.
            Thread.sleep(index * 500);
            String[] timeParts = entity.getTime().split(":");
            int hour = Integer.parseInt(timeParts[0]);
            int minute = Integer.parseInt(timeParts[1]);
            int timeInMinutes = hour * 60 + minute;
            Log.d("Alarm", "时间转换: " + hour + ":" + minute + " => 当天第" + timeInMinutes + "分钟");
            int[] repeatInts = parseRepeatStringToIntArray(entity.getRepeat());
            // 转成字符 '0' / '1'
            char[] repeatChars = new char[repeatInts.length];
            for (int i = 0; i < repeatInts.length; i++) {
                repeatChars[i] = (char) (repeatInts[i] + '0');
            }
            AlarmModel alarmModel = new AlarmModel(
                    entity.getClockId(),
                    5,
                    repeatChars,
                    timeInMinutes,
                    entity.isEnabled() ? 1 : 0,
                    entity.getLabel(),
                    1
            );
            // The result log shows position as index + 1 of the list size, for example "[3/5]" for
            // index 2.
            DeviceConnectHelper.addAlarm(alarmModel, new BCallback() {
                @Override
                public void result(boolean result) {
                    Log.d("极arm", "重新同步闹钟到设备: " + alarmModel);
                    Log.d("Alarm", "同步闹钟结果 [" + (index + 1) + "/" + alarmEntities.size() + "]: " + result);
                }
            });
        } 
        catch (Exception e) 
        {
            Log.e("Alarm", "同步闹钟失败: " + e.getMessage());
        }
    }

    /**
     * Builds the ring's alarm model from the stored row and sends it on the caller's thread, only
     * logging the result. The switch value comes from entity.isEnabled(), and opType is 1 after
     * insert and 3 after an edit or an expiry.
     */
    private void syncAlarmToDevice(AlarmEntity entity, int opType) 
    {
        // 转换时间并同步到设备
        String[] timeParts = entity.getTime().split(":");
        int hour = Integer.parseInt(timeParts[0]);
        int minute = Integer.parseInt(timeParts[1]);
        int minutes = hour * 60 + minute;
        int totalMinutes = minutes;
        Log.d("Alarm", "时间转换: " + hour + ":" + minute + " => 当天第" + totalMinutes + "分钟");

        String repeatStr = entity.getRepeat();

        int[] resultRepeat = parseRepeatStringToIntArray(repeatStr);

        Log.d("Alarm", "重复: " + repeatStr + " => " + Arrays.toString(resultRepeat));

        // 转成字符 '0' / '1'
        char[] repeatChars = new char[resultRepeat.length];
        for (int i = 0; i < resultRepeat.length; i++) {
            repeatChars[i] = (char) (resultRepeat[i] + '0');
        }

        // 同步到设备
        AlarmModel alarmModel = new AlarmModel(
                entity.getClockId(),
                5,
                repeatChars,
                    totalMinutes,
                    entity.isEnabled() ? 1 : 0,
                    entity.getLabel(),
                    opType
            );
                    
                    DeviceConnectHelper.addAlarm(alarmModel, new BCallback() {
                        @Override
                        public void result(boolean result) {
                            Log.d("Alarm", "同步闹钟到设备: " + alarmModel);
                            Log.d("Alarm", "同步闹钟结果: " + result);
                        }
                    });
    }

    // 检查是否为非重复闹钟
    private boolean isNonRepeat(String repeat) 
    {
        // Null or empty text, or text equal to the Never string resource in the current locale,
        // counts as one-off. Anything else, including weekday lists, counts as repeating.
        return TextUtils.isEmpty(repeat) || repeat.equals(getString(AppResources.string.Never));
    }

    @Override
    public void onResume() {
        // Runs on every return to this screen, including after ActivityAddClock closes.
        super.onResume();
        
        // 每次回到页面时，检查并关闭过期的非重复闹钟
        checkAndDisableExpiredAlarms();
        
        // 检查设备连接状态并获取闹钟列表
        Log.d("Alarm", "onResume: 开始检查设备连接状态");
        // When the ring is not connected, only logs are written, and the device query waits until
        // the next resume.
        boolean isConnected = DeviceManager.INSTANCE.isConnect();
        Log.d("Alarm", "onResume: 设备连接状态: " + isConnected);
        
        if (isConnected) {
            Log.d("Alarm", "设备已连接，准备获取闹钟列表");
            new Thread(new ActivityClockTask(this, 3)).start();
        } else {
            Log.e("Alarm", "设备未连接，无法获取闹钟列表");
            Log.d("Alarm", "请检查蓝牙连接状态和设备配对情况");
        }
    }

    static void logAlarmCount(ActivityClock clock)
    {
        clock.fetchDeviceAlarms();
    }

    /**
     * Reads the stored alarms off the main thread and passes them, possibly null, to
     * runOnUiThread.
     */
    private void fetchDeviceAlarms()
    {
        List<AlarmEntity> dbAlarms = alarmDao.getAllAlarmsSync();
        Log.d("Alarm", "数据库中的闹钟数量: " + (dbAlarms != null ? dbAlarms.size() : 0));
        runOnUiThread(new ActivityActionRunnable(14, this, dbAlarms));
    }

    static void queryDeviceAlarms(ActivityClock clock, List<AlarmEntity> dbAlarms)
    {
        clock.queryDeviceAlarms(dbAlarms);
    }

    private void queryDeviceAlarms(List<AlarmEntity> dbAlarms)
    {
        // The device list is fetched on the UI thread after the database count is
        // read. When the ring holds none, the stored alarms are sent to it again.
        Log.d("Alarm", "开始调用DeviceConnectHelper.getAlarm方法");
        // 查询设备上的所有闹钟
        DeviceConnectHelper.getAlarm(new VibrateAlarmsCallback() {
            @Override
            public void onVibrateAlarms(List<AlarmModel> list) {
                Log.d("Alarm", "onVibrateAlarms回调被触发");
                Log.d("Alarm", "onVibrateAlarms返回列表: " + list);
                
                // A non-empty list from the ring is only logged. It is not compared with dbAlarms,
                // so differences between the two are left as they are.
                if (list != null && !list.isEmpty()) {
                    Log.d("Alarm", "设备返回的闹钟数量: " + list.size());
                    for (AlarmModel alarm : list) {
                        Log.d("Alarm", "闹钟ID: " + alarm.getId() + ", 时间: " + alarm.getTime() + 
                              ", 标签: " + alarm.getName() + ", 开启状态: " + alarm.getOpType() + 
                              ", 重复: " + new String(alarm.getRepeats()));
                    }
                } else {
                    Log.d("Alarm", "设备返回的闹钟列表为空：");
                    
                    // dbAlarms was read before the query started, so changes made in between are
                    // not part of what gets resent.
                    if (dbAlarms != null && !dbAlarms.isEmpty()) {
                        Log.d("Alarm", "尝试重新同步数据库中的闹钟到设备");
                        syncAlarmsToDevice(dbAlarms);
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, other request codes and results without data are ignored.
        if (requestCode == REQUEST_ADD_CLOCK && resultCode == RESULT_OK && data != null) {
            Log.d("Alarm", "onActivityResult: 添加闹钟结果成功");
            // 检查是否是更新操作
            if (data.hasExtra("alarm_id")) {
                // 更新操作
                CustomToast.show(this,getString(AppResources.string.Modification_successful));
                // 保存闹钟信息到数据库
                String time = data.getStringExtra("time");
                String repeat = data.getStringExtra("repeat");
                String label = data.getStringExtra("label");
                // getLongExtra returns -1 when the extra is missing or not a long, and that skips
                // the update.
                long alarmId = data.getLongExtra("alarm_id", -1);

                if (alarmId != -1) {
                    // The success toast above appears before this thread stores the change.
                    new Thread(new ClockOrExerciseTask(this, alarmId, time, repeat, label, 0)).start();
                }
            } else {
                // 添加操作
                CustomToast.show(this,getResources().getString(AppResources.string.Added_successfully));
                String time = data.getStringExtra("time");
                String repeat = data.getStringExtra("repeat");
                String label = data.getStringExtra("label");
    
                // The free clock id is searched on a worker thread. The callback then runs on the
                // main thread, builds the entity and starts another thread to insert and send it.
                getAvailableClockId(new ClockIdCallback() {
                    @Override
                    public void onClockIdAvailable(int clockId) {
                        // -1 means all MAX_ALARMS clock ids are taken. The success toast has
                        // already been shown, and nothing is stored.
                        if(clockId == -1){
                            CustomToast.show(ActivityClock.this,getResources().getString(AppResources.string.Up5_alarm));
                            return;
                        }
                        // 创建数据库实体
                        AlarmEntity entity = new AlarmEntity(time, repeat, label, clockId);
                        
                        // 手动设置 nextTriggerTime
                        if (isNonRepeat(repeat)) {
                            // One-off alarms get their first trigger time now, and repeating
                            // alarms store 0, the same rule updateAlarm follows.
                            long nextTriggerTime = calculateNextTriggerTimestamp(time);
                            entity.setNextTriggerTime(nextTriggerTime);
                        } else {
                            entity.setNextTriggerTime(0);
                        }
                        
                        // 保存到数据库并同步到设备
                        new Thread(new ActivityActionRunnable(15, ActivityClock.this, entity)).start();
                    }
                });

            }
        }
    }

    static void updateAlarmEntry(ActivityClock clock, long alarmId, String time, String repeat, String label)
    {
        clock.updateAlarm(alarmId, time, repeat, label);
    }

    // Runs on a worker thread: stores the edited alarm and sends it to the ring.
    private void updateAlarm(long alarmId, String time, String repeat, String label)
    {
        // The edited time, repeat and label replace the stored ones, while the switch state and
        // clock id stay as stored. A missing row means nothing is stored or sent.
        AlarmEntity existingAlarm = alarmDao.getAlarmById(alarmId);
        if (existingAlarm != null) 
        {
            // 更新数据
            existingAlarm.setTime(time);
            existingAlarm.setRepeat(repeat);
            existingAlarm.setLabel(label);
            existingAlarm.setUpdateTime(System.currentTimeMillis());
            
            // 手动计算下次触发时间
            if (isNonRepeat(repeat)) 
            {
                // 基于新的时间设置计算下次触发时间
                long nextTriggerTime = calculateNextTriggerTimestamp(time);
                existingAlarm.setNextTriggerTime(nextTriggerTime);
            } else 
            {
                // 重复闹钟设置为0
                existingAlarm.setNextTriggerTime(0);
            }
            
            alarmDao.update(existingAlarm);

            // Sent with the stored switch value, so editing an alarm that is off keeps it off on
            // the ring.
            syncAlarmToDevice(existingAlarm, 3);
        }
    }

    static void insertAlarmAndSync(ActivityClock clock, AlarmEntity entity)
    {
        // The id returned by insert is set on the entity before the send. The message to the ring
        // carries the clock id, not this row id.
        entity.setId(clock.alarmDao.insert(entity));
        // 同步到设备
        clock.syncAlarmToDevice(entity, 1);
    }

    private void getAvailableClockId(ClockIdCallback callback) 
    {
        new Thread(new ActivityActionRunnable(1, this, callback)).start();
    }

    static void findFreeClockId(ActivityClock clock, ClockIdCallback callback)
    {
        clock.findFreeClockIdInDb(callback);
    }

    /**
     * Picks the smallest clock id from 1 to MAX_ALARMS that is not stored yet. With stored ids {1,
     * 2, 4} it answers 3, and with 1 to 5 all present it answers -1.
     */
    private void findFreeClockIdInDb(ClockIdCallback callback) {
        List<Integer> allClockIds = alarmDao.getAllClockIdsSync();

        for (int i = 1; i <= MAX_ALARMS; i++) 
        {
            if (!allClockIds.contains(i)) 
            {
                final int clockId = i;
                runOnUiThread(new ViewActionRunnable(callback, clockId, 0));
                return;
            }
        }

        runOnUiThread(new MultiTargetTask(0, callback));
    }

    static void notifyClockIdAvailable(ClockIdCallback callback, int clockId) 
    {
        callback.onClockIdAvailable(clockId);
    }

    static void notifyNoClockIdAvailable(ClockIdCallback callback) 
    {
        callback.onClockIdAvailable(-1);
    }

    /**
     * Builds the 8-entry 0/1 form of the repeat text. Entries 0 to 6 are days in the order of
     * days_of_week_abbreviated, and entry 7 is always 1. Never or empty gives seven zeros,
     * Every_day gives seven ones, and Weekdays sets entries 0 to 4. Otherwise each word equal to
     * an abbreviation sets that day, and unknown words are ignored: text matching array entries 0
     * and 2 gives [1,0,1,0,0,0,0,1].
     */
    private int[] parseRepeatStringToIntArray(String repeatStr) {
        int[] result = new int[8];

        // 初始化默认值
        for (int i = 0; i < 7; i++) {
            result[i] = 0;
        }
        result[7] = 1;

        // getString runs on every parse, so these comparisons follow the current locale's strings.
        if (repeatStr == null || repeatStr.isEmpty() || repeatStr.equals(getString(AppResources.string.Never))) 
        {
            // Never 或空，不选中任何星期
            return result;
        }

        if (repeatStr.equals(getString(AppResources.string.Every_day))) 
        {
            for (int i = 0; i < 7; i++) {
                result[i] = 1;
            }
            result[7] = 1;
            return result;
        }

        if (repeatStr.equals(getString(AppResources.string.Weekdays))) 
        {
            // 工作日 index 0~4 = 1
            for (int i = 0; i < 5; i++) 
            {
                result[i] = 1;
            }
            result[7] = 1;
            return result;
        }

        // 其他多个星期，解析 repeatStr
        String[] weekDays = getResources().getStringArray(AppResources.array.days_of_week_abbreviated);
        // Split on single spaces. A day named twice just sets the same entry again.
        String[] repeatParts = repeatStr.split(" ");

        for (String repeatDay : repeatParts) {
            repeatDay = repeatDay.trim();
            for (int i = 0; i < weekDays.length; i++) 
            {
                if (repeatDay.equals(weekDays[i])) 
                {
                    result[i] = 1;
                    break;
                }
            }
        }
        result[7] = 1;


        Log.d("Alarm", "parseRepeatStringToIntArray: " + repeatStr + " -> " + Arrays.toString(result));
        return result;
    }

    static void showVibrationExperienceDialog(ActivityClock clock, String deviceName, View clickedView)
    {
        clock.showVibrationExperienceDialog(deviceName, clickedView);
    }

    /**
     * A stored battery level of 0 is treated as unknown and skips the check. Levels 1 to 9 show
     * the single-button unavailable dialog and stop there, and 10 or more go on to the vibration
     * test.
     */
    private void showVibrationExperienceDialog(String deviceName, View clickedView) 
    {
        int batteryLevel1 = SharedPreferencesUtil.getInt(this, "battery_level", 0);
        StringHelpers.logDebugInt("vibrationExperience: ",batteryLevel1, "ActivityClock");
        if( batteryLevel1 !=0)
        {
            StringHelpers.logDebugInt("battery_level: ",batteryLevel1, "ActivityClock");
            if(batteryLevel1 < 10)
            {
                Log.d("ActivityClock", "battery_level2: " + batteryLevel1);
                // 使用单按钮模式
                new TwoButtonDialog.Builder(ActivityClock.this)
                    .setTitle(getString(AppResources.string.vibration_experience_unavailable))
                    .setMessage(getString(AppResources.string.vibration_experience_unavailable_tips))
                    .setRightColor(AppResources.color.restart_cancel_color)
                    .setRightText(getString(AppResources.string.Got_it))
                    .singleButtonMode(getString(AppResources.string.Got_it), AppResources.color.restart_cancel_color)
                    .show();
                return;
            }
        }
        // 显示正在震动弹窗
        Dialog vibratingDialog = new ShowVibratingDialog.Builder(this)
                .setDeviceName(deviceName) // 设置设备名称
                .show();

        // 震动体验结束后关闭弹窗
        DeviceConnectHelper.setVibrationExperience(3, new BCallback() {
            @Override
            public void result(boolean result) {
                // 确保在主线程中关闭弹窗
                runOnUiThread(() -> {
                    // Dismissed on either result, true or false. It goes through runOnUiThread
                    // because this code does not fix the thread the callback runs on.
                    vibratingDialog.dismiss();
                });
            }
        });
    }
}
