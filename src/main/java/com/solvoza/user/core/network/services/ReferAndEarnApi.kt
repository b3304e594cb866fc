/*
 * Fetches the referral summary, checks a referral code and pages through referral wallet
 * transactions, each as a Single.
 */
package com.solvoza.user.core.network.services

import com.solvoza.user.core.model.response.ReferAndEarnResponse
import com.solvoza.user.core.model.response.ReferTransactionHistory
import com.solvoza.user.core.model.response.ReferralResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ReferAndEarnApi {
    @GET("rider/referral/")
    fun referAndEarnData(): Single<ReferAndEarnResponse>

    /**
     * Retrofit percent-encodes the code before placing it in the path segment.
     */
    @GET("rider/referral/check/{referCode}/")
    fun checkReferralCode(
        @Path("referCode") referCode: String
    ): Single<ReferralResponse>

    /**
     * page is sent as a query parameter to select which page of transactions is returned.
     */
    @GET("rider/referral/transactions/")
    fun referWalletTransactions(
        @Query("page") page: Int
    ): Single<ReferTransactionHistory>

}
