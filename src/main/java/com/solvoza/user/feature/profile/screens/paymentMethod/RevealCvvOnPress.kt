package com.solvoza.user.feature.profile.screens.paymentMethod

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

// Shows the CVV only while the press is held.
class RevealCvvOnPress(private val isCVVVisible: MutableState<Boolean>) {
  suspend fun invoke(scope: PressGestureScope, offset: Offset) {
    // Set before awaiting release so the value shows for the whole press.
    isCVVVisible.value = true
    scope.tryAwaitRelease()
    // Runs when the press ends, whether the pointer is released or the gesture is cancelled.
    isCVVVisible.value = false
  }
}
