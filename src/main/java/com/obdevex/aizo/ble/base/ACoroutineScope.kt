package com.obdevex.aizo.ble.base

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

class ACoroutineScope : CoroutineScope{

    // One job for the whole scope, so that cancleChildren reaches the launched coroutines
    override val coroutineContext: CoroutineContext = SupervisorJob()+Dispatchers.Main.immediate

    /**
     * This cancels only the children, so the scope stays usable. Because the job is a
     * SupervisorJob, a failing child never cancels its siblings.
     */
    fun cancleChildren(){
        coroutineContext.cancelChildren()
    }
}
