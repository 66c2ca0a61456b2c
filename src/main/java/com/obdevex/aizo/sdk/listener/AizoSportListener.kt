/*
 * Four state changes, each answered synchronously with a Boolean.
 */
package com.obdevex.aizo.sdk.listener

/**
 * 设备端运动状态的监听，返回是否同意
 */
interface AizoSportListener {
    fun start(): Boolean

    fun pause(): Boolean

    fun pursue(): Boolean

    fun end(): Boolean
}
