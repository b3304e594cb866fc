/*
 * Calls deleteAccount on the activity's view model, then opens LoginActivity with
 * FLAG_ACTIVITY_CLEAR_TOP and finishes MainActivity, all as a no-argument callback.
 */
package com.solvoza.user.dev

import android.content.Context
import android.content.Intent

class DeleteAccountAction(
    private val activity: MainActivity,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        activity.solvoZaViewModel.deleteAccount()
        val intent = Intent(context, LoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(intent)
        activity.finish()
    }
}
