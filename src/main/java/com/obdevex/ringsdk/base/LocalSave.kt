/*
 * Every delegate is built with kv while the object initialises, so MMKV must be set up before
 * LocalSave is first touched; each value then lives in MMKV and survives a process restart.
 */
package com.obdevex.ringsdk.base

import com.drake.serialize.serialize.SerialDelegate
import com.drake.serialize.serialize.SerialLazyDelegate
import com.obdevex.ringsdk.bean.ActivateInfoReq
import com.obdevex.ringsdk.bean.The3rdAuthInfo
import com.tencent.mmkv.MMKV

/**
 * The ring SDK's persisted settings: the app identity given to init, the user's profile, the
 * glucose user and the third-party service information. Each property is stored in the default
 * MMKV under "com.obdevex.ringsdk.base.LocalSave.<property>".
 */
object LocalSave {
    /**
     * A getter rather than a stored field, so each access asks MMKV again, and a null instance
     * becomes an IllegalStateException.
     */
    private val kv: MMKV
        get() = MMKV.defaultMMKV() ?: throw IllegalStateException("MMKV.defaultMMKV() == null")

    /**
     * One delegate factory for all list properties; the cast only fixes the generic type, so
     * element types are not checked here.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> listDelegate(): SerialLazyDelegate<ArrayList<T>> =
        SerialLazyDelegate(ArrayList(), ArrayList::class.java as Class<ArrayList<T>>, kv = kv)

    var appName: String by SerialLazyDelegate("", String::class.java, kv = kv)
    var appPackageName: String by SerialLazyDelegate("", String::class.java, kv = kv)
    var appVersion: String by SerialLazyDelegate("", String::class.java, kv = kv)
    /**
     * javaObjectType gives java.lang.Integer rather than the primitive int class.
     */
    var region: Int by SerialLazyDelegate(2, Int::class.javaObjectType, kv = kv)
    var country: String by SerialLazyDelegate("", String::class.java, kv = kv)
    var language: String by SerialLazyDelegate("", String::class.java, kv = kv)
    var btConnectId: String by SerialLazyDelegate("", String::class.java, kv = kv)
    var appUid: String by SerialLazyDelegate("", String::class.java, kv = kv)

    var gender: Int by SerialLazyDelegate(1, Int::class.javaObjectType, kv = kv)
    var birth: String by SerialLazyDelegate("2000-01", String::class.java, kv = kv)
    var height: Int by SerialLazyDelegate(170, Int::class.javaObjectType, kv = kv)
    var weight: Float by SerialLazyDelegate(70f, Float::class.javaObjectType, kv = kv)

    /**
     * The only property using SerialDelegate and the only nullable one; it reads null until a
     * glucose user id is stored.
     */
    var gluUserId: Long? by SerialDelegate(null, Long::class.javaObjectType, kv = kv)
    var gluToken: String by SerialLazyDelegate("", String::class.java, kv = kv)
    var gluMacList: ArrayList<String> by listDelegate()

    var ecgAuthInfo: ArrayList<The3rdAuthInfo> by listDelegate()
    var gluAuthInfo: ArrayList<The3rdAuthInfo> by listDelegate()
    var moodAuthInfo: ArrayList<The3rdAuthInfo> by listDelegate()
    /**
     * The update times default to 0, so an unset time compares as older than any real millisecond
     * time.
     */
    var ecgAuthInfoUpdateTime: Long by SerialLazyDelegate(0L, Long::class.javaObjectType, kv = kv)
    var gluAuthInfoUpdateTime: Long by SerialLazyDelegate(0L, Long::class.javaObjectType, kv = kv)
    var moodAuthInfoUpdateTime: Long by SerialLazyDelegate(0L, Long::class.javaObjectType, kv = kv)
    var the3rdAuthInfoUpdateTime: Long by SerialLazyDelegate(0L, Long::class.javaObjectType, kv = kv)

    var deviceActivate: ActivateInfoReq by SerialLazyDelegate(ActivateInfoReq(), ActivateInfoReq::class.java, kv = kv)
}
