/*
 * Describes a callable with a declared arity that is invoked with a vararg argument list.
 */
package app.function

import kotlin.jvm.internal.FunctionBase

/**
 * Function with vararg.
 */
@SinceKotlin("1.3")
interface VarargFunction<R> : Function<R>, FunctionBase<R> {
  override val arity: Int
  operator fun invoke(vararg args: Any): R
}
