/*
 * Declares the refer-and-earn calls as RxJava Singles: the summary data, one page of wallet
 * transactions, and a check of a referral code.
 */
package com.solvoza.user.core.data.repo

import com.solvoza.user.core.model.response.ReferAndEarnResponse
import com.solvoza.user.core.model.response.ReferTransactionHistory
import com.solvoza.user.core.model.response.ReferralResponse
import io.reactivex.rxjava3.core.Single

interface ReferAndEarnRepo {
    fun referAndEarnData():  Single<ReferAndEarnResponse>
    fun referWalletTransactions(page:Int):  Single<ReferTransactionHistory>
    fun checkReferralCode(referCode: String):  Single<ReferralResponse>
}
