/*
 * Gives LifecycleOwner, Lifecycle and ViewModel the same set of coroutine-launching extensions.
 * Each one fetches a scope from its receiver with getPLifeScope() and forwards to the matching
 * method on that scope. Nothing is stored here: every call asks the receiver for its scope again
 * and returns the Job that scope hands back.
 */
package com.brinobex.product.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.getPLifeScope
import androidx.lifecycle.Lifecycle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * A call with only a trailing lambda resolves to this overload rather than the five-parameter one,
 * because Kotlin prefers the candidate that needs no default arguments.
 */
fun LifecycleOwner.launch(block: suspend CoroutineScope.() -> Unit): Job = getPLifeScope().launch(block)

/**
 * Forwards all five arguments by position. Unless given, the three callbacks stay null and the
 * context is Dispatchers.Main, so the order must match the scope's launch parameters.
 */
fun LifecycleOwner.launch(
    block: suspend CoroutineScope.() -> Unit,
    error: ((Throwable) -> Unit)? = null,
    start: (() -> Unit)? = null,
    completion: (() -> Unit)? = null,
    coroutineContext: CoroutineContext = Dispatchers.Main
): Job =
    getPLifeScope().launch(block, error, start, completion, coroutineContext)

fun LifecycleOwner.launchIo(block: suspend CoroutineScope.() -> Unit): Job = getPLifeScope().launchIo { block() }

fun LifecycleOwner.launchDefault(block: suspend CoroutineScope.() -> Unit): Job = getPLifeScope().launchDefault { block() }

fun LifecycleOwner.launchMain(block: suspend CoroutineScope.() -> Unit): Job = getPLifeScope().launchMain { block() }

/**
 * The Lifecycle variants mirror the LifecycleOwner ones but take the scope from the Lifecycle
 * itself.
 */
fun Lifecycle.launch(block: suspend CoroutineScope.() -> Unit): Job = getPLifeScope().launch(block)

fun ViewModel.launch(block: suspend CoroutineScope.() -> Unit): Job = getPLifeScope().launch(block)

/**
 * Same defaults as the LifecycleOwner overload; passing any of error, start or completion selects
 * this version over the single-block one.
 */
fun ViewModel.launch(
    block: suspend CoroutineScope.() -> Unit,
    error: ((Throwable) -> Unit)? = null,
    start: (() -> Unit)? = null,
    completion: (() -> Unit)? = null,
    coroutineContext: CoroutineContext = Dispatchers.Main
): Job =
    getPLifeScope().launch(block, error, start, completion, coroutineContext)

fun Lifecycle.launch(
    block: suspend CoroutineScope.() -> Unit,
    error: ((Throwable) -> Unit)? = null,
    start: (() -> Unit)? = null,
    completion: (() -> Unit)? = null,
    coroutineContext: CoroutineContext = Dispatchers.Main
): Job =
    getPLifeScope().launch(block, error, start, completion, coroutineContext)

fun Lifecycle.launchIo(block: suspend CoroutineScope.() -> Unit): Job = getPLifeScope().launchIo { block() }

fun Lifecycle.launchDefault(block: suspend CoroutineScope.() -> Unit): Job = getPLifeScope().launchDefault { block() }

fun Lifecycle.launchMain(block: suspend CoroutineScope.() -> Unit): Job = getPLifeScope().launchMain { block() }

/**
 * The dispatcher-specific variants take only the block, so callers who need error or completion
 * hooks must use launch with an explicit coroutineContext instead.
 */
fun ViewModel.launchIo(block: suspend CoroutineScope.() -> Unit): Job = getPLifeScope().launchIo { block() }

fun ViewModel.launchDefault(block: suspend CoroutineScope.() -> Unit): Job = getPLifeScope().launchDefault { block() }

fun ViewModel.launchMain(block: suspend CoroutineScope.() -> Unit): Job = getPLifeScope().launchMain { block() }
