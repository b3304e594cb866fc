/*
 * Accepts an email-verification response and discards it, so a successful call changes no state.
 */
package com.solvoza.user.feature.booking.viewModel

import com.solvoza.user.core.model.BasicResponse
import io.reactivex.rxjava3.functions.Consumer

object VerifyEmailIgnoreConsumer : Consumer<BasicResponse> {
    override fun accept(it: BasicResponse) {
        // Do Nothing
    }
}
