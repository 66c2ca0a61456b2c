/*
 * Exception for a failed OTA update, carrying an integer error code with its message.
 */
package com.obdevex.aizo.ota

class OtaFailException(val errorInt:Int,msg:String):Throwable(msg) {
}
