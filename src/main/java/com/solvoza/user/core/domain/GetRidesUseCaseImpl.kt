/*
 * Implements GetRidesUseCase by passing each call to the injected RidesRepo, with no mapping.
 */
package com.solvoza.user.core.domain

import com.solvoza.user.core.data.repo.RidesRepo
import com.solvoza.user.core.model.response.FareEstimationResponse
import com.solvoza.user.core.model.response.TripHistoryResponse
import com.solvoza.user.core.model.response.TripHistoryResponseById
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class GetRidesUseCaseImpl @Inject constructor(private val repo: RidesRepo) : GetRidesUseCase {
    override fun getRides(page: Int, status: String?): Single<TripHistoryResponse> {
        // A null status is forwarded as null. page is passed unchanged, so its paging base is set
        // by the repo.
        return repo.getRides(page = page, status = status)
    }

    override fun getRideById(id: Int): Single<TripHistoryResponseById> {
        return repo.getRideById(id = id)
    }

    override fun getFareEstimation(): Single<FareEstimationResponse> {
        // Takes no ride details, so the estimation depends only on what the repo itself supplies.
        return repo.getFareEstimation()
    }
}
