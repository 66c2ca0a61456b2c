/*
 * Parcelable base request with an overridable cmd that @Parcelize leaves out of the parcel.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
open class BaseRequest():Parcelable {
    open var cmd = ""
}
