/*
 * Gson helpers that parse JSON into a list or an object and serialize values back, using reified
 * TypeTokens so generic type arguments are kept.
 */
package com.obdevex.ringsdk.ext

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 解析json数组
 */
inline fun <reified T : Any> String.toJsonArray(): List<T> = Gson().fromJson(this, object : TypeToken<List<T>>() {}.type)

/**
 * 解析json对象
 */
inline fun <reified T> String.toJsonObject(): T = Gson().fromJson(this, object : TypeToken<T>() {}.type)

inline fun <reified T> T.toJsonString(): String = Gson().toJson(this, object : TypeToken<T>() {}.type)
