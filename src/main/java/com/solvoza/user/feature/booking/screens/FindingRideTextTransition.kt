/*
 * Builds the AnimatedContent transition for changing text: the new string fades in while the old
 * one fades out at the same time.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.togetherWith

private object FindingRideTextTransition : Function1<AnimatedContentTransitionScope<String>, ContentTransform> {
    override fun invoke(scope: AnimatedContentTransitionScope<String>): ContentTransform {
        // Both tweens last 800ms with no delay and linear easing, so the two texts cross-fade
        // evenly and briefly overlap.
        return (fadeIn(animationSpec = tween(800, 0, LinearEasing)) togetherWith
                fadeOut(animationSpec = tween(800, 0, LinearEasing)))
    }
}
