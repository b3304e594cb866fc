/*
 * Renders the detail view of one support ticket, taking every value from ProfileViewModel's
 * observable fields. The screen asks the model to load the ticket by id once, maps the model's
 * status string to a chip label and two colours, and lays out a top bar and a scrolling list. When
 * the last tracker entry is completed and no resolution answer is recorded yet, a yes/no prompt is
 * pinned to the bottom. While the model's yes flag is set, a resolved card is drawn above that
 * prompt. UserRemarks and AdminRemarks each draw one tracker entry, user entries end-aligned with
 * a trailing avatar, admin entries start-aligned with a leading avatar and optional attached
 * images.
 */
package com.solvoza.user.feature.profile.screens.myTickets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.rememberAsyncImagePainter
import com.solvoza.user.core.ui.components.HorizontalDashedDivider
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.SolvozaTheme
import com.solvoza.user.core.ui.theme.ProximaFonts
import com.solvoza.user.feature.profile.viewModels.ProfileViewModel
import com.valentinilk.shimmer.shimmer
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Entry composable for the ticket detail route. It holds no loading or answer state of its own, so
 * what it shows changes only when the model's state objects change, which makes it recompose.
 */
@Composable
fun TicketDetailScreen(
    id: Int,
    onBackClick: () -> Unit,
    model: ProfileViewModel = hiltViewModel()
) {
    // A constant key starts this effect once, when the screen enters composition, and never
    // restarts it on recomposition. If the caller passes a different id while the screen stays
    // composed, the new ticket is not fetched.
    LaunchedEffect(true) {
        model.getTicketsById(id)
    }
    val showDialog = remember { mutableStateOf(false) }
    // Background tint of the status chip, chosen by comparing the model's raw status with each
    // TicketStatus status value. Any status that matches none of the three, including a null one,
    // falls to the else branch and gets the same tint as Initiated.
    val statusTint = when (model.status.value) {
        TicketStatus.Initiated.status -> {
            Color(0x1C043A87)
        }

        TicketStatus.Completed.status -> {
            Color(0x2B6F747E)
        }

        TicketStatus.UnderReview.status -> {
            Color(0x1AFFC940)
        }

        else -> {
            Color(0x1C043A87)
        }
    }
    // Text colour for the same chip, chosen by the same comparison as the tint above. The two when
    // blocks must list the same statuses, or a ticket could get the tint of one status and the
    // text colour of another.
    val statusTextColor = when (model.status.value) {
        TicketStatus.Initiated.status -> {
            Color(0xFF043A87)
        }

        TicketStatus.Completed.status -> {
            Color(0xFF6F747E)
        }

        TicketStatus.UnderReview.status -> {
            Color(0xFFFFC940)
        }

        else -> {
            Color(0x1C043A87)
        }
    }
    // Human-readable label shown in the chip. An unmatched status yields an empty string, so the
    // chip shows only its padded tinted background with no text.
    val status = when (model.status.value) {
        TicketStatus.Initiated.status -> {
            TicketStatus.Initiated.text
        }

        TicketStatus.Completed.status -> {
            TicketStatus.Completed.text
        }

        TicketStatus.UnderReview.status -> {
            TicketStatus.UnderReview.text
        }

        else -> {
            ""
        }
    }


    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        val (topBar, ticketList, statusText, queryInfo, ticketDetail, remarks, dialog) = createRefs()
        // The ticket id falls back to an empty string while the model has none. The model's
        // loading flag is passed as showShimmer, so the id slot shimmers until the ticket arrives.
        TicketTopBar(
            model.ticketId.value ?: "", status, onBackClick,
            modifier = Modifier
                .padding(start = 8.dp, end = 16.dp)
                .statusBarsPadding()
                .constrainAs(topBar) {
                    top.linkTo(parent.top)
                },
            model.isLoading.value,
            statusTint = statusTint,
            statusTextColor = statusTextColor

        )

        // The list holds the ticket header, one remark card per tracker entry and the reopen or
        // resolved footer.
        LazyColumn(
            modifier = Modifier.constrainAs(ticketList, TicketDetailTitleConstraint(topBar)),
            content = TicketDetailLazyColumn(model, id)
        )
        // The prompt shows only when three things hold. The tracker list is not empty, which
        // guards last() from throwing on an empty list. No answer has been recorded
        // (isQueryResolved is still null). The newest entry's status equals "completed" ignoring
        // case. For example, a last entry of "Completed" shows the prompt, while "under review",
        // or any recorded answer, hides it.
        if ((model.ticketStatusTracker.isNotEmpty()
                    && (model.isQueryResolved.value == null
                    && model.ticketStatusTracker.last().status.equals(
                "completed",
                true
            )))
        ) {
            // Pinned to the parent's bottom, so it stays fixed below the scrolling list rather
            // than scrolling with it.
            QueryInfo(
                onYesClick = TicketResolvedAction(model, id),
                onNoClick = TicketUnresolvedAction(model),
                isNoSelected = model.isNoSelected.value,
                isYesSelected = model.isYesSelected.value,
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .constrainAs(queryInfo) {
                        bottom.linkTo(parent.bottom)
                    })
        }

        // The resolved card is keyed only on the model's yes flag, independent of the prompt
        // condition above. Its bottom is linked to the prompt's top so it stacks directly above
        // the yes/no row.
        if (model.isYesSelected.value) {
            TicketResolvedDialog(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 20.dp)
                    .constrainAs(dialog) {
                        bottom.linkTo(queryInfo.top)
                    }
            )

        }


    }
}

/**
 * Static confirmation card with a fixed title and message and no actions. Whether it is visible is
 * decided entirely by the caller, so it cannot be dismissed from inside.
 */
@Composable
fun TicketResolvedDialog(
    modifier: Modifier = Modifier
) {
    // A 5dp elevation on a white container lets the card stand out from the white screen behind it
    // through its shadow alone.
    val cardElevation = CardDefaults.cardElevation(
        defaultElevation = 5.dp,
    )

    val cardColors = CardDefaults.cardColors(
        containerColor = Color.White,
    )
    Card(
        modifier = modifier.fillMaxWidth(),
        colors = cardColors,
        elevation = cardElevation
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.padding(16.dp)
        ) {
            Text(
                text = "Ticket Resolved!",
                style = TextStyle(
                    fontSize = 20.sp,
                    fontWeight = FontWeight(400),
                    color = Color(0xFF272727),
                    textAlign = TextAlign.Center,
                    lineHeight = 23.sp,
                    fontFamily = ProximaFonts,
                )
            )
            // restLine indents every wrapped line after the first by 5.sp, while the first line
            // starts flush and the whole block stays centred.
            Text(
                text = "Thank you! If you have any other questions, please create another ticket.",
                style = TextStyle(
                    textAlign = TextAlign.Center,
                    textIndent = TextIndent(
                        restLine = 5.sp
                    ),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    color = Color(0xFF757575),
                    fontFamily = ProximaFonts,

                    ),
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Three-part header bar: the back button sits at the start, the ticket id is centred over the
 * whole bar, and the status chip sits at the end. The id stays centred on the full width no matter
 * how wide the other two are.
 */
@Composable
private fun TicketTopBar(
    ticketId: String,
    status: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    showShimmer: Boolean,
    statusTint: Color = Color(0x1C043A87),
    statusTextColor: Color = Color(0xFF043A87),
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
    ) {
        val (backIcon, ticketIdRef, ticketStatus) = createRefs()
        // The back button is inset 8dp from the bar's start, on top of the 8dp start padding the
        // screen adds, and runs the caller's onClick.
        IconButton(
            onClick = onClick, modifier = Modifier.constrainAs(backIcon) {
                start.linkTo(parent.start, 8.dp)
                centerVerticallyTo(parent)
            }) {
            Icon(
                imageVector = Icons.Outlined.ArrowBack,
                contentDescription = "",
                tint = Color.Black.copy(0.44f)
            )
        }
        // While showShimmer is true, then() adds a fixed 100dp grey bar with shimmer applied
        // before the background, so the grey fill itself animates. When it is false, the plain
        // Modifier leaves the text at its natural width.
        Text(
            text = ticketId,
            modifier = Modifier
                .then(
                    if (showShimmer) Modifier
                        .width(100.dp)
                        .shimmer()
                        .background(Color.LightGray)
                    else Modifier
                )
                .constrainAs(ticketIdRef) {
                    centerHorizontallyTo(parent)
                    centerVerticallyTo(parent)
                },
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight(600),
                color = Color(0xFF232E59),
                textAlign = TextAlign.Right,
                lineHeight = 23.sp,
                fontFamily = ProximaFonts,
            )
        )
        // The background is applied before the padding, so the rounded tint covers the 16dp and
        // 5dp padding too and forms a pill around the label.
        Text(
            text = status,
            modifier = Modifier
                .background(
                    color = statusTint,
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(horizontal = 16.dp, vertical = 5.dp)
                .constrainAs(ticketStatus) {
                    end.linkTo(parent.end)
                    centerVerticallyTo(parent)
                },
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                color = statusTextColor,
                fontFamily = ProximaFonts,
            )
        )
    }
}

/**
 * One user-authored tracker entry, mirrored to the end of the row. The status chip comes first,
 * then the name and time stacked end-aligned, then the avatar, with the message bubble under the
 * row.
 */
@Composable
fun UserRemarks(
    status: String,
    name: String,
    dateTime: String,
    profilePic: String?,
    message: String,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.End) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = status,
                modifier = Modifier
                    .background(
                        color = Color(0xFF0182F9),
                        shape = RoundedCornerShape(16.dp)
                    )
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                style = TextStyle(
                    fontSize = 10.sp,
                    fontWeight = FontWeight(400),
                    color = Color(0xFFFFFFFF),
                    fontFamily = ProximaFonts,
                )
            )
            Column(
                modifier = Modifier.padding(start = 8.dp, end = 10.dp),
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    text = name,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight(500),
                        color = SolvozaTheme.colors.primaryText,
                        fontFamily = ProximaFonts,
                    )
                )
                Text(
                    text = dateTime,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight(700),
                        color = Color(0xB20F1828),
                        textAlign = TextAlign.Right,
                        fontFamily = ProximaFonts,
                    )
                )
            }
            // A null and an empty URL are treated alike and show the bundled outline-user icon.
            // The first size fixes a 40dp circle and the padding leaves 30dp. The later
            // size(20.dp) cannot go below those exact incoming constraints, so the icon is drawn
            // in that 30dp area.
            if (profilePic.isNullOrEmpty()) {
                Image(
                    painter = painterResource(id = SolvozaIcons.outLinedUser),
                    contentDescription = "",
                    modifier = Modifier
                        .border(
                            1.dp,
                            SolvozaTheme.colors.border,
                            CircleShape
                        )
                        .background(SolvozaTheme.colors.background, CircleShape)
                        .size(40.dp)
                        .padding(5.dp)
                        .size(20.dp)
                )
            } else {
                // A non-empty value is loaded as a remote image through Coil's async painter. This
                // avatar is 30dp, smaller than the 40dp placeholder, so the row's height can
                // differ between users with and without a picture.
                Image(
                    painter = rememberAsyncImagePainter(profilePic),
                    contentDescription = "", modifier = Modifier
                        .border(
                            1.dp,
                            SolvozaTheme.colors.border,
                            CircleShape
                        )
                        .background(SolvozaTheme.colors.background, CircleShape)
                        .size(30.dp)
                        .clip(CircleShape)
                )
            }
        }
        // The outer top padding sits outside the background and gives a 10dp gap above the bubble.
        // widthIn comes after the inner padding, so the 300dp cap applies to the text alone. A
        // long message therefore makes a bubble up to 300 + 16 + 16 = 332dp wide.
        Text(
            text = message,
            modifier = Modifier
                .padding(top = 10.dp)
                .background(
                    color = Color(0xFFFEFBF5),
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .widthIn(min = 30.dp, max = 300.dp),
            color = SolvozaTheme.colors.secondaryText
        )
    }
}

/**
 * One admin-authored tracker entry, start-aligned: avatar, name and time, then the status chip,
 * with the message bubble below. Any attached images follow under the bubble.
 */
@Composable
fun AdminRemarks(
    status: String,
    name: String,
    dateTime: String,
    profilePic: String?,
    message: String,
    imagesList: List<String>?,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.Start) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // With no picture, the app logo is shown. The first size fixes 40dp, and the following
            // size(20.dp) is held to those exact constraints, so the logo fills the full 40dp
            // circle.
            if (profilePic.isNullOrEmpty()) {
                Image(
                    painter = painterResource(id = SolvozaIcons.appLogoWithBg),
                    contentDescription = "",
                    modifier = Modifier
                        .border(
                            1.dp,
                            SolvozaTheme.colors.border,
                            CircleShape
                        )
                        .background(SolvozaTheme.colors.background, CircleShape)
                        .size(40.dp)
                        .size(20.dp)
                )
            } else {
                Image(
                    painter = rememberAsyncImagePainter(profilePic),
                    contentDescription = "", modifier = Modifier
                        .border(
                            1.dp,
                            SolvozaTheme.colors.border,
                            CircleShape
                        )
                        .background(SolvozaTheme.colors.background, CircleShape)
                        .size(30.dp)
                        .clip(CircleShape)
                )
            }
            Column(
                modifier = Modifier.padding(start = 8.dp, end = 10.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = name,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight(500),
                        color = SolvozaTheme.colors.primaryText,
                        fontFamily = ProximaFonts,
                    )
                )
                Text(
                    text = dateTime,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight(700),
                        color = Color(0xB20F1828),
                        textAlign = TextAlign.Right,
                        fontFamily = ProximaFonts,
                    )
                )
            }
            Text(
                text = status,
                modifier = Modifier
                    .background(
                        color = Color(0xFF0182F9),
                        shape = RoundedCornerShape(16.dp)
                    )
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                style = TextStyle(
                    fontSize = 10.sp,
                    fontWeight = FontWeight(400),
                    color = Color(0xFFFFFFFF),
                    fontFamily = ProximaFonts,
                )
            )

        }
        Text(
            text = message,
            modifier = Modifier
                .padding(top = 10.dp)
                .background(
                    color = Color(0xFFFEFBF5),
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .widthIn(min = 30.dp, max = 300.dp),
            color = SolvozaTheme.colors.secondaryText
        )
        // Attachments are skipped when the list is null or empty. One to three images share a
        // single row. Four or more go into a two-column grid.
        if (!imagesList.isNullOrEmpty()) {
            if (imagesList.size < 4) {
                // Each image gets weight 1f, so the row's width is split evenly. With three images
                // inside the 300dp maximum, each gets at most 100dp.
                Row(
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .background(
                            color = SolvozaTheme.colors.background,
                            shape = RoundedCornerShape(16.dp)
                        )
                        .sizeIn(
                            minWidth = 30.dp, minHeight = 30.dp,
                            maxWidth = 300.dp, maxHeight = 300.dp
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    imagesList.forEach {
                        Image(
                            painter = rememberAsyncImagePainter(it),
                            contentDescription = "",
                            modifier = Modifier
                                .weight(1f)
                        )


                    }

                }
            } else {
                // chunked(2) groups the images into rows of two. Five images become
                // [[a,b],[c,d],[e]], and the last row's single weighted Box takes that row's full
                // width.
                val imageLists = imagesList.chunked(2)
                // sizeIn bounds the whole grid to between 30dp and 300dp on each axis, not each
                // image. More rows therefore share the same 300dp maximum height.
                Column(
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .background(
                            color = SolvozaTheme.colors.background,
                            shape = RoundedCornerShape(16.dp)
                        )
                        .sizeIn(
                            minWidth = 30.dp, minHeight = 30.dp,
                            maxWidth = 300.dp, maxHeight = 300.dp
                        ),
                    horizontalAlignment = Alignment.Start
                ) {
                    imageLists.forEach {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth(),
                            verticalAlignment = Alignment.Top

                        ) {
                            it.forEach {
                                // The weighted Box is what gives each cell half of the row's
                                // width. The image inside has no size of its own, so it measures
                                // within that cell.
                                Box(
                                    contentAlignment = Alignment.TopStart,
                                    modifier = Modifier
                                        .weight(1f)
                                ) {
                                    Image(
                                        painter = rememberAsyncImagePainter(it),
                                        contentDescription = "",
                                        modifier = Modifier,
                                    )
                                }
                            }

                        }

                    }
                }

            }
        }
    }
}

/**
 * Header block for the ticket: title, then date and time side by side, a dashed divider, and the
 * description. Each text slot swaps to a fixed-width grey shimmer strip while showShimmer is true,
 * so the block keeps a similar shape before data arrives.
 */
@Composable
private fun TicketDetail(
    title: String,
    date: String,
    time: String,
    description: String,
    showShimmer: Boolean,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .background(Color.White),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The loading placeholder is a 120dp strip, wider than the 50dp date and time strips and
        // narrower than the 150dp description strip, roughly matching each field's expected
        // length.
        Text(
            text = title,
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight(500),
                color = Color(0xFF0F1828),
                letterSpacing = 0.03.sp,
                fontFamily = ProximaFonts,
            ),
            modifier = if (showShimmer) Modifier
                .width(120.dp)
                .shimmer()
                .background(Color.LightGray)
            else Modifier
        )
        Row(verticalAlignment = Alignment.Top) {
            Text(
                text = date,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    color = Color(0xFF6F747E),
                    textAlign = TextAlign.Right,
                    lineHeight = 20.8.sp,
                    fontFamily = ProximaFonts,
                ),
                modifier = if (showShimmer) Modifier
                    .width(50.dp)
                    .shimmer()
                    .background(Color.LightGray)
                else Modifier
            )
            // A 6dp gap keeps the date and time apart, since both use right-aligned text within
            // their own width.
            Spacer(modifier = Modifier.size(6.dp))
            Text(
                text = time,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    color = Color(0xFF6F747E),
                    textAlign = TextAlign.Right,
                    lineHeight = 20.8.sp,
                    fontFamily = ProximaFonts,
                ),
                modifier = if (showShimmer) Modifier
                    .width(50.dp)
                    .shimmer()
                    .background(Color.LightGray)
                else Modifier
            )
        }
        // The dashed divider separates the date and time line from the free-text description below
        // it.
        HorizontalDashedDivider(
            Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = SolvozaTheme.colors.secondaryText
        )
        Text(
            text = description,
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                color = Color(0xB20F1828),
                lineHeight = 20.8.sp,
                fontFamily = ProximaFonts,
            ),
            modifier = if (showShimmer)
                Modifier
                    .width(150.dp)
                    .shimmer()
                    .background(Color.LightGray)
            else Modifier

        )
    }


}

/**
 * Stateless yes/no prompt. The caller passes both selection flags and both click handlers, and
 * this composable only reflects them. Tapping a button changes nothing here until the caller
 * updates the flags.
 */
@Composable
fun QueryInfo(
    isNoSelected: Boolean,
    isYesSelected: Boolean,
    onYesClick: () -> Unit,
    onNoClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    ConstraintLayout(modifier.fillMaxWidth()) {
        val (question, button, yesRef) = createRefs()
        Text(
            text = "Query resolved?",
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight(600),
                color = Color(0xFF000000),
                textAlign = TextAlign.Center,
                fontFamily = ProximaFonts,
            ),
            modifier = Modifier
                .constrainAs(question) {
                    top.linkTo(parent.top)
                    centerHorizontallyTo(parent)
                }
        )
        // The clickable is applied before the border, background and padding, so taps anywhere on
        // the padded button reach onNoClick. When selected, the background goes solid and the text
        // turns white; otherwise it uses a light tint with coloured text.
        Text(
            text = "No",
            modifier = Modifier
                .clickable(
                    onClick = onNoClick
                )
                .border(1.dp, Color(0xFFF1554C), RoundedCornerShape(8.dp))
                .background(
                    if (!isNoSelected) Color(0x1AF1554C) else Color(0xFFF1554C),
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(horizontal = 25.dp, vertical = 12.dp)
                .constrainAs(button) {
                    // With both start and end linked, the No button is centred in the space
                    // between the parent's start and a point 24dp before the yes button.
                    start.linkTo(parent.start)
                    end.linkTo(yesRef.start, 24.dp)
                    bottom.linkTo(parent.bottom)
                },
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight(600),
                color = if (!isNoSelected) Color(0xFFF1554C) else Color(0xFFFFFFFF),
                textAlign = TextAlign.Center,
                fontFamily = ProximaFonts,
            )
        )
        // The colour logic mirrors the No button: a solid fill with white text when isYesSelected
        // is true, and a light tint with green text otherwise.
        Text(
            text = "yes",
            modifier = Modifier
                .border(1.dp, Color(0xFF009D0F), RoundedCornerShape(8.dp))
                .background(
                    if (isYesSelected) Color(0xFF009D0F) else Color(0x1A009D0F),
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(horizontal = 25.dp, vertical = 12.dp)
                .clickable(
                    onClick = onYesClick,
                )
                .constrainAs(yesRef) {
                    // Pinned to the bottom end, so the yes button anchors the row and the No
                    // button is placed relative to it.
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)

                },
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight(600),
                color = if (isYesSelected) Color(0xFFFFFFFF) else Color(0xFF009D0F),
                textAlign = TextAlign.Center,
                fontFamily = ProximaFonts,
            )
        )
    }
}

/**
 * Lowercases the whole string with the root locale, splits it on single spaces, and uppercases the
 * first character of each piece. For example, "UNDER review" becomes "Under Review". Consecutive
 * spaces produce empty pieces that are joined back unchanged, so the original spacing is kept.
 */
fun stringToTitleCase(input: String): String {
    return input.lowercase(Locale.ROOT).split(" ").joinToString(" ") {
        it.capitalize()
    }
}
