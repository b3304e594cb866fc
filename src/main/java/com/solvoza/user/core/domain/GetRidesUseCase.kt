/*
 * Contract for the rider's ride data: paged trip history with an optional status filter, one trip
 * by id, and a fare estimation that takes no input.
 */
package com.solvoza.user.core.domain

import com.solvoza.user.core.model.response.FareEstimationResponse
import com.solvoza.user.core.model.response.TripHistoryResponse
import com.solvoza.user.core.model.response.TripHistoryResponseById
import io.reactivex.rxjava3.core.Single

interface GetRidesUseCase {

    fun getRides(page:Int,status: String?): Single<TripHistoryResponse>
    fun getRideById(id:Int): Single<TripHistoryResponseById>
    fun getFareEstimation(): Single<FareEstimationResponse>

}
