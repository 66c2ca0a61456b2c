/*
 * Fills the sport-record table with about a year of random workouts for testing.
 * generateYearSportData walks day by day from one year ago to now on a background thread and gives
 * each day a 70% chance of 1 to 3 records. Each record is built by generateRandomSportRecord, and
 * the records are inserted through the DAO in batches of 100 plus a final partial batch.
 */
package com.calveza.wearsense.app.utils;

import android.content.Context;
import android.util.Log;

import com.calveza.wearsense.app.dao.base.SportRecordEntity;
import com.calveza.wearsense.app.db.AppDatabase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

/**
 * 运动数据生成工具类
 * 用于生成测试用的运动记录数据
 */
public class SportDataGenerator {
    private static final String TAG = "SportDataGenerator";
    private final Random random = new Random();
    private final Context context;

    public SportDataGenerator(Context context) {
        this.context = context;
    }

    /**
     * 生成随机的运动记录实体
     */
    private SportRecordEntity generateRandomSportRecord(long date) {
        // Each record gets one of six type codes, a random device name, a start between 06:00 and
        // 17:59 on the given day and a length of 10 to 119 minutes; steps, distance and calorie
        // are then derived per minute from the type.
        SportRecordEntity entity = new SportRecordEntity();
        // The id adds a random long to the current time; the sum wraps on overflow, so it can be
        // any long value, negative ones included.
        long sportId = System.currentTimeMillis() + random.nextLong();
        entity.sportId = sportId;
        // date is stored as passed in; when called from generateYearSportData it keeps the clock
        // time at which generation began.
        entity.date = date;

        // 随机选择运动类型 (使用int类型)
        int[] sportTypes = {9, 10, 11, 7, 8, 5};
        int randomSportType = sportTypes[random.nextInt(sportTypes.length)];
        entity.sportType = randomSportType;

        // 随机选择设备
        String[] devices = {"CalveZa Watch 1", "CalveZa Band 2", "CalveZa Smart 3"};
        entity.device = devices[random.nextInt(devices.length)];

        // 随机生成开始时间 (当天的某个时间)
        Calendar startCal = Calendar.getInstance();
        startCal.setTimeInMillis(date);
        startCal.set(Calendar.HOUR_OF_DAY, 6 + random.nextInt(12)); // 6-17点
        startCal.set(Calendar.MINUTE, random.nextInt(60));
        startCal.set(Calendar.SECOND, random.nextInt(60));
        entity.startTime = startCal.getTimeInMillis();

        // 随机生成运动时长 (10-119分钟)
        int durationMinutes = 10 + random.nextInt(110);
        // duration is stored in seconds while endTime below is in milliseconds: 30 minutes gives a
        // duration of 1800 and an end 1,800,000 ms after the start.
        entity.duration = durationMinutes * 60L; // 转换为秒

        // 计算结束时间
        entity.endTime = entity.startTime + durationMinutes * 60L * 1000L;

        // 根据运动类型设置相关数据
        switch (randomSportType) {
            // Per-minute rates by type pair: 5/11 gives steps 20 to 50, distance 300 to 600 and
            // calorie 8 to 12; 7/9 gives 100 to 150, 80 to 120 and 5 to 10; 8/10 gives 150 to 200,
            // 200 to 400 and 10 to 15. Type 7 for 30 minutes at 120 steps a minute gives 3600
            // steps.
            case 5:
            case 11:
                entity.steps = (20 + random.nextInt(31)) * durationMinutes;
                entity.distance = (300 + random.nextInt(301)) * durationMinutes;
                entity.calorie = (8 + random.nextInt(5)) * durationMinutes;
                break;
            case 7:
            case 9:
                entity.steps = (100 + random.nextInt(51)) * durationMinutes;
                entity.distance = (80 + random.nextInt(41)) * durationMinutes;
                entity.calorie = (5 + random.nextInt(6)) * durationMinutes;
                break;
            case 8:
            case 10:
                entity.steps = (150 + random.nextInt(51)) * durationMinutes;
                entity.distance = (200 + random.nextInt(201)) * durationMinutes;
                entity.calorie = (10 + random.nextInt(6)) * durationMinutes;
                break;
            default:
                break;
        }

        // 添加一些随机波动
        entity.distance *= (0.8f + random.nextFloat() * 0.4f);
        // Distance above and calorie here are scaled by a factor in [0.8, 1.2); the compound
        // assignment converts the float product back to the field's type.
        entity.calorie *= (0.8f + random.nextFloat() * 0.4f);

        return entity;
    }

    /**
     * 生成一年的运动数据
     */
    public void generateYearSportData() {
        // The database handle is obtained on the calling thread, while all inserts happen on the
        // new thread.
        AppDatabase db = AppDatabase.getInstance(context);

        new Thread(() -> {
            try {
                // 获取日期范围
                Calendar startCal = Calendar.getInstance();
                startCal.add(Calendar.YEAR, -1);
                long startDate = startCal.getTimeInMillis();

                Calendar endCal = Calendar.getInstance();
                long endDate = endCal.getTimeInMillis();

                // 生成并插入数据
                int totalInserted = 0;
                List<SportRecordEntity> batch = new ArrayList<>();

                Calendar currentCal = Calendar.getInstance();
                currentCal.setTimeInMillis(startDate);

                // Starts exactly one year before now and steps one day at a time; the last pass
                // falls on today at the start's clock time, which stays within endDate because
                // endDate was read after startDate.
                while (currentCal.getTimeInMillis() <= endDate) {
                    // 随机决定这一天是否有运动记录 (70%概率有)
                    if (random.nextFloat() < 0.7) {
                        // 随机生成1-3条运动记录
                        int recordsPerDay = 1 + random.nextInt(3);

                        for (int i = 0; i < recordsPerDay; i++) {
                            SportRecordEntity entity = generateRandomSportRecord(currentCal.getTimeInMillis());
                            batch.add(entity);
                            totalInserted++;

                            // 每100条插入一次
                            if (batch.size() >= 100) {
                                // Flushes as soon as 100 rows have collected, so the batch never
                                // grows past 100, and totalInserted is a multiple of 100 in each
                                // progress log.
                                db.sportRecordDao().insertAll(batch);
                                batch.clear();
                                Log.d(TAG, "已插入 " + totalInserted + " 条运动记录");
                            }
                        }
                    }

                    // 移动到下一天
                    currentCal.add(Calendar.DAY_OF_MONTH, 1);
                }

                // 插入剩余的数据
                if (!batch.isEmpty()) {
                    // Writes the remainder of fewer than 100 rows, or nothing if the last flush
                    // emptied the batch.
                    db.sportRecordDao().insertAll(batch);
                }

                Log.d(TAG, "运动数据生成完成，总共插入 " + totalInserted + " 条记录");

            } catch (Exception e) {
                // Any failure ends the run and is only logged.
                Log.e(TAG, "生成运动数据时出错", e);
            }
        }).start();
    }
}
