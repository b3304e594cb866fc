/*
 * Implements ProfileRepo by forwarding every call to RiderApi and returning the api's Single as
 * is; no mapping, caching or scheduling is added here.
 */
package com.solvoza.user.core.data.repo

import com.solvoza.user.core.model.request.UpdateRiderDetails
import com.solvoza.user.core.network.services.RiderApi
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ProfileRepoImpl @Inject constructor(private val api: RiderApi) : ProfileRepo {
    /**
     * The fcm argument is sent as the api's fcmToken.
     */
    override fun getRider(fcm: String) = api.getRider(fcmToken = fcm)
    override fun updateRiderProfile(updateRiderDetails: UpdateRiderDetails) = api.updateRiderProfile(
        updateRiderDetails = updateRiderDetails
    )

    override fun getAllNotifications() = api.getAllNotification()

    override fun updateNotification(id: Int) = api.updateNotification(id = id)

    override fun uploadFile(folder: RequestBody, file: MultipartBody.Part?) =
        api.uploadFile(folder = folder, file = file)


}
