/*
 * Draws an eye icon whose presses hold isCVVVisible true until release, then set it false.
 */
package com.solvoza.user.feature.profile.screens.paymentMethod

import androidx.compose.foundation.Image
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

@Composable
fun CvvVisibilityIcon(isCVVVisible: MutableState<Boolean>) {
  Image(
    Icons.Filled.Visibility,
    contentDescription = "",
    modifier = Modifier.pointerInput(Unit) { CvvRevealPointerInput(isCVVVisible).invoke(this) }
  )
}
