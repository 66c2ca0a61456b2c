/*
 * Holds the two-byte command heads for watch settings as getters that build a fresh array on every
 * read, so a caller that modifies one cannot change the value any other caller sees.
 */
package com.obdevex.aizo.commend

/**
 * 手表设置类命令字：请求与设备应答的前两字节（应答首字节 0x20 对应请求 0x10，0x22/0x23 族应答第二字节加 0x10）
 */
object AizoCmd {
    val DEVICE_COMMAND_REPLY get() = byteArrayOf(0x20, 0x09)//10 09 重置/解绑 的应答

    val MEDICATION_REMIND_SET get() = byteArrayOf(0x10, 0x11)
    val MEDICATION_REMIND_SET_REPLY get() = byteArrayOf(0x20, 0x21)
    val MEDICATION_REMIND_REPLY get() = byteArrayOf(0x20, 0x22)//10 12 获取吃药提醒 的应答
    /**
     * Worked example of the reply rule: the request 10 13 is answered by 20 23.
     */
    val DRINK_REMIND_SET get() = byteArrayOf(0x10, 0x13)
    val DRINK_REMIND_SET_REPLY get() = byteArrayOf(0x20, 0x23)
    val DRINK_REMIND_REPLY get() = byteArrayOf(0x20, 0x24)//10 14 获取喝水提醒 的应答
    val SIT_REMIND_SET get() = byteArrayOf(0x10, 0x15)
    val SIT_REMIND_SET_REPLY get() = byteArrayOf(0x20, 0x25)

    val TEMPERATURE_TYPE_GET get() = byteArrayOf(0x22, 0x02)
    val TEMPERATURE_TYPE_REPLY get() = byteArrayOf(0x22, 0x12)
    val TEMPERATURE_TYPE_SET_REPLY get() = byteArrayOf(0x22, 0x13)//22 03 设置温度单位 的应答
    val TIME_BINARY_GET get() = byteArrayOf(0x22, 0x04)
    val TIME_BINARY_REPLY get() = byteArrayOf(0x22, 0x14)
    val TIME_BINARY_SET_REPLY get() = byteArrayOf(0x22, 0x15)//22 05 设置时间制 的应答
    val FIND_WATCH_START get() = byteArrayOf(0x22, 0x06)
    val FIND_WATCH_STOP get() = byteArrayOf(0x22, 0x07)
    val CONTACTS_REPLY get() = byteArrayOf(0x23, 0x22)//23 12 联系人 的应答

    /**
     * A0 is above 0x7F, so it needs toByte() to fit a signed Byte, where it becomes -96.
     */
    val CALL_STATE get() = byteArrayOf(0xA0.toByte(), 0x0C)//来电状态，紧随消息推送 A0 0B
}
