/*
 * Supplies an empty composable with a MapOverlayScope receiver, so calling it adds nothing within
 * that scope.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.runtime.Composable
import com.solvoza.user.core.ui.components.maps.MapOverlayScope

internal val `bookingScreenLambda2`: @Composable MapOverlayScope.() -> Unit = {
        }
