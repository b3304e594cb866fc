/*
 * Contract for rider profile work: fetching details with an fcm string, updating the profile,
 * listing notifications, updating one notification by id and uploading a file as multipart parts.
 */
package com.solvoza.user.core.domain

import com.solvoza.user.core.model.BasicResponse
import com.solvoza.user.core.model.request.ImagesData
import com.solvoza.user.core.model.request.RiderDetails
import com.solvoza.user.core.model.request.UpdateRiderDetails
import com.solvoza.user.core.model.response.NotificationResponse
import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody

interface GetRiderUseCase {
    fun getRiderDetails(fcm:String): Single<RiderDetails>
    /**
     * The result has the same UpdateRiderDetails type as the input.
     */
    fun updateRiderProfile(updateRiderDetails: UpdateRiderDetails): Single<UpdateRiderDetails>
    fun getAllNotifications(): Single<NotificationResponse>
    fun updateNotification(id:Int):Single<BasicResponse>
    /**
     * folder is a request-body part. file may be null, so the method can be called without a file
     * part.
     */
    fun uploadFile(
        folder: RequestBody,
        file: MultipartBody.Part?
    ): Single<ImagesData>
}
