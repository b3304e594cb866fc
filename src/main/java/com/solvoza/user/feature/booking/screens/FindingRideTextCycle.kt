package com.solvoza.user.feature.booking.screens

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

// Moves to the next message every three seconds, wrapping around at the end of the list.
private suspend fun cycleFindingRideText(textList: List<String>, currentIndex: MutableIntState) {
    // The first message stays for three seconds before cycling starts. An empty list makes the
    // modulo throw ArithmeticException.
    delay(3000L)
    while (true) {
        currentIndex.intValue =
            (currentIndex.intValue + 1) % textList.size
        delay(3000L)
    }
}
