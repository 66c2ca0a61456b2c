/*
 * One step of a day-by-day sleep fetch chain. Each sleepData delivery for currentDayIndex is
 * logged, added to the day's list and to allResults, and saved. Then the next day is requested
 * through DeviceConnectHelper.fetchSleepDataSequentially.
 */
package com.calveza.wearsense.app.utils

import android.content.Context

import com.alibaba.fastjson.JSON
import com.obdevex.ringsdk.bean.SleepRecord
import com.obdevex.ringsdk.callback.SleepDataCallback
import com.obdevex.ringsdk.ext.logIx
import com.brinobex.product.config.JsonConfig
import com.brinobex.product.ext.log

/**
 * 睡眠数据按天抓取回调：累加当天数据后继续获取下一天。
 */
internal class SleepDataFetchCallback(
    private val currentDayIndex: Int,
    private val dayDataMap: MutableMap<Int, MutableList<SleepRecord>>,
    private val allResults: MutableList<SleepRecord>,
    private val context: Context,
    private val totalDays: Int,
    private val callback: DeviceConnectHelper.DaySleepDataResultCallback
) : SleepDataCallback {

    override fun sleepData(bean: List<SleepRecord>) {
        logIx("第${currentDayIndex + 1}天睡眠数据获取到的大小：data:${bean.size}")
        // A serialization failure logs an empty string, and its error is logged only when
        // JsonConfig.debug is set.
        logIx("第${currentDayIndex + 1}天睡眠数据：${runCatching { JSON.toJSONString(bean) }.onFailure { if (JsonConfig.debug) it.log() }.getOrDefault("")}")
        dayDataMap[currentDayIndex]?.addAll(bean)
        allResults.addAll(bean)
        DeviceConnectHelper.saveSleepData(context, bean)
        // 继续获取下一天
        DeviceConnectHelper.fetchSleepDataSequentially(
            context,
            currentDayIndex + 1,
            totalDays,
            dayDataMap,
            allResults,
            callback
        )
    }

}
