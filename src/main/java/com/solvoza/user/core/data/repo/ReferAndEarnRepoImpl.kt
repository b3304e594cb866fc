/*
 * Implements ReferAndEarnRepo by passing each argument to the matching ReferAndEarnApi call and
 * returning that call's Single unchanged.
 */
package com.solvoza.user.core.data.repo

import com.solvoza.user.core.network.services.ReferAndEarnApi
import javax.inject.Inject

class ReferAndEarnRepoImpl @Inject constructor(private val api: ReferAndEarnApi) :
    ReferAndEarnRepo {
    override fun referAndEarnData() = api.referAndEarnData()
    override fun referWalletTransactions(page: Int) = api.referWalletTransactions(page = page)
    override fun checkReferralCode(referCode: String) =
        api.checkReferralCode(referCode = referCode)

}
