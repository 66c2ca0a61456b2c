/*
 * A mutable alarm record with mac and alarmId. Every field has a default, and duration defaults to
 * 5.
 */
package com.obdevex.aizo.sdk.bean

data class AlarmClock(
    var mac: String = "",
    /**
     * 闹钟时间
     */
    var time: Int = 0,
    var name: String = "",
    /**
     * 闹钟周期
     */
    var cycle: Int = 0,
    /**
     * 闹钟是否开启
     */
    var isOpen: Boolean = false,
    /**
     * 闹钟的状态
     */
    var status: Int = 0,
    var duration: Int = 5,
    var alarmId: Int = 0
) {

}
