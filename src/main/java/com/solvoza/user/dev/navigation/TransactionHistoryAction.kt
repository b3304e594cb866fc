/*
 * Function object that opens transaction history through navigateToTransactionHistory with no
 * arguments and no pop-up options passed here.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.NavHostController

import com.solvoza.user.feature.profile.navigation.navigateToTransactionHistory

internal class TransactionHistoryAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigateToTransactionHistory(
        )
    }
}
