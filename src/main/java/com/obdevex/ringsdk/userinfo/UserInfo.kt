package com.obdevex.ringsdk.userinfo

/**
 * ClassName: UserInfo
 * @param gender:int [0,1]
 * @param birth:String 格式：年-月 2020-06
 * @param height:int cm
 * @param weight:float 单位kg
 */
data class UserInfo(
    var gender: Int = 1,
    var birth: String = "2000-01",
    var height: Int = 170,
    var weight: Float = 70f
)
