/*
 * Holds exactly one of two values, a Left or a Right, and lets callers branch on which one is
 * present through fold, foldLeft or the chainable onLeft and onRight hooks.
 */
package com.solvoza.user.core.util

sealed class Either<out A, out B> {
    data class Left<out A>(val value: A) : Either<A, Nothing>() {
        override val isLeft: Boolean = true
        override val isRight: Boolean = false

        override fun toString(): String = "Either.Left($value)"

        companion object {
            @Deprecated(
                message = "Unused, will be removed from bytecode in Arrow 2.x.x",
                replaceWith = ReplaceWith("Left(Unit)")
            )
            val leftUnit: Either<Unit, Nothing> = Left(Unit)
        }
    }

    data class Right<out B>(val value: B) : Either<Nothing, B>() {
        override val isLeft: Boolean = false
        override val isRight: Boolean = true

        override fun toString(): String = "Either.Right($value)"

        companion object {
            /**
             * One shared Right holding Unit, for results that carry no value.
             */
            val unit: Either<Nothing, Unit> = Right(Unit)
        }
    }

    abstract val isLeft: Boolean
    abstract val isRight: Boolean

    fun checkIfLeft(): Boolean =
        this is Left<*>

    fun checkIfRight(): Boolean =
        this is Right<*>

    fun <C> fold(ifLeft: (A) -> C, ifRight: (B) -> C): C = when (this) {
        is Right<B> -> ifRight(this.value)
        is Left<A> -> ifLeft(this.value)
    }

    /**
     * Applies the operation only to a Right: Right(3).foldLeft(10) { acc, v -> acc + v } gives 13,
     * while any Left returns 10 unchanged.
     */
    fun <C> foldLeft(initial: C, rightOperation: (C, B) -> C): C = when (this) {
        is Right -> rightOperation(initial, value)
        is Left -> initial
    }

    /**
     * Runs the action only for a Right and returns this same instance, so it can be chained with
     * onLeft.
     */
    inline fun onRight(action: (B) -> Unit): Either<A, B> {
        if (this.checkIfRight()) action((this as Right<B>).value)
        return this
    }

    inline fun onLeft(action: (A) -> Unit): Either<A, B> {
        if (this.checkIfLeft()) action((this as Left<A>).value)
        return this
    }
}
