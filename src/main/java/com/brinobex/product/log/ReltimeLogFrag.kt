/*
 * Supplies only the binding; with no initView override, nothing runs once its view exists.
 */
package com.brinobex.product.log

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brinobex.product.base.ProductBaseVBFrag
import com.brinobex.product.databinding.ReltimeLogFragBinding

/** The log viewer's realtime page; its layout holds no views of its own. */
class ReltimeLogFrag : ProductBaseVBFrag<ReltimeLogFragBinding>() {
    /**
     * The root is not attached here; the fragment manager adds it.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ReltimeLogFragBinding.inflate(inflater, container, false)
}
