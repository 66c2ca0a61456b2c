/*
 * OtherWise extends BooleanExt<Nothing>, so with out-variance one object fits every T.
 */
package com.obdevex.aizo.ext

/**
 * 条件分支的结果：成立时带数据的 [Success]，否则 [OtherWise]
 */
sealed class BooleanExt<out T>

class Success<out T>(val data: T) : BooleanExt<T>()

object OtherWise : BooleanExt<Nothing>()
