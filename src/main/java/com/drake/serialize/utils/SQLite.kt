/*
 * Runs block once per cursor row from the first, then closes the cursor, even when empty.
 */
package com.drake.serialize.utils

import android.database.Cursor

fun Cursor.foreach(block: Cursor.() -> Unit) {
    if (count == 0) {
        close()
        return
    }
    moveToFirst()
    do {
        block()
    } while (moveToNext())
    close()
}
