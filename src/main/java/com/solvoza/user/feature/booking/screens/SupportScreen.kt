/*
 * Builds a ride's help-and-support screen: a back arrow, a title and a lazy list are laid out, and
 * then a ticket-raising panel, a ticket-success panel and an optional head-office panel are
 * emitted after that layout. The ticket panels take their heading, description, visibility and
 * typed query from SupportScreenViewModel, and send edits, back presses, closing and the raise
 * request (with the ride id) back to it. SupportHelp draws one rounded row that is either a
 * tappable FAQ entry or a row with a "contact us" link. SupportTickets draws a collapsible
 * heading, built from TicketHeading, whose expanded form lists ticket titles that report their
 * title and description when tapped.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForwardIos
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import com.solvoza.user.core.ui.components.HeadOfficeDetails
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.SolvozaTheme
import com.solvoza.user.core.ui.theme.brandBlue
import com.solvoza.user.core.ui.theme.darkBlue
import com.solvoza.user.core.ui.theme.offWhite
import com.solvoza.user.core.ui.theme.onPrimary
import com.solvoza.user.core.ui.theme.ProximaFonts
import com.solvoza.user.feature.booking.viewModel.SupportScreenViewModel

/**
 * rideId is used only when a ticket is raised. isConnectUsClicked is owned by the caller, and this
 * screen only reads it to decide whether the head-office panel appears.
 */
@Composable
fun SupportScreen(
    viewModel: SupportScreenViewModel = hiltViewModel(),
    onClickBack: () -> Unit,
    rideId: Int,
    onClickFaq: () -> Unit,
    onClickConnectUs: () -> Unit,
    isConnectUsClicked: Boolean,
    modifier: Modifier = Modifier,
) {

    // The layout fills the screen and insets its content below the status bar and above the
    // navigation bar, so the back arrow is not drawn under system UI.
    ConstraintLayout(
        modifier = modifier
            .fillMaxSize()
            .background(color = onPrimary)
            .statusBarsPadding()
            .navigationBarsPadding(),
    ) {
        val (backIcon, title, list) = createRefs()

        // Its constraint block is empty, so the arrow is placed at the layout's top-start corner
        // and the other items are positioned relative to it.
        Image(
            modifier = Modifier
                .constrainAs(backIcon) {

                }
                .size(32.dp)
                .clickable {
                    onClickBack()
                },
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "",
        )

        Text(
            modifier = Modifier.constrainAs(title) {
                // The title is constrained only vertically, so it lines up with the start edge
                // directly under the back arrow.
                top.linkTo(backIcon.bottom)
            },
            text = "Help & Support",
            color = darkBlue,
            style = SolvozaTheme.typography.headlineLarge
        )

        // The list is chained under the title, so the vertical order is arrow, then title, then
        // list.
        LazyColumn(
            modifier = Modifier.constrainAs(list) {
                top.linkTo(title.bottom)
            }
        ) {
            // SupportListContent returns a function that is invoked at once with this
            // LazyListScope as its argument, so its items become the items of this list.
            SupportListContent(
                viewModel = viewModel,
                onClickFaq = { onClickFaq() },
                onClickConnectUs = { onClickConnectUs() },
            )(this)
        }
    }

    // This is emitted after the ConstraintLayout rather than inside it, and it is shown according
    // to isTicketClicked. The query text round-trips through onValueChange, so the field shows
    // whatever the view model stores.
    TicketRaiseScreen(
        heading = viewModel.selectedTicketHeading.value,
        desc = viewModel.selectedTicketDesc.value,
        isVisible = viewModel.isTicketClicked.value,
        descTextFieldValue = viewModel.ticketQuery.value,
        onValueChange = { query -> viewModel.onValueChange(query) },
        onClickBack = { viewModel.onClickBack() },
        onClickRaiseTicket = { viewModel.onClickRaiseTicket(rideId) },
    )

    // Closing first calls the view model's onClickClose and then leaves the screen through
    // onClickBack, in that order.
    TicketSuccessfullyRaised(
        isVisible = viewModel.isTicketCreated.value,
        onClickClose = {
            viewModel.onClickClose()
            onClickBack()
        },
    )

    // The panel reuses onClickConnectUs as its click handler, so whatever that callback does to
    // the caller's flag decides when the panel goes away.
    if (isConnectUsClicked){
        HeadOfficeDetails(onClick = onClickConnectUs)
    }

}

/**
 * isFaq selects between two modes. In FAQ mode the whole row is tappable and ends with an arrow.
 * Otherwise the row itself ignores taps and only the trailing "contact us" text calls
 * onClickContact.
 */
@Composable
fun SupportHelp(
    modifier: Modifier,
    text: String,
    isFaq: Boolean,
    onClickIcon: () -> Unit,
    onClickContact: () -> Unit,
) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(24.dp))
            .background(color = offWhite)
            .fillMaxWidth()
            .then(other = if (isFaq) Modifier.clickable(onClick = onClickIcon) else Modifier),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // The label is limited to one line and ellipsized, so long text cannot push the trailing
        // arrow or link out of the row.
        Text(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
            text = text,
            style = TextStyle(
                fontFamily = ProximaFonts,
                fontWeight = FontWeight(600),
                fontSize = 16.sp,
                color = Color(0xFF0F1828),
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // The two trailing branches test opposite values of isFaq, so each row shows exactly one
        // of the arrow or the link.
        if (isFaq) {
            Image(
                modifier = Modifier
                    .padding(top = 20.dp, bottom = 20.dp, end = 16.dp)
                    .size(24.dp),
                imageVector = Icons.Filled.ArrowForwardIos,
                contentDescription = "",
            )
        }

        if (!isFaq) {
            Text(
                modifier = Modifier
                    .padding(top = 20.dp, bottom = 20.dp, end = 16.dp)
                    .clickable { onClickContact() },
                text = "contact us",
                style = TextStyle(
                    fontFamily = ProximaFonts,
                    fontWeight = FontWeight(600),
                    fontSize = 15.sp,
                    color = Color(0xFF043A87),
                ),
            )
        }
    }
}

/**
 * isExpand is controlled by the caller. Each pair in ticketList is treated as (title,
 * description).
 */
@Composable
fun SupportTickets(
    modifier: Modifier,
    isExpand: Boolean,
    ticketList: List<Pair<String, String>>,
    onClickTicket: (String, String) -> Unit,
    onClickAdd: () -> Unit,
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TicketHeading()

            // Both icons call onClickAdd. Only the drawn symbol changes, with a plus when
            // collapsed and a minus when expanded, so onClickAdd acts as the toggle.
            if (!isExpand) {
                Image(
                    modifier = Modifier
                        .size(24.dp)
                        .clickable { onClickAdd() },
                    imageVector = Icons.Filled.Add,
                    contentDescription = "",
                )
            } else {
                Image(
                    modifier = Modifier
                        .size(24.dp)
                        .clickable { onClickAdd() },
                    imageVector = Icons.Filled.Remove,
                    contentDescription = "",
                )
            }

        }

        // Tickets are listed only while expanded. An empty list still shows the heading and the
        // toggle icon.
        if (isExpand) {
            ticketList.forEach { ticket ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 15.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        modifier = Modifier.clickable {
                            // Only the title is displayed, but both halves of the pair are passed
                            // on. For example, tapping ("Lost item", "Describe it") reports both
                            // strings.
                            onClickTicket(ticket.first, ticket.second)
                        },
                        text = "\u2022 ${ticket.first}",
                        style = TextStyle(
                            fontFamily = ProximaFonts,
                            fontWeight = FontWeight(400),
                            color = Color(0xFF0F1828),
                            fontSize = 18.sp,
                            lineHeight = 23.sp,
                        ),
                    )
                }
            }
        }

    }
}

/**
 * Shows the app logo, tinted with brandBlue, followed by a fixed label. It is used as the header
 * row of SupportTickets.
 */
@Composable
fun TicketHeading() {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        Image(
            modifier = Modifier.size(24.dp),
            painter = painterResource(SolvozaIcons.appLogo),
            contentDescription = "",
            colorFilter = ColorFilter.tint(brandBlue)
        )

        Text(
            text = "Help with a trip",
            style = TextStyle(
                fontFamily = ProximaFonts,
                fontWeight = FontWeight(600),
                fontSize = 19.sp,
                lineHeight = 23.sp,
                color = Color(0xFF0F1828),
            ),
        )
    }
}
