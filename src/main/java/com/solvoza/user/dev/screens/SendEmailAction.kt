package com.solvoza.user.dev.screens

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import com.solvoza.user.core.model.response.StaticFileResponse

internal class SendEmailAction(
    private val context: Context,
    private val staticFiles: StaticFileResponse?,
) : () -> Unit {
    override fun invoke() {
        // A null email at any step skips the action.
        val email = staticFiles?.data?.get(0)?.metadata?.contactEmail ?: return
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("${"mailto"}:$email")
        }
        // The chooser of handler is left to the system; with no mail app installed, nothing opens.
        try {
            ContextCompat.startActivity(context, intent, null)
        } catch (e: ActivityNotFoundException) {
        }

    }
}
