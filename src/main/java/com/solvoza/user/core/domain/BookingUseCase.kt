/*
 * Declares the booking operations the rider screens call: nearby cabs, ride creation and routing,
 * live ride sockets, cancellation, ratings, support tickets, places, coupons, payment sources and
 * rider points. Every method except the three socket methods returns an RxJava Single, so results
 * and failures reach the caller through one emission or one error. The socket methods instead take
 * a String callback and return nothing, so their messages arrive through that callback rather than
 * through a Single.
 */
package com.solvoza.user.core.domain

import com.solvoza.user.core.model.BasicResponse
import com.solvoza.user.core.model.Coordinates
import com.solvoza.user.core.model.request.CancelRideBody
import com.solvoza.user.core.model.request.CreateRideRequest
import com.solvoza.user.core.model.request.GetNearByCabRequest
import com.solvoza.user.core.model.request.GetRideMatrixRequest
import com.solvoza.user.core.model.request.RatingRequestBody
import com.solvoza.user.core.model.request.RecentRideModel
import com.solvoza.user.core.model.request.StopsList
import com.solvoza.user.core.model.request.ValidateCouponResponse
import com.solvoza.user.core.model.response.AddedCardsResponse
import com.solvoza.user.core.model.response.CheckLocationResponse
import com.solvoza.user.core.model.response.ComplimentsResponse
import com.solvoza.user.core.model.response.CouponResponse
import com.solvoza.user.core.model.response.CreateRideResponse
import com.solvoza.user.core.model.response.Driver
import com.solvoza.user.core.model.response.DriverLocation
import com.solvoza.user.core.model.response.Faq
import com.solvoza.user.core.model.response.OngoingRideDetailsResponse
import com.solvoza.user.core.model.response.PopularPlacesResponse
import com.solvoza.user.core.model.response.RatingResponse
import com.solvoza.user.core.model.response.RedeemPointsResponse
import com.solvoza.user.core.model.response.RetryPaymentResponse
import com.solvoza.user.core.model.response.RideMatrixResponse
import com.solvoza.user.core.model.response.RiderPointsResponse
import com.solvoza.user.core.model.response.StaticFileResponse
import io.reactivex.rxjava3.core.Single

interface BookingUseCase {
    fun getStaticFile(): Single<StaticFileResponse>
    fun getNearbyCabs(request: GetNearByCabRequest): Single<List<Driver>>
    /**
     * The Single carries only Unit, so callers learn only whether the call succeeded or failed.
     * Route data comes from getRoute instead.
     */
    fun getRideMatrix(request: GetRideMatrixRequest): Single<Unit>
    fun createRide(request: CreateRideRequest): Single<CreateRideResponse>
    /**
     * The callback receives each incoming message as a raw String; parsing is left to the caller.
     */
    fun initSocket(onMessage: (String) -> Unit)
    fun initRideSocket(roomId: String, onMessage: (String) -> Unit)
    /**
     * Takes a roomId string of the same kind that initRideSocket takes.
     */
    fun disConnectSocket(roomId:String)
    /**
     * status and rideId default to null here. Kotlin applies defaults declared on an interface to
     * calls made through the implementation too, so callers may omit both.
     */
    fun getRoute(
        status: String? = null,
        rideId:Int? = null,
        pickup: Coordinates,
        dropoff: Coordinates,
        stops: List<StopsList>?,
        fcm:String,
    ): Single<RideMatrixResponse>

    fun getOngoingRideDetails(fcm: String): Single<OngoingRideDetailsResponse>
    fun getDriverLocation(rideId: Int,driverId:Int,cabType:String): Single<DriverLocation>
    fun cancelRide(
        rideId: Int,
        cancelRideBody: CancelRideBody
    ): Single<Unit>

    /**
     * Unlike cancelRide, this takes only the ride id and no CancelRideBody.
     */
    fun cancelRideMatchingFlow(
        rideId: Int
    ): Single<Unit>

    fun checkLocation(
        latitude: Double,
        longitude: Double,
        isHotspot: Boolean
    ): Single<CheckLocationResponse>

    fun createRating(
        ratingRequestBody: RatingRequestBody
    ): Single<RatingResponse>

    fun createTicket(
        subject: String,
        desc: String,
        rideId: Int
    ): Single<BasicResponse>

    fun getPopularPlaces(
        page: Int,
        fcm: String
    ): Single<PopularPlacesResponse>

    fun getCoupon(): Single<CouponResponse>

    fun getFaq(): Single<Faq>

    fun validateCoupon(
        code: String,
        initialFare: Double,
        carType: String
    ): Single<ValidateCouponResponse>

    fun getRecentRide(): Single<RecentRideModel>

    /**
     * All card fields are plain Strings, including expMonth and expYear, so no numeric range is
     * enforced by the type.
     */
    fun createPaymentSource(
        sourceType: String,
        cardHolderName: String,
        cardNumber: String,
        expMonth: String,
        expYear: String,
        cvv: String
    ): Single<BasicResponse>

    fun getPaymentSource(): Single<AddedCardsResponse>
    fun retryPayment(rideId: Int): Single<RetryPaymentResponse>
    fun getRiderPoints(): Single<RiderPointsResponse>
    /**
     * rideFare is a String here, while validateCoupon takes its fare as a Double.
     */
    fun redeemPoints(rideFare:String,carType:String): Single<RedeemPointsResponse>
    /**
     * Only paymentMethod is required; the three card details are nullable.
     */
    fun setCurrentPaymentSource(
        last4: String?,
        sourceId: String?,
        sourceBrand: String?,
        paymentMethod: String
    ): Single<BasicResponse>

    fun getCompliments(complimentType: String): Single<ComplimentsResponse>
    fun verifyEmail(code: String): Single<BasicResponse>
}
