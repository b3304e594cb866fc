/*
 * Shows the "Year" caption in the same style as the month label, but without its single-line
 * ellipsis limit. Tapping it hides the soft keyboard and routes the tap to the view model's year
 * handler.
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
import androidx.compose.ui.unit.sp
import com.solvoza.user.core.ui.theme.ProximaFonts
import com.solvoza.user.feature.profile.viewModels.PaymentViewModel

@Composable
private fun YearLabel(viewModel: PaymentViewModel, keyboardController : SoftwareKeyboardController?){
    Text(
        text = "Year",
        style = TextStyle(
            color = Color(0x4D0F1828),
            fontSize = 16.sp,
            fontFamily = ProximaFonts,
            fontWeight = FontWeight(400),
            lineHeight = 20.8.sp,
        ),
        modifier = Modifier
            .clickable {

                // Null-safe: without a keyboard controller, hiding is skipped and only the year
                // click reaches the view model.
                keyboardController?.hide()
                viewModel.onClickYear()

            }          ,
    )
}
