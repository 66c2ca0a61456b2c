package app.enums

import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader.Kind

/**
 * Looks up [Kind] entries by their id
 */
class KindLookup {

    /**
     * Performs a lookup of an id to a [Kind]
     *
     * @param id An id to search for
     * @return The matching [Kind], or [Kind.UNKNOWN] if there is none
     */
    fun getById(id: Int): Kind {
        // Unknown ids map to UNKNOWN, so callers never get null.
        return Kind.getById(id)
    }

}
