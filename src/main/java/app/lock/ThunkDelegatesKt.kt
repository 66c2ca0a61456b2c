package app.lock

import kotlin.reflect.KProperty
import kotlin.reflect.KProperty0

/**
 * Property delegate getter: returns the result of invoking this thunk.
 *
 * @param thisRef the instance associated with this delegate, may be null.
 * @param p the metadata of the delegated property.
 */
@Suppress("UNCHECKED_CAST")
operator fun <T : Any> (() -> Any?).getValue(
    thisRef: Any?, p: KProperty<*>
): T = invoke() as T

/**
 * Property delegate getter: returns the value of this property reference.
 *
 * @param thisRef the instance associated with this delegate, may be null.
 * @param p the metadata of the delegated property.
 */
@Suppress("UNCHECKED_CAST")
operator fun <T : Any> KProperty0<*>.getValue(
    thisRef: Any?, p: KProperty<*>
): T = invoke() as T
