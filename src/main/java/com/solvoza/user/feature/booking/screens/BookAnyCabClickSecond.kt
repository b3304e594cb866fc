package com.solvoza.user.feature.booking.screens

import androidx.compose.runtime.MutableState

/**
 * Same behaviour as BookAnyCabClick: flag cleared before booking.
 */
private class BookAnyCabClickSecond(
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
