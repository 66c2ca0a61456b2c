/*
 * Carries the fields of one analysis request: two meal flags, start and end strings, a device id,
 * nBit and a list of PPGdata samples. Its hand-written equals and hashCode cover the same seven
 * fields, so requests that are equal always hash alike.
 */
package com.obdevex.ringsdk.bean

data class BSRiskAnalysisRequest(
    val fasting:Boolean,
    val within2HrsMeal:Boolean = false,
    val start:String,
    val end:String,
    val deviceId:String,
    val nBit:Int,
    val ppgData:List<PPGdata>
){
    override fun hashCode(): Int {
        // booleans hash as 1/0
        var result = if (fasting) 1 else 0
        result = 31 * result + (if (within2HrsMeal) 1 else 0)
        result = 31 * result + start.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + nBit
        // The list's hashCode folds in each element's hash in order, so the same samples in
        // another order usually give a different hash.
        result = 31 * result + ppgData.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BSRiskAnalysisRequest) return false

        if (fasting != other.fasting) return false
        if (within2HrsMeal != other.within2HrsMeal) return false
        if (start != other.start) return false
        if (end != other.end) return false
        if (deviceId != other.deviceId) return false
        if (nBit != other.nBit) return false
        if (ppgData != other.ppgData) return false

        return true
    }
}
