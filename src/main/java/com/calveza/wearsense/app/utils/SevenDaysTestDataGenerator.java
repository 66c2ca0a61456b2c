/*
 * Fills the app database with seven days of random health and sleep records for testing, one
 * worker thread per day. generate7DaysTestData walks day offsets 0 down to -6 on its own thread
 * and starts a single-day job for each, pausing between starts. Each job runs
 * invokeGenerateSingleDayData, which computes the day's midnight and date stamp, builds 48 to 96
 * health rows from the per-metric generators and one sleep row, inserts both through the shared
 * AppDatabase, and then runs the optional callback. All generators draw from one shared Random, so
 * values differ on every run.
 */
package com.calveza.wearsense.app.utils;

import android.content.Context;
import android.util.Log;

import com.obdevex.ringsdk.util.TimeUtil;
import com.calveza.wearsense.app.dao.base.DaySleepDataEntity;
import com.calveza.wearsense.app.dao.base.HealthDataEntity;
import com.calveza.wearsense.app.db.AppDatabase;

import com.calveza.wearsense.app.ui.viewmodel.DeferredCallRunnable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * 7天历史测试数据生成器
 */
public class SevenDaysTestDataGenerator {
    private static final String TAG = "SevenDaysTestDataGenerator";
    /**
     * Every row written here, health and sleep alike, carries this device id.
     */
    private static final String DEVICE_ID = "-1";

    /**
     * Resolved once in the constructor; the worker threads use it for both inserts.
     */
    private final AppDatabase db;
    private final Random random = new Random();
    private final Context context;

    public SevenDaysTestDataGenerator(Context context) {
        this.context = context;
        this.db = AppDatabase.getInstance(context);
    }

    /**
     * 生成血氧数据（95-100%）
     */
    private int generateBloodOxygen(int hour) {
        // 偶尔生成0值来模拟缺失
        if (random.nextInt(10) == 0) return 0;
        // About one call in ten returns 0; otherwise nextInt(6) adds 0 to 5, so the result runs
        // from 95 to 100 inclusive.
        return 95 + random.nextInt(6);
    }

    /**
     * 生成体温数据（36-37.5℃）
     */
    private float generateBodyTemperature() {
        // 偶尔生成0值来模拟缺失
        if (random.nextInt(15) == 0) return 0f;
        // One call in fifteen yields 0; otherwise nextFloat in [0,1) scaled by 1.5 gives 36.0 up
        // to, but not including, 37.5.
        return 36.0f + random.nextFloat() * 1.5f;
    }

    /**
     * 生成卡路里数据
     */
    private int generateCalorie(int hour) {
        // Grows with the hour: hour 10 gives 500 plus 0 to 99, so 500 to 599.
        return 50 * hour + random.nextInt(100);
    }

    /**
     * 生成单天健康数据
     */
    private List<HealthDataEntity> generateDayHealthData(long dayTimestamp, long todayTimestamp) {
        // Collects 2 to 4 rows for each of the 24 hours, so a day yields between 48 and 96 rows.
        List<HealthDataEntity> entities = new ArrayList<>();
        Calendar dayCalendar = Calendar.getInstance();
        // The calendar starts at dayTimestamp, so only hour, minute and second are replaced below;
        // milliseconds stay as in dayTimestamp, which is 0 when it comes from getDayTimestamp.
        dayCalendar.setTimeInMillis(dayTimestamp);

        // 每小时生成2-4条数据
        for (int hour = 0; hour < 24; hour++) {
            int count = 2 + random.nextInt(3);

            for (int i = 0; i < count; i++) {
                // The same calendar is reused for every row, so the hour is set again on each
                // pass; rows within one hour are not sorted by time.
                dayCalendar.set(Calendar.HOUR_OF_DAY, hour);
                dayCalendar.set(Calendar.MINUTE, random.nextInt(60));
                dayCalendar.set(Calendar.SECOND, random.nextInt(60));
                long exactTimestamp = dayCalendar.getTimeInMillis();

                // The record time is built from dayTimestamp, while the date field gets
                // todayTimestamp, the value built from year, month and day.
                HealthDataEntity entity = new HealthDataEntity(
                        exactTimestamp,                      // 记录时间戳
                        generateBloodOxygen(hour),           // 血氧 - 95-100%
                        generateCalorie(hour),               // 卡路里
                        todayTimestamp,                      // 日期时间戳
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
     * 生成单天睡眠数据
     */
    private DaySleepDataEntity generateDaySleepData(Calendar todayCal, long dayTimestamp, long todayTimestamp) {
        // Cloning leaves the caller's calendar unchanged; bedtime is placed on the target day
        // between 22:00 and 23:59, with seconds and milliseconds cleared.
        Calendar sleepCal = (Calendar) todayCal.clone();
        sleepCal.set(Calendar.HOUR_OF_DAY, 22 + random.nextInt(2));
        sleepCal.set(Calendar.MINUTE, random.nextInt(60));
        sleepCal.set(Calendar.SECOND, 0);
        sleepCal.set(Calendar.MILLISECOND, 0);

        // Total sleep is 420 to 479 minutes; the end time is that many minutes after bedtime, so
        // it usually falls on the next calendar day.
        int totalDuration = 420 + random.nextInt(60);

        Calendar endSleepCal = (Calendar) sleepCal.clone();
        endSleepCal.add(Calendar.MINUTE, totalDuration);

        // Deep and rem each take 15 to 25% and light 45 to 60%, truncated to whole minutes; wake
        // gets the remainder, which goes negative whenever the three shares sum past 100%.
        int deepDuration = (int)(totalDuration * (0.15 + random.nextDouble() * 0.1));
        int lightDuration = (int)(totalDuration * (0.45 + random.nextDouble() * 0.15));
        int remDuration = (int)(totalDuration * (0.15 + random.nextDouble() * 0.1));
        int wakeDuration = totalDuration - deepDuration - lightDuration - remDuration;

        // Fallback split: wake is drawn as 0 to 19, deep takes 20% and light 60% of the rest, and
        // rem gets what remains, so the four parts again sum to the total. Example: total 450 with
        // shares 0.24, 0.59 and 0.24 gives 108 + 265 + 108 = 481 and wake -31; with wake redrawn
        // as 10 the split becomes deep 88, light 264, rem 88.
        if (wakeDuration < 0) {
            wakeDuration = random.nextInt(20);
            deepDuration = (int)((totalDuration - wakeDuration) * 0.2);
            lightDuration = (int)((totalDuration - wakeDuration) * 0.6);
            remDuration = totalDuration - wakeDuration - deepDuration - lightDuration;
        }

        // Break count ranges from 0 to 4.
        int breakNum = random.nextInt(5);
        String sleepDetails = generateSleepDetails(deepDuration, lightDuration, remDuration, wakeDuration);

        // Bedtime is passed twice, followed by the end time, the four stage lengths in minutes,
        // the break count, the total and the stage string.
        return new DaySleepDataEntity(
                DEVICE_ID,
                todayTimestamp,
                0,
                0,
                sleepCal.getTimeInMillis(),
                sleepCal.getTimeInMillis(),
                endSleepCal.getTimeInMillis(),
                deepDuration,
                lightDuration,
                remDuration,
                wakeDuration,
                breakNum,
                totalDuration,
                sleepDetails
        );
    }

    /**
     * 生成路程数据
     */
    private int generateDistance(int hour) {
        // Distance grows by 150 per hour of day plus 0 to 199; hour 8 gives 1200 to 1399.
        int baseDistance = hour * 150;
        int variation = random.nextInt(200);
        return baseDistance + variation;
    }

    /**
     * 生成环境温度（15-35℃）
     */
    private float generateEnvTemperature() {
        // nextFloat excludes 1, so the result runs from 15.0 up to, but not including, 35.0.
        return 15.0f + random.nextFloat() * 20.0f;
    }

    /**
     * 生成HRV数据
     */
    private int generateHRV(int hour) {
        // 偶尔生成0值来模拟缺失
        if (random.nextInt(8) == 0) return 0;

        // Hours 22, 23 and 0 to 6 count as night and give 40 to 79; all other hours give 20 to 49.
        if (hour >= 22 || hour <= 6) {
            return 40 + random.nextInt(40);
        } else {
            return 20 + random.nextInt(30);
        }
    }

    /**
     * 生成心率数据
     */
    private int generateHeartRate(int hour) {
        // Base ranges by hour band: 22 to 6 gives 60 to 79, 7 to 9 gives 70 to 99, 18 to 21 gives
        // 75 to 99, and the rest give 65 to 99.
        int baseHR;
        if (hour >= 22 || hour <= 6) {
            baseHR = 60 + random.nextInt(20);
        } else if (hour >= 7 && hour <= 9) {
            baseHR = 70 + random.nextInt(30);
        } else if (hour >= 18 && hour <= 21) {
            baseHR = 75 + random.nextInt(25);
        } else {
            baseHR = 65 + random.nextInt(35);
        }

        // 偶尔生成异常值
        if (random.nextInt(20) == 0) {
            // One call in twenty adds 40 to 79 on top of the base, so a base of 90 becomes 130 to
            // 169; Math.min below caps the result at 180.
            baseHR += 40 + random.nextInt(40);
        }

        return Math.min(baseHR, 180);
    }

    /**
     * 生成睡眠详细状态
     */
    private String generateSleepDetails(int deepDuration, int lightDuration, int remDuration, int wakeDuration) {
        // Builds eight space-separated "SleepStage(time=..., mode=...)" entries, each time being a
        // millisecond offset from 0, the start of sleep.
        long currentTime = 0;
        StringBuilder details = new StringBuilder();

        details.append("SleepStage(time=").append(currentTime).append(", mode=3) ");
        // Each entry starts where the previous one ends, at minutes times 60,000 ms computed in
        // long; wake 10 puts the second entry at 600000.
        currentTime += wakeDuration * 60L * 1000L;
        details.append("SleepStage(time=").append(currentTime).append(", mode=1) ");
        currentTime += lightDuration * 60L * 1000L;
        details.append("SleepStage(time=").append(currentTime).append(", mode=2) ");
        currentTime += deepDuration * 60L * 1000L;
        details.append("SleepStage(time=").append(currentTime).append(", mode=5) ");
        currentTime += remDuration * 60L * 1000L;
        details.append("SleepStage(time=").append(currentTime).append(", mode=1) ");
        // The last three entries repeat the light, deep and rem order with halved durations
        // (integer division), so their offsets run past the sum of the four stage lengths.
        currentTime += (lightDuration / 2) * 60L * 1000L;
        details.append("SleepStage(time=").append(currentTime).append(", mode=2) ");
        currentTime += (deepDuration / 2) * 60L * 1000L;
        details.append("SleepStage(time=").append(currentTime).append(", mode=5) ");
        currentTime += (remDuration / 2) * 60L * 1000L;
        details.append("SleepStage(time=").append(currentTime).append(", mode=1) ");

        // trim drops the space left after the last entry.
        return details.toString().trim();
    }

    /**
     * 生成步数数据
     */
    private long generateSteps(int hour) {
        // Steps grow by 200 per hour plus 0 to 299; hour 12 gives 2400 to 2699, widened to long on
        // return.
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

        // After the one-in-twelve zero, hours 9 to 17 give 30 to 79, hours 22 to 6 give 0 to 19,
        // and the remaining hours (7, 8 and 18 to 21) give 10 to 49.
        if (hour >= 9 && hour <= 17) {
            return 30 + random.nextInt(50);
        } else if (hour >= 22 || hour <= 6) {
            return random.nextInt(20);
        } else {
            return 10 + random.nextInt(40);
        }
    }

    /**
     * 获取一天的时间戳（零点，不包括毫秒）
     */
    private long getDayTimestamp(Calendar calendar) {
        // Works on a clone so the caller's calendar keeps its time, and returns local midnight of
        // that calendar's day.
        Calendar dayCalendar = (Calendar) calendar.clone();
        dayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        dayCalendar.set(Calendar.MINUTE, 0);
        dayCalendar.set(Calendar.SECOND, 0);
        dayCalendar.set(Calendar.MILLISECOND, 0);
        return dayCalendar.getTimeInMillis();
    }

    /**
     * 生成7天历史测试数据（包括今天）
     */
    public void generate7DaysTestData() {
        // The loop and its pauses run on a new thread, so the caller returns at once.
        new Thread(() -> {
            try {
                Log.d(TAG, "开始生成7天测试数据...");

                // 生成今天到6天前的数据
                for (int daysOffset = 0; daysOffset >= -6; daysOffset--) {
                    // daysOffset为0表示今天，-1表示昨天，-2表示前天，以此类推
                    generateSingleDayData(daysOffset);

                    // 给每天数据生成一些时间间隔
                    if (daysOffset > -6) {
                        // generateSingleDayData only starts another thread and returns, so this
                        // loop never waits for a day to finish; the 500 ms pause after each of the
                        // first six launches only spaces out their starts. An InterruptedException
                        // here ends the loop and is logged by the catch below.
                        Thread.sleep(500);
                    }
                }

                // Logged once all seven jobs have been started, which can be before any of them
                // has finished inserting.
                Log.d(TAG, "7天测试数据生成任务已全部启动！");

            } catch (Exception e) {
                Log.e(TAG, "生成7天测试数据失败", e);
            }
        }).start();
    }

    /**
     * 生成单天测试数据
     *
     * @param daysOffset 天数偏移量：0=今天，-1=昨天，-2=前天，以此类推
     */
    public void generateSingleDayData(int daysOffset) {
        // Behaves like the two-argument form with no callback.
        generateSingleDayData(daysOffset, null);
    }

    /**
     * 生成单天测试数据（带回调）
     *
     * @param daysOffset 天数偏移量
     * @param callback 完成后的回调
     */
    public void generateSingleDayData(int daysOffset, Runnable callback) {
        // Returns right after starting the thread; the worker runs a DeferredCallRunnable built
        // from this generator, the offset, the literal 1 and the callback.
        new Thread(new DeferredCallRunnable(this, daysOffset, 1, callback)).start();
    }

    /** The body of generateSingleDayData's worker thread (run through DeferredCallRunnable). */
    public static void invokeGenerateSingleDayData(SevenDaysTestDataGenerator g, int daysOffset, Runnable callback) {
        // Although static, it receives the generator and so reaches its private helpers and
        // database. Any exception in the steps below is logged together with the offset, and the
        // callback is then skipped.
        try {
            // 计算目标日期
            Calendar dayCal = Calendar.getInstance();
            // Shifting DAY_OF_YEAR lets Calendar roll across month and year ends; the fields that
            // later matter are read from or reset on this calendar.
            dayCal.add(Calendar.DAY_OF_YEAR, daysOffset);

            // 该天的零点时间戳
            long dayTimestamp = g.getDayTimestamp(dayCal);

            // 生成日期时间戳
            long todayTimestamp = TimeUtil.INSTANCE.yearMonthDay(
                    dayCal.get(Calendar.YEAR),
                    dayCal.get(Calendar.MONTH) + 1,
                    dayCal.get(Calendar.DAY_OF_MONTH)
            );

            // Label used only in logs: 0 and -1 get fixed words, and any other offset gets its
            // absolute value plus a days-ago suffix, so -4 gives "4天前".
            String dayStr;
            if (daysOffset == 0) {
                dayStr = "今天";
            } else if (daysOffset == -1) {
                dayStr = "昨天";
            } else {
                dayStr = Math.abs(daysOffset) + "天前";
            }

            // Calendar.MONTH is zero-based, hence the +1 here and in the yearMonthDay call above.
            Log.d(TAG, "生成" + dayStr + "的数据: " +
                    dayCal.get(Calendar.YEAR) + "-" +
                    (dayCal.get(Calendar.MONTH) + 1) + "-" +
                    dayCal.get(Calendar.DAY_OF_MONTH));

            // 生成健康数据
            List<HealthDataEntity> healthData = g.generateDayHealthData(dayTimestamp, todayTimestamp);
            // The list always holds 48 to 96 rows, because every hour adds at least 2.
            if (!healthData.isEmpty()) {
                g.db.healthDataDao().insertAll(healthData);
                Log.d(TAG, "  插入健康数据: " + healthData.size() + " 条");
            }

            // 生成睡眠数据
            DaySleepDataEntity sleepData = g.generateDaySleepData(dayCal, dayTimestamp, todayTimestamp);
            if (sleepData != null) {
                // The sleep DAO takes a list, so the single row is wrapped; the log then splits
                // minutes, so 450 prints as 7 hours 30 minutes.
                g.db.sleepDataDao().insertAll(Collections.singletonList(sleepData));
                Log.d(TAG, "  插入睡眠数据: 1 条 (时长: " +
                        sleepData.getTotalDuration() / 60 + " 小时 " +
                        sleepData.getTotalDuration() % 60 + " 分钟)");
            }

            Log.d(TAG, dayStr + "的数据生成完成！");

            // 执行回调
            if (callback != null) {
                // Runs on this worker thread, and only after both inserts have returned.
                callback.run();
            }

        } catch (Exception e) {
            // Errors are only logged; the caller is not told, and the callback does not run.
            Log.e(TAG, "生成单天数据失败 (daysOffset=" + daysOffset + ")", e);
        }
    }

}
