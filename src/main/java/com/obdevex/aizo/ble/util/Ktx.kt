package com.obdevex.aizo.ble.util

/**
 * 协程任务的创建：每次 await 执行一次 block
 */
object Ktx {
    /**
     * IO 线程执行
     */
    fun <T> runIo(block: suspend () -> T): IAwait<T> = com.brinobex.product.util.runIo(block)

    /**
     * 主线程执行
     */
    fun <T> runMain(block: suspend () -> T): IAwait<T> = com.brinobex.product.util.runMain(block)
}
