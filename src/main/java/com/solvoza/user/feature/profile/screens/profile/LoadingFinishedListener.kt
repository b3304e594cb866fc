/*
 * Clears the shared loading flag once a Coil painter reaches its Success state, undoing what the
 * started listener set.
 */
package com.solvoza.user.feature.profile.screens.profile

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

private class LoadingFinishedListener(
    val isLoading: MutableState<Boolean>
) : Function1<AsyncImagePainter.State.Success, Unit> {
    override fun invoke(it: AsyncImagePainter.State.Success) {
        isLoading.value = false
    }
}
