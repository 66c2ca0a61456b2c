/*
 * UTF-8 setting; subStringByByte treats value 3 as the character byte width.
 */
package com.obdevex.aizo.ext

import com.obdevex.aizo.bean.ChartSetData

data class UF8(override var name: String="UTF-8",override var value: Int=3) : ChartSetData()
