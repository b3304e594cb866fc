/*
 * Holds three composable lambdas as shared static fields: one draws the locate-me image, and two
 * draw a rounded clear icon. Each is built once by composableLambdaInstance and cast to a function
 * taking a Composer and an Int, so callers reuse one object rather than allocating a lambda on
 * each composition.
 */
package com.solvoza.user.feature.booking.components

import androidx.compose.foundation.Image
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import com.solvoza.user.core.ui.icon.SolvozaIcons

// Shared composable lambdas used by the search field's trailing icons.
object ComposableSingletonsWhereToSearchFieldKt {
    /**
     * The integer is the group key passed to composableLambdaInstance, and false marks the lambda
     * as not tracked.
     */
    @JvmField
    var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        283945556,
        false,
        @Composable {
            Image(painter = painterResource(SolvozaIcons.locateMe), contentDescription = "locate me")
        }) as Function2<Composer, Int, Unit>
    /**
     * Same content as lambda_3, but kept as a separate instance with its own key.
     */
    @JvmField
    var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -2032695605,
        false,
        @Composable {
            Icon(Icons.Rounded.Clear, "clear text")
        }) as Function2<Composer, Int, Unit>
    @JvmField
    var lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1261215820,
        false,
        @Composable {
            Icon(Icons.Rounded.Clear, "clear text")
        }) as Function2<Composer, Int, Unit>

    internal fun getLambda_1(): Function2<Composer, Int, Unit> = lambda_1

    internal fun getLambda_2(): Function2<Composer, Int, Unit> = lambda_2

    internal fun getLambda_3(): Function2<Composer, Int, Unit> = lambda_3
}
