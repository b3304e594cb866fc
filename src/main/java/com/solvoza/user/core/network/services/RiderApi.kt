/*
 * Declares the Retrofit calls for the signed-in rider's own data: fetching the profile, patching
 * it, uploading a file into a named folder, listing notifications and updating one by id. Each
 * call returns an RxJava Single, so nothing is sent until it is subscribed, and it then emits once
 * or errors.
 */
package com.solvoza.user.core.network.services

import com.solvoza.user.core.model.BasicResponse
import com.solvoza.user.core.model.request.ImagesData
import com.solvoza.user.core.model.request.RiderDetails
import com.solvoza.user.core.model.request.UpdateRiderDetails
import com.solvoza.user.core.model.response.NotificationResponse
import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface RiderApi {

    /**
     * Sends fcmToken as the fcm_token query parameter on the profile request.
     */
    @GET("rider/")
    fun getRider(@Query("fcm_token") fcmToken: String): Single<RiderDetails>

    @PATCH("rider/update/")
    fun updateRiderProfile(
        @Body updateRiderDetails: UpdateRiderDetails
    ): Single<UpdateRiderDetails>

    @Multipart
    @POST("utils/file/")
    fun uploadFile(
        @Part("folder") folder: RequestBody,
        @Part file: MultipartBody.Part?
    ): Single<ImagesData>

    @GET("rider/notification/")
    fun getAllNotification(): Single<NotificationResponse>

    @PATCH("rider/notification/{id}/")
    fun updateNotification(@Path("id") id: Int): Single<BasicResponse>
}
