/*
 * Declares the rider-profile operations: loading and updating the rider, listing notifications and
 * updating one by id, and uploading a file. Each returns an RxJava Single that emits one response
 * or an error.
 */
package com.solvoza.user.core.data.repo

import com.solvoza.user.core.model.BasicResponse
import com.solvoza.user.core.model.request.ImagesData
import com.solvoza.user.core.model.request.RiderDetails
import com.solvoza.user.core.model.request.UpdateRiderDetails
import com.solvoza.user.core.model.response.NotificationResponse
import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody

interface ProfileRepo {
    fun getRider(fcm:String): Single<RiderDetails>
    fun updateRiderProfile(updateRiderDetails: UpdateRiderDetails): Single<UpdateRiderDetails>
    fun getAllNotifications(): Single<NotificationResponse>
    fun updateNotification(
        id:Int
    ): Single<BasicResponse>

    /**
     * folder is a plain request body, while file is nullable, so callers may pass no file part at
     * all.
     */
    fun uploadFile(
        folder: RequestBody,
        file: MultipartBody.Part?
    ): Single<ImagesData>
}
