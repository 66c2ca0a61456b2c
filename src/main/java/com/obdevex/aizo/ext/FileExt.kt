/*
 * Prepares file-system paths before use by creating parent directories and removing or creating
 * entries directly on disk. The boolean results of mkdirs, delete and createNewFile are ignored,
 * and create can throw IOException.
 */
package com.obdevex.aizo.ext

import java.io.File
import java.io.IOException

/**
 * Afterwards the parent directory exists and the file itself is absent, ready for a fresh write.
 */
fun File.checkDelete() {
    if (!parentFile.exists())
        parentFile.mkdirs()
    if (exists())
        delete()
}

fun File.checkMkdirs() {
    if (!this.exists()) {
        this.mkdirs()
    }
}

@Throws(IOException::class)
fun File.create() {
    if (!parentFile.exists())
        parentFile.mkdirs()
    if (!exists()) {
        if (isDirectory) {
            mkdir()
        } else {
            createNewFile()
        }
    }
}

/**
 * 递归删除所有文件和文件夹
 */
fun File.deleteAll() {
    if (!exists()) return
    if (isDirectory) {
        // Children are removed first because a directory can only be deleted once it is empty. A
        // null listing is skipped.
        listFiles()?.forEach {
            if (it.isDirectory) {
                it.deleteAll()
            } else {
                it.delete()
            }
        }
        delete()
    } else if (isFile) {
        delete()
    }
}
