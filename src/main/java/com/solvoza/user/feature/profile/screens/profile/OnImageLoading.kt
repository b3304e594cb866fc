/*
 * Coil loading callback that raises the shared isLoading flag; the Loading state argument itself
 * is ignored.
 */
package com.solvoza.user.feature.profile.screens.profile

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

private class OnImageLoading(private val isLoading: MutableState<Boolean>) : (AsyncImagePainter.State.Loading) -> Unit {
    override fun invoke(it: AsyncImagePainter.State.Loading) {
        isLoading.value = true
    }
}
