/*
 * Lays out the My Tickets screen inside a ConstraintLayout scope. A white status bar with All,
 * Reviewing and Resolved tabs, each showing its count, is pinned to the parent. One of three
 * bodies appears below it, chosen from the view model's loading flag and ticket list. Each tab's
 * click handler comes from a helper that receives all three selection states and the view model.
 * When data is loading and the list is not empty, none of the three bodies is drawn.
 */
package com.solvoza.user.feature.profile.screens.myTickets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.solvoza.user.core.ui.components.EmptyDataInfo
import com.solvoza.user.feature.profile.components.EmptyTicketItem
import com.solvoza.user.feature.profile.components.TicketRowItem
import com.solvoza.user.feature.profile.viewModels.ProfileViewModel

/**
 * Takes counts and selection states from the caller, and reads loading state and tickets directly
 * from the view model. Tapping a ticket calls onTicketClick with an Int.
 */
@Composable
internal fun ConstraintLayoutScope.MyTicketsScreenConstraintLayoutContent(
    viewModel: ProfileViewModel,
    allTicketCount: Int?,
    isAllSelected: MutableState<Boolean>,
    underReviewTicketCount: Int,
    isReviewSelected: MutableState<Boolean>,
    resolvedTicketCount: Int,
    isResolvedSelected: MutableState<Boolean>,
    onTicketClick: (Int) -> Unit
) {
    // Only refTop is attached to the parent. The placeholder and the list are positioned relative
    // to refTop, so they sit below the bar.
    val (refTop, refEmpty, refList) = createRefs()
// Top Ticket Status Bar
    val modifier = Modifier
        .fillMaxWidth()
        .background(Color.White)
        .padding(horizontal = 20.dp, vertical = 10.dp)
    // "All" and "Resolved" each have weight 1f, but "Reviewing" does not. Reviewing is measured at
    // its own width, and the other two split the remaining width equally after the 12 dp gaps.
    Row(
        modifier = modifier
            .constrainAs(refTop,
                ParentConstraints),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
        content = { 
            TicketRowItem(
                text = "All",
                noOfTickets = allTicketCount.toString(),
                onClick = MyTicketsScreenSelectAll(isAllSelected,
                    isReviewSelected,
                    isResolvedSelected,
                    viewModel,),
                modifier = Modifier
                    .weight(1f),
                isSelected = isAllSelected.value,
            )
            TicketRowItem(
                text = "Reviewing",
                noOfTickets = underReviewTicketCount.toString(),
                onClick = MyTicketsScreenSelectReviewing(isAllSelected,
                    isReviewSelected,
                    isResolvedSelected,
                    viewModel,),
                isSelected = isReviewSelected.value,
            )
            TicketRowItem(
                text = "Resolved",
                noOfTickets = resolvedTicketCount.toString(),
                onClick = MyTicketsScreenSelectResolved(isAllSelected,
                    isReviewSelected,
                    isResolvedSelected,
                    viewModel,),
                modifier = Modifier
                    .weight(1f),
                isSelected = isResolvedSelected.value,
            )
        }
    )
    // Empty state: shown when loading has finished and there are no tickets. This Box has no
    // constrainAs, so it fills the whole layout and centres the message over it.
    if (!viewModel.isTicketDataLoading.value && viewModel.ticketList.isEmpty()) {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center,
            content = { 
                EmptyDataInfo(infoText = "Ticket List Is Empty")
            }
        )
    }
// Ticket list placeholder while loading
    if (viewModel.isTicketDataLoading.value && viewModel.ticketList.isEmpty()) {
        // Loading placeholder: shown only while data is loading and the list is still empty.
        EmptyTicketItem(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .constrainAs(refEmpty,
                    remember(refTop) {
                        // remember keyed on refTop rebuilds this constraint block only when refTop
                        // changes, not on every recomposition.
                        MyTicketsScreenConstrainEmptyState(refTop)
                    })
        )
    }
    if (!viewModel.isTicketDataLoading.value && !viewModel.ticketList.isEmpty()) {
        // Ticket list: shown once loading is done and at least one ticket exists. Navigation-bar
        // insets are applied first, and the 16/12 dp padding is added inside them.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(WindowInsets.Companion.navigationBars.asPaddingValues())
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .constrainAs(refList,
                    remember(refTop) {
                        // The rows themselves come from MyTicketsScreenTicketListContent, which
                        // receives the view model and the click callback.
                        MyTicketsScreenConstrainList(refTop)
                    }),
            content = MyTicketsScreenTicketListContent(viewModel,
                onTicketClick,),
        )
    }
}
