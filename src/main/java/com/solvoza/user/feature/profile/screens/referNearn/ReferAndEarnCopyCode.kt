/*
 * Copies the view model's referral code to the system clipboard as plain text labelled
 * "referCode", then shows a short "Copied Code" toast.
 */
package com.solvoza.user.feature.profile.screens.referNearn

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.solvoza.user.feature.profile.viewModels.ReferAndEarnViewModel

class ReferAndEarnCopyCode(private val context: Context, private val viewModel: ReferAndEarnViewModel) : () -> Unit {

    override fun invoke() {
        val clipboardManager = ContextCompat.getSystemService(context, ClipboardManager::class.java)
        // The code is read when the click happens, so whatever value the view model holds at that
        // moment is the one copied.
        val clipData = ClipData.newPlainText("referCode", viewModel.referCode.value)
        // If no clipboard service is returned, nothing is copied, but the toast below still shows.
        clipboardManager?.setPrimaryClip(clipData)
        Toast.makeText(context, "Copied Code", Toast.LENGTH_SHORT).show()

    }

}
