/*
 * Declares the SOS calls as RxJava Singles: createSOS yields an SOSResponse, while sending the
 * rider's location yields only a BasicResponse.
 */
package com.solvoza.user.core.data.repo

import com.solvoza.user.core.model.BasicResponse
import com.solvoza.user.core.model.request.CreateSOS
import com.solvoza.user.core.model.request.SendSOSRiderLocation
import com.solvoza.user.core.model.response.SOSResponse
import io.reactivex.rxjava3.core.Single

interface SOSRepo {
    fun createSOS(createSOS: CreateSOS): Single<SOSResponse>
    fun sendSOSRiderLocation(
        sendSOSRiderLocation: SendSOSRiderLocation
    ): Single<BasicResponse>
}
