/*
 * A name and number pair that WatchManager.sendContact converts and sends.
 */
package com.obdevex.aizo.sdk.bean

data class ContactInfo(
    val name: String,
    val number: String
) {


}
