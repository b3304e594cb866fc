package com.solvoza.user.feature.booking.screens

import android.content.Context
import android.content.Intent
import com.solvoza.user.feature.booking.viewModel.BookingViewModel
import com.solvoza.user.feature.booking.viewModel.ConfirmRideScreenViewModel

/**
 * Shares the ride link as plain text through the system chooser.
 */
internal class ShareLinkClick(
    private val context: Context,
    private val bookingViewModel: BookingViewModel,
    private val confirmViewModel: ConfirmRideScreenViewModel,
) : Function0<Unit> {
    override fun invoke() {
        var chooserIntent: Intent?
        Intent(Intent.ACTION_SEND).also {
            it.type = "text/plain"
            // The text is the ride sharing title from the first static file entry and a space, when
            // present, then the link.
            it.putExtra(
                Intent.EXTRA_TEXT,
                (bookingViewModel.staticFiles?.data?.get(0)?.metadata?.rideSharingTitle?.let { title -> "$title " } ?: "") + confirmViewModel.linkToShare
            )
            // A chooser lets the user pick the receiving app each time.
            chooserIntent = Intent.createChooser(it, "Share link with")
            context.startActivity(chooserIntent)
        }
    }
}
