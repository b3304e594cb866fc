/*
 * Shows the ticket list under a top bar with a title and back button, over a tinted
 * ConstraintLayout filled by MyTicketsScreenConstraintLayoutContent. Three remembered flags hold
 * the chosen filter. On entry they are reset to all, and the view model's isFilterClicked flag is
 * set. Counts read from ProfileViewModel on each recomposition are passed down with the flags and
 * the click callback.
 */
package com.solvoza.user.feature.profile.screens.myTickets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel

import com.solvoza.user.core.ui.components.BackButton
import com.solvoza.user.feature.profile.viewModels.ProfileViewModel

@Composable
fun MyTicketsScreen(
    viewModel: ProfileViewModel = hiltViewModel(),
    onTicketClick:(ticketId: Int)->Unit,
    onBackClick: () -> Unit
) {
    // Passed down as MutableState holders rather than values, so the receiver shares them; they
    // survive recomposition but not leaving composition.
    val isAllSelected = remember { mutableStateOf(true) }
    val isReviewSelected = remember { mutableStateOf(false) }
    val isResolvedSelected = remember { mutableStateOf(false) }

    // Start on the "all" filter whenever the screen is entered
    LaunchedEffect(true) {
        // The constant key means this runs once per entry into composition, never on
        // recomposition.
        isAllSelected.value = true
        isReviewSelected.value = false
        isResolvedSelected.value = false
        viewModel.isFilterClicked.value = true
    }

    // Taken from a separate view model state rather than from ticketList, so it need not equal the
    // sum of the two counts below.
    val allTicketCount = viewModel.totalTicketCount.value
    // Counted by exact status string on each recomposition: statuses UNDER_REVIEW, COMPLETED,
    // COMPLETED give 1 and 2, while any other status or casing counts toward neither.
    val underReviewTicketCount = viewModel.ticketList.count{it.status == "UNDER_REVIEW"}
    val resolvedTicketCount = viewModel.ticketList.count{it.status == "COMPLETED"}



    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        text = "My Tickets",
                        style = TextStyle(
                            fontWeight = FontWeight.W700,
                            fontSize = 16.sp,
                            lineHeight = 21.28.sp,
                            color = Color(0xFF000000)
                        )
                    )
                },
                navigationIcon = {
                    BackButton(onBackClick)
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = Color.White
                )
            )
        },
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) {
        // Applies the Scaffold's inner padding so the body starts below the top bar.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .padding(it)
                .fillMaxSize()
                .background(Color(0xFFF7F9FC))
        ) {
            MyTicketsScreenConstraintLayoutContent(
            viewModel,
            allTicketCount,
            isAllSelected,
            underReviewTicketCount,
            isReviewSelected,
            resolvedTicketCount,
            isResolvedSelected,
                onTicketClick = onTicketClick
            )
        }
    }
}
