/*
 * Draws a 10dp down-arrow that, when clicked, hides the soft keyboard and notifies the view model
 * through HideKeyboardAndPickYearAction.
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
fun YearDropdownIcon(keyboardController: SoftwareKeyboardController?, viewModel: PaymentViewModel) {
  Image(
    Icons.Filled.KeyboardArrowDown,
    contentDescription = "",
    modifier = Modifier
      .size(10.dp)
      .clickable(onClick = HideKeyboardAndPickYearAction(keyboardController, viewModel))
  )
}
