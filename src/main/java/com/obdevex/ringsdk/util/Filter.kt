/*
 * Groups stateless helpers: a check of whether system location is switched on, size scaling built
 * on divApp, and inclusive range tests of readings against minimum and maximum bounds from
 * Constant, with isAvailTp using fixed limits of 28 and 42.
 */
package com.obdevex.ringsdk.util

import android.content.Context
import android.provider.Settings

import com.obdevex.aizo.ext.divApp
import com.obdevex.ringsdk.Constant
import com.obdevex.ringsdk.ext.logIx

object Filter {
    fun isOpenLocation(context: Context): Boolean {

        // Any mode other than LOCATION_MODE_OFF counts as on; if the setting can't be read, the
        // error is logged and false is returned.
        return try {
            val locationMode = Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE)
            Settings.Secure.LOCATION_MODE_OFF != locationMode

        } catch (e: Throwable) {
            e.logIx()
            false
        }
    }
   fun getHeight(width: Int,scale:Double):Int{
       return width.divApp(scale).toInt()
   }
    /**
     * Derives the ratio of the original width and height, then passes afterWidth and that ratio to
     * getHeight to get the matching height.
     */
    fun getScaleAftHeight(width:Int,height:Int,afterWidth:Int):Int{
       val scale =  getWidthScale(width,height)
        return getHeight(afterWidth,scale)
    }
    fun getWidthScale(width: Int,height:Int):Double{
        val result = width.divApp(height.toDouble())*1.0
        return result
    }

    fun isAvailBo(bo: Int): Boolean{
        // Both bounds are inclusive; the other range checks below follow the same pattern.
        return bo <= Constant.MAX_BO && bo >= Constant.MIN_BO
    }
    fun isAvailHr(hr: Int): Boolean{
        return hr <= Constant.MAX_HR && hr >= Constant.MIN_HR
    }
    fun isAvailStress(st: Int): Boolean{
        return st <= Constant.MAX_STRESS && st >= Constant.MIN_STRESS
    }
    fun isAvailHRV(hrv: Int): Boolean{
        return hrv <= Constant.MAX_HRV && hrv >= Constant.MIN_HRV
    }

    fun isAvailTp(tp: Float): Boolean{
        // Inclusive float range, so 28.0 and 42.0 both pass while 42.01 does not.
        return tp in 28f..42f
    }
}
