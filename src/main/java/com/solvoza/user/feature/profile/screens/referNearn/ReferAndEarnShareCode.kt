/*
 * Shares the view model's message as plain text through a send intent, wrapped in a system chooser
 * titled "Share code with".
 */
package com.solvoza.user.feature.profile.screens.referNearn

import android.content.Context
import android.content.Intent

import com.solvoza.user.feature.profile.viewModels.ReferAndEarnViewModel

class ReferAndEarnShareCode(private val context: Context, private val viewModel: ReferAndEarnViewModel): () -> Unit {

    override fun invoke() {
        with(viewModel) {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                // The message is read when the click happens, so the current value is the one
                // sent.
                putExtra(Intent.EXTRA_TEXT, message.value)
            }
            // The chooser shows the app picker on every share, instead of going straight to a
            // default app.
            val chooser = Intent.createChooser(shareIntent, "Share code with")
            context.startActivity(chooser)

        }
    }

}
