/*
 * Fulfils SOSUseCase by delegating both calls to SOSRepo with no validation, retry or thread
 * switching, so callers must subscribe and handle failures themselves.
 */
package com.solvoza.user.core.domain

import com.solvoza.user.core.data.repo.SOSRepo
import com.solvoza.user.core.model.BasicResponse
import com.solvoza.user.core.model.request.CreateSOS
import com.solvoza.user.core.model.request.SendSOSRiderLocation
import com.solvoza.user.core.model.response.SOSResponse
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * Dagger injects SOSRepo here, and SOSUseCaseBinder exposes this class as SOSUseCase.
 */
class SOSUseCaseImpl @Inject constructor(
    private val repo: SOSRepo
) : SOSUseCase {

        override fun createSOS(createSOS: CreateSOS): Single<SOSResponse> {
            return repo.createSOS(createSOS)
        }

        override fun sendSOSRiderLocation(sendSOSRiderLocation: SendSOSRiderLocation): Single<BasicResponse> {
            return repo.sendSOSRiderLocation(sendSOSRiderLocation)
        }
}
