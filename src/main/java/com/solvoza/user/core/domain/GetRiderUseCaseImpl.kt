/*
 * Implements GetRiderUseCase by forwarding every call to the injected ProfileRepo unchanged.
 * getRiderDetails maps onto the repo's getRider. Each result is the repo's Single as it is, so its
 * errors and scheduling come from the repo.
 */
package com.solvoza.user.core.domain

import com.solvoza.user.core.data.repo.ProfileRepo
import com.solvoza.user.core.model.BasicResponse
import com.solvoza.user.core.model.request.ImagesData
import com.solvoza.user.core.model.request.RiderDetails
import com.solvoza.user.core.model.request.UpdateRiderDetails
import com.solvoza.user.core.model.response.NotificationResponse
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody

class GetRiderUseCaseImpl @Inject constructor(private val repo: ProfileRepo) : GetRiderUseCase {
    override fun getRiderDetails(fcm: String): Single<RiderDetails> {
        return repo.getRider(fcm)
    }

    override fun updateRiderProfile(updateRiderDetails: UpdateRiderDetails): Single<UpdateRiderDetails> {
        return repo.updateRiderProfile(updateRiderDetails)
    }

    override fun getAllNotifications(): Single<NotificationResponse> {
        return repo.getAllNotifications()
    }

    /**
     * Only the notification id is sent. What the update changes is decided by the repo.
     */
    override fun updateNotification(id: Int): Single<BasicResponse> {
        return repo.updateNotification(id)
    }

    override fun uploadFile(
        folder: RequestBody,
        file: MultipartBody.Part?
    ): Single<ImagesData> {
        // A null file part is forwarded as null, and how that case is handled is up to the repo.
        return repo.uploadFile(folder,file)
    }
}
