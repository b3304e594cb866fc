/*
 * Fixed set of about-section entries, each a singleton pairing a display title with an Int icon
 * from SolvozaIcons.
 */
package com.solvoza.user.feature.profile.screens.profile

import com.solvoza.user.core.ui.icon.SolvozaIcons

sealed class AboutScreens(val title: String, val icon: Int){
    data object PrivacyPolicy: AboutScreens("Privacy Policy", SolvozaIcons.privacyLock)
    data object TermsAndConditions: AboutScreens("Terms & Conditions", SolvozaIcons.document)
    data object HelpAndSupport : AboutScreens("Help & Support", SolvozaIcons.helpAndSupport)
    data object Legal : AboutScreens("Legal", SolvozaIcons.documentText)
    /**
     * Uses the same documentText icon as Legal, so only the title tells these two apart.
     */
    data object FareEstimation : AboutScreens("Fare Estimation", SolvozaIcons.documentText)
}
