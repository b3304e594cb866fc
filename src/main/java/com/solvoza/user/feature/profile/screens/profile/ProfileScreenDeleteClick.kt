/*
 * Opens the delete confirmation by setting two Compose states to true: the shared dialog flag and
 * the delete flag.
 */
package com.solvoza.user.feature.profile.screens.profile

import androidx.compose.runtime.MutableState

class ProfileScreenDeleteClick(
    private val showDialogState: MutableState<Boolean>,
    private val showDeleteDialogState: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        showDialogState.value = true
        showDeleteDialogState.value = true
    }
}
