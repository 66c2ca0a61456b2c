package com.brinobex.product.util

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * 通过 Glide 加载图片：网络地址、文件、资源 id 或 Uri
 */
object GlideLoad {
    fun load(view: ImageView, model: Any) {
        Glide.with(view).load(model).into(view)
    }

    /**
     * 加载中与加载失败时显示 [defResId]
     */
    fun load(view: ImageView, model: Any, defResId: Int) {
        Glide.with(view).load(model).placeholder(defResId).error(defResId).into(view)
    }
}
