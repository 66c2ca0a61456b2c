/*
 * Exception carrying a message and an integer state code, which defaults to 0.
 */
package com.obdevex.aizo.sdk.exce

class AizoCommendException(msg: String = "", val state: Int = 0) : Throwable(msg)
