/*
 * Runs the action for one About list entry when invoked. Fare estimation, help and support, and
 * legal call the navigation callbacks passed in by the caller. Privacy policy and terms each build
 * an ACTION_VIEW intent for a fixed web page and start it through the launcher. The instance is
 * itself the click lambda, so one is built per entry.
 */
package com.solvoza.user.feature.profile.screens.profile

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

class AboutListScreenClick(
    private val screens: AboutScreens,
    private val navToFareEstimation: () -> Unit,
    private val navToHelpAndSupport: () -> Unit,
    private val navToLegal: () -> Unit,
    private val openWebsiteLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
): () -> Unit {
    override fun invoke() {
        when(screens) {
            AboutScreens.FareEstimation -> navToFareEstimation()
            AboutScreens.HelpAndSupport -> navToHelpAndSupport()
            AboutScreens.Legal -> navToLegal()
            AboutScreens.PrivacyPolicy -> {
                // The launcher sends any result back to the callback it was registered with, so
                // this branch only decides which page to open.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.rideapp.example/user-privacy-notice"))
                openWebsiteLauncher.launch(intent)
            }
            AboutScreens.TermsAndConditions -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.rideapp.example/user-terms-of-service"))
                openWebsiteLauncher.launch(intent)
            }
        }
    }
}
