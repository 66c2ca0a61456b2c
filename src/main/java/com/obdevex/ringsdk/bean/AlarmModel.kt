/*
 * Holds one alarm's settings as a data class whose equals and hashCode are written by hand. This
 * makes the repeats array count by its contents rather than by reference, which is what a data
 * class's generated versions would do for an array.
 */
package com.obdevex.ringsdk.bean

data class AlarmModel(
    var id: Int = 0,
    var duration: Int = 5,
    var repeats: CharArray = charArrayOf(),
    var time: Long = 0,
    var isOpen: Int = 0,
    var name: String,
    var opType:Int = 1
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AlarmModel

        if (id != other.id) return false
        if (duration != other.duration) return false
        if (time != other.time) return false
        if (isOpen != other.isOpen) return false
        if (name != other.name) return false
        if (opType != other.opType) return false
        // The != operator compares arrays by reference, so contentEquals is needed for two
        // separate arrays holding the same chars to match.
        if (!repeats.contentEquals(other.repeats)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + duration
        result = 31 * result + time.hashCode()
        result = 31 * result + isOpen
        result = 31 * result + name.hashCode()
        result = 31 * result + opType
        result = 31 * result + repeats.contentHashCode()
        return result
    }
}
