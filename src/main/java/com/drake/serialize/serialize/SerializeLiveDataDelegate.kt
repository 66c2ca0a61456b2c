/*
 * getValue builds the LiveData on the first read, under a lock, and returns the same instance
 * afterwards. The key computed then is the one b writes to later, so b must follow a first read.
 */
package com.drake.serialize.serialize

import androidx.lifecycle.MutableLiveData
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * LiveData 委托：属性是一个 MutableLiveData，首次读取时以 MMKV 中保存的值初始化；新值经 [b] 写入 MMKV 并交给 LiveData
 */
class SerializeLiveDataDelegate<V : Any>(
    private val defaultValue: V? = null,
    private val clazz: Class<V>,
    private val name: String? = null,
    private val kv: MMKV
) : ReadOnlyProperty<Any, MutableLiveData<V>> {
    private var liveData: MutableLiveData<V>? = null
    private var key = ""

    override fun getValue(thisRef: Any, property: KProperty<*>): MutableLiveData<V> = synchronized(this) {
        liveData ?: run {
            // Example: a property count on class a.B with no name given uses the key a.B.count.
            key = "${thisRef::class.java.name}.${name ?: property.name}"
            // Without a default, a missing key leaves the LiveData with no value.
            val value = if (defaultValue == null) kv.deserialize(key, clazz) else kv.deserialize(key, clazz, defaultValue)
            (if (value == null) MutableLiveData() else MutableLiveData(value)).also { liveData = it }
        }
    }

    companion object {
        /**
         * 保存新值并在当前（主）线程交给 LiveData
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun b(delegate: SerializeLiveDataDelegate<*>, value: Any) {
            delegate.kv.serialize(delegate.key to value)
            (delegate.liveData as MutableLiveData<Any>?)?.value = value
        }
    }
}
