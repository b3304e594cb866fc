/*
 * Coil success callback that clears the isLoading flag that OnImageLoading raises; the Success
 * state is unused.
 */
package com.solvoza.user.feature.profile.screens.profile

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

private class OnImageSuccess(private val isLoading: MutableState<Boolean>) : (AsyncImagePainter.State.Success) -> Unit {
    override fun invoke(it: AsyncImagePainter.State.Success) {
        isLoading.value = false
    }
}
