/*
 * Keeps app identity and locale settings in the default MMKV through lazy delegates. Each property
 * is decoded on first read and then cached, and each assignment updates the cache at once while
 * the write happens on a background thread.
 */
package com.obdevex.aizo.base

import com.drake.serialize.serialize.SerialLazyDelegate
import com.tencent.mmkv.MMKV

/**
 * Each property is stored in the default MMKV under "com.obdevex.aizo.base.LocalSaveInfo.<property>".
 * Initializing this object throws if MMKV has no default instance.
 */
object LocalSaveInfo {
    /**
     * Only appName has a non-empty default. Each delegate calls MMKV.defaultMMKV() separately, so
     * MMKV must be initialized before this object is first touched.
     */
    var appName: String by SerialLazyDelegate("AIZO_SDK_DEMO_APP", String::class.java, kv = MMKV.defaultMMKV() ?: throw IllegalStateException("MMKV.defaultMMKV() == null, handle == 0 "))
    var appPackageName: String by SerialLazyDelegate("", String::class.java, kv = MMKV.defaultMMKV() ?: throw IllegalStateException("MMKV.defaultMMKV() == null, handle == 0 "))
    var country: String by SerialLazyDelegate("", String::class.java, kv = MMKV.defaultMMKV() ?: throw IllegalStateException("MMKV.defaultMMKV() == null, handle == 0 "))
    var language: String by SerialLazyDelegate("", String::class.java, kv = MMKV.defaultMMKV() ?: throw IllegalStateException("MMKV.defaultMMKV() == null, handle == 0 "))
    var appId: String by SerialLazyDelegate("", String::class.java, kv = MMKV.defaultMMKV() ?: throw IllegalStateException("MMKV.defaultMMKV() == null, handle == 0 "))
}
