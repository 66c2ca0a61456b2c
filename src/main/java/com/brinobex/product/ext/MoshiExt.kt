/*
 * Converts JSON to and from objects through one lazily built shared Moshi; failures are logged
 * only when JsonConfig.debug is set and yield null or an empty string.
 */
package com.brinobex.product.ext

import com.brinobex.product.config.JsonConfig
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Moshi
 */
val moshi: Moshi by lazy {
    // Added last, so any adapter factory added before it would be consulted first.
    Moshi.Builder()
        .addLast(KotlinJsonAdapterFactory())
        .build()
}

/**
 * JSON -> data
 */
inline fun <reified T> String?.toMoshiParse(): T? {
    return if (this != null) {
        try {
            moshi.adapter(T::class.java).fromJson(this)
        } catch (e: Throwable) {
            if (JsonConfig.debug) {
                e.log()
            }
            null
        }
    } else {
        null
    }
}

/**
 * data -> JSON
 */
inline fun <reified T> T.toMoshiString(): String {
    var json = ""
    // A null receiver returns the empty string without calling Moshi.
    this ?: return json
    runCatching {
        json = moshi.adapter(T::class.java).toJson(this)
    }.onFailure {
        if (JsonConfig.debug) {
            it.log()
        }
    }
    return json
}
