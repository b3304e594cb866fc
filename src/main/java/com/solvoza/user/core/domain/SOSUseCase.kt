/*
 * Defines the SOS actions: creating an alert from a CreateSOS request and sending a
 * SendSOSRiderLocation payload, each answered by one Single.
 */
package com.solvoza.user.core.domain

import com.solvoza.user.core.model.BasicResponse
import com.solvoza.user.core.model.request.CreateSOS
import com.solvoza.user.core.model.request.SendSOSRiderLocation
import com.solvoza.user.core.model.response.SOSResponse
import io.reactivex.rxjava3.core.Single

interface SOSUseCase {
    fun createSOS(createSOS: CreateSOS): Single<SOSResponse>

    fun sendSOSRiderLocation(sendSOSRiderLocation: SendSOSRiderLocation): Single<BasicResponse>
}
