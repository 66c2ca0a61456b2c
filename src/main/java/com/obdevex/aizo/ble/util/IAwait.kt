package com.obdevex.aizo.ble.util

/**
 * 协程任务，同 [com.brinobex.product.util.IAwait]
 */
typealias IAwait<T> = com.brinobex.product.util.IAwait<T>
