/*
 * Opens the system dialer prefilled with the contact number taken from the first static-file
 * entry's metadata.
 */
package com.solvoza.user.dev.screens

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.solvoza.user.core.model.response.StaticFileResponse

internal class DialPhoneAction(
    private val staticFiles: StaticFileResponse?,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        val phoneNumber = staticFiles?.data?.get(0)?.metadata?.contactPhoneNumber
        val phone = "tel:$phoneNumber"

        // ACTION_DIAL only fills in the number and the user still places the call; if no app
        // handles the intent, the exception is swallowed and nothing happens.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse(phone))
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }
}
