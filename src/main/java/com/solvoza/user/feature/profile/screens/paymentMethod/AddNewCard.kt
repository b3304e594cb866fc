/*
 * Builds the Compose screen where a user enters a new payment card. Card holder name, card number
 * and CVV are typed straight into state held by PaymentViewModel. Month and year are read-only and
 * are filled only from full-screen calendar overlays, which open and close through the view
 * model's isMonthClicked and isYearClicked flags. Submit calls createPaymentSource with the current
 * context, and isSomethingLoading disables the button and shows a spinner while it is true. When
 * cardCreated turns true, a LaunchedEffect hands control back through onClickSave, and the back
 * key closes an open overlay before it leaves the screen.
 */
package com.solvoza.user.feature.profile.screens.paymentMethod

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import androidx.hilt.navigation.compose.hiltViewModel
import com.dt.composedatepicker.CalendarType
import com.dt.composedatepicker.ComposeCalendar
import com.dt.composedatepicker.MonthViewType
import com.dt.composedatepicker.SelectDateListener
import com.solvoza.user.core.ui.components.SolvoZaButton
import com.solvoza.user.core.ui.theme.SolvozaTheme
import com.solvoza.user.core.ui.theme.GothamFonts
import com.solvoza.user.core.ui.theme.ProximaFonts
import com.solvoza.user.feature.profile.R
import com.solvoza.user.feature.profile.viewModels.PaymentViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@Composable
fun AddNewCard(
    viewModel: PaymentViewModel = hiltViewModel(),
    onClickBack : () -> Unit,
    onClickSave: () -> Unit
) {

    // Computed again on every recomposition and used only as the starting date of the year picker,
    // so it always opens at today.
    val currentDate = getCurrentDate()
    // Local UI state for masking the CVV. It lives in remember, so it survives recomposition but
    // not leaving the composition, and it is not stored in the view model with the other fields.
    var passwordVisible by remember {
        mutableStateOf(false)
    }

    // Masks each CVV character with 'X' while hidden, so "123" is shown as "XXX". The stored value
    // in viewModel.cvv is never changed by this, only how it is drawn.
    val visualTransformation = if (passwordVisible) {
        VisualTransformation.None
    } else {
        PasswordVisualTransformation('X')
    }

    // The controller can be null when no software keyboard is available, which is why every hide
    // call below uses a safe call.
    val softKeyboard = LocalSoftwareKeyboardController.current
    // Captured here because createPaymentSource takes a Context and the Submit click lambda cannot read
    // composition locals itself.
    val context = LocalContext.current

    // Children are drawn in declaration order, so the two picker overlays and the spinner are
    // declared after the form to sit on top of it.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .statusBarsPadding()
    ) {
        // createRefs destructures at most sixteen references, so the two that don't fit are
        // created by a second call on the next line.
        val (backButton, screenTitle, cardNumberTitle, cardNumber, monthTitle, month, yearTitle, year, cardNameTitle, cardName, securityIcon, securityText, submitButton, monthPicker, yearPicker, cvvTitle) = createRefs()
        val (cvv, progress) = createRefs()

        // Back arrow; constrainAs comes before clickable, so the whole 32dp square is the touch
        // target.
        Image(imageVector = Icons.Filled.ArrowBack,
            contentDescription = "",
            modifier = Modifier
                .size(32.dp)
                .constrainAs(backButton) {
                    top.linkTo(parent.top, 16.dp)
                    start.linkTo(parent.start, 16.dp)
                }
                .clickable {
                    onClickBack()
                })

        Text(
            text = "Add new card",
            modifier = Modifier.constrainAs(screenTitle) {
                // The 22dp top offset lines the 20sp title up roughly with the centre of the 32dp
                // arrow, which starts 16dp from the top.
                top.linkTo(parent.top, 22.dp)
                start.linkTo(backButton.end, 12.dp)
            },
            style = TextStyle(
                color = Color(0xFF000000),
                fontSize = 20.sp,
                fontWeight = FontWeight(500),
                fontFamily = GothamFonts
            )
        )

        // The name field comes first in the form, and each field below is chained vertically to
        // the bottom of the one above it.
        Text(
            text = "CARDHOLDER’S NAME",
            modifier = Modifier.constrainAs(cardNameTitle) {
                top.linkTo(screenTitle.bottom, 38.dp)
                start.linkTo(parent.start, 16.dp)
            },
            style = TextStyle(
                color = Color(0xFF6F747E),
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                fontFamily = ProximaFonts
            )
        )

        // Every keystroke is written unchanged into viewModel.cardHolderName, and no trimming or
        // length limit is applied here.
        OutlinedTextField(
            value = viewModel.cardHolderName.value,
            onValueChange = {
                viewModel.cardHolderName.value = it
            },
            modifier = Modifier.constrainAs(cardName) {
                top.linkTo(cardNameTitle.bottom, 6.dp)
                start.linkTo(parent.start, 16.dp)
                end.linkTo(parent.end, 16.dp)
                // fillToConstraints stretches the field to span from the start margin to the end
                // margin instead of wrapping its content.
                width = Dimension.fillToConstraints
            },
            placeholder = {
                Text(text = "Name on card")
            },
            shape = RoundedCornerShape(12.dp),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
        )

        Text(
            text = "CARD NUMBER",
            modifier = Modifier.constrainAs(cardNumberTitle) {
                top.linkTo(cardName.bottom, 19.dp)
                start.linkTo(parent.start, 16.dp)
            },
            style = TextStyle(
                color = Color(0xFF6F747E),
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                fontFamily = ProximaFonts
            )
        )

        // The Phone keyboard offers digits along with symbols such as + and #, and nothing here
        // filters them, so the number is stored exactly as typed, spaces included.
        OutlinedTextField(
            value = viewModel.cardNumber.value,
            onValueChange = {
                viewModel.cardNumber.value = it
            },
            modifier = Modifier.constrainAs(cardNumber) {
                top.linkTo(cardNumberTitle.bottom, 6.dp)
                start.linkTo(parent.start, 16.dp)
                end.linkTo(parent.end, 16.dp)
                width = Dimension.fillToConstraints
            },
            placeholder = {
                Text(text = "XXXX XXXX XXXX XXXX")
            },
            shape = RoundedCornerShape(12.dp),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Done
            ),
            maxLines = 1
        )

        Text(
            text = "MM",
            modifier = Modifier.constrainAs(monthTitle) {
                top.linkTo(cardNumber.bottom, 19.dp)
                start.linkTo(parent.start, 16.dp)
            },
            style = TextStyle(
                color = Color(0xFF6F747E),
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                fontFamily = ProximaFonts
            )
        )

        // Read-only with an empty onValueChange, so this value changes only when a month is picked
        // in the overlay below.
        OutlinedTextField(
            value = viewModel.selectedMonth.value,
            onValueChange = {
            },
            modifier = Modifier.constrainAs(month) {
                top.linkTo(monthTitle.bottom, 6.dp)
                start.linkTo(parent.start, 16.dp)
                // The month end links to year start, year links to month and cvv, and cvv links to
                // the parent end, which forms a horizontal chain. The three fixed-width fields
                // therefore split one row, separated by 16dp gaps.
                end.linkTo(year.start, 16.dp)
                width = Dimension.fillToConstraints
            },
            readOnly = true,
            placeholder = {
                viewModel.selectedMonth.value.ifEmpty {
                    softKeyboard?.hide()
                    viewModel.isMonthClicked.value = true
                }
            },
            trailingIcon = {
                if (!viewModel.isMonthClicked.value) {
                    Icon(painter = painterResource(id = R.drawable.arrow_open),
                        contentDescription = "",
                        modifier = Modifier
                            .size(24.dp)
                            .clickable {
                                softKeyboard?.hide()
                                viewModel.isMonthClicked.value = true
                            })
                } else {
                    Icon(painter = painterResource(id = R.drawable.arrow_close),
                        contentDescription =
                        "",
                        modifier = Modifier
                            .size(24.dp)
                            .clickable {
                                viewModel.isMonthClicked.value = false
                            })
                }
            },
            shape = RoundedCornerShape(12.dp)
        )

        Text(
            text = "YY",
            modifier = Modifier.constrainAs(yearTitle) {
                // Aligned to the top of the MM label so the MM, YY and CVV labels sit on one line.
                top.linkTo(monthTitle.top)
                start.linkTo(month.end, 16.dp)
            },
            style = TextStyle(
                color = Color(0xFF6F747E),
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                fontFamily = ProximaFonts
            )
        )

        // Works like the month field: read-only, and filled only by the year overlay through
        // viewModel.selectedYear.
        OutlinedTextField(
            value = viewModel.selectedYear.value,
            onValueChange = {
            },
            modifier = Modifier.constrainAs(year) {
                top.linkTo(yearTitle.bottom, 6.dp)
                start.linkTo(month.end, 16.dp)
                // The middle link of the month–year–cvv chain, tying the year field to the CVV
                // field on its right.
                end.linkTo(cvv.start, 16.dp)
                width = Dimension.fillToConstraints
            },
            placeholder = {
                viewModel.selectedYear.value.ifEmpty {
                    softKeyboard?.hide()
                    viewModel.isYearClicked.value = true
                }
            },
            trailingIcon = {
                if (!viewModel.isYearClicked.value) {
                    Icon(painter = painterResource(id = R.drawable.arrow_open),
                        contentDescription = "",
                        modifier = Modifier
                            .size(24.dp)
                            .clickable {
                                softKeyboard?.hide()
                                viewModel.isYearClicked.value = true
                            })
                } else {
                    Icon(painter = painterResource(id = R.drawable.arrow_close),
                        contentDescription =
                        "",
                        modifier = Modifier
                            .size(24.dp)
                            .clickable {
                                viewModel.isYearClicked.value = false
                            })
                }
            },
            shape = RoundedCornerShape(12.dp)
        )

        Text(
            text = "CVV",
            modifier = Modifier.constrainAs(cvvTitle) {
                // Shares the top of the MM label, and sits between the year field and the parent
                // end.
                top.linkTo(monthTitle.top)
                start.linkTo(year.end, 16.dp)
                end.linkTo(parent.end, 16.dp)
            },
            style = TextStyle(
                color = Color(0xFF6F747E),
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                fontFamily = ProximaFonts
            )
        )

        // The only editable field in the row. It goes through onChangeCvv, which keeps three
        // characters, and is shown through the masking transformation chosen above.
        OutlinedTextField(
            value = viewModel.cvv.value,
            onValueChange = {
                viewModel.onChangeCvv(it)
            },
            modifier = Modifier.constrainAs(cvv) {
                top.linkTo(yearTitle.bottom, 6.dp)
                start.linkTo(year.end, 16.dp)
                end.linkTo(parent.end, 16.dp)
                width = Dimension.fillToConstraints
            },
            placeholder = {
                Text(text = "XXX")
            },
            shape = RoundedCornerShape(12.dp),
            visualTransformation = visualTransformation,
            trailingIcon = {
                val iconPicture =
                    if (passwordVisible) {
                        painterResource(id = R.drawable.hide_password)
                    } else {
                        painterResource(id = R.drawable.show_password)
                    }

                val description = if (passwordVisible) "Hide password" else "Show password"
                IconButton(onClick = { passwordVisible = !passwordVisible }) {
                    Icon(painter = iconPicture, contentDescription = description)
                }
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Done
            )
        )

        // Its top follows the CVV field's bottom, and since all three fields in that row share one
        // top, this places the note under the whole row.
        Image(imageVector = Icons.Filled.Lock,
            contentDescription = "",
            modifier = Modifier
                .size(12.dp)
                .constrainAs(securityIcon) {
                    top.linkTo(cvv.bottom, 22.dp)
                    start.linkTo(parent.start, 16.dp)
                },
            colorFilter = ColorFilter.tint(Color(0xFF009D0F))
        )

        Text(
            text = "Your card details will be saved securely.",
            modifier = Modifier.constrainAs(securityText) {
                // Linking both top and bottom to the lock icon centres the one-line note
                // vertically on the 12dp icon.
                top.linkTo(securityIcon.top)
                bottom.linkTo(securityIcon.bottom)
                start.linkTo(securityIcon.end, 2.dp)
            },
            style = TextStyle(
                color = Color(0xFF009D0F),
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                fontFamily = ProximaFonts
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // What createPaymentSource does with the entered fields is decided in the view model. Its outcome
        // reaches this screen only through isSomethingLoading and cardCreated.
        SolvoZaButton(text = "Submit",
            onClick = CreatePaymentSourceAction(viewModel, context),
            modifier = Modifier
                .constrainAs(submitButton) {
                    bottom.linkTo(parent.bottom, 40.dp)
                    start.linkTo(parent.start, 16.dp)
                    end.linkTo(parent.end, 16.dp)
                    width = Dimension.fillToConstraints
                },
            enabled = !viewModel.isSomethingLoading.value
        )

        // Full-screen overlay pinned to all four parent edges. When isMonthClicked is false its
        // visibility is Gone, so it neither draws nor takes touches. Tapping the grey backdrop
        // clears the flag and closes it.
        Box(
            modifier = Modifier
                .constrainAs(monthPicker) {
                    top.linkTo(parent.top, 0.dp)
                    start.linkTo(parent.start, 0.dp)
                    end.linkTo(parent.end, 0.dp)
                    bottom.linkTo(parent.bottom, 0.dp)
                    visibility = if (viewModel.isMonthClicked.value) Visibility.Visible else Visibility.Gone
                }
                .background(color = Color.Gray)
                .padding(horizontal = 32.dp, vertical = 64.dp)
                .clickable {
                    viewModel.isMonthClicked.value = false
                }, contentAlignment = Alignment.Center

        ) {
            // A month-only calendar. A chosen date is reduced to its two-digit month with pattern
            // "MM", so any date in March gives "03", and the overlay closes in the same step.
            ComposeCalendar(
                title = "Select Month", listener = object : SelectDateListener {
                    override fun onDateSelected(date: Date) {
                        viewModel.isMonthClicked.value = false
                        viewModel.selectedMonth.value =
                            SimpleDateFormat("MM", Locale.getDefault()).format(date)
                    }

                    // Cancelling only closes the overlay and leaves any earlier month choice in
                    // place.
                    override fun onCanceled() {
                        viewModel.isMonthClicked.value = false
                    }
                }, calendarType = CalendarType.ONLY_MONTH,
                monthViewType = MonthViewType.ONLY_MONTH
            )
        }

        // Year overlay built the same way as the month one, but driven by isYearClicked.
        Box(
            modifier = Modifier
                .constrainAs(yearPicker) {
                    top.linkTo(parent.top, 0.dp)
                    start.linkTo(parent.start, 0.dp)
                    end.linkTo(parent.end, 0.dp)
                    bottom.linkTo(parent.bottom, 0.dp)
                    visibility = if (viewModel.isYearClicked.value) Visibility.Visible else Visibility.Gone
                }
                .background(color = Color.Gray)
                .padding(horizontal = 32.dp, vertical = 64.dp)
                .clickable {
                    viewModel.isYearClicked.value = false
                }, contentAlignment = Alignment.Center
        ) {
            // Opens at today's date. Pattern "yy" keeps only the last two digits of the chosen
            // year with a leading zero, so a year ending in 07 is stored as "07".
            ComposeCalendar(
                date = currentDate, title = "Select Year", listener = object : SelectDateListener {
                    override fun onDateSelected(date: Date) {
                        viewModel.isYearClicked.value = false
                        viewModel.selectedYear.value =
                            SimpleDateFormat("yy", Locale.getDefault()).format(date)
                    }

                    override fun onCanceled() {
                        viewModel.isYearClicked.value = false
                    }
                }, calendarType = CalendarType.ONLY_YEAR
            )
        }

        // Linked to all four parent edges, which centres it. Being declared last, it draws above
        // the form and both overlays while isSomethingLoading is true.
        CircularProgressIndicator(modifier = Modifier.constrainAs(progress) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
            visibility = if (viewModel.isSomethingLoading.value) Visibility.Visible else Visibility.Gone
        }, color = SolvozaTheme.colors.primary)
    }

    // Keyed on cardCreated, so the effect runs again each time the flag changes. The check inside
    // means only a true value triggers onClickSave, and a false value does nothing.
    LaunchedEffect(viewModel.cardCreated.value) {
        if (viewModel.cardCreated.value) {
            onClickSave()
        }
    }

    // Handles one layer per back press. An open month overlay closes first, then an open year
    // overlay, and only when neither is open does the press leave through onClickBack.
    BackHandler {
        if (viewModel.isMonthClicked.value) {
            viewModel.isMonthClicked.value = false
        } else if (viewModel.isYearClicked.value) {
            viewModel.isYearClicked.value = false
        } else {
            onClickBack()
        }
    }
}

// Today's date with the time of day stripped off.
fun getCurrentDate(): Date {
    // The current instant, read through the default Calendar and therefore in the default time
    // zone.
    val date = Calendar.getInstance().time
    // Formatting to "yyyy-MM-dd" and parsing the result back drops the time fields, so 14:35 on a
    // given day becomes 00:00 local time on that same day.
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val formattedDate = simpleDateFormat.format(date)
    // If parse yields null, the current time from before truncation is returned instead.
    return simpleDateFormat.parse(formattedDate) ?: date
}
