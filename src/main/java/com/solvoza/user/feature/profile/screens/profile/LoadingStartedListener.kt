/*
 * Sets the shared loading flag to true when a Coil painter enters its Loading state, so
 * composables reading it recompose.
 */
package com.solvoza.user.feature.profile.screens.profile

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

private class LoadingStartedListener(
    val isLoading: MutableState<Boolean>
) : Function1<AsyncImagePainter.State.Loading, Unit> {
    override fun invoke(
        it: AsyncImagePainter.State.Loading
    ) {
        isLoading.value = true
    }
}
