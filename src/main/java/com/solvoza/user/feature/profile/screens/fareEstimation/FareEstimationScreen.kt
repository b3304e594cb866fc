/*
 * Shows a fare estimation screen built from a fare model that it collects from a Hilt-provided
 * view model. Each fare entry gets one full-width card in a horizontal list, and a row of tracker
 * dots below matches the cards one for one. A looping effect moves a shared index forward every
 * eight seconds and scrolls both lists to it, so the visible card and the highlighted dot stay in
 * step. Below them, a vertically scrolling column holds an image loaded from the view model's
 * instructions value and a contact section whose tapped line starts an email intent.
 */
package com.solvoza.user.feature.profile.screens.fareEstimation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import coil.compose.rememberAsyncImagePainter
import com.solvoza.user.core.ui.components.BackButton
import com.solvoza.user.core.ui.components.TrackerDot
import com.solvoza.user.core.ui.theme.brandBlue
import com.solvoza.user.core.ui.theme.darkBlue
import com.solvoza.user.core.ui.theme.offWhite
import com.solvoza.user.core.ui.theme.SolvozaTheme
import com.solvoza.user.feature.profile.FareEstimationViewModel
import com.solvoza.user.feature.profile.screens.FareEstimationCard
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun FareEstimationScreen(
    onClickBack: () -> Unit,
    viewModel: FareEstimationViewModel = hiltViewModel()
) {
    // Scroll state of the card row. The auto-advance loop scrolls it by index, so item i must be
    // the i-th fare entry.
    val scrollState = rememberLazyListState()
    // Index of the card now shown. It picks the highlighted dot and is the base for the next
    // advance, and remembered state keeps it across recompositions.
    var currentIndex by remember { mutableStateOf(0) }
    val coroutineScope = rememberCoroutineScope()
    var trackerScrollState = rememberLazyListState()
    val context = LocalContext.current
    // Collected from the view model's state flow. While it is null, both rows render no items.
    val fareModel by viewModel.cabFareModel.collectAsState()

    // Keep the shared index in step with the card row, including when it is swiped by hand
    LaunchedEffect(scrollState) {
        snapshotFlow { scrollState.firstVisibleItemIndex }.collect { currentIndex = it }
    }

    // Advance the fare cards and the tracker dots every 8 seconds
    LaunchedEffect (Unit ){
        // Keyed on Unit, so the loop starts once when the screen enters composition and runs until
        // it leaves. Each pass reads the latest fareModel.
        while (true) {
            delay(8000)
            // A missing model or list counts as zero, which skips the step and avoids a modulo by
            // zero below.
            val size = fareModel?.fareModel?.size ?: 0
            if (size > 0) {
                // Wraps to the first card after the last one: with 3 entries and currentIndex 2,
                // nextIndex is (2 + 1) % 3 = 0.
                val nextIndex = (currentIndex + 1) % size
                // The scrolls run in their own coroutine, so the animations hold up neither the
                // index update nor the next wait. The tracker row scrolls first, then the card
                // row.
                coroutineScope.launch {
                    trackerScrollState.animateScrollToItem(nextIndex)
                    scrollState.animateScrollToItem(nextIndex)
                }
                // Setting the index right away recomposes the dots, so the highlight moves as the
                // scroll begins.
                currentIndex = nextIndex
            }
        }
    }
    Column(modifier = Modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState()))  {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BackButton(onClickBack)
            Text(
                modifier = Modifier
                    .padding(start = 16.dp),
                color = darkBlue,
                text = "Fare Estimation",
                style = SolvozaTheme.typography.headlineLarge
            )
        }
        // Each card fills the row's viewport, so one card is visible at a time and index-based
        // scrolling shows exactly one entry.
        LazyRow(
            modifier = Modifier
                .padding(start = 16.dp, top = 40.dp, end = 16.dp)
                .fillMaxSize(),
            state = scrollState
        ) {
            // orEmpty turns a null list into an empty one, so the row shows nothing.
            items(fareModel?.fareModel.orEmpty()) { item ->
                FareEstimationCard(
                    item.carIcon,
                    modifier = Modifier.fillParentMaxSize(),
                    item.carName,
                    item.bookingFare,
                    item.baseFare,
                    item.distance,
                    item.ride,
                    item.fee)
            }
        }
        // Has its own state so the loop can scroll the selected dot into view when the dots are
        // wider than the screen.
        LazyRow(modifier = Modifier
            .padding(start = 16.dp, top = 18.dp, end = 16.dp, bottom = 0.dp)
            .fillMaxWidth(),
            state = trackerScrollState,
            horizontalArrangement = Arrangement.Center) {
            // Draws one dot per fare entry and marks the dot whose index equals currentIndex as
            // selected.
            items(fareModel?.fareModel?.size ?: 0){ index ->
                TrackerDot(isSelected = index == currentIndex, dotColor = darkBlue)
            }
        }
        // Reads the current value of the view model's instructions state as the image source, and
        // Coil loads it asynchronously. Fit scales the image to the fixed 500dp box while keeping
        // its aspect ratio.
        Image(
            painter = rememberAsyncImagePainter(viewModel.fareInstructions.value),
            contentDescription = "",
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 35.dp)
                .fillMaxWidth()
                .height(500.dp),
            contentScale = ContentScale.Fit
        )
        Box(modifier = Modifier
            .background(offWhite)
            .fillMaxWidth()
            .wrapContentHeight()){
            Column{
                Text(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                        .fillMaxWidth(),
                    color = darkBlue,
                    text = "For more information please contact our customer care",
                    textAlign = TextAlign.Center,
                    style = SolvozaTheme.typography.headlineMedium
                )
                Text(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 40.dp)
                        .fillMaxWidth()
                        .clickable {
                            // ACTION_SENDTO with a mailto URI directs the intent to apps that
                            // handle email addresses.
                            val emailIntent =
                                Intent(Intent.ACTION_SENDTO).apply { data = Uri.parse("mailto:support@ridehail.example") }
                            // Starts the intent with the context captured during composition, once
                            // per tap.
                            try {
                                ContextCompat.startActivity(context, emailIntent, null)
                            } catch (e: ActivityNotFoundException) {
                                // No app on the device handles email addresses.
                            }
                        },
                    color = brandBlue,
                    text = "support@ridehail.example",
                    textAlign = TextAlign.Center,
                    style = SolvozaTheme.typography.titleMedium
                )
            }
        }
    }
}
