/*
 * Exception carrying only a message, which defaults to empty.
 */
package com.obdevex.aizo.sdk.exce

class AizoDeviceException(msg: String = "") : Throwable(msg)
