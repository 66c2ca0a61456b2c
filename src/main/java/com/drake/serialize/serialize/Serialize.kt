/*
 * Stores arbitrary objects in MMKV as byte arrays and reads them back. serialize picks the format
 * from the value's runtime type and deserialize from the class it is asked for, so a key must be
 * read with a class of the same kind it was written with.
 */
package com.drake.serialize.serialize

import android.os.Parcel
import android.os.Parcelable
import com.tencent.mmkv.MMKV
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * 序列化键值对到MMKV：Parcelable 以 Parcel 字节保存，其余（Serializable）以 Java 序列化字节保存，null 删除该键
 */
fun MMKV.serialize(vararg params: Pair<String, Any?>) {
    params.forEach { (key, value) ->
        when (value) {
            null -> removeValueForKey(key)
            is Parcelable -> {
                val parcel = Parcel.obtain()
                // writeParcelable records the class name with the data, which is why reading back
                // needs clazz.classLoader.
                parcel.writeParcelable(value, 0)
                encode(key, parcel.marshall())
                parcel.recycle()
            }
            else -> encode(key, ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(value as Serializable) } }.toByteArray())
        }
    }
}

/**
 * 从MMKV反序列化，无该键时返回 null
 */
@Suppress("UNCHECKED_CAST")
fun <T> MMKV.deserialize(name: String, clazz: Class<T>): T {
    val bytes = decodeBytes(name) ?: return null as T
    return if (Parcelable::class.java.isAssignableFrom(clazz)) {
        val parcel = Parcel.obtain()
        parcel.unmarshall(bytes, 0, bytes.size)
        // unmarshall leaves the read position at the end, so reading restarts from 0.
        parcel.setDataPosition(0)
        parcel.readParcelable<Parcelable>(clazz.classLoader).also { parcel.recycle() } as T
    } else {
        ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() } as T
    }
}

/**
 * 从MMKV反序列化，无该键时返回 [defaultValue]
 */
fun <T> MMKV.deserialize(name: String, clazz: Class<T>, defaultValue: T): T = deserialize(name, clazz) ?: defaultValue
