package com.solvoza.user.feature.booking.screens

import android.content.Context
import android.content.Intent
import com.solvoza.user.feature.booking.viewModel.BookingViewModel
import com.solvoza.user.feature.booking.viewModel.ConfirmRideScreenViewModel

/**
 * Shares the ride link as plain text; same behaviour as the click variant.
 */
internal class ShareLinkTap(
    private val context: Context,
    private val bookingViewModel: BookingViewModel,
    private val confirmViewModel: ConfirmRideScreenViewModel,
) : Function0<Unit> {
    override fun invoke() {
                    var chooserIntent: Intent? // Declare variable to hold the chooser intent
                    Intent(Intent.ACTION_SEND).also {
                        // create intent instance with send action
                        it.type = "text/plain" // set type of data to be shared
                        // Message text is the first static file's ride sharing title, a single
                        // space, then the link from the confirm view model; with no title, just the link.
                        it.putExtra(
                            Intent.EXTRA_TEXT,
                            (bookingViewModel.staticFiles?.data?.get(0)?.metadata?.rideSharingTitle?.let { title -> "$title " } ?: "") + confirmViewModel.linkToShare,
                        )
                        // The chooser shows every app that accepts plain text sends.
                        chooserIntent = Intent.createChooser(it, "Share link with") // Set chooser intent to variable
                        context.startActivity(chooserIntent)
                    }
                }
}
