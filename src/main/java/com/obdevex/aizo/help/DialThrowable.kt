/*
 * Throwable carrying a numeric errorCode with message and optional cause.
 */
package com.obdevex.aizo.help

class DialThrowable(val errorCode : Int, message: String?, cause: Throwable? = null) : Throwable(message, cause)
