/*
 * A submit action for the name form. When the view model's name is null or empty, it shows a long
 * Toast. Otherwise it sends UpdateRiderDetails, built from the view model's name, referral code
 * and referrer id, to updateUsername. The shimmer and sheet flags are Compose state owned by the
 * caller, so writing them recomposes the screen that reads them.
 */
package com.solvoza.user.feature.auth.screens

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.solvoza.user.core.model.request.UpdateRiderDetails
import com.solvoza.user.feature.auth.viewModel.PermissionViewModel

class PermissionScreenSubmitAction(
    private val viewModel: PermissionViewModel,
    private val context: Context,
    private val showShimmer: MutableState<Boolean>,
    private val showSheet: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // isNullOrEmpty rejects both a null name and a zero-length name, but a name made only of
        // spaces passes.
        if (viewModel.userName.value.isNullOrEmpty()) {
            Toast.makeText(
                context,
                "Please Enter Your Name",
                Toast.LENGTH_LONG
            ).show()
        } else {
            showShimmer.value = true
            // All three fields are read from the view model's current values at the moment of
            // submission.
            viewModel.updateUsername(
                UpdateRiderDetails(
                    fullName = viewModel.userName.value,
                    referrerCode = viewModel.referCode.value,
                    byReferId = viewModel.byRiderId.value
                )
            )
            showShimmer.value = false
            // Setting this to false tells the caller to hide the sheet once updateUsername has
            // been called.
            showSheet.value = false
        }
    }

}
