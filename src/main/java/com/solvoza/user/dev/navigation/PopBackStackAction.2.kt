package com.solvoza.user.dev.navigation

import androidx.navigation.NavHostController

/**
 * Pops the top back stack entry; if nothing can be popped, the stack is left as is.
 */
internal class PopBackStackAction(
    private val navController: NavHostController
): () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }

}
