package com.obdevex.ringsdk.ext

import java.util.Locale

/** The locale the SDK formats numbers and dates in. */
val appLocale: Locale
    get() = Locale.getDefault()
