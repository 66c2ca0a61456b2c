package com.obdevex.ringsdk.callback

/** Registered by getSleepDetail; the sleep records arrive through [SleepDataCallback]. */
interface SleepDetailCallback
