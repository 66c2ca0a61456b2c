/*
 * Thin wrappers over a single Glide request chain.
 */
package com.brinobex.product.util

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads a url, file, resource id or uri into an ImageView with Glide. */
object GlideLoad {
    fun load(view: ImageView, model: Any) {
        // Glide.with(view) binds the request to the lifecycle of the view's host, and into(view)
        // cancels any earlier load on that view.
        Glide.with(view).load(model).into(view)
    }

    /** defResId shows while loading and when the load fails. */
    fun load(view: ImageView, model: Any, defResId: Int) {
        Glide.with(view).load(model).placeholder(defResId).error(defResId).into(view)
    }
}
