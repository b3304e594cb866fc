package com.solvoza.user.feature.booking.components

/** Callback that does nothing. */
internal object CabPickupSheetNoOpAction : () -> Unit {
    /**
     * Shared singleton, so passing it as a default callback allocates no new lambda on each
     * recomposition.
     */
    override fun invoke() = Unit
}
