/*
 * Holds one sport sample for a device mac and sportId, both fixed at construction, with distance,
 * calories, steps, heart value, type and timePos; equality, hashing and text form are written by
 * hand over all eight fields.
 */
package com.obdevex.aizo.sdk.bean

data class SportDetail(
	val sportId: Long,
	val mac: String,
	var dist: Float = 0f,
	var calorie: Float = 0f,
	var step: Int = 0,
	var heart: Int = 0,
	var sportType: Int = 0,
	var timePos: Int = 0
) {
	override fun hashCode(): Int {
		var result = sportId.hashCode()
		result = 31 * result + mac.hashCode()
		result = 31 * result + dist.hashCode()
		result = 31 * result + calorie.hashCode()
		result = 31 * result + step
		result = 31 * result + heart
		result = 31 * result + sportType
		result = 31 * result + timePos
		return result
	}

	override fun toString(): String {
		return "SportDetail(sportId=$sportId, mac=$mac, dist=$dist, calorie=$calorie, step=$step, heart=$heart, sportType=$sportType, timePos=$timePos)"
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SportDetail) return false

		if (sportId != other.sportId) return false
		if (mac != other.mac) return false
		// Floats are compared with compareTo rather than ==, which agrees with Float.hashCode:
		// 0.0f and -0.0f count as different and NaN equals NaN.
		if (dist.compareTo(other.dist) != 0) return false
		if (calorie.compareTo(other.calorie) != 0) return false
		if (step != other.step) return false
		if (heart != other.heart) return false
		if (sportType != other.sportType) return false
		if (timePos != other.timePos) return false

		return true
	}
}
