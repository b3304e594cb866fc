/*
 * A shared no-argument callback whose invocation does nothing.
 */
package com.solvoza.user.dev

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
