/*
 * Shows the help and support screen: FAQ and contact entries, and the user's most recent ride with
 * its support tickets. Everything on screen comes from SupportScreenViewModel state, and the
 * layout recomposes as that state changes. The first composition calls getRecentRideDetails once.
 * While isLoading is true a spinner takes the content area; otherwise the list shows. Dialogs for
 * raising a ticket, confirming a raised ticket and showing head office details are composed after
 * the layout, so they draw on top of it whenever their model flags allow.
 */
package com.solvoza.user.feature.profile.screens.helpAndSupport

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import androidx.hilt.navigation.compose.hiltViewModel
import com.solvoza.user.core.ui.components.BackButton
import com.solvoza.user.core.ui.components.HeadOfficeDetails
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.screen.toTitleCase
import com.solvoza.user.core.ui.theme.SolvozaTheme
import com.solvoza.user.core.ui.theme.darkBlue
import com.solvoza.user.core.ui.theme.onPrimary
import com.solvoza.user.core.ui.theme.ProximaFonts
import com.solvoza.user.feature.booking.screens.SupportHelp
import com.solvoza.user.feature.booking.screens.SupportTickets
import com.solvoza.user.feature.booking.screens.TicketRaiseScreen
import com.solvoza.user.feature.booking.screens.TicketSuccessfullyRaised
import com.solvoza.user.feature.profile.viewModels.SupportScreenViewModel
import com.solvoza.user.feature.triphistory.components.RideInfoCard
import com.solvoza.user.feature.triphistory.status.TripStatus

/**
 * Callers supply only navigation callbacks; the view model defaults to the Hilt-provided instance.
 * navToDetails receives the recent ride's rideId from the model, not an index.
 */
@Composable
fun HelpAndSupportScreen(
    model: SupportScreenViewModel = hiltViewModel(),
    onBackClick: () -> Unit,
    onClickFaq: () -> Unit,
    navToDetails: (Int) -> Unit,
    onClickViewAll: () -> Unit
) {
    // Load the recent ride details only on the first composition
    val initialMount = remember { mutableStateOf(true) }
    // The flag is read and flipped in the same composition, so recompositions from model state
    // changes skip the load. Because remember belongs to this composition, leaving and re-entering
    // the screen composes it anew and loads again.
    if (initialMount.value) {
        model.getRecentRideDetails()
        initialMount.value = !initialMount.value
    }
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(onPrimary)
            .padding(top = 24.dp)
            .navigationBarsPadding()
    ) {
        // Four references, one each for the back button, title, ride list and loader.
        val (backIcon, title, ridesList, loader) = createRefs()
        BackButton(
            onBackClick,
            modifier = Modifier.constrainAs(backIcon) {
                start.linkTo(parent.start, 16.dp)
                top.linkTo(parent.top, 12.dp)
            }
        )
        Text(
            text = "Help & Support",
            color = darkBlue,
            style = SolvozaTheme.typography.headlineLarge,
            modifier = Modifier.constrainAs(title) {
                // centerTo(parent) links start and end back to the parent, so the title is centred
                // across the full width rather than after the back button. centerVerticallyTo then
                // re-links top and bottom so it lines up with the back button.
                start.linkTo(backIcon.end, margin = 4.dp)
                end.linkTo(parent.end, margin = 4.dp)
                centerTo(parent)
                centerVerticallyTo(backIcon)
            })
        Column(
            modifier = Modifier
                .constrainAs(loader) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(title.bottom)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                    // This visibility and the list's are driven by the same isLoading value with
                    // opposite conditions, so exactly one of the loader and the list is laid out
                    // at a time.
                    visibility =
                        if (model.isLoading.value) Visibility.Visible else Visibility.Gone
                },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator(color = Color(0xFF043A87))
        }
        // Shares the area below the title with the loader but keeps a 30 dp gap and 16 dp side
        // margins. It is shown only once loading has finished.
        LazyColumn(modifier = Modifier
            .constrainAs(ridesList) {
                start.linkTo(parent.start, margin = 16.dp)
                end.linkTo(parent.end, margin = 16.dp)
                top.linkTo(title.bottom, margin = 30.dp)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
                visibility =
                    if (!model.isLoading.value) Visibility.Visible else Visibility.Gone
            }) {
            // All content sits in one item, so the list scrolls it as a single block. Being in the
            // item scope is what allows fillParentMaxWidth in the header row below.
            item {
                // With isFaq true only onClickIcon is wired; the contact callback is left empty.
                SupportHelp(
                    modifier = Modifier.padding(bottom = 25.dp),
                    text = "FAQ's ",
                    isFaq = true,
                    onClickIcon = { onClickFaq() },
                    onClickContact = {})
                // The reverse of the FAQ row: only the contact callback is wired. It calls the
                // same onClickConnect that the head office panel's own onClick calls at the end of
                // this function.
                SupportHelp(
                    modifier = Modifier.padding(bottom = 25.dp),
                    text = "Want to connect with us ?",
                    isFaq = false,
                    onClickIcon = {},
                    onClickContact = { model.onClickConnect() })
                // A non-empty drop-off location is the signal that a recent ride exists. When it
                // is empty, the header, ride card and ticket dropdown are all omitted, leaving
                // only the two support rows.
                if (model.dropOffLocation.value.length > 0) {
                    Row(
                        modifier = Modifier
                            .fillParentMaxWidth()
                            .padding(top = 45.dp, bottom = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text(
                            text = "Need help with your ride",
                            style = TextStyle(
                                fontSize = 19.sp,
                                fontFamily = ProximaFonts,
                                fontWeight = FontWeight(600),
                                color = Color(0xFF000000),
                                lineHeight = 23.sp,
                            )
                        )
                        Text(
                            text = "View all",
                            modifier = Modifier.clickable(onClick = { onClickViewAll() }),
                            style = TextStyle(
                                fontSize = 14.sp,
                                fontFamily = ProximaFonts,
                                fontWeight = FontWeight(400),
                                color = Color(0xFF0F1828),
                                lineHeight = 18.2.sp
                            )
                        )
                    }
                    Text(
                        text = "Recent ride",
                        modifier = Modifier.padding(bottom = 20.dp),
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontFamily = ProximaFonts,
                            fontWeight = FontWeight(400),
                            color = Color(0xFF0F1828),
                            lineHeight = 20.8.sp
                        )
                    )
                    // The status badge background uses the same RGB as the text colour below with
                    // alpha 0x1C (28 of 255, about 11% opacity). Requested and Completed share
                    // green. Any status not listed, including an empty one, falls back to the
                    // Ongoing blue.
                    val transparentColor: Color = when (model.status.value) {
                        TripStatus.Requested.status -> {
                            Color(0x1C009D0F)
                        }
                        TripStatus.Completed.status -> {
                            Color(0x1C009D0F)
                        }
                        TripStatus.Ongoing.status -> {
                            Color(0x1C043A87)
                        }
                        TripStatus.Cancelled.status -> {
                            Color(0x1CF1554C)
                        }
                        else -> {
                            Color(0x1C043A87)
                        }
                    }
                    // The comparison ignores case, so "TAXI" or "Compact" still match. Any other
                    // cab type, empty included, shows the luxury icon.
                    val vehicleIcon = when {
                        model.cabType.value.equals("taxi", ignoreCase = true) -> {
                            SolvozaIcons.taxi
                        }
                        model.cabType.value.equals("compact", ignoreCase = true) -> {
                            SolvozaIcons.compact
                        }
                        else -> {
                            SolvozaIcons.luxury
                        }
                    }
                    // These are the fully opaque versions of the tints above, chosen by the same
                    // status strings, so badge and text always share a hue.
                    val tripTextColor: Color = when (model.status.value) {
                        TripStatus.Requested.status -> {
                            Color(0XFF009D0F)
                        }
                        TripStatus.Completed.status -> {
                            Color(0XFF009D0F)
                        }
                        TripStatus.Ongoing.status -> {
                            Color(0XFF043A87)
                        }
                        TripStatus.Cancelled.status -> {
                            Color(0XFFF1554C)
                        }
                        else -> {
                            Color(0XFF043A87)
                        }
                    }
                    // The status is title-cased only for display; the raw value still picks the
                    // colours above. Only the first stop's address is shown, and null is passed
                    // when there are no stops.
                    RideInfoCard(
                        carIcon = vehicleIcon,
                        price = model.amount.value,
                        date = model.formattedDate.value,
                        status = toTitleCase(model.status.value),
                        time = model.formattedTime.value,
                        statusTint = transparentColor,
                        statusTextColor = tripTextColor,
                        toAdd = model.dropOffLocation.value,
                        fromAdd = model.pickUpLocation.value,
                        stop = model.stops.value.let { if (it.isEmpty()) null else it[0].addressText },
                        onClick = { navToDetails(model.rideId.value) }
                    )
                    // Tickets come straight from model state. Taps go to the model's own handlers,
                    // so expansion and ticket selection are tracked there rather than in this
                    // composable.
                    SupportTickets(
                        modifier = Modifier.padding(vertical = 25.dp),
                        isExpand = model.isDropDownTicketOpen.value,
                        ticketList = model.tickets.value,
                        onClickTicket = model::onClickTicket,
                        onClickAdd = { model.onClickTicketDropDown() }
                    )
                }
            }
        }
    }
    // Composed outside the ConstraintLayout so it overlays the screen. Visibility follows
    // isTicketClicked. Raising a ticket sends the recent ride's id, so tickets are always tied to
    // that ride.
    TicketRaiseScreen(
        model.selectedTicketHeading.value,
        model.selectedTicketDesc.value,
        model.isTicketClicked.value,
        model.ticketQuery.value,
        { model.onValueChange(it) },
        { model.onClickBack() },
        { model.onClickRaiseTicket(model.rideId.value) })
    // Closing the success dialog first resets model state through onClickClose, then leaves the
    // screen through the back callback.
    TicketSuccessfullyRaised(
        model.isTicketCreated.value,
        { model.onClickClose(); onBackClick.invoke() })
    // Shown only while toShowHeadDetail is true; tapping the panel calls onClickConnect again.
    if (model.toShowHeadDetail.value) {
        HeadOfficeDetails(onClick = { model.onClickConnect() })
    }
}
