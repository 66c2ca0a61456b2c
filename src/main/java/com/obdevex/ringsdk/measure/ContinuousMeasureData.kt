/*
 * Sealed result type for continuous measurement packets, with one variant per data format carrying
 * the source device, measurement id, start time, sample rate and sample list; LovingDataParserUtil
 * builds the Loving variant.
 */
package com.obdevex.ringsdk.measure

sealed class ContinuousMeasureData {
    //@formatter:off
    data class LovingRawData(
        var device: String = "",
        var measureId: Long,
        var startTime: Long = 0,
        var frequency: Int = 0,
        var sampleDatas: List<SamplingData.LovingSamplingData> = arrayListOf()
    ) : ContinuousMeasureData()

    data class PpiRawData(
        var device: String = "",
        /**
         * 测量id
         */
        var measureId: Long,
        /**
         * 起始时间戳
         */
        var startTime: Long = 0,
        /**
         * 采样频率
         */
        var frequency: Int = 0,
        /**
         * 采集数据
         */
        var sampleDatas: List<SamplingData.PpiSamplingData> = arrayListOf()
    ) : ContinuousMeasureData()
    //@formatter:on
}
