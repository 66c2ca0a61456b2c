/*
 * One step of a day-by-day health fetch chain. Batches for currentDayIndex are collected into
 * dayDataMap. On finish they are copied into allResults and saved, and the next index is requested
 * through DeviceConnectHelper.fetchHealthDataSequentially.
 */
package com.calveza.wearsense.app.utils

import android.content.Context

import com.obdevex.ringsdk.bean.HealthDataBean
import com.obdevex.ringsdk.callback.HealthDataCallback
import com.obdevex.ringsdk.ext.logIx
import com.obdevex.ringsdk.util.TimeUtil

internal class HealthDataFetchCallback(
    private val currentDayIndex: Int,
    private val dayDataMap: MutableMap<Int, MutableList<HealthDataBean>>,
    private val context: Context,
    private val totalDays: Int,
    private val allResults: MutableList<HealthDataBean>,
    private val callback: DeviceConnectHelper.HealthDataResultCallback
) : HealthDataCallback {

    override fun onReceive(data: List<HealthDataBean>) {
        logIx("第${currentDayIndex + 1}天健康数据获取到的大小：data:" + data.size)
        // onReceive may run several times for one day. If the map has no list for this index, the
        // batch is dropped.
        dayDataMap[currentDayIndex]?.addAll(data)
    }

    override fun onFinish(time: Long) {
        logIx("第${currentDayIndex + 1}天数据结束 时间:" + TimeUtil.getTimeStr2(time))
        // 将当天结果加入最终结果
        dayDataMap[currentDayIndex]?.let {
            allResults.addAll(it)
            DeviceConnectHelper.saveHealthData(context, it)
        }
        // 继续获取下一天
        DeviceConnectHelper.fetchHealthDataSequentially(
            context,
            currentDayIndex + 1,
            totalDays,
            dayDataMap,
            allResults,
            callback
        )
    }
}
