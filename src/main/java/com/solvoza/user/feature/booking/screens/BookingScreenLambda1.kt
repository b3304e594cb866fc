/*
 * Supplies a composable lambda with an empty body; calling it emits no UI at all.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.runtime.Composable

internal val `bookingScreenLambda1` = @Composable {
        }
