/*
 * Installs press handling on a pointer input scope and hands each press to RevealCvvOnPress, which
 * sets the shared flag true, waits for release, then sets it false.
 */
package com.solvoza.user.feature.profile.screens.paymentMethod

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

class CvvRevealPointerInput(private val isCVVVisible: MutableState<Boolean>) {
  suspend fun invoke(scope: PointerInputScope) {
    val reveal = RevealCvvOnPress(isCVVVisible)
    scope.detectTapGestures(
      onPress = { offset -> reveal.invoke(this, offset) }
    )
  }
}
