/*
 * Defines an empty composable with a MapOverlayScope receiver; invoking it adds nothing.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.runtime.Composable
import com.solvoza.user.core.ui.components.maps.MapOverlayScope

internal val `confirmRideScreenLambda1`: @Composable MapOverlayScope.() -> Unit = { }
