/*
 * Reports whether the given list is being scrolled right now; the flag is read at each call, not
 * cached.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.foundation.lazy.LazyListState

private class ScrollInProgressCheck(private val state: LazyListState) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.isScrollInProgress
    }
}
