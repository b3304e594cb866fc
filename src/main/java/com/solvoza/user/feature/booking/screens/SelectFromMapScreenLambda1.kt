/*
 * Shows the SolvozaIcons.locateMe drawable as a composable Image, loaded through painterResource
 * each time the lambda is composed.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.solvoza.user.core.ui.icon.SolvozaIcons

internal val `selectFromMapScreenLambda1` = @Composable { Image(painter = painterResource(SolvozaIcons.locateMe), contentDescription = "") }
