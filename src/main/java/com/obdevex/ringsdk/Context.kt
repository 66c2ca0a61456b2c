package com.obdevex.ringsdk

import android.app.Application

/** The Application that [ServiceSdkCommandV2.init] was given. */
val context: Application
    get() = ServiceSdkCommandV2.context
