/*
 * Open holder of a name, default "UTF-8", and an integer value, default 3.
 */
package com.obdevex.aizo.bean

open class ChartSetData(
        open var name: String = "UTF-8",
        open var value: Int = 3
)
