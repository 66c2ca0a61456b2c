/*
 * Supplies only the binding; with no initView override, the page does nothing once its view
 * exists.
 */
package com.brinobex.product.log

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brinobex.product.base.ProductBaseVBFrag
import com.brinobex.product.databinding.ExpLogFileFragBinding

/** The log viewer's export page; its layout holds no views of its own. */
class ExpLogFileFrag : ProductBaseVBFrag<ExpLogFileFragBinding>() {
    /**
     * false leaves attaching the root to the fragment manager.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ExpLogFileFragBinding.inflate(inflater, container, false)
}
