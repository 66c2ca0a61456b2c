/*
 * Fills the emotion-measurement table with random test rows. generateEmotionTestData starts a
 * thread that builds 10 to 20 records for each requested past day and inserts them one at a time
 * through the DAO. It then posts a completion log to the main thread. clearTestData only starts a
 * thread that logs; it deletes nothing.
 */
package com.calveza.wearsense.app.util;

import app.util.StringHelpers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.calveza.wearsense.app.dao.base.EmotionMeasureDataEntity;
import com.calveza.wearsense.app.db.AppDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class EmotionDataTestScript {
    private static final String TAG = "EmotionDataTestScript";

    private final AppDatabase mAppDatabase;
    private final Handler mMainHandler;
    private final Random random = new Random();
    /**
     * Used only to format record times in the per-record log line.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private static final String TEST_DEVICE = "test_device";
    
    public EmotionDataTestScript(Context context) {
        this.mAppDatabase = AppDatabase.getInstance(context.getApplicationContext());
        // Bound to the main looper, so the completion log runs on the UI thread while generation
        // stays on the worker thread.
        this.mMainHandler = new Handler(Looper.getMainLooper());
    }

    // 供后台任务回调：生成测试数据
    public static void runGenerateEmotionRecords(EmotionDataTestScript script, int days) {
        script.generateEmotionRecords(days);
    }

    // 供后台任务回调：清除完成
    public static void runLogClearDone() {
        logClearDone();
    }

    // 供主线程回调：生成完成
    public static void runLogGenerateDone() {
        logGenerateDone();
    }

    private static void logClearDone() {
        try {
            Log.i(TAG, "情绪测试数据清除完成");
        } catch (Exception e) {
            Log.e(TAG, "清除情绪测试数据失败: " + e.getMessage());
            e.printStackTrace();
        }
    }

    private static void logGenerateDone() {
        Log.i(TAG, "情绪测试数据生成完成");
    }
    
    public void clearTestData() {
        Log.i(TAG, "开始清除情绪测试数据");
        new Thread(EmotionDataTestScript::runLogClearDone).start();
    }
    
    public void generateEmotionTestData(int days) {
        Log.i(TAG, "开始生成" + days + "天的情绪测试数据");
        // Returns at once; all the work and any insert error happen on the new thread.
        new Thread(() -> runGenerateEmotionRecords(this, days)).start();
    }
    
    private void generateEmotionRecords(int days) {
        List<EmotionMeasureDataEntity> emotionRecords = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        
        // i only counts iterations; the day comes from the calendar moving back one day first. So
        // days = 3 covers yesterday, two days ago and three days ago, never today. Zero or
        // negative days leave the list empty, so nothing is inserted or posted.
        for (int i = days - 1; i >= 0; i--) {
            calendar.add(Calendar.DAY_OF_YEAR, -1);
            Calendar dayCalendar = (Calendar) calendar.clone();
            dayCalendar.set(Calendar.HOUR_OF_DAY, 0);
            dayCalendar.set(Calendar.MINUTE, 0);
            // Hour and minute are zeroed first, so this is the day's start time, shared as the
            // date of every record on that day.
            long date = StringHelpers.setCalendarFieldsMillis(dayCalendar, Calendar.SECOND, 0, Calendar.MILLISECOND, 0);

            // nextInt(11) yields 0–10, giving 10 to 20 records inclusive.
            int countPerDay = 10 + random.nextInt(11); // 10~20条
            for (int j = 0; j < countPerDay; j++) {
                int hour = random.nextInt(24);
                int minute = random.nextInt(60);
                int second = random.nextInt(60);
                // The same day calendar is reused for each record; the times are random and not
                // sorted.
                dayCalendar.set(Calendar.HOUR_OF_DAY, hour);
                dayCalendar.set(Calendar.MINUTE, minute);
                dayCalendar.set(Calendar.SECOND, second);
                
                long datetime = dayCalendar.getTimeInMillis();
                EmotionMeasureDataEntity emotionData = new EmotionMeasureDataEntity();
                emotionData.setDevice(TEST_DEVICE);
                emotionData.setDatetime(datetime);
                emotionData.setDate(date);
                // Ranges are: stress 0–100, valence in [-1, 1), both emotion levels 0–10, and rpe
                // in [0, 10).
                emotionData.setStress(random.nextInt(101));
                emotionData.setValence((float) (random.nextDouble() * 2.0 - 1.0));
                emotionData.setEmotionLevel(random.nextInt(11));
                emotionData.setRpe((float) (random.nextDouble() * 10.0));
                emotionData.setPersonalEmotionLevel(random.nextInt(11));
                
                emotionRecords.add(emotionData);
                Log.i(TAG, "生成情绪数据: " + dateFormat.format(new Date(datetime))
                        + ", 压力值: " + emotionData.getStress()
                        + ", 情绪等级: " + emotionData.getEmotionLevel());
            }
        }
        
        if (!emotionRecords.isEmpty()) {
            try {
                // Each record is a separate insert call. The first one that throws ends the loop,
                // and the completion post is skipped.
                for (EmotionMeasureDataEntity record : emotionRecords) {
                    mAppDatabase.emotionMeasureDataDao().insert(record);
                }
                Log.i(TAG, "成功插入" + emotionRecords.size() + "条情绪测试数据");
                mMainHandler.post(EmotionDataTestScript::runLogGenerateDone);
            } catch (Exception e) {
                Log.e(TAG, "插入情绪测试数据失败: " + e.getMessage());
                e.printStackTrace();
            }
        }
    }
}
