package com.obdevex.ringsdk.ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * 创建页面[CoroutineScope]对象
 * @param dispatcher 用于指定协程的调度器。默认为[Dispatchers.Main]
 * @param block 协程体块。默认当前[CoroutineScope]
 */
fun scope(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
) :  AndroidScope = AndroidScope(dispatcher = dispatcher).launch(block)

/**
 * 创建页面[LifecycleOwner]绑定的[CoroutineScope]对象
 *
 * @param lifeEvent 声明页面周期销毁自动取消表达式的生命周期事件
 * @param dispatcher 用于指定协程的调度器。默认为[Dispatchers.Main]
 * @param block 协程体块。默认当前[CoroutineScope]
 */
fun LifecycleOwner.scopeLife(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): AndroidScope = AndroidScope(lifecycleOwner = this, lifeEvent = lifeEvent, dispatcher = dispatcher)
    .launch(block)

/**
 * 创建页面[LifecycleOwner]绑定的[CoroutineScope]对象
 *
 * @param lifeEvent 声明页面周期销毁自动取消表达式的生命周期事件
 * @param dispatcher 用于指定协程的调度器。默认为[Dispatchers.Main]
 * @param block 协程体块。默认当前[CoroutineScope]
 */
fun Fragment.scopeLife(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): AndroidScope = AndroidScope(lifecycleOwner = this.viewLifecycleOwner, lifeEvent = lifeEvent, dispatcher = dispatcher)
    .launch(block)
