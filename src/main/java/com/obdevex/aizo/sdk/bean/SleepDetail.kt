/*
 * Holds one sleep sample tied to a device mac, with hand-written equality, hashing and text form
 * over all five fields.
 */
package com.obdevex.aizo.sdk.bean

data class SleepDetail(
	var mac: String = "",
	var timeId:Long = 0,
	var timeMillis: Long = 0,
	var mode: Int = 0,
	var flag: Int = 0
) {
	/**
	 * Folds fields in with multiplier 31: empty mac, zero times, mode=2, flag=1 gives 0, 0, 0, 2,
	 * then 31*2+1=63; changing any var field changes this value.
	 */
	override fun hashCode(): Int {
		var result = mac.hashCode()
		result = 31 * result + timeId.hashCode()
		result = 31 * result + timeMillis.hashCode()
		result = 31 * result + mode
		result = 31 * result + flag
		return result
	}

	override fun toString(): String {
		return "SleepDetail(mac=$mac, timeId=$timeId, timeMillis=$timeMillis, mode=$mode, flag=$flag)"
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SleepDetail) return false

		if (mac != other.mac) return false
		if (timeId != other.timeId) return false
		if (timeMillis != other.timeMillis) return false
		if (mode != other.mode) return false
		if (flag != other.flag) return false

		return true
	}
}
