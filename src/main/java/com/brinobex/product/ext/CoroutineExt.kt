/*
 * Cancels the given job; a null job is simply ignored.
 */
package com.brinobex.product.ext

import kotlinx.coroutines.Job

/**
 * 取消协程任务
 */
fun toCancle(job: Job?) {
    job?.cancel()
}
