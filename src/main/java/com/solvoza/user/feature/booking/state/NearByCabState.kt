/*
 * Results of loading nearby drivers are loading, the driver list, or the throwable on failure, and
 * each one is usable where a ViewState is expected.
 */
package com.solvoza.user.feature.booking.state

import com.solvoza.user.core.model.response.Driver
import com.solvoza.user.core.util.ViewState

sealed class NearByCabState : ViewState {
    data object Loading : NearByCabState()
    data class FetchSuccess(
        val drivers: List<Driver>,
    ) : NearByCabState()

    data class FetchFailed(
        val throwable: Throwable,
    ) : NearByCabState()
}
