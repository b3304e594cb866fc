/*
 * Result callback for the website launcher that ignores whatever result comes back.
 */
package com.solvoza.user.feature.profile.screens.profile

import androidx.activity.result.ActivityResult

object AboutListWebsiteResultCallback: (ActivityResult) -> Unit {
    override fun invoke(activityResult: ActivityResult) = Unit
}
