/*
 * Delivers SportLiveData samples one at a time; a lambda can implement it.
 */
package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.SportLiveData

fun interface SportLiveDataCallback {
    fun onSportLiveData(data: SportLiveData)
}
