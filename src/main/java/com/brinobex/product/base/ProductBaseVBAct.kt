/*
 * Base for screens built from a binding: subclasses supply only the binding factory and the setup
 * step, and onCreate fixes the order in which they run.
 */
package com.brinobex.product.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/** An activity whose content is one view binding: made by [createBinding], set as the content, then [initView] runs. */
abstract class ProductBaseVBAct<VB : ViewBinding> : AppCompatActivity() {
    /**
     * Assigned in onCreate before initView runs; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    abstract fun createBinding(inflater: LayoutInflater): VB

    abstract fun initView(savedInstanceState: Bundle)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding(layoutInflater)
        setContentView(binding.root)
        // A null state, as on a first launch, becomes an empty Bundle, so initView never sees
        // null.
        g(this, savedInstanceState ?: Bundle())
    }

    companion object {
        /** Runs the screen's [initView] (app.dispatch.ActionRunnable's kind 7 calls it too). */
        @JvmStatic
        fun g(activity: ProductBaseVBAct<*>, savedInstanceState: Bundle) {
            activity.initView(savedInstanceState)
        }
    }
}
