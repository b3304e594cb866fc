/*
 * Renders a ride-rating section: a title and description, a row of stars from starModel, then,
 * once a star is chosen, feedback chips and a free-text box, and an optional Submit button.
 * FeedbackAndRating keeps no state of its own. Star and chip selection, selectedIndex and
 * otherReason all come from the caller. Taps and keystrokes go back through onStarClick,
 * onOptionClick and onValueChange, so the screen changes only when the caller updates those
 * inputs. StarItem draws one tappable star with its label beneath it.
 */
package com.solvoza.user.feature.booking.screens

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.rememberAsyncImagePainter
import com.solvoza.user.core.model.FeedbackModel
import com.solvoza.user.core.model.StarModel
import com.solvoza.user.core.ui.components.SolvoZaButton
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.SolvozaTheme
import com.solvoza.user.core.ui.theme.GothamFonts
import com.solvoza.user.core.ui.theme.ProximaFonts

/**
 * selectedIndex is the tapped star's position, with -1 meaning no rating yet. Positions 0 and 1
 * pick negativeFeedback and 2 and up pick positiveFeedback. For example, tapping the third star
 * reports index 2, which shows the positive chips. At -1 the negative list is picked but never
 * shown, because the chip section is hidden.
 */
@Composable
fun FeedbackAndRating(
    negativeFeedback: FeedbackModel,
    positiveFeedback: FeedbackModel,
    selectedIndex: Int,
    onStarClick: (starred: String, index: Int) -> Unit,
    onOptionClick: (index: Int) -> Unit,
    modifier: Modifier = Modifier,
    otherReason: String,
    onValueChange: (value: String) -> Unit,
    showButton: Boolean = false,
    onClickButton: () -> Unit = {},
    starModel: StarModel,
    howWasYourRideTitle: String,
    howWasYourRideDesc: String
) {
    // Ratings below the third star show the negative options
    val optionList = if (selectedIndex < 2) negativeFeedback else positiveFeedback
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = howWasYourRideTitle,
            style = TextStyle(
                fontSize = 20.sp,
                fontFamily = GothamFonts,
                fontWeight = FontWeight(500),
                color = Color(0XFF043A87),
                letterSpacing = 0.03.sp,
            ),
            modifier = Modifier
                .padding(bottom = 10.dp)
        )
        Text(
            text = howWasYourRideDesc,
            style = TextStyle(
                fontSize = 15.sp,
                lineHeight = 20.sp,
                fontFamily = ProximaFonts,
                fontWeight = FontWeight(400),
                color = Color(0XB20F1828),
                textAlign = TextAlign.Center
            ),
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
        )
        Row(
            modifier = Modifier
                .padding(bottom = 25.dp),
            horizontalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            // A star shows its own icon and rating text only when its isSelected flag is set;
            // otherwise it shows unratedStar with an empty label. The callback passes the star's
            // ratingText and its position in the list, whatever is currently drawn.
            starModel.starModel.forEachIndexed { index, star ->
                StarItem(
                    starIcon = if (star.isSelected) star.icon else SolvozaIcons.unratedStar,
                    ratingText = if (star.isSelected) star.ratingText else "",
                    onStarClick = { onStarClick(star.ratingText, index) }
                )
            }
        }
        Text(
            text = "Say something about your experience",
            style = TextStyle(
                fontSize = 15.sp,
                fontFamily = ProximaFonts,
                fontWeight = FontWeight(600),
                color = Color(0XFF000000),
            ),
            modifier = Modifier
                .padding(bottom = 15.dp)
        )
        // Only the value -1 hides the chips and text box; any other value, including other
        // negatives, shows them.
        if (selectedIndex != -1) {
            Column(
                modifier = Modifier
                    .padding(bottom = 25.dp),
                verticalArrangement = Arrangement.SpaceAround,
                horizontalAlignment = Alignment.Start
            ) {
                // chunked(2) lays the chips out two per row, so five options give rows of 2, 2 and
                // 1, and SpaceEvenly centres a lone chip. A null feedbackList draws no chips, but
                // the text box below still appears.
                optionList.feedbackList?.chunked(2)?.forEach { options ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 6.dp),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // clip comes before clickable so the press ripple stays inside the pill
                        // outline. padding comes after clickable, so the padded area also responds
                        // to taps. Border and text colour follow chip.isSelected.
                        options.forEach { chip ->
                            Row(
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .clip(CircleShape)
                                    .border(
                                        2.dp,
                                        Color(if (chip.isSelected) 0XFF043A87 else 0XFFE3E7EF),
                                        RoundedCornerShape(50.dp)
                                    )
                                    .clickable {
                                        // This reports the chip's own id, not its position in the
                                        // list or row, so the caller must match chips by id.
                                        onOptionClick(chip.id)
                                    }
                                    .padding(horizontal = 16.dp, vertical = 10.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start
                            ) {
                                // The icon is loaded from chip.iconUrl through Coil's async
                                // painter, so it appears once the image has loaded.
                                Image(
                                    painter = rememberAsyncImagePainter(chip.iconUrl),
                                    contentDescription = "",
                                    modifier = Modifier.size(18.dp)
                                )
                                // One line with an ellipsis keeps a long label from making its
                                // chip taller than the other chip in the row.
                                Text(
                                    text = chip.text,
                                    modifier = Modifier
                                        .padding(horizontal = 5.dp, vertical = 4.dp),
                                    color = if (chip.isSelected) Color(0XFF043A87) else Color(
                                        0xB20F1828
                                    ),
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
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
                // This is a controlled field. Each edit is passed to onValueChange, and what it
                // displays is always otherReason, so typing shows nothing unless the caller stores
                // the new text. background comes after padding, so the fill sits inside the 16dp
                // side inset, under the outlined border.
                OutlinedTextField(
                    value = otherReason,
                    onValueChange = { onValueChange(it) },
                    shape = RoundedCornerShape(18.dp),
                    modifier = Modifier
                        .height(160.dp)
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 10.dp)
                        .background(
                            color = Color(0xFFF7F9FC),
                            shape = RoundedCornerShape(18.dp)
                        ),
                    placeholder = {
                        Text(text = "Type here...")
                    },
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = SolvozaTheme.colors.primary,
                    ),
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Done
                    ),
                    maxLines = 8
                )

            }

        }
        // showButton defaults to false, so the Submit button appears only when the caller asks for
        // it. onClickButton defaults to a no-op.
        if (showButton)
            SolvoZaButton(
                text = "Submit",
                onClick = onClickButton
            )
    }
}

/**
 * Draws one star icon with its rating text directly below it, both centred horizontally. The whole
 * icon reports taps through onStarClick.
 */
@Composable
fun StarItem(
    @DrawableRes starIcon: Int,
    ratingText: String,
    onStarClick: () -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
    ) {
        // These are two references, one for the icon and one for the label, that the constraints
        // below tie together.
        val (star, text) = createRefs()
        Image(
            painter = painterResource(starIcon),
            contentDescription = "star rating",
            modifier = Modifier
                .constrainAs(star) {
                    top.linkTo(parent.top)
                    centerHorizontallyTo(parent)
                }
                .padding(bottom = 2.dp)
                .clickable(
                    onClick = onStarClick
                )
                .size(30.dp)
        )
        Text(
            text = ratingText,
            style = TextStyle(
                fontSize = 12.sp,
                fontFamily = ProximaFonts,
                fontWeight = FontWeight(400),
                color = Color(0XFF000000),
                textAlign = TextAlign.Center,
                lineHeight = 15.6.sp,
            ),
            modifier = Modifier
                .constrainAs(text) {
                    // The label's top is tied to the icon's bottom edge, which includes the 2dp
                    // padding, so the text sits 2dp under the drawn star.
                    top.linkTo(star.bottom)
                    centerHorizontallyTo(parent)
                }
        )
    }

}
