/*
 * Renders a full-screen chat between the user and a rider, and takes all of its data from
 * parameters: the caller owns the message list, the typed text and the read flag, and learns about
 * typing, sending, back and call taps through lambdas. ChatScreen lays everything out in one
 * ConstraintLayout: a coloured header with back, title and call, then the rider name and drop-off
 * line, a scrolling message list, a row of quick suggestions and a bottom input bar. Each message
 * is a Pair whose Boolean picks SendersMessage or ReceiverMessage for that row. Whenever the
 * messages list changes, an effect scrolls the list to its last entry.
 */
package com.solvoza.user.feature.booking.screens

import android.app.Activity
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.Divider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.rememberAsyncImagePainter
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.SolvozaTheme
import com.solvoza.user.core.ui.theme.bluishGray
import com.solvoza.user.core.ui.theme.lightGray
import com.solvoza.user.core.ui.theme.offWhite
import com.solvoza.user.core.ui.theme.ProximaFonts
import com.solvoza.user.core.ui.theme.secondaryHeadline

/**
 * Holds no state of its own except the list scroll position. Text in the input box changes only
 * when the caller passes a new chatTextField back after onChangeTextField. Both the send button
 * and a tapped suggestion go through onClickSend, so the caller decides what a send means and
 * whether to clear the field.
 */
@Composable
fun ChatScreen(
    riderImage: String?,
    riderName: String,
    dropOff: String,
    suggestionList: List<String>,
    messages: List<Pair<String, Boolean>>,
    chatTextField: String,
    onChangeTextField: (String) -> Unit,
    onClickSend: (String) -> Unit,
    onClickBack: () -> Unit,
    onClickCall: () -> Unit,
    messageRead: Boolean
) {
    // Shared by the LazyColumn and the LaunchedEffect below, so the effect moves the same list the
    // user sees.
    val state = rememberLazyListState()
    val context = LocalContext.current
    // The as? cast yields null when the context is not an Activity, and the window call below is
    // then skipped.
    val activity = context as? Activity
    // Sits directly in the composable body, so it runs on every recomposition of ChatScreen.
    // ADJUST_RESIZE asks the window to shrink when the keyboard opens.
    activity?.window?.setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    )
    // navigationBarsPadding and imePadding keep the bottom input bar above the system navigation
    // bar and the keyboard.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .imePadding()
            .background(color = SolvozaTheme.colors.container)
    ) {
        // One reference per constrained child, each linked in a constrainAs block below. Children
        // may link to references declared later, as topBar does with title.
        val (topBar, backIcon, title, callIcon, riderNameRef, dropOffRef, divider, messageList, suggestions, bottomBar, sendIcon, textField) = createRefs()
        Box(modifier = Modifier
            .background(color = SolvozaTheme.colors.primary)
            .constrainAs(topBar) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // The header background has no content of its own: it stretches from the parent
                // top down to 16dp below the title, so its height follows the title row.
                bottom.linkTo(title.bottom, margin = 16.dp)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            })
        Image(imageVector = Icons.Filled.ArrowBack,
            contentDescription = "",
            modifier = Modifier
                .constrainAs(backIcon) {
                    top.linkTo(topBar.top, margin = 16.dp)
                    start.linkTo(topBar.start, margin = 16.dp)
                }
                .size(32.dp)
                .clickable {
                    onClickBack()
                },
            colorFilter = ColorFilter.tint(color = SolvozaTheme.colors.background))
        Text(
            text = "Chat",
            modifier = Modifier.constrainAs(title) {
                // Linking both top and bottom to the back icon centres the title vertically on it.
                // Its width fills the gap between the back icon and the call icon, with 16dp on
                // each side.
                top.linkTo(backIcon.top)
                bottom.linkTo(backIcon.bottom)
                start.linkTo(backIcon.end, margin = 16.dp)
                end.linkTo(callIcon.start, margin = 16.dp)
                width = Dimension.fillToConstraints
            },
            style = SolvozaTheme.typography.headlineLarge,
            color = SolvozaTheme.colors.background
        )
        Image(imageVector = Icons.Filled.Call,
            contentDescription = "",
            modifier = Modifier
                .constrainAs(callIcon) {
                    top.linkTo(topBar.top, margin = 16.dp)
                    end.linkTo(topBar.end, margin = 16.dp)
                }
                .size(30.dp)
                .clickable {
                    onClickCall()
                },
            colorFilter = ColorFilter.tint(color = SolvozaTheme.colors.background))
        Text(text = riderName,
            modifier = Modifier.constrainAs(riderNameRef) {
                // The rider name starts 16dp below the header background, outside the coloured
                // area.
                top.linkTo(topBar.bottom, margin = 16.dp)
                start.linkTo(topBar.start, margin = 16.dp)
            },
            style = SolvozaTheme.typography.listItemSubSmall,
            color = SolvozaTheme.colors.primaryText)
        Text(
            text = dropOff,
            modifier = Modifier.constrainAs(dropOffRef) {
                // Width runs from the rider name's start to 16dp before the parent end. maxLines 1
                // with Ellipsis cuts a long drop-off text to a single line.
                top.linkTo(riderNameRef.bottom, margin = 4.dp)
                start.linkTo(riderNameRef.start)
                end.linkTo(parent.end, margin = 16.dp)
                width = Dimension.fillToConstraints
            },
            style = SolvozaTheme.typography.titleSmall,
            color = secondaryHeadline,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        Divider(modifier = Modifier.constrainAs(divider) {
            top.linkTo(dropOffRef.bottom, margin = 16.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        })
        // The message list fills all space between the divider and the suggestion row, so it
        // shrinks when the keyboard pushes the bottom bar up.
        LazyColumn(
            modifier = Modifier.constrainAs(messageList) {
                top.linkTo(divider.bottom)
                bottom.linkTo(suggestions.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            state = state
        ) {
            items(
                messages
            ) { message ->
                // Display each message by showing the message text and whether it is from the sender or receiver
                if (message.second) {
                    // True marks the user's own message. The same messageRead flag goes to every
                    // sender bubble, so all of them show or hide the read marker together.
                    SendersMessage(message.first, Modifier.fillMaxWidth().padding(horizontal = 16.dp), messageRead)
                } else {
                    // Rider messages get the rider picture, or the default icon when riderImage is
                    // null or empty.
                    ReceiverMessage(message.first, Modifier.fillMaxWidth().padding(horizontal = 16.dp), riderImage)
                }
            }
        }
        // Suggestions sit directly on top of the bottom bar and scroll sideways when they are
        // wider than the screen.
        LazyRow(modifier = Modifier.constrainAs(suggestions) {
            bottom.linkTo(bottomBar.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        }) {
            items(suggestionList) {
                Text(text = it,
                    modifier = Modifier
                        .clickable {
                            // A tapped suggestion is sent as it is through onClickSend and never
                            // passes through the text field.
                            onClickSend(it)
                        }
                        .padding(8.dp))
            }
        }

        Box(modifier = Modifier
            .constrainAs(bottomBar) {
                // The bar spans from the text field's top edge down to the parent bottom. The
                // field's bottom sits 12dp above the bar's bottom, so the bar wraps the field
                // flush at the top with a 12dp lower margin.
                top.linkTo(textField.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
            .background(color = SolvozaTheme.colors.background))
        OutlinedTextField(value = chatTextField,
            onValueChange = {
                onChangeTextField(it)
            },
            modifier = Modifier.constrainAs(textField) {
                bottom.linkTo(bottomBar.bottom, margin = 12.dp)
                start.linkTo(bottomBar.start, margin = 16.dp)
                // The field stretches from 16dp after the bar start to 8dp before the send button,
                // whose size is fixed.
                end.linkTo(sendIcon.start, margin = 8.dp)
                width = Dimension.fillToConstraints
            },
            placeholder = {
                Text(text = "Type a message")
            },
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = SolvozaTheme.colors.primary
            ),
            shape = RoundedCornerShape(12.dp))
        // Modifier order shapes the button: the background and click area cover the 60dp box. The
        // 20dp padding on each side then leaves 20dp for the icon, which the final size(20.dp)
        // matches.
        Image(imageVector = Icons.Filled.Send,
            contentDescription = "",
            modifier = Modifier
                .background(color = SolvozaTheme.colors.primary,
                    shape = RoundedCornerShape(12.dp))
                .clickable {
                    // Passes the current chatTextField value as given. The field only empties if
                    // the caller supplies a new value.
                    onClickSend(chatTextField)
                }
                .size(60.dp)
                .padding(20.dp)
                .size(20.dp)
                .constrainAs(sendIcon) {
                    end.linkTo(bottomBar.end, margin = 16.dp)
                    // Linking top and bottom to the text field centres the button vertically on
                    // it.
                    top.linkTo(textField.top)
                    bottom.linkTo(textField.bottom)
                },
            colorFilter = ColorFilter.tint(color = SolvozaTheme.colors.background))


    }
    // Keyed on messages, so the effect restarts whenever a different list is passed. With 5
    // messages it jumps to index 4 without animation. The isNotEmpty check avoids asking for index
    // -1 when the list is empty.
    LaunchedEffect(messages) {
        if (messages.isNotEmpty()) {
            state.scrollToItem(messages.size - 1)
        }
    }

}


/**
 * Draws the user's own message as an end-aligned bluish-gray bubble with a square bottom-end
 * corner. When messageRead is true, a small read label with a check icon appears below it, aligned
 * to the same end edge.
 */
@Composable
fun SendersMessage(text: String, modifier: Modifier, messageRead: Boolean) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        // The background comes before the padding, so the 15dp horizontal and 10dp vertical
        // padding lands inside the coloured bubble.
        Text(
            text = text,
            style = SolvozaTheme.typography.titleSmall,
            color = SolvozaTheme.colors.background,
            modifier = Modifier
                .background(
                    color = bluishGray,
                    shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomStart = 12.dp)
                )
                .padding(15.dp, 10.dp)
        )
        if (messageRead) {
            Row(
                Modifier.padding(top = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = "read",
                    style = TextStyle(
                        fontSize = 11.sp,
                        fontFamily = ProximaFonts,
                        fontWeight = FontWeight(400),
                        color = Color(0xB20F1828),
                        lineHeight = 14.3.sp,
                    ),
                    modifier = Modifier.padding(end = 5.dp)
                )
                Image(imageVector = Icons.Filled.Done,
                    contentDescription = "",
                    modifier = Modifier.size(8.dp),
                    colorFilter = ColorFilter.tint(color = Color(0xFF043A87)))

            }
        }
    }
}

/**
 * Draws a rider message aligned to the start: an avatar followed by a bubble with a square
 * bottom-start corner. The avatar and bubble are centred vertically on each other, and each row
 * gets 10dp of space above it.
 */
@Composable
fun ReceiverMessage(text: String, modifier: Modifier, profilePic: String?) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // isNullOrEmpty sends both null and an empty string to the bundled profile icon
            // instead of loading a remote picture.
            if (profilePic.isNullOrEmpty()) {

                // The placeholder avatar is a 40dp bordered circle with a 5dp inset around the
                // icon.
                Image(painter = painterResource(SolvozaIcons.userProfileIcon),
                    contentDescription = "",
                    modifier = Modifier
                        .border(1.dp, lightGray, CircleShape)
                        .background(color = offWhite, shape = CircleShape)
                        .size(40.dp)
                        .padding(5.dp)
                        .size(20.dp))
            } else {
                // Coil loads the picture from the profilePic string asynchronously. It is shown at
                // 30dp and clipped to a circle, so it appears smaller than the 40dp placeholder.
                Image(painter = rememberAsyncImagePainter(profilePic),
                    contentDescription = "",
                    modifier = Modifier
                        .border(1.dp, lightGray, CircleShape)
                        .background(color = offWhite, shape = CircleShape)
                        .size(30.dp)
                        .clip(CircleShape))
            }
            // The 6dp start padding comes before the background, so it separates the bubble from
            // the avatar instead of enlarging the bubble.
            Text(text = text,
                style = SolvozaTheme.typography.titleSmall,
                color = SolvozaTheme.colors.primaryText,
                modifier = Modifier
                    .padding(start = 6.dp)
                    .background(
                        color = SolvozaTheme.colors.background,
                        shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomEnd = 12.dp)
                    )
                    .padding(15.dp, 10.dp))
        }

    }
}
