/*
 * Builds a screen for picking a place to save under a favourites category. A search field at the
 * top sends each edit to the view model, and the area below shows either popular places or the
 * matching search results. Both lists are constrained to the same region under the field. The
 * popular list is composed only while the search results are empty, while the results list is
 * always composed and simply has no rows when empty. Tapping any row passes the screen's category,
 * plus that place's latitude and longitude strings, to navToMapScreen. The field text, popular
 * places and search results all come from the view model.
 */
package com.solvoza.user.dev.screens.favouritePlaces

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.solvoza.user.core.model.SearchedAddress
import com.solvoza.user.core.ui.components.BackButton
import com.solvoza.user.core.ui.components.LocationItem
import com.solvoza.user.dev.viewModel.FavouritesViewModel
import kotlinx.coroutines.flow.Flow

/**
 * Wires the search field and both lists to the view model, which defaults to the instance Hilt
 * provides when the caller passes none.
 */
@Composable
fun AddFavouritesScreen(
    onBackClick: () -> Unit,
    category: String,
    navToMapScreen: (category: String, lat: String, long: String) -> Unit,
    viewModel: FavouritesViewModel = hiltViewModel()
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // The field is pinned to the top, and both lists hang 12dp below it down to the parent
        // bottom, so they occupy the same region.
        val (textField, popularsRef, searchResultsRef) = createRefs()

        // Read here only to decide whether popular places are shown, while SearchResultList
        // collects the same flow separately for its rows.
        val searchAddress = viewModel.searchAddress.collectAsState()

        SearchTextField(
            viewModel.searchedAddressFieldValue.value, {
                // Each edit first stores the new text, which the field displays through
                // searchedAddressFieldValue, then passes the same text on as a search query.
                viewModel.onValueChange(it)
                viewModel.onQueryChanged(it)
            }, onBackClick, Modifier.constrainAs(textField) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            })

        // Popular places are shown only while there are no search results
        if (searchAddress.value.isEmpty() && viewModel.popularAddress.value.isNotEmpty()) {

            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .imePadding()
                    .padding(horizontal = 16.dp)
                    .constrainAs(popularsRef) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(textField.bottom, 12.dp)
                        bottom.linkTo(parent.bottom)
                        // Filling to constraints in both directions gives the list exactly the
                        // space between its anchors, so extra rows scroll instead of pushing past
                        // the bottom.
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    },
            ) {
                itemsIndexed(
                    viewModel.popularAddress.value
                ) { index, item ->
                    LocationItem(
                        route = item.heading,
                        routeAddress = item.desc,
                        onClick = {
                            navToMapScreen(category, item.lat, item.long)
                        },
                        modifier = Modifier,
                    )

                    // Dividers go only between rows. With four places, lastIndex is 3, so dividers
                    // follow rows 0, 1 and 2.
                    if (index != viewModel.popularAddress.value.lastIndex) {
                        Divider(modifier = Modifier.padding(vertical = 8.dp))
                    }
                }

            }

        }


        // Constrained between the text field and the parent bottom, so long results scroll
        // within the remaining space.
        SearchResultList(
            viewModel.searchAddress,
            onClick = { lat, lng ->
                navToMapScreen(category, lat, lng)
            },
            modifier = Modifier.imePadding().constrainAs(searchResultsRef) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(textField.bottom, 12.dp)
                bottom.linkTo(parent.bottom)
                // Only the height is filled to constraints here, so the width comes from the
                // list's own measurement within the start and end anchors.
                height = Dimension.fillToConstraints
            }
        )

    }
}

@Composable
fun SearchTextField(
    value: String,
    onValueChange: (String) -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {


    // Remembered so the same requester stays attached to the field across recompositions.
    val focusRequester = remember { FocusRequester() }
    val localFocusManger = LocalSoftwareKeyboardController.current

    Column(
        modifier = modifier
            .fillMaxWidth()
            .shadow(12.dp)
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // A spacer as tall as the top safe-drawing inset keeps the field below the status bar,
        // while the white, shadowed column still extends behind it.
        Spacer(
            Modifier
                .windowInsetsTopHeight(WindowInsets.safeDrawing)
        )

        // A single-line field with the back button as its leading icon. The white containers and
        // transparent indicators hide the usual underline so the field blends into the column.
        TextField(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester),
            value = value,
            onValueChange = onValueChange,
            placeholder = { Text(text = "Search") },
            leadingIcon = { BackButton(onClick = onBackClick) },
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Search
            ),
            keyboardActions = KeyboardActions(
                onSearch = {}
            ),
            singleLine = true,
            maxLines = 1,
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.White,
                unfocusedContainerColor = Color.White,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
            )
        )
    }
}

@Composable
fun SearchResultList(
    searchAddress: Flow<List<SearchedAddress>>,
    onClick: (lat: String, lng: String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The value is null until the flow first emits, and collection pauses while the lifecycle is
    // below STARTED. A null value is treated as an empty list below.
    val searchAddressState by searchAddress.collectAsStateWithLifecycle(null)
    LazyColumn(modifier = modifier.padding(horizontal = 16.dp)) {
        // Every entry takes an index, including entries with an empty desc, which render nothing.
        // For descs "a", "", "b", indexOfLast gives 2, so only row 0 gets a divider, and row 2,
        // the last one shown, has none.
        itemsIndexed(

            searchAddressState ?: listOf()
        ) { index, item ->
            if (item.desc.isNotEmpty()) {
                LocationItem(

                    route = item.heading,
                    routeAddress = item.desc,
                    onClick = {
                        onClick(item.lat, item.long)
                    },
                )

                // The check uses the last item with a non-empty desc, so no divider is drawn
                // under the last visible row.
                if (index != (searchAddressState ?: listOf()).indexOfLast { it.desc.isNotEmpty() }) {
                    Divider(modifier = Modifier.padding(vertical = 8.dp))
                }
            }

        }
    }
}
