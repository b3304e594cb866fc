/*
 * Renders the new-user onboarding form: an image, a greeting, a name field, an optional
 * referral-code field and a Next button, stacked top to bottom in one ConstraintLayout. The
 * composable keeps no state of its own. The caller supplies both field values and receives edits
 * through the two callbacks, so typing changes nothing until the caller passes the new text back
 * in. Name edits are first stripped by Char.isEmoji, while referral edits pass through unchanged.
 * The two shimmer flags switch on the shimmer effect and also disable the button.
 */
package com.solvoza.user.feature.auth.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.solvoza.user.core.ui.components.SolvoZaButton
import com.solvoza.user.core.ui.components.SolvozaCoil
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.SolvozaTheme
import com.solvoza.user.core.ui.theme.brandOrange
import com.solvoza.user.core.ui.theme.GothamFonts
import com.solvoza.user.core.ui.theme.ProximaFonts
import com.valentinilk.shimmer.shimmer

/**
 * Every string shown comes from the parameters except "(Optional)", "Invalid referral code" and
 * "Next". isReferCodeError and isReferCodeValid are not checked against each other, so if both are
 * true both icons appear side by side. The referral field follows referReadOnly, but the name
 * field is always editable.
 */
@Composable
fun NewUserContent(
    value: String,
    referCodeValue: String,
    onValueChange: (String) -> Unit,
    onReferCodeValueChange: (String) -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    referReadOnly: Boolean = false,
    isReferCodeError: Boolean = false,
    isReferCodeValid: Boolean = false,
    showShimmer: Boolean = false,
    showReferShimmer: Boolean = false,
    kamustakaTitle: String,
    whatShouldWeCallYouTitle: String,
    enterYourNamePlaceHolderTitle: String,
    enterReferralCodePlaceHolderTitle: String
) {

    // The children form one vertical chain: each child's top is linked to the bottom of the one
    // before it, in the order img, greetColumn, nameField, referColumn, button.
    ConstraintLayout(
        modifier = modifier.fillMaxWidth()
    ) {
        // Destructuring createRefs gives the five references used by constrainAs below, one for
        // each child.
        val (img, greetColumn, nameField, referColumn, button) = createRefs()

        // The padding comes after size, so the 30dp top gap sits inside the 200dp box. That leaves
        // 200 by 170dp for the image rather than adding space above it.
        SolvozaCoil(
            model = SolvozaIcons.newUser,
            contentDescription = "",
            modifier = Modifier
                .size(200.dp)
                .constrainAs(img) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // centerHorizontallyTo(parent) links start and end to the parent again, the
                    // same as the two lines above.
                    centerHorizontallyTo(parent)
                }
                .padding(top = 30.dp)
        )

        // Greet
        Column(
            modifier = Modifier
                .padding(vertical = 20.dp)
                .constrainAs(greetColumn) {
                    // The 20dp vertical padding is applied before constrainAs, so the greeting's
                    // measured box includes that space above and below it.
                    top.linkTo(img.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    centerHorizontallyTo(parent)
                },
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Colors are ARGB hex. This title is fully opaque, and the subtitle below uses the
            // same color with alpha 0xB2, about 70 percent.
            Text(
                text = kamustakaTitle,
                style = TextStyle(
                    color = Color(0xFF0F1828),
                    fontSize = 22.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = GothamFonts,
                    letterSpacing = 0.03.sp
                )
            )

            // Alpha 0xB2 works out to 178 of 255, which softens the subtitle against the title.
            Text(
                text = whatShouldWeCallYouTitle,
                style = TextStyle(
                    color = Color(0xB20F1828),
                    fontSize = 18.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = ProximaFonts
                )
            )
        }

        // Name Field
        OutlinedTextField(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .drawBehind {
                    // drawBehind fills the padded bounds with a brandOrange rounded rectangle
                    // before the offset. The white field is then drawn 3dp higher, so a 3dp orange
                    // strip shows along its bottom edge. With height(50.dp) followed by
                    // wrapContentHeight, the field may measure shorter than 50dp and is centered
                    // in that slot.
                    drawRoundRect(
                        brandOrange,
                        cornerRadius = CornerRadius(12.dp.toPx()),
                        topLeft = Offset(0f, 0f),
                    )
                }
                .offset(y = (-3).dp)
                .fillMaxWidth()
                .height(50.dp)
                .wrapContentHeight()
                .constrainAs(nameField) {
                    // The name field sits below the greeting. Its onValueChange drops every
                    // character for which isEmoji is true before calling the caller's callback.
                    top.linkTo(greetColumn.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    centerHorizontallyTo(parent)
                },
            value = value,
            onValueChange = { textInput ->
                onValueChange(textInput.filter { !it.isEmoji() })
            },
            placeholder = {
                Text(
                    text = enterYourNamePlaceHolderTitle,
                    style = TextStyle(
                        color = Color(0x4D0F1828),
                        fontSize = 18.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = ProximaFonts
                    )
                )
            },
            shape = RoundedCornerShape(12.dp),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = Color(0xFF0F1828),
                backgroundColor = Color.White,
                focusedBorderColor = Color(0x330F1828),
                unfocusedBorderColor = Color(0x330F1828),
                errorBorderColor = Color(0x330F1828),
                focusedLabelColor = Color.White,
                unfocusedLabelColor = Color.White,
                placeholderColor = Color(0x330F1828),
            ),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            singleLine = true
        )

        // Refer Field
        Column(
            modifier = Modifier
                .constrainAs(referColumn) {
                    // The referral column holds the field and, when isReferCodeError is true, the
                    // error text. Its height therefore grows with the error, and the button below
                    // moves down with it.
                    top.linkTo(nameField.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    centerHorizontallyTo(parent)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The shimmer modifier comes first in the chain, so the effect covers the whole padded
            // area, orange strip included. Edits are handed to onReferCodeValueChange as typed,
            // with no emoji filtering.
            OutlinedTextField(
                modifier = Modifier
                    .then(if (showReferShimmer) Modifier.shimmer() else Modifier)
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .drawBehind {
                        // This is the same orange strip as the name field: a rectangle drawn
                        // behind the field, revealed by the 3dp upward offset that follows.
                        drawRoundRect(
                            brandOrange,
                            cornerRadius = CornerRadius(12.dp.toPx()),
                            topLeft = Offset(0f, 0f),
                        )
                    }
                    .offset(y = (-3).dp)
                    .fillMaxWidth()
                    .height(50.dp)
                    .wrapContentHeight(),
                readOnly = referReadOnly,
                value = referCodeValue,
                onValueChange = onReferCodeValueChange,
                placeholder = {
                    Text(
                        text = enterReferralCodePlaceHolderTitle,
                        style = TextStyle(
                            color = Color(0x4D0F1828),
                            fontSize = 18.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = ProximaFonts
                        )
                    )
                },
                trailingIcon = {
                    if (referCodeValue.isEmpty()) {
                        // The trailing slot is a single lambda, and its three conditions are
                        // checked on their own. An empty value with isReferCodeError true shows
                        // both "(Optional)" and the error icon.
                        Text(
                            text = "(Optional)",
                            modifier = Modifier.padding(horizontal = 8.dp),
                            style = TextStyle(
                                color = Color(0x4D0F1828),
                                fontSize = 18.sp,
                                fontWeight = FontWeight(400),
                                fontFamily = ProximaFonts
                            )
                        )
                    }

                    if (isReferCodeError) {
                        // The error icon shows whenever isReferCodeError is true, whatever the
                        // field holds.
                        Image(
                            painter = painterResource(id = SolvozaIcons.error),
                            contentDescription = "",
                            modifier = Modifier.size(20.dp)
                        )
                    }

                    if (isReferCodeValid) {
                        // The verified icon depends only on isReferCodeValid. It can appear
                        // alongside the error icon if the caller sets both flags.
                        Image(
                            painter = painterResource(id = SolvozaIcons.verified),
                            contentDescription = "",
                            modifier = Modifier.size(20.dp)
                        )
                    }
                },
                shape = RoundedCornerShape(12.dp),
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    textColor = Color(0xFF0F1828),
                    backgroundColor = Color.White,
                    focusedBorderColor = Color(0x330F1828),
                    unfocusedBorderColor = Color(0x330F1828),
                    errorBorderColor = Color(0x330F1828),
                    focusedLabelColor = Color.White,
                    unfocusedLabelColor = Color.White,
                    placeholderColor = Color(0x330F1828),
                ),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                singleLine = true
            )

            // The message is driven by the same flag as the error icon, so the two always appear
            // and disappear together.
            if (isReferCodeError) {
                // The 18dp horizontal padding is 2dp more than the field's 16dp inset.
                Text(
                    modifier = Modifier.padding(horizontal = 18.dp),
                    text = "Invalid referral code",
                    style = TextStyle(
                        color = SolvozaTheme.colors.error,
                        fontSize = 15.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = ProximaFonts
                    )
                )
            }
        }

        // Next Button
        SolvoZaButton(
            "Next",
            onClick,
            modifier = Modifier
                .then(if (showShimmer) Modifier.shimmer() else Modifier)
                .padding(horizontal = 16.dp, vertical = 20.dp)
                .constrainAs(button) {
                    // The button is constrained only vertically, between referColumn's bottom and
                    // the parent's bottom. It has no start or end link, so horizontally it takes
                    // the layout's default placement.
                    top.linkTo(referColumn.bottom)
                    // enabled is false while either showShimmer or showReferShimmer is true, so
                    // onClick cannot fire in that state.
                    bottom.linkTo(parent.bottom)
                },
            enabled = !showShimmer && !showReferShimmer,
        )
    }
}

// Emoji code units are surrogate halves or symbols of the "other symbol" category.
fun Char.isEmoji(): Boolean {
    // getType looks at a single UTF-16 code unit, so characters outside the Basic Multilingual
    // Plane are seen as two surrogate halves. Each half reports SURROGATE and is removed.
    val type = Character.getType(this)
    return type == Character.OTHER_SYMBOL.toInt() || type == Character.SURROGATE.toInt()
}
