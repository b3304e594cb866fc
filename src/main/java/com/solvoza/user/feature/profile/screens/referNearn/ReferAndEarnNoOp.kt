/*
 * A click handler that does nothing, for places that need a () -> Unit but have no action.
 */
package com.solvoza.user.feature.profile.screens.referNearn

object ReferAndEarnNoOp : () -> Unit {

    override fun invoke() {

    }

}
