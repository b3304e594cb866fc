/*
 * Declares ride-history and fare calls as RxJava Singles. getRides takes a page number and a
 * nullable status, so callers may ask without a status.
 */
package com.solvoza.user.core.data.repo

import com.solvoza.user.core.model.response.FareEstimationResponse
import com.solvoza.user.core.model.response.TripHistoryResponse
import com.solvoza.user.core.model.response.TripHistoryResponseById
import io.reactivex.rxjava3.core.Single

interface RidesRepo {
    fun getRides(page: Int, status: String?) : Single<TripHistoryResponse>
    fun getRideById(id : Int): Single<TripHistoryResponseById>
    fun getFareEstimation(): Single<FareEstimationResponse>
}
