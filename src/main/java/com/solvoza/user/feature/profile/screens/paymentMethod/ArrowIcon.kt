/*
 * Draws a small 12 dp down-arrow icon. Tapping it dismisses the soft keyboard and then notifies
 * the payment view model's month handler, the same sequence the month label uses.
 */
package com.solvoza.user.feature.profile.screens.paymentMethod

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import com.solvoza.user.feature.profile.viewModels.PaymentViewModel

@Composable
private fun ArrowIcon(viewModel: PaymentViewModel, keyboardController : SoftwareKeyboardController?){
    Image(
        imageVector = Icons.Filled.KeyboardArrowDown,
        contentDescription = "",
        modifier = Modifier
            .size(12.dp)
            .clickable {
                // Safe call: when no keyboard controller is available, hiding is skipped and the
                // month click still reaches the view model.
                keyboardController?.hide()
                viewModel.onClickMonth()

            },
    )
}
