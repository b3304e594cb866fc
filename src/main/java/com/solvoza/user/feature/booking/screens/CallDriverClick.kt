package com.solvoza.user.feature.booking.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.solvoza.user.feature.booking.viewModel.ConfirmRideScreenViewModel

/**
 * Opens the phone dialer prefilled with the driver's number.
 */
internal class CallDriverClick(
    private val confirmViewModel: ConfirmRideScreenViewModel,
    private val context: Context,
) : Function0<Unit> {
    override fun invoke() {
        val phoneNumber = confirmViewModel.phone // Get the phone number dynamically from the ViewModel
        // ACTION_DIAL only fills in the number; the user still places the call, so no call
        // permission is needed.
        val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")) // Create dial intent

        // Start the intent to open the phone dialer
        context.startActivity(dialIntent)
    }
}
