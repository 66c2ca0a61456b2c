/*
 * Pairs a state code with an optional packet; state defaults to 0.
 */
package com.obdevex.aizo.bean

class BlePkgByteCall(val state: Int, val blePkgByte: BlePkgByte?) {
    constructor(blePkgByte: BlePkgByte?) : this(0, blePkgByte)
    constructor(state: Int) : this(state, null)

}
