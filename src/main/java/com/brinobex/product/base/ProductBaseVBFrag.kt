/*
 * onCreateView builds the binding and returns its root, and onViewCreated then hands setup to the
 * subclass through the static f.
 */
package com.brinobex.product.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** A fragment whose view is one view binding: made by [createBinding]; [initView] runs once the view exists. */
abstract class ProductBaseVBFrag<VB : ViewBinding> : Fragment() {
    /**
     * Reassigned on every onCreateView, so after the view is recreated it holds the new views;
     * reading it before the first one throws.
     */
    lateinit var binding: VB

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    /**
     * Does nothing by default, so pages without setup need not override it.
     */
    open fun initView(savedInstanceState: Bundle) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        f(this, savedInstanceState ?: Bundle())
    }

    companion object {
        /** Runs the page's [initView] (app.dispatch.ActionRunnable's kind 8 calls it too). */
        @JvmStatic
        fun f(fragment: ProductBaseVBFrag<*>, savedInstanceState: Bundle) {
            fragment.initView(savedInstanceState)
        }
    }
}
