/*
 * Writes one random sleep record per day into the sleep table, for a span ending today, on a
 * background thread. generateSleepRecords picks a start time and total length for each day and
 * splits it into deep, light, REM and awake minutes. It encodes a stage timeline through
 * generateSleepDetails and inserts records in batches of ten. The preset methods only choose the
 * day count, and clearTestData just logs from a new thread.
 */
package com.calveza.wearsense.app.util;

import app.util.StringHelpers;

import android.content.Context;
import android.util.Log;

import com.calveza.wearsense.app.dao.base.DaySleepDataEntity;
import com.calveza.wearsense.app.db.AppDatabase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

/**
 * 睡眠测试数据生成脚本
 */
public class SleepDataTestScript {
    private static final String TAG = "SleepDataTestScript";
    
    private AppDatabase db;

    private Random random;
    
    /**
     * Every generated row carries this device value.
     */
    private static final String DEVICE_ID = "-1"; // 设置为测试数据标识
    
    public SleepDataTestScript(Context context) {
        this.db = AppDatabase.getInstance(context);

        this.random = new Random();
    }

    // 供后台任务回调：生成测试数据
    public static void runGenerateSleepRecords(SleepDataTestScript script, int days) {
        script.generateSleepRecords(days);
    }

    // 供后台任务回调：清除测试数据
    public static void runClearSleepLog() {
        clearSleepLog();
    }
    
    /**
     * 生成睡眠详情字符串
     */
    private String generateSleepDetails(int deepMinutes, int lightMinutes, int remMinutes, int awakeMinutes) {
        StringBuilder sb = new StringBuilder();
        
        // Offsets are cumulative milliseconds from 0: each entry's time is the sum of the
        // durations before it. The order is fixed: awake, light, deep, REM, then half of light,
        // deep and REM again (integer halves, so 233 gives 116). Example: awake 10 and light 234
        // give times 0, 600000 and 14640000 for the first three entries. The largest product, 539
        // × 60000, fits in an int.
        long baseTime = 0;
        sb.append("SleepStage(time=" + baseTime + ", mode=3) ");
        
        // 清醒期（入睡前）
        baseTime += awakeMinutes * 60 * 1000;
        sb.append("SleepStage(time=" + baseTime + ", mode=1) ");
        
        // 浅睡眠
        baseTime += lightMinutes * 60 * 1000;
        sb.append("SleepStage(time=" + baseTime + ", mode=2) ");
        
        // 深睡眠
        baseTime += deepMinutes * 60 * 1000;
        sb.append("SleepStage(time=" + baseTime + ", mode=5) ");
        
        // REM睡眠
        baseTime += remMinutes * 60 * 1000;
        sb.append("SleepStage(time=" + baseTime + ", mode=1) ");
        
        // 再次浅睡
        baseTime += (lightMinutes / 2) * 60 * 1000;
        sb.append("SleepStage(time=" + baseTime + ", mode=2) ");
        
        // 再次深睡
        baseTime += (deepMinutes / 2) * 60 * 1000;
        sb.append("SleepStage(time=" + baseTime + ", mode=5) ");
        
        // 再次REM
        baseTime += (remMinutes / 2) * 60 * 1000;
        sb.append("SleepStage(time=" + baseTime + ", mode=1) ");
        
        // trim removes only the trailing space left by the last append.
        return sb.toString().trim();
    }
    
    /**
     * 获取某天的开始时间戳（时分秒、毫秒置0）
     */
    private long getDayTimestamp(Calendar calendar) {
        Calendar dayStart = (Calendar) calendar.clone();
        dayStart.set(Calendar.HOUR_OF_DAY, 0);
        dayStart.set(Calendar.MINUTE, 0);
        // Works on a clone, so the caller's calendar keeps its hour and minute.
        return StringHelpers.setCalendarFieldsMillis(dayStart, Calendar.SECOND, 0, Calendar.MILLISECOND, 0);
    }
    
    /**
     * 清除测试数据（当前仅记录日志）
     */
    public void clearTestData() {
        // Nothing is deleted; the thread only writes a log line.
        new Thread(SleepDataTestScript::runClearSleepLog).start();
    }

    private static void clearSleepLog() {
        try {
            Log.d(TAG, "测试数据清除完成");
        } catch (Exception e) {
            Log.e(TAG, "清除测试数据失败", e);
        }
    }
    
    /**
     * 生成最近30天的睡眠测试数据
     */
    public void generateLast30DaysSleepData() {
        generateSleepTestData(30);
    }

    /**
     * 生成最近7天的睡眠测试数据
     */
    public void generateLast7DaysSleepData() {
        generateSleepTestData(7);
    }

    
    /**
     * 生成最近一年的睡眠测试数据
     */
    public void generateYearSleepData() {
        generateSleepTestData(365);
    }

    /**
     * 生成指定天数的睡眠测试数据
     * @param days 要生成的天数
     */
    public void generateSleepTestData(int days) {
        // Runs on a new thread.
        new Thread(() -> runGenerateSleepRecords(this, days)).start();
    }
    
    /**
     * 生成指定天数的睡眠记录，每天生成一条睡眠数据
     * @param days 要生成的天数
     */
    private void generateSleepRecords(int days) {
        try {
            Log.d(TAG, "开始生成近" + days + "天睡眠测试数据（包含今天）...");
            
            List<DaySleepDataEntity> sleepDataList = new ArrayList<>();
            
            // 从days天前开始，到今天（包含今天）
            Calendar startDate = Calendar.getInstance();
            // Starting days − 1 back makes the span end today, so days = 7 covers six days ago
            // through today. For days = 0 the loop never runs, yet the final log still reports 0
            // days.
            startDate.add(Calendar.DAY_OF_MONTH, -(days - 1));  // 从days-1天前开始，包含今天，共days天
            
            int batchSize = 10; // 小批量提交
            for (int dayOffset = 0; dayOffset < days; dayOffset++) {
                // Cloned each day, so setting the hour and minute never moves startDate, which
                // advances exactly one day per iteration.
                Calendar currentDay = (Calendar) startDate.clone();
                
                // 生成当天的睡眠记录
                // 生成睡眠开始时间（22:00-24:00之间）
                currentDay.set(Calendar.HOUR_OF_DAY, 22 + random.nextInt(2));
                // The hour is 22 or 23 and the minute 0–59, so bedtime falls between 22:00 and
                // 23:59 on that calendar day. Milliseconds are never set and keep the clock value
                // from getInstance.
                currentDay.set(Calendar.MINUTE, random.nextInt(60));
                currentDay.set(Calendar.SECOND, 0);
                
                // 生成总睡眠时长（6-9小时）
                int totalSleepMinutes = 360 + random.nextInt(180);  // 6-9小时
                
                // nextInt(180) gives totals of 360 to 539 minutes, and the end time is the start
                // plus that total.
                Calendar sleepEnd = (Calendar) currentDay.clone();
                sleepEnd.add(Calendar.MINUTE, totalSleepMinutes);
                
                // 计算各阶段时长
                int deepSleep = (int)(totalSleepMinutes * (0.15 + random.nextDouble() * 0.1));
                int lightSleep = (int)(totalSleepMinutes * (0.45 + random.nextDouble() * 0.15));
                int remSleep = (int)(totalSleepMinutes * (0.15 + random.nextDouble() * 0.1));
                // The three fractions sum to between 0.75 and 1.10 of the total, so awake can come
                // out negative.
                int awake = totalSleepMinutes - deepSleep - lightSleep - remSleep;
                
                // 确保清醒时间不为负数
                if (awake < 0) {
                    // Fallback split: awake is 0–19, then deep gets 20% and light 60% of the rest.
                    // REM takes the remainder, so the four still add up to the total. Example:
                    // total 400 with deep 96, light 232 and REM 96 gives awake −24; drawing awake
                    // 10 leaves 390, split 78, 234, 78.
                    awake = random.nextInt(20);  // 0-19分钟清醒时间
                    // 重新计算各阶段时长
                    int sleepMinutes = totalSleepMinutes - awake;
                    deepSleep = (int)(sleepMinutes * 0.2);
                    lightSleep = (int)(sleepMinutes * 0.6);
                    remSleep = sleepMinutes - deepSleep - lightSleep;
                }
                
                // 随机生成midnightRpm（0-4之间）
                int midnightRpm = random.nextInt(5);
                
                // 生成sleepDetails字符串
                String sleepDetails = generateSleepDetails(deepSleep, lightSleep, remSleep, awake);
                
                // Midnight of the sleep-start day, used as the record's date even when the sleep
                // end falls on the next day.
                long date = getDayTimestamp(currentDay);
                
                // Sleep start is passed twice and sleep end once; the two zeros and the other
                // values follow the entity constructor's parameter order.
                DaySleepDataEntity sleepData = new DaySleepDataEntity(
                    DEVICE_ID,
                    date,
                    0,
                    0,
                    currentDay.getTimeInMillis(),
                    currentDay.getTimeInMillis(),
                    sleepEnd.getTimeInMillis(),
                    deepSleep,
                    lightSleep,
                    remSleep,
                    awake,
                    midnightRpm,
                    totalSleepMinutes,
                    sleepDetails
                );
                
                sleepDataList.add(sleepData);
                startDate.add(Calendar.DAY_OF_MONTH, 1);

                if (sleepDataList.size() >= batchSize) {
                    // Passing a copy means clearing sleepDataList afterwards cannot alter the list
                    // handed to the DAO. Example: days = 25 inserts 10, then 10, then 5 after the
                    // loop.
                    db.sleepDataDao().insertAll(new ArrayList<>(sleepDataList));
                    Log.d(TAG, "已插入 " + sleepDataList.size() + " 条睡眠数据");
                    sleepDataList.clear();
                }
            }

            if (!sleepDataList.isEmpty()) {
                db.sleepDataDao().insertAll(sleepDataList);
                Log.d(TAG, "最后插入 " + sleepDataList.size() + " 条睡眠数据");
            }

            Log.d(TAG, "睡眠测试数据生成完成！总共生成了" + days + "天的数据（包含今天）");

        } catch (Exception e) {
            // Any failure ends the run and no later days are generated; nothing here removes
            // batches inserted before the failure.
            Log.e(TAG, "生成睡眠测试数据失败", e);
        }
    }
}
