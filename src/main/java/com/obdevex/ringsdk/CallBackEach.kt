/*
 * Calls action on each element of the list, then empties the list only when clear is set.
 */
package com.obdevex.ringsdk

import com.obdevex.aizo.ext.OtherWise
import com.obdevex.aizo.ext.Success

internal class CallBackEach(private val list: MutableList<Any?>, private val clear: Boolean, private val action: (Any?) -> Unit) :
    () -> Unit {
    override fun invoke() {
        // The range is built once from the starting size, and runCatching drops any exception, so
        // one failing action does not stop the remaining elements.
        for (i in 0 until list.size){
            runCatching {
                action.invoke(list[i])
            }
        }
        // The list is cleared only when clear is true.
        if (clear) {
            list.clear()
            Success(Unit)
        } else OtherWise
    }
}
