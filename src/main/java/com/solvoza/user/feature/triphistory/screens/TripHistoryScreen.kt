/*
 * Shows a paged list of past trips with a status filter, loading placeholders and an empty state,
 * and asks TripHistoryViewModel for more rides as the user scrolls. TripHistoryScreen keeps the
 * page counter and two flags as local state. The rides, the loading and empty flags, the selected
 * filter and the status all come from the view model. Picking a filter in DropDownFilter sets the
 * view model's filter flag and selection, which restarts a keyed effect that fetches page 1. A
 * scroll watcher later raises scrolledToEnd, whose effect bumps the page and fetches again, and
 * the same watcher clears the reset flag once a filter-triggered scroll reaches the top.
 */
package com.solvoza.user.feature.triphistory.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import androidx.hilt.navigation.compose.hiltViewModel

import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.GothamFonts
import com.solvoza.user.core.ui.theme.ProximaFonts
import com.solvoza.user.feature.triphistory.TripHistoryViewModel
import com.solvoza.user.feature.triphistory.components.EmptyRideInfoCard
import com.solvoza.user.feature.triphistory.components.TripHistoryInfoCard
import com.solvoza.user.feature.triphistory.status.TripStatus

/**
 * Lays out the header, placeholders, ride list and empty state in one ConstraintLayout, while the
 * effects after the layout drive paging and scrolling. navToDetails is passed unchanged to each
 * ride card.
 */
@Composable
fun TripHistoryScreen(
    navToDetails: (Int) -> Unit,
    viewModel: TripHistoryViewModel = hiltViewModel()
) {
    // Page number sent with every fetch. It starts at 1, is reset to 1 on each filter pick and
    // goes up by one for each end-of-list load.
    var page by remember {
        mutableIntStateOf(1)
    }
    // Keyed on the selected label, so it runs on first composition and again whenever the label
    // changes. Choosing the label that is already selected leaves the key equal, and nothing is
    // fetched here.
    LaunchedEffect(key1 = viewModel.selectedItem.value) {
        // The fetch only happens after a filter has been chosen; while the flag is false the
        // effect does nothing.
        if (viewModel.isFilterClicked.value) {
            // Every known label makes the same call with the current page and the view model's
            // status. A label that matches none of these branches fetches nothing.
            when (viewModel.selectedItem.value) {
                "All" -> {
                    viewModel.getAllRides(
                        page = page,
                        status = viewModel.status.value
                    )
                }

                TripStatus.Completed.text -> {
                    viewModel.getAllRides(
                        page = page,
                        status = viewModel.status.value
                    )
                }

                TripStatus.Requested.text -> {
                    viewModel.getAllRides(
                        page = page,
                        status = viewModel.status.value
                    )
                }

                TripStatus.Ongoing.text -> {
                    viewModel.getAllRides(
                        page = page,
                        status = viewModel.status.value
                    )
                }

                TripStatus.Cancelled.text -> {
                    viewModel.getAllRides(
                        page = page,
                        status = viewModel.status.value
                    )
                }
            }
        }
    }
    val lazyListState = rememberLazyListState()
    // Raised by the scroll watcher when the end is reached and cleared by the paging effect after
    // its fetch, so the next arrival at the end changes the key again.
    var scrolledToEnd by remember {
        mutableStateOf(false)
    }
    // Raised on each filter pick to scroll back to the top. The scroll effect lowers it once its
    // animation ends, and the scroll watcher once the first item sits at offset 0, which lets the
    // next pick restart the scroll effect.
    var resetListScroll by remember {
        mutableStateOf(false)
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White)
    ) {
        val (loader, header, list, logo, emptyText) = createRefs()
        // The header has no constraints, so it sits at the parent's top-start, and the other views
        // link to its bottom.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(header) {}
                .padding(horizontal = 16.dp, vertical = 10.dp)
                .statusBarsPadding(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "My Trips",
                style = TextStyle(
                    color = Color(0xFF0F1828),
                    fontSize = 22.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = GothamFonts,
                    letterSpacing = 0.03.sp,
                )
            )
            // The order matters here. The filter flag is set before the selection, so when the
            // keyed effect above restarts on the new label, it already sees the flag as true and
            // fetches the reset page 1.
            DropDownFilter(
                selectedItem = viewModel.selectedItem.value,
                dropDownItems = viewModel.tripStatus,
                onItemSelected = { selectedItem ->
                    if (selectedItem != viewModel.selectedItem.value) {
                        viewModel.isFilterClicked.value = true
                        resetListScroll = true
                        page = 1
                        viewModel.onItemSelected(selectedItem)
                    }
                },
            )
        }

        // While loading, two placeholder cards stand in for the list, 20 dp under the header.
        if (viewModel.isLoading.value) {
            Column(
                modifier = Modifier
                    .constrainAs(loader) {
                        top.linkTo(header.bottom, 20.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    },
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.Start
            ) {
                EmptyRideInfoCard(modifier = Modifier.padding(horizontal = 16.dp))
                EmptyRideInfoCard(modifier = Modifier.padding(horizontal = 16.dp))
            }
        }

        LazyColumn(
            modifier = Modifier
                .constrainAs(list) {
                    top.linkTo(header.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)

                    // Gone while loading or when there are no rides, so the placeholders or the
                    // empty state take the space instead.
                    visibility =
                        if (viewModel.isLoading.value || viewModel.noRides.value) Visibility.Gone else Visibility.Visible
                    height = Dimension.fillToConstraints
                }
                .padding(horizontal = 20.dp, vertical = 16.dp),
            state = lazyListState,
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            items(viewModel.tripList) { ride ->
                TripHistoryInfoCard(
                    ride = ride,
                    navToDetails = navToDetails
                )
            }
            // Once a filter has been chosen, a footer item follows the rides and holds a spinner
            // while the next page loads. The footer also counts toward the totalItemsCount used by
            // the scroll watcher.
            if (viewModel.isFilterClicked.value) {
                item {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(10.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        if (viewModel.isNextPageLoading.value) {
                            CircularProgressIndicator()
                        }
                    }
                }
            }
        }

        Image(
            painter = painterResource(SolvozaIcons.appLogo),
            contentDescription = "",
            modifier = Modifier
                .size(50.dp)
                .constrainAs(logo) {
                    // Centered on screen and shown only when there are no rides, paired with the
                    // text below it.
                    centerTo(parent)

                    visibility =
                        if (viewModel.noRides.value) Visibility.Visible else Visibility.Gone
                },
            colorFilter = ColorFilter.tint(Color(0xFF043A87))
        )

        Text(
            text = "You're Trip List is empty.",
            modifier = Modifier.constrainAs(emptyText) {
                // Sits 20 dp under the logo, and both use the noRides visibility, so they appear
                // together.
                top.linkTo(logo.bottom, 20.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)

                visibility =
                    if (viewModel.noRides.value) Visibility.Visible else Visibility.Gone
            },
            style = TextStyle(
                color = Color(0xFF0F1828),
                fontSize = 25.sp,
                fontWeight = FontWeight(500),
                fontFamily = GothamFonts,
                letterSpacing = 0.03.sp,
                textAlign = TextAlign.Center
            )
        )

    }

    // Keyed on the flag's value, so it animates to the first item only when the value changes to
    // true. When the flag drops back to false at the top, the effect restarts but does nothing.
    LaunchedEffect(key1 = resetListScroll) {
        if (resetListScroll) {
            lazyListState.animateScrollToItem(0)
            resetListScroll = false
        }
    }
    /*
    * Loads the next page once the end of the list is reached
    * */
    LaunchedEffect(key1 = scrolledToEnd) {
        // Bumps the page before fetching so the call asks for the next page; for example, page 1
        // becomes 2 on the first arrival at the end.
        if (scrolledToEnd) {
            page++
            viewModel.getAllRides(
                page = page,
                status = viewModel.status.value
            )
            // Lowering the flag lets the watcher raise it again later. If it stayed true, a later
            // arrival at the end would not change the key and no further page would load.
            scrolledToEnd = false
        }
    }
    // Watches the scroll position to detect the end of the list and the return to the top
    LaunchedEffect(key1 = lazyListState) {
        // snapshotFlow emits only when the first visible index or its offset changes, so the
        // checks below run on scrolling, not on every recomposition.
        snapshotFlow { lazyListState.firstVisibleItemIndex to lazyListState.firstVisibleItemScrollOffset }
            .collect {
                val totalItemsCount = lazyListState.layoutInfo.totalItemsCount
                // Falls back to -1 when no item is visible.
                val lastVisibleItemIndex =
                    lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1

                // True when the last item is on screen. For example, 10 rides plus the footer give
                // a count of 11, which matches when index 10 is visible. With an empty list the
                // count is 0 and both sides are -1, but canScrollForward is then false, so no page
                // is requested.
                if (lastVisibleItemIndex == totalItemsCount - 1) {
                    // Also requires content beyond the viewport, so a list whose last item is
                    // fully shown with no room to scroll does not raise the flag. Past the last page
                    // (the response's total_pages) there is nothing more to ask for.
                    if (lazyListState.canScrollForward && page < viewModel.totalPages.value) {
                        scrolledToEnd = true
                    }
                } else if (lazyListState.firstVisibleItemScrollOffset == 0 && lazyListState.firstVisibleItemIndex == 0) {
                    resetListScroll = false
                }
            }
    }
}

/**
 * Shows the selected label with an arrow as a button that opens a menu of dropDownItems. Choosing
 * an entry reports it through onItemSelected and closes the menu, while dismissing closes it
 * without a report. Nothing is drawn when the list is empty.
 */
@Composable
fun DropDownFilter(
    selectedItem: String,
    dropDownItems: List<String>,
    onItemSelected: (String) -> Unit
) {
    // Menu open state, local to this composable and kept across recompositions.
    var expanded by remember { mutableStateOf(false) }

    // The Box gives the menu its anchor, so it is positioned relative to the label row.
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        if (dropDownItems.isNotEmpty()) {
            // Because clickable comes after background and padding, only the area inside the 10 dp
            // inset reacts to taps.
            Row(
                modifier = Modifier
                    .height(40.dp)
                    .background(
                        color = Color(0xFFF7F9FC),
                        shape = RoundedCornerShape(12.dp)
                    )
                    .padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 10.dp)
                    .clickable { expanded = true },
                horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = selectedItem, style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight(600),
                        color = Color(0xFF0F1828),
                        fontFamily = ProximaFonts
                    )
                )
                Icon(
                    imageVector = Icons.Rounded.KeyboardArrowDown,
                    contentDescription = "arrow down"
                )
            }
            DropdownMenu(
                expanded = expanded, onDismissRequest = { expanded = false },

                ) {
                // Each entry calls onItemSelected before closing the menu, even when it is the
                // label already selected.
                dropDownItems.forEach { item ->
                    DropdownMenuItem(
                        text = {
                            Row(
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = item,
                                    style = TextStyle(
                                        fontFamily = ProximaFonts,
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight(600),
                                        color = Color(0xFF333333)
                                    )
                                )
                            }
                        },
                        onClick = {
                            onItemSelected(item)
                            expanded = false
                        }
                    )
                }
            }
        }
    }
}
