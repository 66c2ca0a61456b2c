/*
 * Asks the connected device for step info and parses the reply, returning null while disconnected.
 */
package com.obdevex.aizo.help

import com.obdevex.aizo.commend.AizoBtCommend
import com.obdevex.aizo.commend.AizoComHelp
import com.obdevex.aizo.ext.stepInfo
import com.obdevex.aizo.sdk.bean.StepInfo

class StepBeHelp(
    val aizoBtCommend: AizoBtCommend
) : BaseBeHelp(aizoBtCommend) {

    fun getInfo(): StepInfo? {
        if (!aizoBtCommend.isConnect()) return null
        // byteArrayOf(115, 115) is the second argument to requestHex, and stepInfo() parses the
        // reply.
        return aizoBtCommend.requestHex(AizoComHelp.getStepInfo(), byteArrayOf(115, 115)).stepInfo()
    }
}
