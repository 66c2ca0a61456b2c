package com.obdevex.ringsdk.ota

/** Kind of OTA image; 1 is the firmware. */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class OtaType
