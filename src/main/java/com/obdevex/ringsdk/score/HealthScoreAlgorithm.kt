/*
 * Scores one day of ring data from sleep, heart-rate/temperature/oxygen and sport records. It
 * builds three sub-scores, activity, sleep and readiness, each from piecewise or polynomial curves
 * blended by fixed weight arrays. calculateHealthScore drives the work in order: activity first,
 * then sleep, then readiness. Readiness takes the stored activity score for the day before and the
 * sleep score just computed. User age and weight come from UserManager. The object itself holds
 * only constants, and every stage logs its values through logIx.
 */
package com.obdevex.ringsdk.score

import com.alibaba.fastjson.JSON
import com.obdevex.be.algorithm.ActivityScore
import com.obdevex.be.algorithm.HealthScore
import com.obdevex.be.algorithm.ReadinessScore
import com.obdevex.be.algorithm.SleepScore
import com.obdevex.ringsdk.Constant
import com.obdevex.ringsdk.bean.HealthRecord
import com.obdevex.ringsdk.bean.SleepRecord
import com.obdevex.ringsdk.bean.SportRecord
import com.obdevex.ringsdk.ext.cleanDay
import com.obdevex.ringsdk.ext.dayNum
import com.obdevex.ringsdk.ext.logIx
import com.obdevex.ringsdk.ext.toPercentage
import com.obdevex.ringsdk.userinfo.UserManager
import com.obdevex.ringsdk.util.TimeUtil
import com.brinobex.product.config.JsonConfig
import com.brinobex.product.ext.compliance
import com.brinobex.product.ext.log
import com.brinobex.product.ext.pow
import com.brinobex.product.ext.toDiv
import com.brinobex.product.ext.toRoundingInt
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt

object HealthScoreAlgorithm {

    private const val debug = true

    /**
     * Only indexes 0, 2, 3 and 4 are read, by calcuActivityScore, and those weights add up to
     * exactly 1.00.
     */
    private val activityScoreW = floatArrayOf(0.33f, 0.0f, 0.30f, 0.22f, 0.15f, 0.00f)
    /**
     * Penalties applied at the end of calculateSleepScore: 3 points per awake time, and 5 points
     * once awakeDuration reaches the threshold of 40.
     */
    val AWAKE_TIMES_SCORE_WEIGHT = 3.0f
    val AWAKE_DURATION_SCORE_WEIGHT = 5.0f
    val AWAKE_DURATION_SCORE_THRESHOLD = 40
    /**
     * calculateSleepScore reads indexes 0, 1, 2, 3 and 5. Index 1 multiplies sleepEfficiencyScore
     * by zero, so efficiency never moves the weighted sum. The other four weights sum to 1.00.
     */
    private val sleepScoreW = floatArrayOf(0.25f, 0.0f, 0.20f, 0.300f, 0.000f, 0.250f, 0.000f)
    /**
     * Indexes 0, 2, 4, 5 and 6 weight sleep, previous activity, recovery, temperature and resting
     * heart rate; 0.31+0.19+0.15+0.12+0.23 = 1.00.
     */
    private val readinessScoreW = floatArrayOf(0.31f, 0.0f, 0.19f, 0.0f, 0.15f, 0.12f, 0.23f, 0.0f)
    /**
     * Both values are in milliseconds. A gap between heart-rate samples longer than 31 minutes is
     * credited as only 30 minutes.
     */
    private const val HR_DIVIDE_INTERVAL = 31 * 60 * 1000
    private const val HR_INCREMENT_TIME = 30 * 60 * 1000
    private const val TEN_MIN = 10 * 60 * 1000
    /**
     * Both constants turn calories into an equivalent active time in calcuDailyActivityScore.
     */
    val EFFECTIVE_AVG_MET = 5.5f
    val EFFECTIVE_ACTIVITY_RATE = 0.42f


    /**
     * @param date 日期（时间戳，0时0分0秒0毫秒）
     * @param sleepData 睡眠数据
     * @param healthData 健康数据
     * @param sportData 运动数据
     * @param healthScore 历史健康评分
     * @return 活动得分指标
     */
    private fun calculateActivityScore(
        date: Long,
        sleepData: List<SleepRecord>,
        healthData: List<HealthRecord>,
        sportData: List<SportRecord>,
        healthScore: List<HealthScore>
    ): ActivityScore {
        TimeUtil.getTimeStr5(date).logIx("计算活动得分指标")
        // The three sub-scores are set first because calcuActivityScore(this) reads them from this
        // same object at the end.
        return ActivityScore().apply {

            //静止活跃性指标得分
            stayActivityScore = calcuStayActivityScore(date, healthData, sleepData)

            //每日目标活动得分
            meatDailyGoalScore = calcuDailyActivityScore(
                date,
                healthData.filter { it.date == date }.sortedBy { it.calorie }.let {
                    // Sorting ascending by calorie and taking the last item passes the day's
                    // largest calorie value, or 0 when the day has no records.
                    if (it.size > 0) {
                        it.last().calorie
                    } else {
                        0f
                    }
                },
                UserManager.getUserWeight()
            )

            //运动频率得分和运动量得分
            val activityScore = calculateSportScore(date, sportData, healthScore)
            exerciseFrequencyScore = activityScore.exerciseFrequencyScore
            exerciseVolumeScore = activityScore.exerciseVolumeScore

            //活动综合得分
            this.activityScore = calcuActivityScore(this)
        }
    }

    /**
     * @param date 日期(时间戳，0时0分0秒0毫秒)
     * @param healthData 健康数据
     * @param sleepData 睡眠数据
     * @return 静止活跃性指标得分
     */
    private fun calcuStayActivityScore(
        date: Long,
        healthData: List<HealthRecord>,
        sleepData: List<SleepRecord>
    ): Int {//静止活跃性指标

        // Ascending time order is required because calculateActiveTime measures intervals between
        // consecutive samples.
        val healthData_today = healthData.filter {
            it.date == date
        }.sortedBy {
            it.time
        }



        val sleepData_today = sleepData.filter {
            it.date == date
        }


        // The next midnight, one day of 86,400,000 ms later. Tomorrow's night sleep is looked up
        // by this value as its date.
        val tomorrow = date + 24 * 60 * 60 * 1000

        //sleepType 为 0 的是夜间睡眠
        val sleepData_tonight20 = sleepData.filter {
            it.date == date && it.sleepType == 0
        }.firstOrNull()

        val sleepData_tomorrow = sleepData.filter {
            it.date == tomorrow && it.sleepType == 0
        }.firstOrNull()

        // Sleep start defaults to midnight when there is no record and is never earlier than
        // midnight, so window a cannot run backwards.
        var sleepStartTime = if (sleepData_tonight20 != null) {
            sleepData_tonight20.startTime
        } else {
            date
        }
        sleepStartTime = if (sleepStartTime > date) {
            sleepStartTime
        } else {
            date
        }

        // With no record the end is also midnight, so this sleep contributes zero rest time.
        var sleepEndTime = if (sleepData_tonight20 != null) {
            sleepData_tonight20.endTime
        } else {
            date
        }


        // Tomorrow's sleep start is capped at the next midnight, and with no record both its start
        // and end equal that midnight.
        var sleepStartTime_tomorrow = if (sleepData_tomorrow != null) {
            sleepData_tomorrow.startTime
        } else {
            tomorrow
        }
        sleepStartTime_tomorrow =
            if (sleepStartTime_tomorrow < tomorrow) sleepStartTime_tomorrow else tomorrow

        var sleepEndTime_tomorrow = if (sleepData_tomorrow != null) {
            sleepData_tomorrow.endTime
        } else {
            tomorrow
        }


        // These are three awake windows, with inclusive bounds: midnight to sleep start, sleep end
        // to the next sleep start, and the next sleep end to the next midnight. With no sleep
        // records, a and c collapse to single instants and b spans the whole day. Only samples
        // dated today are used.
        val healthData_a = healthData_today.filter {
            it.time in date..sleepStartTime
        }
        val healthData_b = healthData_today.filter {
            it.time in sleepEndTime..sleepStartTime_tomorrow
        }
        val healthData_c = healthData_today.filter {
            it.time in sleepEndTime_tomorrow..tomorrow
        }

        val activeTimeBeanA =
            ActiveTimeBean().apply {
                // Rest time is the length of both night sleeps added together; it is zero when
                // neither record exists.
                restTime = (sleepEndTime_tomorrow - sleepStartTime_tomorrow) + (sleepEndTime - sleepStartTime)

            }.let {
                // All three calls add into the same bean. Each window's first interval is measured
                // from that window's start only when the window holds a single sample.
                calculateActiveTime(
                    healthData_a,
                    date,
                    it
                )
            }.let {
                calculateActiveTime(
                    healthData_b,
                    sleepEndTime,
                    it
                )
            }.let {
                calculateActiveTime(
                    healthData_c,
                    sleepEndTime_tomorrow,
                    it
                )
            }.apply {
                // Whatever part of 24 hours is not counted as activity or rest is booked as
                // no-wear time.
                noWearTime = 24 * 60 * 60 * 1000L - inactiveTime - lowActivityTime -
                        mediumActivityTime - highActivityTime - restTime
            }

        // A date before the cleanDay of now divides inactive time by a full day. Otherwise it
        // divides by the time elapsed since cleaned. Either way the ratio is a fraction of
        // milliseconds over milliseconds.
        val now = System.currentTimeMillis()
        val cleaned = now.cleanDay()

        //往日按整天计算，当天按已过去的时长计算
        return (
                if (date < cleaned){
                    activeTimeBeanA.inactiveTime.toFloat() / (24 * 60 * 60 * 1000)
                }else{
                    activeTimeBeanA.inactiveTime.toFloat() / (now - cleaned)

                }
                ).run {

            // No inactive time at all scores 0 rather than using the curve. For a ratio of 0.5 the
            // curve gives -0.00005 + 0.03405 + 93.207 ≈ 93.24 before toPercentage.
            when (activeTimeBeanA.inactiveTime) {
                0L -> 0
                else -> (-0.0002 * this * this + 0.0681 * this + 93.207).toPercentage()
            }
        }.also { it.logIx("活跃性得分") }
    }

    //按心率统计各强度的活动时长
    private fun calculateActiveTime(
        hrList: List<HealthRecord>,
        startTime: Long,
        activeTimeBean: ActiveTimeBean
    ): ActiveTimeBean {
        // The bean is mutated and then returned, so calls can be chained. An empty list leaves it
        // unchanged.
        var time = startTime
        if (hrList.isNotEmpty()) {
            // A lone sample is credited with the time from startTime up to that sample.
            if (hrList.size == 1) {
                var differTime = hrList[0].time - time
                if (differTime > HR_DIVIDE_INTERVAL) {
                    differTime = HR_INCREMENT_TIME.toLong()
                }
                calculateDiffTime(differTime, hrList[0].hr, activeTimeBean)
            } else {
                // With two or more samples, each gap is credited to the earlier sample's heart
                // rate and startTime is ignored. The last sample adds no time. For example,
                // samples at 10:00 and 11:00 leave a 60-minute gap, which is capped to 30 minutes.
                for (index in 0.until(hrList.size - 1)) {
                    var differTime = hrList[index + 1].time - hrList[index].time
                    if (differTime > HR_DIVIDE_INTERVAL) {
                        differTime = HR_INCREMENT_TIME.toLong()
                    }
                    calculateDiffTime(differTime, hrList[index].hr, activeTimeBean)
                }
            }
        }
        return activeTimeBean
    }

    /**
     * Zone limits are 50%, 70% and 80% of 220 minus the user's age, truncated to Int. At age 30
     * the base is 190, giving 95, 133 and 152. A rate of 120 then goes to low activity, and 152 or
     * more goes to high.
     */
    private fun calculateDiffTime(differTime: Long, heartRate: Int, activeTimeBean: ActiveTimeBean) {
        val age = 220 - UserManager.getUserAge()
        val lowerLimitHeartRate_1 = (0.50 * age).toInt()
        val lowerLimitHeartRate_2 = (0.70 * age).toInt()
        val lowerLimitHeartRate_3 = (0.80 * age).toInt()
        when (heartRate) {
            in Int.MIN_VALUE until lowerLimitHeartRate_1 -> {
                activeTimeBean.inactiveTime += differTime
            }
            in lowerLimitHeartRate_1 until lowerLimitHeartRate_2 -> {
                activeTimeBean.lowActivityTime += differTime
            }
            in lowerLimitHeartRate_2 until lowerLimitHeartRate_3 -> {
                activeTimeBean.mediumActivityTime += differTime
            }
            else -> {
                activeTimeBean.highActivityTime += differTime
            }
        }
    }


    /**
     * This is a weighted sum of the four sub-scores. For example, stay 93, goal 60, frequency 70
     * and volume 50 give 30.69 + 18 + 15.4 + 7.5 = 71.59 before toPercentage.
     */
    private fun calcuActivityScore(bean: ActivityScore): Int {
        return (activityScoreW[0] * (bean.stayActivityScore)
                + activityScoreW[2] * (bean.meatDailyGoalScore)
                + activityScoreW[3] * (bean.exerciseFrequencyScore)
                + activityScoreW[4] * (bean.exerciseVolumeScore)
                ).toPercentage().also { it.logIx("活动综合得分") }

    }

    /**
     * @param date 日期（时间戳）
     * @param calorie
     * @param weight
     * @return 每日活动目标得分
     */
    private fun calcuDailyActivityScore(date: Long, calorie: Float, weight: Float): Int {

        TimeUtil.getTimeStr5(date).logIx("计算每日活动得分")

        // Zero or negative calories score 0. Calories are divided by 0.0167 and by weight, then
        // scaled by 0.42/5.5. For 300 kcal at 60 kg that is ≈299.4 → ≈22.86. The cubic then gives
        // 5.97 − 47.45 + 123.76 + 6.5 ≈ 88.8.
        return (if (calorie <= 0) {
            0
        } else {
            val met = calorie / 0.0167 / weight
            val realEffectiveActivityTime =
                met / EFFECTIVE_AVG_MET * EFFECTIVE_ACTIVITY_RATE
            realEffectiveActivityTime.logIx("等效有效活动时长")

            (
                    0.0005 * realEffectiveActivityTime * realEffectiveActivityTime * realEffectiveActivityTime -
                            0.0908 * realEffectiveActivityTime * realEffectiveActivityTime +
                            5.4136 * realEffectiveActivityTime + 6.5).toPercentage().run {
                // Any positive calorie input scores at least 1, even when the curve lands at or
                // below zero.
                when {
                    this <= 0 -> 1
                    else -> this
                }
            }
        }).also { it.logIx("每日活动得分") }
    }

    /**
     * @param sportList 运动数据
     * @param healthScoreList 历史健康评分
     * @return 运动锻炼得分
     */
    private fun calculateSportScore(
        date: Long,
        sportList: List<SportRecord>?,
        healthScoreList: List<HealthScore>
    ): ActivityScore {
        TimeUtil.getTimeStr5(date).logIx("计算运动锻炼得分")
        // With no sport records, or no history to size the window, both exercise scores are 0.
        return ActivityScore().let { score ->
            if (sportList.isNullOrEmpty()) {
                "没有运动数据".logIx()
                score.exerciseFrequencyScore = 0
                score.exerciseVolumeScore = 0
                score
            } else {
                sportList.size.logIx("运动总次数sportList.size")
                // The earliest stored HealthScore date sets how many days the frequency ratio
                // covers.
                val data = healthScoreList.sortedBy { it.date }
                val firstData = if (data.isNotEmpty()) {
                    data.first()
                } else {
                    null
                }


                if (firstData == null) {
                    score.exerciseFrequencyScore = 0
                    score.exerciseVolumeScore = 0
                } else {
                    // totalNum counts days from the earliest history date through this date
                    // inclusive, capped at 7. History starting today gives 1.
                    val todayDayNum = date.dayNum()
                    //统计天数，最多 7 天
                    val totalNum =
                        min(7L, todayDayNum - firstData.date.dayNum() + 1)

                    // This groups records by their date field, so map.size is the number of
                    // distinct dates in sportList. No date filter is applied here, so the caller's
                    // list decides which days count.
                    val map = mutableMapOf<Long, MutableList<SportRecord>>()
                        .apply {

                            sportList.forEach {
                                val key = it.date
                                val list = get(key) ?: mutableListOf()
                                list.add(it)
                                put(key, list)
                            }
                        }
                    map.size.logIx("最近七天内运动天数")
                    val no_more_than_seven = map.size.toFloat() * 1.0f
                    // For example, 3 sport days over totalNum 7 give 0.4286. The curve then gives
                    // 60.39 − 10.29 + 16.554 ≈ 66.65 before toPercentage.
                    val exerciseFrequencyScore =
                        (no_more_than_seven toDiv totalNum).compliance(0.0f, 1.0f)

                    (140.91 * exerciseFrequencyScore - 56.043 * exerciseFrequencyScore * exerciseFrequencyScore
                            + 16.554).toPercentage().run {
                        score.exerciseFrequencyScore = this
                    }


                    // reduce cannot throw here, because the empty case returned earlier.
                    val totalExerciseVolumeTimes = sportList.map {
                        it.calorie
                    }
                        .reduce { t: Float, s: Float ->
                            t + s
                        }.also { it.logIx("最近七天内运动总卡路里") }

                    when {
                        // Totals of 3500 or more score 100. Totals from 0 up use the quadratic, so
                        // 2000 gives 71.8 − 12 + 23.522 = 83.32, and negative totals score 0.
                        totalExerciseVolumeTimes >= 3500f -> 100
                        totalExerciseVolumeTimes >= 0f -> {
                            (0.0359f * totalExerciseVolumeTimes - 0.000003f * totalExerciseVolumeTimes *
                                    totalExerciseVolumeTimes + 23.522f).toPercentage()
                        }
                        else -> 0
                    }.apply {
                        score.exerciseVolumeScore = this
                    }
                }
                score.exerciseFrequencyScore.logIx("运动锻炼频率得分")
                score.exerciseVolumeScore.logIx("运动锻炼量得分")
                score
            }
        }
    }


    /**
     * @param date 日期（时间戳）
     * @param sleepData 睡眠数据
     * @param healthData 健康数据
     * @param sportData 运动数据
     * @param healthScore 历史健康评分
     * @return 健康综合评分
     */
    fun calculateHealthScore(
        date: Long,
        sleepData: List<SleepRecord>,
        healthData: List<HealthRecord>,
        sportData: List<SportRecord>,
        healthScore: List<HealthScore>
    ): HealthScore {
        // Activity is computed before sleep and sleep before readiness, because readiness reads
        // sleepScore from this object.
        return HealthScore().apply {
            this.date = date

            activityScore =
                calculateActivityScore(date, sleepData, healthData, sportData, healthScore)

            sleepScore = calculateSleepScore(date, sleepData, healthData)
            // This is the date exactly one day earlier in milliseconds, used to find the previous
            // stored score.
            val yesterday = date - 24L * 60L * 60L * 1000L


            // When several history entries share yesterday's date, the last one in list order
            // wins.
            val previousHealthScore =
                healthScore.filter {
                    it.date == yesterday
                }.run {
                    if (this.isNotEmpty()) {
                        last()
                    } else {
                        null
                    }
                }


            // A missing entry, sub-score or value all give 0 for the previous activity score.
            val previousActivityScore = if (previousHealthScore?.activityScore != null) {
                val activityScore = previousHealthScore.activityScore
                activityScore?.activityScore ?: 0
            } else {
                0
            }


            // This reads the sleep score just computed for the same date, not yesterday's, and
            // falls back to 0 when it is missing.
            val previousSleepScore = if (sleepScore != null) sleepScore?.sleepScore ?: 0 else 0
            readinessScore = calculateReadinessScore(
                date,
                sleepData,
                healthData,
                previousActivityScore,
                previousSleepScore
            )


            // Serialising is done only for logging. A failure is caught, logged only when
            // JsonConfig.debug is set, and the empty string is logged instead.
            kotlin.runCatching {
                JSON.toJSONString(this)
            }.run {
                exceptionOrNull()?.takeIf {
                    JsonConfig.debug
                }?.log()
                getOrDefault("")
            }.logIx("健康综合评分")

        }
    }


    /**
     * @param date 日期（时间戳）
     * @param sleepData 睡眠数据
     * @param healthData 健康数据
     * @param previousActivityScore 前一天的活动综合得分
     * @param sleepScore 睡眠综合得分
     * @return 恢复评分指标
     */
    fun calculateReadinessScore(
        date: Long,
        sleepData: List<SleepRecord>,
        healthData: List<HealthRecord>,
        previousActivityScore: Int,
        sleepScore: Int,
    ): ReadinessScore {//恢复评分
        TimeUtil.getTimeStr5(date).logIx("计算恢复评分指标")


        //恢复评分
        val readyBean = ReadinessScore()

        // Both inputs are stored even when the method returns early below.
        readyBean.previousSleepScore = sleepScore
        readyBean.previousActivityScore = previousActivityScore

        var rhr: Float

        //sleepType 为 0 的是夜间睡眠
        var mSleepData = sleepData.filter {
            it.date == date && it.sleepType == 0
        }

        val isSleepDataEmpty = mSleepData.isEmpty()


        // Without a night sleep for this date, every computed sub-score and the total are 0.
        if (isSleepDataEmpty) {
            "没有夜间睡眠数据".logIx()
            readyBean.recoveryIndexScore = 0
            readyBean.temperatureScore = 0
            readyBean.rhrScore = 0
            readyBean.readinessScore = 0
            return readyBean
        }

        // Uses the last matching night record, and takes samples of any date whose time falls
        // inside its span.
        val sleepData_tonight = mSleepData.last()//当天睡眠
        val healthData_tonight =
            healthData.filter {
                it.time in sleepData_tonight.startTime..sleepData_tonight.endTime
            }

        //最后一次出现更低心率的时间
        var minHeartRateTime = 0L
        if (healthData_tonight.isEmpty()) {
            rhr = 0f
            minHeartRateTime = sleepData_tonight.endTime
        } else {
            // Starting from the first sample, a strict comparison keeps the earliest time among
            // equal lowest heart rates.
            var minHeartRate = healthData_tonight[0].hr
            minHeartRateTime = healthData_tonight[0].time
            var hrSum = healthData_tonight[0].hr
            var hrvSum = healthData_tonight[0].hrv
            var maxHrv = healthData_tonight[0].hrv
            for (i in 1.until(healthData_tonight.size)) {
                val hr = healthData_tonight[i].hr
                if (minHeartRate > hr) {
                    minHeartRate = hr
                    minHeartRateTime = healthData_tonight[i].time
                }
                if (maxHrv < healthData_tonight[i].hrv) {
                    maxHrv = healthData_tonight[i].hrv//最大值
                }
                hrSum += hr
                hrvSum += healthData_tonight[i].hrv
            }

            // The resting heart rate is the mean heart rate over the sleep span.
            rhr = hrSum * 1.0f toDiv healthData_tonight.size
            hrvSum toDiv healthData_tonight.size
        }

        //最低心率时间到睡眠结束的分钟数
        val recoveryMinutes = ((sleepData_tonight.endTime - minHeartRateTime) / 60000).toInt()
        // At 120 minutes the curve gives 35.256 − 4.32 + 32.948 ≈ 63.88. Zero or negative minutes
        // score 0.
        readyBean.recoveryIndexScore = when {
            recoveryMinutes >= 360 -> 100
            recoveryMinutes in 1..359 ->
                (0.2938 * recoveryMinutes - 0.0003 * recoveryMinutes.pow(2) + 32.948).toPercentage()
            else -> 0
        }
        readyBean.recoveryIndexScore.logIx("恢复指数得分")


        //体温
        //前几天睡眠期间体温 -> 平均值
        //昨晚睡眠期间体温 -> 平均值
        //两个平均值相减
        var past_body_temp = 0.0f
        var tonight_body_tmp = Constant.INVALID_TP


        var totalDeepSleepDataSize = 0

        //除当天外的每次夜间睡眠期间的有效体温
        sleepData.filter {
            it.sleepType == 0 && it.date != date
        }.forEach { sleepBean ->
            var deepData = healthData.filter { healthData_iter ->
                healthData_iter.time in sleepBean.startTime..sleepBean.endTime &&
                        healthData_iter.temp.toDouble() in Constant.MIN_TP..Constant.MAX_TP
            }

            // Samples from all earlier nights are pooled into one sum and count, rather than
            // averaged per night.
            deepData.forEach {

                totalDeepSleepDataSize += 1
                past_body_temp += it.temp
            }
        }

        // With no valid past samples, the average stays at INVALID_TP, and the comparison below
        // then scores temperature 0.
        val past_avg_temp = if (totalDeepSleepDataSize > 0) {
            (past_body_temp / totalDeepSleepDataSize)
        } else {
            Constant.INVALID_TP
        }
        past_avg_temp.logIx("前7天睡眠平均体温")


        //昨夜睡眠期间平均体温
        val tonight_tmp_list = healthData_tonight.filter {
            //清除无效体温  在这个范围内则为准确体温
            it.temp.toDouble() in Constant.MIN_TP..Constant.MAX_TP
        }

        var tonight_body_temp_tmp_size = 0
        tonight_tmp_list.forEach {
            tonight_body_temp_tmp_size += 1
            tonight_body_tmp += it.temp
        }

        tonight_body_tmp = tonight_body_tmp / tonight_body_temp_tmp_size
        tonight_body_tmp.logIx("昨晚睡眠平均体温")

        // A difference within ±0.5 uses the cubic. A difference of 0 gives 99.563, and 0.2 gives
        // −1.158 − 5.706 − 3.426 + 99.563 ≈ 89.27. A larger change scores a flat 10.
        if (past_avg_temp > Constant.INVALID_TP) {
            val tempDiff = tonight_body_tmp - past_avg_temp
            tempDiff.logIx("体温变化")
            readyBean.temperatureScore = if (abs(tempDiff) <= 0.5f) {
                (-144.75 * tempDiff.pow(3) - 142.66 * tempDiff.pow(2) -
                        17.1318 * tempDiff + 99.563).toPercentage()
            } else {
                10//体温变化绝对值大于0.5摄氏度
            }
        } else {
            readyBean.temperatureScore = 0
        }

        readyBean.temperatureScore.logIx("体温变化得分")

        // A rate of exactly 55 hits the first range and scores 100. A rate of 60 gives 2067.54 −
        // 1118.88 − 852.33 ≈ 96.33, and 73 gives about 6.93, just above the flat 5 used beyond it.
        readyBean.rhrScore = if (healthData_tonight.isEmpty()) 0 else when (rhr) {
            in Float.NEGATIVE_INFINITY..55f -> 100
            in 55f..73f -> (34.459 * rhr - 0.3108 * rhr.pow(2) - 852.33).toPercentage()
            else -> {
                5//静息心率大于73
            }
        }

        readyBean.rhrScore.logIx("静息心率得分")

        // For example, sleep 80, activity 70, recovery 64, temperature 89 and heart rate 96 give
        // 24.8 + 13.3 + 9.6 + 10.68 + 22.08 ≈ 80.46 before toPercentage.
        readyBean.readinessScore =
            (readyBean.previousSleepScore * readinessScoreW[0] +
                    readyBean.previousActivityScore * readinessScoreW[2] +
                    readyBean.recoveryIndexScore * readinessScoreW[4] +
                    readyBean.temperatureScore * readinessScoreW[5] +
                    readyBean.rhrScore * readinessScoreW[6]
                    ).toPercentage()
        readyBean.apply {
            readinessScore.logIx("恢复综合得分")
        }
        return readyBean
    }

    /**
     * @param date 日期（时间戳）
     * @param sleepData 睡眠数据
     * @param healthData 健康数据
     * @return 睡眠评分指标
     */
    fun calculateSleepScore(
        date: Long,
        sleepData: List<SleepRecord>,
        healthData: List<HealthRecord>
    ): SleepScore {//睡眠指标
        TimeUtil.getTimeStr5(date).logIx("计算睡眠评分指标")

        //sleepType 为 0 的是夜间睡眠
        val filterSleep = sleepData.filter {
            it.date == date && it.sleepType == 0
        }


        // Any night sleep filed under this date is used, and when there is none every sub-score is
        // 0.
        if (filterSleep.isEmpty()) {//当天没有夜间睡眠记录
            "没有夜间睡眠数据".logIx()
            return SleepScore().apply {
                deepSleepScore = 0
                remSleepScore = 0
                sleepDurationScore = 0
                sleepEfficiencyScore = 0
                restfulnessScore = 0
                sleepBreathScore = 0
                sleepScore = 0
            }
        } else {
            // Only the last night record for the day is scored.
            val item = filterSleep.last()


            //睡眠时长 0-100
            return SleepScore().apply {

                // Awake time is not part of allSleepMinutes. The share is computed as a percentage
                // of totalDuration, so 0–100, not 0–1.
                val allSleepMinutes =
                    item.deepDuration + item.lightDuration + item.remDuration
                //睡眠占比
                val allSleepMinutesPercent = allSleepMinutes * 100f toDiv item.totalDuration


                // The curve peaks at 100 for 480. For example, 420 gives 75 + 30/3.6 ≈ 83.3 → 83,
                // 200 gives 28 + 50/7 ≈ 35, and 750 or more gives 0. toInt truncates before
                // compliance(0, 100).
                sleepDurationScore = when (allSleepMinutes) {
                    in Int.MIN_VALUE until 300 -> 28f + (allSleepMinutes - 150).div(7f)
                    in 300 until 480 -> 75f + (allSleepMinutes - 390).div(3.6f)
                    in 480 until 600 -> 70f + (540 - allSleepMinutes).div(2f)
                    in 600 until 750 -> 20f + (750 - allSleepMinutes).div(7.5f)
                    else -> 0f
                }.toInt().compliance(0, 100)

                sleepDurationScore.logIx("睡眠时长得分")


                // The score falls 0.95 per percentage point away from 95, so a 90% share gives
                // 95.25. Its weight of zero keeps it out of the total.
                sleepEfficiencyScore = (100 - abs(allSleepMinutesPercent - 95f) * 0.95).toPercentage()

                allSleepMinutesPercent.logIx("睡眠效率占比")
                sleepEfficiencyScore.logIx("睡眠效率得分")


                //眼动得分
                val allRemDurationPercent = item.remDuration * 1.0f toDiv item.totalDuration

                allRemDurationPercent.logIx("眼动睡眠时长占比")


                (-0.0065 * item.remDuration.pow(2) + 1.8396 * item.remDuration - 30.372).apply {
                    // The REM ratio here is a 0–1 fraction. A ratio below 0.25 adds (ratio − 0.2)
                    // × 10, and otherwise subtracts the excess over 0.25 × 10. For 90 of REM at
                    // ratio 0.2, the quadratic gives −52.65 + 165.564 − 30.372 ≈ 82.54 with no
                    // adjustment.
                    remSleepScore = (if (allRemDurationPercent < 0.25f) {
                        this + (allRemDurationPercent - 0.2).times(10)
                    } else {
                        this + (0.25 - allRemDurationPercent).times(10)
                    }).toPercentage()
                }

                remSleepScore.logIx("眼动睡眠得分")


                // The curve is piecewise linear: 0 at 0, then 55, 65, 75, 85, 90 and 95 at each
                // 30-step boundary, and slower beyond 180. For example, 100 gives 75 + 10/3 ≈ 78.
                deepSleepScore = when (item.deepDuration) {
                    in Int.MIN_VALUE..29 -> (1.8333334f * item.deepDuration).roundToInt()
                    in 30..59 -> (55 + 0.33333334f * (item.deepDuration - 30)).roundToInt()
                    in 60..89 -> (65 + 0.33333334f * (item.deepDuration - 60)).roundToInt()
                    in 90..119 -> (75 + 0.33333334f * (item.deepDuration - 90)).roundToInt()
                    in 120..149 -> (85 + 0.16666667f * (item.deepDuration - 120)).roundToInt()
                    in 150..179 -> (90 + 0.16666667f * (item.deepDuration - 150)).roundToInt()
                    else -> (95f + 0.041666668f * (item.deepDuration - 180)).roundToInt()
                }.compliance(0, 100)

                deepSleepScore.logIx("深睡得分")


                // The score starts at 100 minus 5 per awake time. The awake-duration band then
                // subtracts more: for example, 2 awake times and a duration of 45 give 90 − (10 +
                // 15) = 65.
                restfulnessScore = (100 - (item.awakeTimes * 5f).toInt()).compliance(0, 100)

                restfulnessScore = when (item.awakeDuration) {
                    in Int.MIN_VALUE until 30 ->
                        (restfulnessScore - (0.5f * item.awakeDuration).toRoundingInt()).compliance(0, 100)
                    in 30 until 60 ->
                        (restfulnessScore - ((0.6666667f * (item.awakeDuration - 30)).toRoundingInt() + 15)).compliance(0, 100)
                    in 60..150 ->
                        (restfulnessScore - ((0.16666667f * (item.awakeDuration - 60)).toRoundingInt() + 35)).compliance(0, 100)
                    else ->
                        (restfulnessScore - ((0.1f * (item.awakeDuration - 150)).toRoundingInt() + 50)).compliance(0, 100)
                }


                // Only an unpenalised 100 drops to 97, so a perfect restfulness score never
                // appears.
                restfulnessScore = if (restfulnessScore == 100) {//没有中途清醒
                    restfulnessScore - 3
                } else {
                    restfulnessScore
                }


                restfulnessScore.logIx("睡眠安宁得分")



                //血氧
                val sleepData = healthData.filter {
                    (it.time in item.startTime..item.endTime) && (it.bo in Constant.MIN_BO..Constant.MAX_BO)
                }

                sleepData.size.logIx("夜间睡眠期间血痒数据个数")


                // Each valid oxygen sample is mapped separately: 99 → 92.5, 100 → 100, 95 → 73.75,
                // 98 → 85, and others × 0.7447 (94 → 70). Dividing each by the count builds the
                // mean.
                val totalSize = sleepData.size
                var total = 0f
                sleepData.forEach {
                    total += (if (it.bo in 99..100) {
                        85f + 7.5f * (it.bo - 98f)
                    } else if (it.bo in 95..98) {
                        70f + 3.75f * (it.bo - 94f)
                    } else {
                        0.7446808f * it.bo
                    }) / totalSize
                }

                // With no valid samples the total is 0 before compliance(40, 100). This score is
                // stored but not added into sleepScore.
                sleepBreathScore = total.roundToInt().compliance(40, 100)

                sleepBreathScore.logIx("睡眠呼吸质量得分")


                sleepDurationScore.logIx("heaData.totalScore")
                sleepEfficiencyScore.logIx("heaData.sleepEfficiencyScore")
                remSleepScore.logIx("heaData.remScore")
                deepSleepScore.logIx("heaData.deepScore")
                restfulnessScore.logIx("heaData.restfulnessScore")
                sleepBreathScore.logIx("heaData.sleepBreathScore")


                sleepScore = (sleepDurationScore.toFloat() * sleepScoreW[0] +
                        sleepEfficiencyScore * sleepScoreW[1] +
                        remSleepScore * sleepScoreW[2] +
                        deepSleepScore * sleepScoreW[3] +
                        restfulnessScore * sleepScoreW[5]
                        ).toPercentage()



                // The weighted sum logged here is replaced next. The score becomes the deep-sleep
                // score minus a tenth of the sum's shortfall from 100, so deep 78 with weighted 80
                // gives 78 − 2 = 76.
                sleepScore.logIx("睡眠综合得分")


                //以深睡得分为基础，按综合得分的差距扣分
                sleepScore = (deepSleepScore - ((100 - sleepScore).toFloat() / 10).roundToInt()).compliance(0, 100)


                //清醒次数扣分
                item.awakeTimes.logIx("清醒次数")
                // Each awake time then costs 3 points, so 76 with 2 awakenings becomes 70.
                if (item.awakeTimes >= 0) {
                    sleepScore = (sleepScore - item.awakeTimes * AWAKE_TIMES_SCORE_WEIGHT).toRoundingInt().compliance(0, 100)
                }

                //清醒时长达到阈值扣分
                if (item.awakeDuration >= AWAKE_DURATION_SCORE_THRESHOLD) {
                    // An awake duration of 40 or more costs another 5, so 70 becomes 65.
                    sleepScore = (sleepScore - AWAKE_DURATION_SCORE_WEIGHT).toRoundingInt().compliance(0, 100)
                }

                sleepScore.logIx("计算清醒后睡眠综合得分")
            }
        }
    }
}
