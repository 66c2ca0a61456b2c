/*
 * Base for device helpers: holds a lazily created ALifeScope that destory closes, and runMain runs
 * an action on the main thread.
 */
package com.obdevex.aizo.help

import com.obdevex.aizo.ble.util.ALifeScope
import com.obdevex.aizo.ble.util.BleUtil
import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.commend.AizoBtCommend

open class BaseBeHelp(aizoBtCommend: AizoBtCommend) {
    val aLifeScope: ALifeScope by lazy {
        ALifeScope(true)
    }
    open fun destory(){
        aLifeScope.close()
    }

    fun runMain(action: () -> Unit){
        if(BleUtil.isMainThread()){
            action.invoke()
        }else{
            // Otherwise a coroutine on aLifeScope awaits Ktx.runMain, and runMain does not wait
            // for that coroutine.
            aLifeScope.launch {
                Ktx.runMain {
                    action.invoke()
                }.await()
            }
        }
    }
}
