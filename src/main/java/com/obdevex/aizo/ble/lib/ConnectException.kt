package com.obdevex.aizo.ble.lib

/**
 * 蓝牙连接异常
 */
class ConnectException(msg: String = "") : Throwable(msg)
