/*
 * Declares the booking and ride data contract: nearby cabs, ride creation and cancellation,
 * payment sources, coupons and points, support content, ratings and socket subscriptions. Every
 * call except the three socket methods returns an RxJava Single. The socket methods return nothing
 * and deliver incoming text through a callback.
 */
package com.solvoza.user.core.data.repo

import com.solvoza.user.core.model.BasicResponse
import com.solvoza.user.core.model.request.CancelRideBody
import com.solvoza.user.core.model.request.CreateRideRequest
import com.solvoza.user.core.model.request.GetNearByCabRequest
import com.solvoza.user.core.model.request.GetRideMatrixRequest
import com.solvoza.user.core.model.request.RatingRequestBody
import com.solvoza.user.core.model.request.RecentRideModel
import com.solvoza.user.core.model.request.RideMatrixRequest
import com.solvoza.user.core.model.request.ValidateCouponResponse
import com.solvoza.user.core.model.response.AddedCardsResponse
import com.solvoza.user.core.model.response.CheckLocationResponse
import com.solvoza.user.core.model.response.ComplimentsResponse
import com.solvoza.user.core.model.response.CouponResponse
import com.solvoza.user.core.model.response.CreateRideResponse
import com.solvoza.user.core.model.response.DriverLocation
import com.solvoza.user.core.model.response.Faq
import com.solvoza.user.core.model.response.GetNearByCabResponse
import com.solvoza.user.core.model.response.OngoingRideDetailsResponse
import com.solvoza.user.core.model.response.PopularPlacesResponse
import com.solvoza.user.core.model.response.RatingResponse
import com.solvoza.user.core.model.response.RedeemPointsResponse
import com.solvoza.user.core.model.response.RetryPaymentResponse
import com.solvoza.user.core.model.response.RideMatrixResponse
import com.solvoza.user.core.model.response.RiderPointsResponse
import com.solvoza.user.core.model.response.StaticFileResponse
import io.reactivex.rxjava3.core.Single

interface BookingRepo {
    fun getNearbyCabs(request: GetNearByCabRequest):
            Single<GetNearByCabResponse>

    fun createRide(request: CreateRideRequest): Single<CreateRideResponse>
    /**
     * Two cancellation paths exist: this one takes only the ride id, while cancelRide also sends a
     * CancelRideBody; both complete with Unit.
     */
    fun cancelRideMatchingFlow(rideId: Int): Single<Unit>

    /**
     * Socket messages arrive as raw strings through onMessage rather than a Single, so parsing is
     * the caller's job; initRideSocket and disConnectSocket are keyed by the same roomId string.
     */
    fun initSocket(onMessage: (String) -> Unit)
    fun initRideSocket(roomId: String, onMessage: (String) -> Unit)
    fun disConnectSocket(roomId: String)
    fun getRiderPoints(): Single<RiderPointsResponse>
    /**
     * Card details, including the cvv, are passed as plain strings, and the result is only a
     * BasicResponse, not the created source.
     */
    fun createPaymentSource(
        sourceType: String,
        cardHolderName: String,
        cardNumber: String,
        expMonth: String,
        expYear: String,
        cvv: String
    ): Single<BasicResponse>

    fun checkLocation(
        latitude: Double,
        longitude: Double,
        isHotspot: Boolean
    ): Single<CheckLocationResponse>

    fun getPaymentSource(): Single<AddedCardsResponse>
    /**
     * Only paymentMethod is required; last4, sourceId and sourceBrand may be null.
     */
    fun setCurrentPaymentSource(
        last4: String?, sourceId: String?,
        sourceBrand: String?, paymentMethod: String
    ): Single<BasicResponse>

    /**
     * Needs the driver id, the ride id and the cab type together to return one DriverLocation.
     */
    fun getDriverLocation(driverId: Int, rideId: Int, cabType: String): Single<DriverLocation>
    fun getOngoingRide(fcm: String): Single<OngoingRideDetailsResponse>
    /**
     * getRoute returns a RideMatrixResponse, whereas getRideMatrix completes with Unit and gives
     * no data back.
     */
    fun getRoute(body: RideMatrixRequest): Single<RideMatrixResponse>
    fun getRideMatrix(request: GetRideMatrixRequest): Single<Unit>
    fun getStaticFile(): Single<StaticFileResponse>
    /**
     * The fare is a Double here, whereas redeemPoints takes the fare as a String.
     */
    fun validateCoupon(
        code: String, initialFare: Double, carType: String
    ): Single<ValidateCouponResponse>

    fun getFaq(): Single<Faq>
    fun getCompliments(complimentType: String): Single<ComplimentsResponse>
    fun createTicket(subject: String, desc: String, rideId: Int): Single<BasicResponse>
    fun createRating(ratingRequestBody: RatingRequestBody): Single<RatingResponse>
    /**
     * Popular places are paged by page number and also take the fcm token, as getOngoingRide does.
     */
    fun getPopularPlaces(page: Int, fcm: String): Single<PopularPlacesResponse>
    fun getRecentRide(): Single<RecentRideModel>
    fun getCoupon(): Single<CouponResponse>

    fun redeemPoints(rideFare: String, carType: String): Single<RedeemPointsResponse>

    fun verifyEmail(code: String): Single<BasicResponse>

    fun retryPayment(rideId: Int): Single<RetryPaymentResponse>
    fun cancelRide(rideId: Int, cancelRideBody: CancelRideBody): Single<Unit>
}
