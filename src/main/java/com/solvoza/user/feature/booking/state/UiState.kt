/*
 * Loading and Failed fit any UiState<T> through covariant Nothing, and Success carries the model
 * plus a loading flag.
 */
package com.solvoza.user.feature.booking.state

sealed interface UiState <out T>{
    object Loading : UiState<Nothing>
    data class Success<T> (val uiModel: T,val isLoading:Boolean = false):
        UiState<T>
    data class Failed(val message: String): UiState<Nothing>
}
