/*
 * Lets any ImageView load an image from a web address, File, resource id or Uri by passing itself
 * and the source straight to GlideLoad; the overloads taking defResId pass it through unchanged,
 * so what it does is decided inside GlideLoad.
 */
package com.brinobex.product.ext

import android.net.Uri
import android.widget.ImageView
import com.brinobex.product.util.GlideLoad
import java.io.File

/**
 * 通过glide进行图片加载
 * @param url 网络地址
 */
fun ImageView.load(url: String) {
    GlideLoad.load(this, url)
}

fun ImageView.load(file: File) {
    GlideLoad.load(this, file)
}

fun ImageView.load(resId: Int) {
    GlideLoad.load(this, resId)
}

fun ImageView.load(uri: Uri) {
    GlideLoad.load(this, uri)
}

fun ImageView.load(url: String, defResId: Int) {
    GlideLoad.load(this, url, defResId)
}

fun ImageView.load(file: File, defResId: Int) {
    GlideLoad.load(this, file, defResId)
}

fun ImageView.load(resId: Int, defResId: Int) {
    GlideLoad.load(this, resId, defResId)
}

fun ImageView.load(uri: Uri, defResId: Int) {
    GlideLoad.load(this, uri, defResId)
}
