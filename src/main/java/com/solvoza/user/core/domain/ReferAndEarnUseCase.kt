/*
 * Declares the referral operations of the domain layer, each a one-shot Single, which
 * ReferAndEarnUseCaseImpl provides by delegation.
 */
package com.solvoza.user.core.domain

import com.solvoza.user.core.model.response.ReferAndEarnResponse
import com.solvoza.user.core.model.response.ReferTransactionHistory
import com.solvoza.user.core.model.response.ReferralResponse
import io.reactivex.rxjava3.core.Single

interface ReferAndEarnUseCase {
    fun checkReferralCode(referCode: String): Single<ReferralResponse>
    /**
     * The page number picks which part of the wallet transaction history is loaded.
     */
    fun referWalletTransactions(page: Int): Single<ReferTransactionHistory>
    fun referAndEarnData(): Single<ReferAndEarnResponse>
}
