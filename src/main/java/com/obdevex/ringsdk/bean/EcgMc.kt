package com.obdevex.ringsdk.bean

/**
 * A received ECG packet, split into its fields, under its packet number.
 */
data class EcgMc(val index: Int, val list: List<ByteArray>)
