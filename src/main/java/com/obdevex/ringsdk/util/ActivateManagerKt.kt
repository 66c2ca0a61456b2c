/*
 * Maps an object's property names to their values using Kotlin reflection.
 */
@file:JvmName("ActivateManagerKt")

package com.obdevex.ringsdk.util

import kotlin.reflect.full.memberProperties

internal inline fun <reified T: Any> T.toMap(): Map<String, Any?> =
    T::class.memberProperties.associate { it.name to it.get(this) }
