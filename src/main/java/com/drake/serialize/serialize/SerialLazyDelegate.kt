/*
 * Property delegate that caches its value in memory. The first read decodes it from MMKV under the
 * class-name-plus-property key, and later reads return the cached value. A write replaces the
 * cached value at once and queues the MMKV write on one background thread shared by all instances.
 * Because of that order, a read right after a set returns the new value before it is persisted.
 */
package com.drake.serialize.serialize

import com.tencent.mmkv.MMKV

import java.util.concurrent.Executors

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 惰性委托属性，该属性在第一次被获取的时才会被解码
 */
class SerialLazyDelegate<V : Any>(
    private val defaultValue: V? = null,
    private val clazz: Class<V>,
    private val name: String? = null,
    private val kv: MMKV
) : ReadWriteProperty<Any, V> {
    companion object{
        // Writes are persisted on a single background thread
        private val taskExecutor = Executors.newSingleThreadExecutor { runnable ->
            Thread(runnable).apply {
                name = "SerialLazyDelegate"
            }
        }
    }


    @Volatile
    private var value: V? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): V {
        synchronized(this) {
            // A null cache means "not loaded", so if deserialize yields null the load runs again
            // on the next read.
            if (value == null) {
                val name = name ?: property.name
                val key = "${thisRef::class.java.name}.$name"
                value = if (defaultValue == null) kv.deserialize(key, clazz)
                else kv.deserialize(key, clazz, defaultValue)
            }
            return value as V
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: V) {
        this.value = value
        // One thread runs queued writes in the order they were submitted.
        taskExecutor.execute {
            val name = name ?: property.name
            val key = "${thisRef::class.java.name}.$name"
            kv.serialize(key to value)
        }
    }
}
