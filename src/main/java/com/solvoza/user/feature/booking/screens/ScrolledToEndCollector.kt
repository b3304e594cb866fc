package com.solvoza.user.feature.booking.screens

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives the scroll-in-progress flag and updates [scrolledToEnd] once scrolling stops.
 */
private class ScrolledToEndCollector<T>(
    private val state: LazyListState,
    private val scrolledToEnd: MutableState<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Only a false flag, meaning scrolling has stopped, updates the state; true values are
        // ignored.
        if (!value) {
            val lastVisibleItem = state.layoutInfo.visibleItemsInfo.lastOrNull()
            // With an empty list the count is 0, so the target is -1 and a null last item never
            // matches, giving false.
            val totalItemsCount = state.layoutInfo.totalItemsCount
            // Check if the last visible item is the last item in the
            // list and set the mutable state accordingly
            scrolledToEnd.value =
                lastVisibleItem?.index == totalItemsCount - 1
        }
    }
}
