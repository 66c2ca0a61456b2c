/*
 * Holds the MAC address and name of a device, both defaulting to empty.
 */
package com.obdevex.ringsdk.be

data class BeDevice(var mac: String = "", var name:String = "")
