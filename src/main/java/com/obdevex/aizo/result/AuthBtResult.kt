package com.obdevex.aizo.result

/**
 * 手环鉴权结果
 */
data class AuthBtResult(val mac:String,
                        val password:String,
                        val cmd: Byte =0x70,
                        val authStatus:Int=0,
                        val deviceType:Int=-1){

}
