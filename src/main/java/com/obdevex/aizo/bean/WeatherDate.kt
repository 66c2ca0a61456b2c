/*
 * Holds a date and time with a timezone offset string, each number defaulting to zero and the
 * offset to "+00:00".
 */
package com.obdevex.aizo.bean

data class WeatherDate(val year: Int = 0, val month: Int = 0, val day: Int = 0,
                       val hour: Int = 0, val min: Int = 0, val sec: Int = 0,
                       val timeZone:String = "+00:00")
{
    override fun toString(): String {
        return "WeatherDate(year=$year, month=$month, day=$day, hour=$hour, min=$min, " +
                "sec=$sec, timeZone=$timeZone)"
    }

    /**
     * Compares all seven fields, with timeZone compared as text, so the same offset written two
     * different ways is not equal.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is WeatherDate) return false

        if(year != other.year) return false
        if(month != other.month) return false
        if(day != other.day) return false
        if(hour != other.hour) return false
        if(min != other.min) return false
        if(sec != other.sec) return false
        if(timeZone != other.timeZone) return false

        return true
    }

    /**
     * Combines the fields in declaration order with the multiply-by-31 step, matching equals so
     * equal dates hash alike.
     */
    override fun hashCode(): Int {
        var result = year
        result = 31 * result + month
        result = 31 * result + day
        result = 31 * result + hour
        result = 31 * result + min
        result = 31 * result + sec
        result = 31 * result + timeZone.hashCode()
        return result
    }
}
