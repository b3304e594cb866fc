/*
 * Declares the two SOS calls: posting a CreateSOS body to open an alert and posting a
 * SendSOSRiderLocation body with the rider's position, each returning an RxJava Single.
 */
package com.solvoza.user.core.network.services

import com.solvoza.user.core.model.BasicResponse
import com.solvoza.user.core.model.request.CreateSOS
import com.solvoza.user.core.model.request.SendSOSRiderLocation
import com.solvoza.user.core.model.response.SOSResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface SOSApi {
    @POST("rides/sos/")
    fun createSOS(@Body createSOS: CreateSOS): Single<SOSResponse>

    @POST("rides/sos/send-rider-location/")
    fun sendSOSRiderLocation(@Body sendSOSRiderLocation: SendSOSRiderLocation): Single<BasicResponse>
}
