package com.obdevex.ringsdk.callback

/** Registered by getSleepTotal; the sleep records arrive through [SleepDataCallback]. */
interface SleepTotalCallback
