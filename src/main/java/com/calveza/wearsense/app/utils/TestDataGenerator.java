/*
 * Writes random hourly health rows for a span of days ending today, for testing.
 * generateTestDataForDays and generateYearTestData each start a thread that steps a calendar from
 * the first day to the last. For each day, generateDayData supplies 48 to 96 rows from the
 * per-metric generators, and the rows go through the health DAO in batches of at least 1000 or
 * 2000 plus a final remainder. generateLast7DaysData and generateLast30DaysData are fixed-length
 * entry points into the same path.
 */
package com.calveza.wearsense.app.utils;

import android.content.Context;
import android.util.Log;

import com.calveza.wearsense.app.dao.base.HealthDataEntity;
import com.calveza.wearsense.app.db.AppDatabase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

/**
 * 测试数据生成器
 */
public class TestDataGenerator {
    private static final String TAG = "TestDataGenerator";
    /**
     * Every generated row carries this device id.
     */
    private static final String DEVICE_ID = "-1"; // 设备ID为-1

    /**
     * Resolved in the constructor; the worker threads use it for every insert.
     */
    private final AppDatabase db;
    private final Random random = new Random();

    public TestDataGenerator(Context context) {
        this.db = AppDatabase.getInstance(context);
    }

    /**
     * 生成单天数据
     */
    private List<HealthDataEntity> generateDayData(long todayTimestamp) {
        // Builds 2 to 4 rows for each hour, so 48 to 96 rows a day; each row's date field is the
        // same midnight value that seeds its time.
        List<HealthDataEntity> entities = new ArrayList<>();
        Calendar todayCal = Calendar.getInstance();
        // Starting from a midnight with zero milliseconds, each row replaces only hour, minute and
        // second, so hour 14 gives a time from 14:00:00 to 14:59:59 that day.
        todayCal.setTimeInMillis(todayTimestamp);

        // 每小时生成2-4条数据，模拟每日活动
        for (int hour = 0; hour < 24; hour++) {
            int count = 2 + random.nextInt(3); // 2-4条数据

            for (int i = 0; i < count; i++) {
                // 生成精确的时间戳（小时 + 分钟 + 秒）
                todayCal.set(Calendar.HOUR_OF_DAY, hour);
                todayCal.set(Calendar.MINUTE, random.nextInt(60));
                todayCal.set(Calendar.SECOND, random.nextInt(60));
                long exactTimestamp = todayCal.getTimeInMillis();

                HealthDataEntity entity = new HealthDataEntity(
                        exactTimestamp,                    // 记录时间戳 - 精确到秒
                        generateBloodOxygen(hour),           // 血氧 95%-100%
                        generateCalorie(hour),               // 卡路里
                        todayTimestamp,           // 日期时间戳 - 当天零点
                        DEVICE_ID,                           // 设备ID "-1"
                        generateDistance(hour),              // 距离(米)
                        generateEnvTemperature(),            // 环境温度 15-35℃
                        generateHeartRate(hour),             // 心率
                        generateHRV(hour),                   // HRV
                        0,                                   // 是否日汇总
                        generateSteps(hour),                 // 步数
                        generateStress(hour),                // 压力 0-100
                        generateBodyTemperature()            // 体温 36-37.5℃
                );

                entities.add(entity);
            }
        }

        return entities;
    }

    /**
     * 生成环境温度数据（15-35℃）
     */
    private float generateEnvTemperature() {
        // nextFloat is in [0,1), so the result runs from 15.0 up to, but not including, 35.0.
        return 15.0f + random.nextFloat() * 20.0f; // 15-35℃
    }

    /**
     * 生成体温数据（36-37.5℃）
     */
    private float generateBodyTemperature() {
        // 偶尔生成0值来模拟缺失
        if (random.nextInt(15) == 0) return 0f;

        // After the one-in-fifteen zero, the result runs from 36.0 to just under 37.5.
        return 36.0f + random.nextFloat() * 1.5f; // 36-37.5℃
    }

    /**
     * 生成血氧数据（95-100%）
     */
    private int generateBloodOxygen(int hour) {
        // 偶尔生成0值来模拟缺失
        if (random.nextInt(10) == 0) return 0;

        // One call in ten yields 0; otherwise nextInt(6) adds 0 to 5, so 100 is included.
        return 95 + random.nextInt(6); // 95-100%
    }

    /**
     * 生成路程数据
     */
    private int generateDistance(int hour) {
        // Distance is 150 per hour plus 0 to 199: hour 0 gives 0 to 199, and hour 23 gives 3450 to
        // 3649.
        int baseDistance = hour * 150;
        int variation = random.nextInt(200);
        return baseDistance + variation;
    }

    /**
     * 生成HRV数据
     */
    private int generateHRV(int hour) {
        // 偶尔生成0值来模拟缺失
        if (random.nextInt(8) == 0) return 0;

        // 夜间睡眠时段HRV较高，白天较低
        if (hour >= 22 || hour <= 6) {
            // Night covers hours 22, 23 and 0 to 6; nextInt(40) excludes 40, so the top value is
            // 79.
            return 40 + random.nextInt(40); // 夜间40-80
        } else {
            return 20 + random.nextInt(30); // 白天20-50
        }
    }

    /**
     * 生成心率数据
     */
    private int generateHeartRate(int hour) {
        // 夜间心率较低，白天较高
        int baseHR;
        // Hour bands are tested in order, so 22 to 6 is taken by the first branch; each base tops
        // out at 79 or 99 because nextInt excludes its bound.
        if (hour >= 22 || hour <= 6) {
            // 夜间：60-80
            baseHR = 60 + random.nextInt(20);
        } else if (hour >= 7 && hour <= 9) {
            // 早晨：70-100
            baseHR = 70 + random.nextInt(30);
        } else if (hour >= 18 && hour <= 21) {
            // 晚上：75-100
            baseHR = 75 + random.nextInt(25);
        } else {
            // 其他时段：65-100
            baseHR = 65 + random.nextInt(35);
        }

        // 偶尔生成异常值
        if (random.nextInt(20) == 0) {
            // One draw in twenty adds 40 to 79, so a base of 95 becomes 135 to 174; Math.min then
            // caps the result at 180.
            baseHR += 40 + random.nextInt(40);
        }

        return Math.min(baseHR, 180);
    }

    /**
     * 生成步数数据
     */
    private long generateSteps(int hour) {
        // Steps are 200 per hour plus 0 to 299, widened to long; hour 23 gives 4600 to 4899.
        int baseSteps = 200 * hour;
        int variation = random.nextInt(300);
        return baseSteps + variation;
    }

    /**
     * 生成压力数据（0-100）
     */
    private int generateStress(int hour) {
        // 偶尔生成0值来模拟缺失
        if (random.nextInt(12) == 0) return 0;

        // 工作时间压力较大
        if (hour >= 9 && hour <= 17) {
            // Covers hours 9 to 17 inclusive; the excluded bound of nextInt makes the top value
            // 79.
            return 30 + random.nextInt(50); // 30-80
        } else if (hour >= 22 || hour <= 6) {
            return random.nextInt(20); // 夜间压力低
        } else {
            // Reached for hours 7, 8 and 18 to 21.
            return 10 + random.nextInt(40); // 其他时段10-50
        }
    }

    /**
     * 生成卡路里数据
     */
    private int generateCalorie(int hour) {
        // Calorie is 50 per hour plus 0 to 99, so hour 0 gives 0 to 99.
        return 50*hour + random.nextInt(100);
    }

    /**
     * 获取一天的时间戳（零点，不包括毫秒）
     */
    private long getDayTimestamp(Calendar calendar) {
        // Works on a clone so the loop calendar passed in keeps its position.
        Calendar dayCalendar = (Calendar) calendar.clone();
        dayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        dayCalendar.set(Calendar.MINUTE, 0);
        dayCalendar.set(Calendar.SECOND, 0);
        dayCalendar.set(Calendar.MILLISECOND, 0);
        return dayCalendar.getTimeInMillis();
    }
    /**
     * 生成近7天的测试数据（包含今天）
     */
    public void generateLast7DaysData() {
        // 调用基础函数，指定生成7天数据
        generateTestDataForDays(7);
    }

    /**
     * 生成近30天的测试数据（包含今天）
     */
    public void generateLast30DaysData() {
        // Uses the same path as the 7-day entry point, with 30 days.
        generateTestDataForDays(30);
    }

    /**
     * 生成指定天数的测试数据（包含今天）的基础逻辑
     */
    public void generateTestDataForDays(int days) {
        // Returns immediately; the work and any error stay on the new thread.
        new Thread(() -> { // 在后台线程执行
            try {
                Log.d(TAG, "开始生成近" + days + "天测试数据（包含今天）...");

                // Starting days-1 days back makes the span end on today: for 7 the start is 6 days
                // ago and the loop runs 7 times. With days 0 or less the loop does not run and
                // nothing is inserted.
                Calendar startCal = Calendar.getInstance();
                // 往前推 days-1 天，与当前天数共同构成 days 天
                startCal.add(Calendar.DAY_OF_YEAR, -(days - 1));


                List<HealthDataEntity> batch = new ArrayList<>();

                // 循环生成指定天数的数据
                for (int i = 0; i < days; i++) {
                    // 获取当天零点时间戳
                    long dayTimestamp = getDayTimestamp(startCal);

                    // 生成并添加当日数据
                    batch.addAll(generateDayData(dayTimestamp));

                    // 移到下一天
                    startCal.add(Calendar.DAY_OF_YEAR, 1);

                    // 每1000条插入一次
                    if (batch.size() >= 1000) {
                        // A day adds at most 96 rows, so the first flush comes after 11 to 21 days
                        // and a 7-day run never flushes here. The copy keeps the list the DAO
                        // received apart from the batch cleared next.
                        db.healthDataDao().insertAll(new ArrayList<>(batch));
                        // startCal has already moved on, so the logged date is the day after the
                        // last one in the flushed batch.
                        Log.d(TAG, "已插入 " + batch.size() + " 条数据，当前日期: " + startCal.getTime());
                        batch.clear();
                    }
                }

                // 插入剩余的数据
                if (!batch.isEmpty()) {
                    // Inserts everything left, which for a 7-day run is all 336 to 672 rows.
                    db.healthDataDao().insertAll(batch);
                    Log.d(TAG, "最后插入 " + batch.size() + " 条数据");
                }

                Log.d(TAG, "测试数据生成完成！总共生成了" + days + "天的数据（包含今天）");

            } catch (Exception e) {
                Log.e(TAG, "生成测试数据失败", e);
            }
        }).start(); // 启动线程
    }

    /**
     * 生成近一年的测试数据（包含今天）
     */
    public void generateYearTestData() {
        // Follows the same per-day path as generateTestDataForDays, with a fixed 365 days and a
        // 2000-row flush threshold.
        new Thread(() -> {
            try {
                Log.d(TAG, "开始生成近一年测试数据（包含今天）...");

                Calendar startCal = Calendar.getInstance();
                // 回退一年后再前进一天
                startCal.add(Calendar.YEAR, -1);
                // Going back a year and then forward one day means the 365 daily steps end on the
                // day 364 days after this start.
                startCal.add(Calendar.DAY_OF_YEAR, 1);

                // 按天生成数据
                List<HealthDataEntity> batch = new ArrayList<>();

                // 共365天
                for (int i = 0; i < 365; i++) {
                    long dayTimestamp = getDayTimestamp(startCal);

                    batch.addAll(generateDayData(dayTimestamp));

                    // 移到下一天
                    startCal.add(Calendar.DAY_OF_YEAR, 1);

                    // 每2000条插入一次
                    if (batch.size() >= 2000) {
                        // 2000 rows take 21 to 42 days to collect; the copy keeps the DAO's list
                        // apart from the batch cleared next.
                        db.healthDataDao().insertAll(new ArrayList<>(batch));
                        Log.d(TAG, "已插入 " + batch.size() + " 条数据，当前日期: " + startCal.getTime());
                        batch.clear();
                    }
                }

                // 插入剩余的数据
                if (!batch.isEmpty()) {
                    db.healthDataDao().insertAll(batch);
                    Log.d(TAG, "最后插入 " + batch.size() + " 条数据");
                }

                Log.d(TAG, "测试数据生成完成！总共生成了365天的数据（包含今天）");

            } catch (Exception e) {
                // Errors end the run and are only logged.
                Log.e(TAG, "生成测试数据失败", e);
            }
        }).start();
    }
}
