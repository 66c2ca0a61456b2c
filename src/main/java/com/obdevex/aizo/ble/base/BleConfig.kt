/*
 * Holds SDK version constants and file paths that BleProvider fills at startup.
 */
package com.obdevex.aizo.ble.base

object BleConfig {
    const val VERSION_CODE = 200001
    const val VERSION_NAME = "2.0.2"
    var sdFilePath = ""
    var appFilePath = ""
    var logcatPath = ""//日志文件夹
}
