/*
 * Implements ReferAndEarnUseCase by handing every call to the injected ReferAndEarnRepo with its
 * arguments unchanged, so results and errors arrive just as the repository emits them.
 */
package com.solvoza.user.core.domain

import com.solvoza.user.core.data.repo.ReferAndEarnRepo
import com.solvoza.user.core.model.response.ReferAndEarnResponse
import com.solvoza.user.core.model.response.ReferTransactionHistory
import com.solvoza.user.core.model.response.ReferralResponse
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class ReferAndEarnUseCaseImpl @Inject constructor(
    private val repo: ReferAndEarnRepo
) : ReferAndEarnUseCase {

    override fun checkReferralCode(referCode: String): Single<ReferralResponse> {
        return repo.checkReferralCode(referCode)
    }

    override fun referWalletTransactions(page: Int): Single<ReferTransactionHistory> {
        return repo.referWalletTransactions(page)
    }

    override fun referAndEarnData(): Single<ReferAndEarnResponse> {
        return repo.referAndEarnData()
    }
}
