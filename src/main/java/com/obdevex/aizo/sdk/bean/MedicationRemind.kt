/*
 * Mutable medication-reminder record for one mac; each instance gets its own fresh, empty
 * remindTime list by default.
 */
package com.obdevex.aizo.sdk.bean

data class MedicationRemind(
    var mac: String = "",
    var medicationName: String = "",
    var remindTime: MutableList<Int> = ArrayList(),
    var cycle: Int = 0,
    var remianId: Int = 0,
    var status: Int = 0
)
