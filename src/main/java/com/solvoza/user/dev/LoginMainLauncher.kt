/*
 * A no-argument function that opens MainActivity with FLAG_ACTIVITY_CLEAR_TOP, then finishes the
 * login activity so back does not return to it.
 */
package com.solvoza.user.dev

import android.content.Context
import android.content.Intent

class LoginMainLauncher(
private val context: Context,
private val activity: LoginActivity
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(context, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(intent)
        activity.finish()
    }
}
