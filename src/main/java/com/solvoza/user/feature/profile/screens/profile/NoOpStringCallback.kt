/*
 * A string callback that ignores its argument, for slots that require a handler.
 */
package com.solvoza.user.feature.profile.screens.profile

internal object NoOpStringCallback : (String) -> Unit {
    override fun invoke(it: String) {}
}
