/*
 * Builds the "where to" screen for entering a pick-up address, an optional stop and a drop-off
 * address, with results shown underneath. WhereToScreen owns no address data. Field text, focus
 * flags and the stop toggle come in as parameters, and every edit, clear, focus change or click
 * goes back out through callbacks. Under the fields it shows a single body, chosen in this order:
 * live search results, then a service-not-found message, then popular addresses. It also counts
 * pages locally and reports the next page through onPageChange whenever the popular-address list
 * is scrolled to its last item.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.solvoza.user.core.model.SearchedAddress
import com.solvoza.user.core.ui.R
import com.solvoza.user.core.ui.components.VerticalDashedDivider
import com.solvoza.user.core.ui.components.SelectFromMapBtn
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.GothamFonts
import com.solvoza.user.core.ui.theme.ProximaFonts
import com.solvoza.user.feature.booking.LocationFavWithIcon
import com.solvoza.user.feature.booking.components.LocationTabs
import com.solvoza.user.feature.booking.components.WhereToSearchField

import kotlinx.coroutines.flow.Flow

/**
 * Stateless apart from the paging counter, the end-of-list flag and the list scroll state. The
 * header always shows the search fields and location tabs, and the map button always sits at the
 * bottom.
 */
@Composable
fun WhereToScreen(
    pickUpAddress: TextFieldValue,
    modifier: Modifier = Modifier,
    onSelectFromMap: () -> Unit = {},
    onChangeDropOffText: (TextFieldValue) -> Unit, dropOffAddress: TextFieldValue,
    searchAddress: Flow<List<SearchedAddress>>,
    onPickUpValueChanged: (TextFieldValue) -> Unit,
    onStopAddressChange: (TextFieldValue) -> Unit,
    stopAddress: TextFieldValue,
    isAddIconClicked: Boolean,
    onClickAddIcon: () -> Unit,
    isServiceNotFound: Boolean,
    isServiceApiCompleted: Boolean,
    popularAddress: List<SearchedAddress>,
    onClickPopularAddress: (String, String, String, String) -> Unit,
    isHomeAdded: Boolean,
    isWorkAdded: Boolean,
    onHomeClick: () -> Unit,
    onWorkClick: () -> Unit,
    onOthersClick: (String) -> Unit,
    onPickUpClear: () -> Unit,
    onDropOffClear: () -> Unit,
    onStopClear: () -> Unit,
    othersList: List<LocationFavWithIcon>,
    onPageChange:(Int) -> Unit,
    onClickSearchItem: (String, String, String, String) -> Unit,
    pickUpFocusChangeListener: (FocusState) -> Unit,
    dropOffFocusChangeListener: (FocusState) -> Unit,
    stopsFocusChangeListener: (FocusState) -> Unit,
    operationalInManilaTitle: String?,
    serviceNotFoundTitle: String?,
    isPickUpFocus: Boolean,
    isDropOffFocus: Boolean,
    isStopFocus: Boolean,
    onCurrentClear: () -> Unit,
) {
    // Starts at 1, so the page held when the screen first appears counts as page 1. The first
    // scroll to the end therefore reports page 2.
    val page = remember { mutableStateOf(1) }
    // Connects the two effects at the end of this function. The scroll watcher only sets it to
    // true, and the paging effect consumes it and resets it to false.
    val scrolledToEnd = remember { mutableStateOf(false) }
    // Only the popular-address LazyColumn is given this state. The search-result list scrolls on
    // its own state, so scrolling it never triggers paging.
    val listState = rememberLazyListState()
    // Stays null until the flow first emits, and null fails the first branch below. Until then the
    // screen falls through to the service or popular branches.
    val searchAddressStateHolder = searchAddress.collectAsState(null)
    val searchAddressState by searchAddressStateHolder

    Column(
        modifier = modifier
            .statusBarsPadding()
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            WhereToSearchPart(
                pickUpAddress,
                dropOffAddress,
                stopAddress,
                isAddIconClicked,
                onClickAddIcon,
                onPickUpClear,
                onDropOffClear,
                onStopClear,
                onChangeDropOffText,
                onStopAddressChange,
                onPickUpValueChanged,
                pickUpFocusChangeListener,
                dropOffFocusChangeListener,
                stopsFocusChangeListener,
                Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                isPickUpFocus,
                isDropOffFocus,
                isStopFocus,
                onCurrentClear
            )

            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp),
                color = Color(0XFFE3E7EF)
            )

            // quick location tabs
            LocationTabs(
                Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .fillMaxWidth(),
                isHomeAdded,
                isWorkAdded,
                onHomeClick,
                onWorkClick,
                othersList,
                onOthersClick
            )

            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp),
                color = Color(0XFFE3E7EF)
            )
        }

        when {
            // The branches are checked in order and only the first match is shown. Search results
            // hide the service-not-found message, which in turn hides popular addresses. If none
            // match, nothing is drawn between the tabs and the map button.
            searchAddressState?.isNotEmpty() == true -> {
                if(searchAddressState?.isNotEmpty() == true) {
                    // weight(1f) gives the list only the height left over after the header and the
                    // map button, so the button stays visible at the bottom.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .weight(1f)
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        verticalArrangement = Arrangement.Top
                    ) {
                        // Each row receives its index and item, and a tap is reported through
                        // onClickSearchItem with four strings.
                        this.itemsIndexed(searchAddressState!!) { i, item ->
                            WhereToSearchItemContent(searchAddressState!!, onClickSearchItem, searchAddressStateHolder)(this, i)
                        }
                        // The results count as "no results" when every returned item has an empty
                        // desc. For example, a single result with desc "" while the drop-off text
                        // is "Ma" shows that row followed by the no-results item.
                        val  allDescEmpty =  searchAddressState!!.all { it.desc.isEmpty() }
                        // The no-results row is added only if at least one of the three fields has
                        // text. With all fields empty, empty-desc rows appear without it.
                        if (allDescEmpty && (pickUpAddress.text.isNotEmpty() ||
                            dropOffAddress.text.isNotEmpty() ||
                                    stopAddress.text.isNotEmpty())){
                            item {
                                EmptySearchContent(this@Column)(this)
                            }
                        }
                    }
                } else {
                    if(searchAddressState?.last()?.lat?.isEmpty() == true) {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            Text(text = "Location Not Found")
                        }
                    }
                }
            }
            // Reached only when there are no search results to show. serviceNotFoundTitle and
            // operationalInManilaTitle supply the message text.
            isServiceNotFound -> {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_service_not_found),
                        contentDescription = "",
                        modifier = Modifier
                            .size(45.dp)
                            .padding(bottom = 10.dp),
                    )
                    // A null title is drawn as empty text, so the image and spacing still appear.
                    Text(
                        text = serviceNotFoundTitle ?: "",
                        modifier = Modifier
                            .padding(bottom = 6.dp),
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            color = Color(0xFF0F1828),
                            fontSize = 20.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = GothamFonts,
                            letterSpacing = 0.03.sp,
                        )
                    )
                    Text(
                        text = operationalInManilaTitle ?: "",
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            color = Color(0xB20F1828),
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = ProximaFonts,
                            lineHeight = 18.2.sp,
                        ),
                    )
                }
            }
            // Shown only when there are no search results and the service is available. This is
            // the list that drives paging through listState.
            popularAddress.isNotEmpty() -> {
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    state = listState
                ) {
                    // Popular rows use the same row layout as search results, but taps go to
                    // onClickPopularAddress instead of onClickSearchItem.
                    this.itemsIndexed(popularAddress) { i, item ->
                        PopularAddressItemContent(popularAddress, popularAddress, onClickPopularAddress)(this, i)
                    }
                }
            }
        }

        // imePadding lifts the button above the on-screen keyboard while one of the fields is
        // being edited.
        SelectFromMapBtn(onClick = onSelectFromMap,modifier = Modifier.imePadding())
    }

    // Restarts each time the flag changes. When it becomes true, page goes from 1 to 2,
    // onPageChange(2) is called, and the flag is reset to false. That reset restarts this effect,
    // which does nothing because the flag is now false.
    LaunchedEffect(key1 = scrolledToEnd.value) {
        if (scrolledToEnd.value) {
            page.value += 1
            onPageChange(page.value)
            scrolledToEnd.value = false
        }
    }

    // listState is remembered and keeps the same identity, so this collector starts once and runs
    // for as long as the screen is composed.
    LaunchedEffect(key1 = listState) {
        snapshotFlow {
            // True when the last visible item is also the last item in the list. With an empty or
            // unattached list, lastOrNull() gives null and totalItemsCount - 1 is -1, so the
            // result is false. A list short enough to fit on screen is true straight away and
            // requests the next page at once.
            listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index == listState.layoutInfo.totalItemsCount - 1
        }.collect { isAtEnd ->
            if (isAtEnd) {
                // snapshotFlow only emits when the value changes. After a reset, staying at the
                // end does not fire again. It fires again only after isAtEnd turns false, for
                // example when a new page adds items or the user scrolls up, and then becomes true
                // again.
                scrolledToEnd.value = true
            }
        }
    }
}

/**
 * Draws a row of three parts: route markers on the left, the address fields in the middle, and the
 * add/close stop toggle on the right. Showing the stop depends entirely on the caller's
 * isAddIconClicked, and the marker column and the field column branch on it together so they stay
 * in step.
 */
@Composable
private fun WhereToSearchPart(
    pickUpAddress: TextFieldValue,
    dropOffAddress: TextFieldValue,
    stopAddress: TextFieldValue,
    isAddIconClicked: Boolean,
    onClickAddIcon: () -> Unit,
    onPickUpClear: () -> Unit,
    onDropOffClear: () -> Unit,
    onStopClear: () -> Unit,
    onDropOffAddressChange: (TextFieldValue) -> Unit,
    onStopAddressChange: (TextFieldValue) -> Unit,
    onPickUpAddressChange: (TextFieldValue) -> Unit,
    pickUpFocusChangeListener: (FocusState) -> Unit,
    dropOffFocusChangeListener: (FocusState) -> Unit,
    stopsFocusChangeListener: (FocusState) -> Unit,
    modifier: Modifier = Modifier,
    isPickUpFocus: Boolean,
    isDropOffFocus: Boolean,
    isStopFocus: Boolean,
    onCurrentClear: () -> Unit,
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
    ) {
        // The three references tie the columns together. The field column is placed between the
        // end of the marker column and the start of the toggle column.
        val (iconRef, addIconRef, fieldsRef) = createRefs()
        Column(
            modifier = Modifier
                .constrainAs(iconRef) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // pick up represent
            Image(painter = painterResource(id = SolvozaIcons.appLogoWithBg),
                contentDescription = "",
                modifier = Modifier.size(20.dp)
            )

            // dashed line
            VerticalDashedDivider(Modifier.height(50.dp))

            // drop off represent
            Image(
                painter = painterResource(id = SolvozaIcons.orangeRect),
                contentDescription = "",
                modifier = Modifier.size(20.dp)
            )

            // The extra dash and marker for the stop match the extra stop field added below.
            if (isAddIconClicked) {
                VerticalDashedDivider(Modifier.height(50.dp))
                Image(
                    painter = painterResource(id = SolvozaIcons.orangeRect),
                    contentDescription = "",
                    modifier = Modifier.size(20.dp)
                )
            }
        }

        Column(
            modifier = Modifier
                .constrainAs(fieldsRef) {
                    // Only horizontal links are set here. Its vertical position is left to
                    // ConstraintLayout's default placement.
                    start.linkTo(iconRef.end)
                    end.linkTo(addIconRef.start)
                },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // pick up address
            WhereToSearchField(
                value = pickUpAddress,
                hint = "Enter SolvoZa Location",
                onClear = onPickUpClear,
                onValueChange = onPickUpAddressChange,
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .onFocusChanged {
                        // Focus changes are passed straight up. The caller's isPickUpFocus comes
                        // back in as isFocused, so the focus look follows the caller's state
                        // rather than local state.
                        pickUpFocusChangeListener(it)
                    },
                isSolvoza = true,
                onCurrentClear = onCurrentClear,
                isFocus = isPickUpFocus
            )

            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = Color(0XFFE3E7EF)
            )

            // stops address
            if (isAddIconClicked) {
                // The stop field sits between pick-up and drop-off. It has no current-location
                // option, which is only enabled on the pick-up field.
                WhereToSearchField(
                    value = stopAddress,
                    hint = "Add a stop",
                    onClear = onStopClear,
                    onValueChange = onStopAddressChange,
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                        .onFocusChanged {
                            stopsFocusChangeListener(it)
                        },
                    isFocus = isStopFocus,
                )

                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = Color(0XFFE3E7EF)
                )
            }

            // drop off address
            WhereToSearchField(
                value = dropOffAddress,
                hint = "Where to",
                onClear = onDropOffClear,
                onValueChange = onDropOffAddressChange,
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .onFocusChanged {
                        dropOffFocusChangeListener(it)
                    },
                isFocus = isDropOffFocus
            )
        }

        Column(
            modifier = Modifier
                .constrainAs(addIconRef) {
                    // Placed at the end and centred vertically, the same way the marker column is
                    // placed at the start.
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // add stops
            if (isAddIconClicked.not()) {
                // Both icons call the same onClickAddIcon. The caller flips isAddIconClicked, and
                // this swaps between the add icon and the close icon.
                Image(
                    painter = painterResource(id = SolvozaIcons.orangeAdd),
                    contentDescription = "",
                    modifier = Modifier.clickable(onClick = onClickAddIcon)
                )
            } else {
                // Shown while the stop field is visible. Clearing or keeping the stop text when it
                // is hidden is left to the caller.
                Image(
                    imageVector = SolvozaIcons.close,
                    contentDescription = "",
                    modifier = Modifier.clickable(onClick = onClickAddIcon)
                )
            }
        }
    }
}

/**
 * Displays search results as rows whose taps report two strings. It has no paging, no empty
 * message and no branch selection.
 */
@Composable
fun SearchResultList(
    searchAddress: Flow<List<SearchedAddress>>,
    onClick: (String, String) -> Unit,
    modifier: Modifier = Modifier
) {
    // With the lifecycle-aware collector, collection pauses when the lifecycle drops below its
    // minimum active state and resumes later. The state still starts as null.
    val searchAddressStateHolder = searchAddress.collectAsStateWithLifecycle(null)
    val searchAddressState by searchAddressStateHolder
    LazyColumn(
        modifier = modifier
            .padding(horizontal = 16.dp)
    ) {
        // A null state, before the first emission, draws an empty list.
        this.itemsIndexed(searchAddressState ?: emptyList()) { i, item ->
            SearchResultItemContent(searchAddressState ?: emptyList(), onClick, searchAddressStateHolder)(this, i)
        }
    }
}
