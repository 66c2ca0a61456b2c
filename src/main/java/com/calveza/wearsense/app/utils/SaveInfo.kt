/*
 * Holds two settings kept in the default MMKV instance through serialization delegates: a mac
 * string that defaults to empty and a gluRegister flag that defaults to false.
 */
package com.calveza.wearsense.app.utils

import com.drake.serialize.serialize.SerialLazyDelegate
import com.tencent.mmkv.MMKV

object SaveInfo {


    var mac: String by SerialLazyDelegate(
        "",
        String::class.java,
        null,
        MMKV.defaultMMKV() ?: throw IllegalStateException("MMKV.defaultMMKV() == null, handle == 0 ")
    )
    var gluRegister: Boolean by SerialLazyDelegate(
        false,
        Boolean::class.javaObjectType,
        null,
        MMKV.defaultMMKV() ?: throw IllegalStateException("MMKV.defaultMMKV() == null, handle == 0 ")
    )
}
