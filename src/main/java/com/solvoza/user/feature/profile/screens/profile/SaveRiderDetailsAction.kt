/*
 * Handles the save action. It reads the view model's current name, e-mail, gender, image id and
 * birth date, wraps them in an UpdateRiderDetails request, and passes it with the context to the
 * view model.
 */
package com.solvoza.user.feature.profile.screens.profile

import android.content.Context
import com.solvoza.user.core.model.request.UpdateRiderDetails
import com.solvoza.user.feature.profile.viewModels.ProfileViewModel

internal class SaveRiderDetailsAction(
    private val viewModel: ProfileViewModel,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // A verified e-mail is not sent again
        val email = if (viewModel.isEmailVerified.value) null else viewModel.email.value
        // The last three request fields are always sent as null from this screen.
        viewModel.updateRiderDetails(
            UpdateRiderDetails(
                viewModel.userName.value,
                email,
                viewModel.gender.value,
                viewModel.imageId.value,
                viewModel.dob.value,
                null,
                null,
                null,
            ),
            context,
        )
    }
}
