package com.solvoza.user.feature.booking.screens

import androidx.compose.runtime.MutableState

/**
 * Clears the flag first so screens reading it no longer show the empty-driver state.
 */
private class BookAnyCabClick(
    private val driverEmptyMutable: MutableState<Boolean>,
    private val onBookAnyCab: () -> Unit
) : () -> Unit {
    /**
     * Leaves the empty-driver state before booking any cab.
     */
    override fun invoke() {
        // Must precede the booking call, which may read this flag.
        driverEmptyMutable.value = false
        onBookAnyCab()
    }
}
