/*
 * Holds one sleep summary for a device mac: stage amounts, awake count, start and end times, total
 * length and a calendar day. equals, hashCode and toString are written by hand and all walk the
 * same fourteen fields in declaration order, so equal summaries always hash alike.
 */
package com.obdevex.aizo.sdk.bean

/**
 * timeId defaults to -1 while every other number defaults to 0, so a freshly built summary is not
 * equal to one whose timeId was set to 0.
 */
data class SleepTotal(
	var mac: String = "",
	var type: Int = 0,
	var deepSleep: Int = 0,
	var lightSleep: Int = 0,
	var awake: Int = 0,     //清醒
	var awakeTimes: Int = 0,
	var startTimeMillis: Long = 0,
	var endTimeMillis: Long = 0,
	var sleepAllTime: Long = 0,
	var timeId: Long = -1,
	var eyeMovement: Int = 0,
	var year: Int = 0,
	var month: Int = 0,
	var day: Int = 0

) {


	/**
	 * Long fields pass through Long.hashCode, which folds the high and low 32 bits together,
	 * before the usual multiply-by-31 step.
	 */
	override fun hashCode(): Int {
		var result = mac.hashCode()
		result = 31 * result + type
		result = 31 * result + deepSleep
		result = 31 * result + lightSleep
		result = 31 * result + awake
		result = 31 * result + awakeTimes
		result = 31 * result + startTimeMillis.hashCode()
		result = 31 * result + endTimeMillis.hashCode()
		result = 31 * result + sleepAllTime.hashCode()
		result = 31 * result + timeId.hashCode()
		result = 31 * result + eyeMovement
		result = 31 * result + year
		result = 31 * result + month
		result = 31 * result + day

		return result
	}

	override fun toString(): String {
		return "SleepTotal(mac=$mac, type=$type, deepSleep=$deepSleep, lightSleep=$lightSleep, awake=$awake, awakeTimes=$awakeTimes, startTimeMillis=$startTimeMillis, endTimeMillis=$endTimeMillis, sleepAllTime=$sleepAllTime, timeId=$timeId, eyeMovement=$eyeMovement, year=$year, month=$month, day=$day)"
	}

	/**
	 * Stops at the first field that differs; only a match on all fourteen returns true.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SleepTotal) return false

		if (mac != other.mac) return false
		if (type != other.type) return false
		if (deepSleep != other.deepSleep) return false
		if (lightSleep != other.lightSleep) return false
		if (awake != other.awake) return false
		if (awakeTimes != other.awakeTimes) return false
		if (startTimeMillis != other.startTimeMillis) return false
		if (endTimeMillis != other.endTimeMillis) return false
		if (sleepAllTime != other.sleepAllTime) return false
		if (timeId != other.timeId) return false
		if (eyeMovement != other.eyeMovement) return false
		if (year != other.year) return false
		if (month != other.month) return false
		if (day != other.day) return false

		return true
	}

}
