@file:Suppress("INVISIBLE_REFERENCE")
package kotlin

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Result holding COROUTINE_SUSPENDED, used as the "no result yet" marker.
internal val suspendedResult = Result.success(COROUTINE_SUSPENDED)

/**
 * Runs the recursive function for [value] through its call loop and returns the result.
 */
@SinceKotlin("1.4")
@ExperimentalStdlibApi
public fun <T, R> DeepRecursiveFunction<T, R>.runWith(value: T): R =
  DeepRecursiveScopeImpl<T, R>(this.block, value).runCallLoop()
