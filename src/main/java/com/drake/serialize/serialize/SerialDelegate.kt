/*
 * Property delegate that reads from and writes to MMKV on every access, with no caching. The key
 * is the owning object's class name, a dot, then the explicit name or the property name.
 */
package com.drake.serialize.serialize

import com.tencent.mmkv.MMKV

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SerialDelegate<V>(
    private val defaultValue: V? = null,
    private val clazz: Class<V & Any>,
    private val name: String? = null,
    private val kv: MMKV
) : ReadWriteProperty<Any, V> {

    override fun getValue(thisRef: Any, property: KProperty<*>): V {
        val name = name ?: property.name
        // For example, property count on an instance of com.a.B gives the key "com.a.B.count".
        val key = "${thisRef::class.java.name}.$name"
        // A null defaultValue selects the deserialize overload without a default; otherwise
        // defaultValue is passed along.
        return if (defaultValue == null) kv.deserialize(key, clazz)
        else kv.deserialize(key, clazz, defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: V) {
        val name = name ?: property.name
        val key = "${thisRef::class.java.name}.$name"
        kv.serialize(key to value)
    }


}
