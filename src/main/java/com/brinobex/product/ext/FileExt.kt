/*
 * Extension helpers for preparing and clearing files on disk: createFile builds missing parent
 * directories through createFloder, deleteAll removes a whole tree depth-first, and deleteChild
 * empties a directory by running deleteAll on each child.
 */
package com.brinobex.product.ext

import android.net.Uri
import com.brinobex.product.util.UriUtil
import java.io.File

/**
 * 创建文件及文件路径
 */
fun File.createFile() {
    parentFile.createFloder()
    if (exists()) {
        delete()
    }
    createNewFile()
}

/**
 * 创建文件夹
 */
fun File.createFloder() {
    if (!exists()) {
        mkdirs()
    }
}

/**
 *  删除目录及目录下文件
 */
fun File.deleteAll() {
    if (exists()) {
        if (isDirectory) {  // 处理目录
            for (childFile in listFiles()) {
                childFile.deleteAll()
            }
            // Children are removed first because File.delete fails on a non-empty directory.
            delete()
        } else if (isFile) {  // 如果是文件，直接删除
            delete()
        }
    }
}

/**
 *  只删除对应目录下的子文件夹和文件
 */
fun File.deleteChild() {
    if (isDirectory) {  // 处理目录
        if (exists()) {
            for (childFile in listFiles()) {
                childFile.deleteAll()
            }
        }
    }
}

fun File?.toUri(): Uri? {
    return if (this == null || this is List<*> && this.isEmpty()) null else UriUtil.file2Uri(this)
}
