package com.brinobex.product.ext

import androidx.lifecycle.E_2
import androidx.lifecycle.F0_2
import androidx.lifecycle.getPLifeScope
import androidx.lifecycle.t_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Each helper here hands block to the scope from getPLifeScope(), and the returned Job comes from
 * that scope.
 */
fun E_2.launch(block: suspend CoroutineScope.() -> Unit): Job = getPLifeScope().launch(block)

/**
 * The default context is Dispatchers.Main, so block runs on the main thread unless another context
 * is passed. The last parameter is a CoroutineContext, so a bare trailing lambda such as launch {
 * } resolves to the single-argument overload, not this one.
 */
fun E_2.launch(
    block: suspend CoroutineScope.() -> Unit,
    error: ((Throwable) -> Unit)? = null,
    start: (() -> Unit)? = null,
    completion: (() -> Unit)? = null,
    coroutineContext: CoroutineContext = Dispatchers.Main
): Job =
    getPLifeScope().launch(block, error, start, completion, coroutineContext)

fun E_2.launchIo(block: suspend CoroutineScope.() -> Unit): Job = getPLifeScope().launchIo { block() }

fun E_2.launchDefault(block: suspend CoroutineScope.() -> Unit): Job = getPLifeScope().launchDefault { block() }

fun E_2.launchMain(block: suspend CoroutineScope.() -> Unit): Job = getPLifeScope().launchMain { block() }

fun t_2.launch(block: suspend CoroutineScope.() -> Unit): Job = getPLifeScope().launch(block)

fun F0_2.launch(block: suspend CoroutineScope.() -> Unit): Job = getPLifeScope().launch(block)

fun F0_2.launch(
    block: suspend CoroutineScope.() -> Unit,
    error: ((Throwable) -> Unit)? = null,
    start: (() -> Unit)? = null,
    completion: (() -> Unit)? = null,
    coroutineContext: CoroutineContext = Dispatchers.Main
): Job =
    getPLifeScope().launch(block, error, start, completion, coroutineContext)

fun t_2.launch(
    block: suspend CoroutineScope.() -> Unit,
    error: ((Throwable) -> Unit)? = null,
    start: (() -> Unit)? = null,
    completion: (() -> Unit)? = null,
    coroutineContext: CoroutineContext = Dispatchers.Main
): Job =
    getPLifeScope().launch(block, error, start, completion, coroutineContext)

fun t_2.launchIo(block: suspend CoroutineScope.() -> Unit): Job = getPLifeScope().launchIo { block() }

fun t_2.launchDefault(block: suspend CoroutineScope.() -> Unit): Job = getPLifeScope().launchDefault { block() }

fun t_2.launchMain(block: suspend CoroutineScope.() -> Unit): Job = getPLifeScope().launchMain { block() }

fun F0_2.launchIo(block: suspend CoroutineScope.() -> Unit): Job = getPLifeScope().launchIo { block() }

fun F0_2.launchDefault(block: suspend CoroutineScope.() -> Unit): Job = getPLifeScope().launchDefault { block() }

fun F0_2.launchMain(block: suspend CoroutineScope.() -> Unit): Job = getPLifeScope().launchMain { block() }
