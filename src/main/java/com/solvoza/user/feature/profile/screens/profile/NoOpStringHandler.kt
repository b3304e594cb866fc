/*
 * A string handler that does nothing with the value it receives.
 */
package com.solvoza.user.feature.profile.screens.profile

internal object NoOpStringHandler : (String) -> Unit {
    override fun invoke(it: String) {}
}
