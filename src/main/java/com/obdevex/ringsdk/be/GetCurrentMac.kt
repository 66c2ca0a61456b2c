package com.obdevex.ringsdk.be

/** [currentMac] in call form. */
fun getCurrentMac(): String = currentMac
