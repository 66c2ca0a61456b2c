package com.obdevex.aizo.ble.ext

/**
 * An empty List counts as null; empty strings and other collections do not.
 */
fun <T: Any> T?.isNull(notNull: () -> Unit = {}, nullAction: () -> Unit = {}) {
    if (this == null) {
        nullAction()
    } else if (this is List<*>) {
        if (this.isEmpty()) nullAction() else notNull()
    } else {
        notNull()
    }
}

/**
 * Same check as isNull with the two actions in reversed argument order.
 */
fun <T: Any> T?.notNull(nullAction: () -> Unit = {}, notNull: (() -> Unit) = {}) {
   this.isNull(notNull, nullAction)
}

/**
 * 判单String 是否空 或者 空字符串 含 "" "   "
 * @param defaltStr default value
 * @return 原String / defaultStr
 */
fun String?.nullDefault(defaltStr:String = ""): String {
    return if (this == null || this.isBlank()) defaltStr else this
}

fun <T: Any> T?.isNull (): Boolean {
    return this == null || if (this is List<*>) {
        this.isEmpty()
    } else {
        false
    }
}

fun <T: Any> T?.notNull (): Boolean {
    return !this.isNull()
}

/**
 * Runs notNull only for a non-null value other than an empty List.
 */
fun <T: Any> T?.isNull (notNull: () -> Unit) {
    if (this != null) {
        if (this is List<*>) {
            if (this.isNotEmpty()) notNull()
        } else {
            notNull()
        }
    }
}

/**
 * Runs nullAction only for null or an empty List.
 */
fun <T: Any> T?.notNull (nullAction: () -> Unit) {
    if (this == null) {
        nullAction()
    } else if (this is List<*> && this.isEmpty()) {
        nullAction()
    }
}

// Only evaluates isEmpty() on a list receiver; has no other effect
fun <T: Any> T?.notNullListCheck () {
    if (this != null && this is List<*>) {
        this.isEmpty()
    }
}

// Only evaluates isEmpty() on a list receiver; has no other effect
fun <T: Any> T?.isNullListCheck () {
    if (this != null && this is List<*>) {
        this.isEmpty()
    }
}
