/*
 * Renders the "Month" caption in the form's label style, cut to one line with an ellipsis. Tapping
 * it hides the soft keyboard and forwards the tap to the view model's month handler, matching the
 * arrow icon's behaviour.
 */
package com.solvoza.user.feature.profile.screens.paymentMethod

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.solvoza.user.core.ui.theme.ProximaFonts
import com.solvoza.user.feature.profile.viewModels.PaymentViewModel

@Composable
private fun MonthLabel(viewModel: PaymentViewModel, keyboardController : SoftwareKeyboardController?){
    Text(
        text = "Month",
        style = TextStyle(
            color = Color(0x4D0F1828),
            fontSize = 16.sp,
            fontFamily = ProximaFonts,
            fontWeight = FontWeight(400),
            lineHeight = 20.8.sp,
        ),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        modifier = Modifier
            .clickable {
                // The keyboard is hidden before the view model is told. The null-safe call lets
                // taps still work when no controller is supplied.
                keyboardController?.hide()
                viewModel.onClickMonth()

            },
    )
}
