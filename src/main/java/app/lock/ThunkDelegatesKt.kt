package app.lock

import kotlin.reflect.KProperty

/**
 * Property delegate getter: returns the result of invoking this thunk.
 *
 * @param thisRef the instance associated with this delegate, may be null.
 * @param p the metadata of the delegated property.
 */
@Suppress("UNCHECKED_CAST")
operator fun <T : Any> ValueThunk.getValue(
    thisRef: Any?, p: KProperty<*>
): T = invoke() as T

/**
 * Property delegate getter: returns the result of invoking this supplier.
 *
 * @param thisRef the instance associated with this delegate, may be null.
 * @param p the metadata of the delegated property.
 */
@Suppress("UNCHECKED_CAST")
operator fun <T : Any> ValueSupplier.getValue(
    thisRef: Any?, p: KProperty<*>
): T = invoke() as T
