/*
 * Shows a ride-cancellation screen where the user picks a reason from a two-column grid, can type
 * a free-text reason, and then confirms or backs out. The composable keeps no state of its own. It
 * reads the reason list, text-box visibility, typed text, the loading flag and the approval flag
 * from BookingViewModel. Taps and keystrokes go back to the view model through updateData,
 * onValueChange and cancelRideById. Once showBottomBox turns true, an effect clears messages and
 * removes the coupon, and the approval sheet appears; its Done button calls onClickBackHome and
 * then onClickProceed.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solvoza.user.core.ui.components.BackButton
import com.solvoza.user.core.ui.components.ButtonType
import com.solvoza.user.core.ui.components.SolvoZaButton
import com.solvoza.user.core.ui.theme.SolvozaTheme
import com.solvoza.user.core.ui.theme.ProximaFonts
import com.solvoza.user.feature.booking.components.CancelApprovedBottomSheet
import com.solvoza.user.feature.booking.viewModel.BookingViewModel

/**
 * rideId is used only by cancelRideById. name only fills the "name" placeholder in the approval
 * sheet's description.
 */
@Composable
fun CancelScreen(
    rideId: Int,
    name: String,
    onClickBack: () -> Unit,
    onClickProceed: () -> Unit,
    viewModel: BookingViewModel
) {

    // The layout stacks three parts: the top bar, a scrolling middle part, and the button row.
    // Because the middle part takes the leftover height, the buttons stay at the bottom of the
    // screen.
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        CenterAlignedTopAppBar(
            modifier = Modifier.statusBarsPadding(),
            title = {
                Text(
                    text = "Cancel Reason",
                    fontFamily = ProximaFonts,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
            },
            navigationIcon = {
                BackButton(onClickBack)
            },
            colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                containerColor = Color.Transparent
            )
        )

        // weight(1f) gives this column only the space left after the top bar and the button row.
        // verticalScroll lets a long reason list scroll without pushing the buttons off screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {

            // Each reason's look depends only on its isClicked flag in this model, so the
            // highlight changes only when the view model supplies a model with different flags.
            val model = viewModel.list.value
            // Reasons are laid out two per row
            model.cancelItem.chunked(2).forEach { rowItems ->

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Max),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.CenterVertically

                ) {
                    // The row uses IntrinsicSize.Max height and each box uses fillMaxSize, so both
                    // boxes in a row take the height of the taller label. With an odd count the
                    // last row has one box; its weight(1f) stretches it across the row. For
                    // example, 5 reasons give rows of 2, 2 and 1.
                    rowItems.forEach { item ->
                        Box(
                            modifier = Modifier
                                .padding(16.dp, 8.dp)
                                .fillMaxSize()
                                .clip(RoundedCornerShape(12.dp))
                                .border(
                                    width = if (item.isClicked) 2.dp else 1.dp,
                                    color = if (item.isClicked) Color(0xFF043A87) else Color(0xFFE3E7EF),
                                    shape = RoundedCornerShape(12.dp)
                                )
                                .weight(1f)
                                .clickable {
                                    // The model is read again at tap time, not captured during
                                    // composition. updateData therefore gets the list as it stands
                                    // when the user taps.
                                    viewModel.updateData(item.item, viewModel.list.value)
                                }
                                .padding(16.dp, 12.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            // The label colour follows the same isClicked flag as the border. A
                            // selected reason shows a 2dp blue border and blue text; an unselected
                            // one shows a 1dp grey border and grey text.
                            Text(
                                text = item.item,
                                color = if (item.isClicked) Color(0xFF043A87) else Color(0xB20F1828),
                                textAlign = TextAlign.Center,
                                style = TextStyle(
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    fontFamily = ProximaFonts
                                )
                            )
                        }
                    }
                }

            }

            // The field is fully controlled: it displays cancelOtherReason, and each keystroke
            // goes through onValueChange. Text that the view model does not store will not appear
            // on screen.
            if (viewModel.isTextBoxVisible.value) {

                // No keyboardActions are given, so ImeAction.Done only sets the key shown on the
                // keyboard. maxLines caps the text at 8 lines inside the fixed 160dp height.
                OutlinedTextField(value = viewModel.cancelOtherReason.value, onValueChange = {
                    viewModel.onValueChange(it)
                }, modifier = Modifier
                    .height(160.dp)
                    .fillMaxWidth()
                    .padding(16.dp, 12.dp)
                    .background(
                        Color(0xFFF7F9FC),
                        shape = RoundedCornerShape(18.dp)
                    ), placeholder = {
                    Text(
                        text = "Please write your reason here",
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        color = Color(0xB20F1828),
                        fontFamily = ProximaFonts
                    )
                }, keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Done
                ), maxLines = 8, shape = RoundedCornerShape(18.dp), colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = SolvozaTheme.colors.primary,

                ))
            }

            // The spinner sits inside the scrolling column below the reasons, not over the screen.
            // Inside verticalScroll the height is unbounded, so fillMaxSize only fills the width
            // here.
            if(viewModel.isCancelCancellation.value) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(SolvozaTheme.colors.background),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // This indicator comes from the Material (not Material3) package, unlike the
                    // other components on this screen.
                    androidx.compose.material.CircularProgressIndicator(
                        color = Color(0xFF043A87)
                    )
                }
            }

        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp, 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The reason sent depends on isTextBoxVisible, not on which option is highlighted:
            // while the free-text box is shown, the typed text is sent even if it is empty, and
            // otherwise cancelSelectedOption is sent. The messages list is emptied and the coupon
            // is removed only once the cancellation is approved.
            SolvoZaButton(
                "Cancel Ride", onClick = {
                    val reason =
                        if (viewModel.isTextBoxVisible.value) viewModel.cancelOtherReason.value
                        else viewModel.cancelSelectedOption.value
                    viewModel.cancelRideById(reason, rideId)
                }, modifier = Modifier.weight(1f)
            )
            // This button reuses onClickBack, just like the top bar's back button, and makes no
            // view model call.
            SolvoZaButton(
                "Don't Cancel",
                onClick = onClickBack,
                modifier = Modifier.weight(1f),
                buttonType = ButtonType.OUTLINED
            )
        }
    }

    // The flag is read once into a local so that the effect key and the sheet's visibility always
    // use the same value.
    val showBottomBox = viewModel.showBottomBox.value
    // Because the effect is keyed on the flag and acts only when it is true, messages are cleared
    // and the coupon is removed once for each false-to-true change, not on every recomposition. A
    // change back to false does nothing.
    LaunchedEffect(showBottomBox) {
        if (showBottomBox) {
            viewModel.messages.value = emptyList()
            viewModel.onClickRemoveCoupon()
        }
    }
    // All three strings come from the first entry of staticFiles. Any missing link in the chain
    // falls back to an empty string. The description replaces the "name" placeholder with the name
    // parameter. onClickDone calls onClickBackHome before onClickProceed.
    CancelApprovedBottomSheet(
        showSheet = showBottomBox,
        onClickDone = {
            viewModel.onClickBackHome()
            onClickProceed()
        },
        title = viewModel.staticFiles?.data?.get(0)?.metadata?.yourBookingHasBeenCancelledTitle ?: "",
        desc = viewModel.replacePlaceholders(
            key = "name",
            message = viewModel.staticFiles?.data?.get(0)?.metadata?.yourBookingHasBeenCancelledDesc ?: "",
            value = name
        ),
        ctaText = viewModel.staticFiles?.data?.get(0)?.metadata?.goHomeCta ?: ""
    )

}
