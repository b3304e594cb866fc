/*
 * Wraps the login activity's back-press handling as a no-argument function.
 */
package com.solvoza.user.dev

class LoginBackPressAction(
    private val activity: LoginActivity
): () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }

}
