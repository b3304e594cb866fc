/*
 * Declares the booking, ride, coupon, payment and rider-points endpoints as Retrofit methods that
 * each return an RxJava Single, so every call emits one parsed response or an error. Paths are
 * relative to the Retrofit base URL, and each request gets the session token from the
 * NetworkModule interceptor unless its exact path and query are exempt. Several calls return
 * Single<Unit>, where the body is discarded and only success matters.
 */
package com.solvoza.user.core.network.services

import com.solvoza.user.core.model.BasicResponse
import com.solvoza.user.core.model.request.AddNewCardRequest
import com.solvoza.user.core.model.request.CancelRideBody
import com.solvoza.user.core.model.request.CreateRideRequest
import com.solvoza.user.core.model.request.CurrentPaymentSourceRequest
import com.solvoza.user.core.model.request.GetNearByCabRequest
import com.solvoza.user.core.model.request.GetRideMatrixRequest
import com.solvoza.user.core.model.request.RatingRequestBody
import com.solvoza.user.core.model.request.RecentRideModel
import com.solvoza.user.core.model.request.RedeemPointsRequest
import com.solvoza.user.core.model.request.RideMatrixRequest
import com.solvoza.user.core.model.request.TicketRequestBody
import com.solvoza.user.core.model.request.ValidateCouponRequest
import com.solvoza.user.core.model.request.ValidateCouponResponse
import com.solvoza.user.core.model.request.VerifyEmailRequest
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
import kotlin.Unit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BookingFlowApi {

    /**
     * These three defaults, in this order, produce the exact URL the interceptor exempts, so this
     * request is sent without a token; changing any of them sends the token.
     */
    @GET("utils/static-file/")
    fun getStaticFile(
        @Query("section_name_slug") slug: String = "app_common_data",
        @Query("language") language: String = "ENGLISH",
        @Query("app_type") appType: String = "RIDER",
    ): Single<StaticFileResponse>

    @POST("rides/")
    fun createRide(
        @Body request: CreateRideRequest
    ): Single<CreateRideResponse>

    @POST("rides/get-route-matrix/")
    fun getRoute(
        @Body body: RideMatrixRequest
    ): Single<RideMatrixResponse>

    /**
     * This is a GET with the ride id in the path, e.g. 42 gives
     * rides/cancel-driver-matching-flow/42/.
     */
    @GET("rides/cancel-driver-matching-flow/{id}/")
    fun cancelRideMatchingFlow(
        @Path("id") rideId: Int
    ): Single<Unit>

    /**
     * The coordinates and the flag are sent as query strings through their toString, e.g. true
     * becomes is_hotspot_check=true.
     */
    @GET("rides/check-location/")
    fun checkLocation(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("is_hotspot_check") isHotspotCheck: Boolean
    ): Single<CheckLocationResponse>

    @POST("rides/nearby-cabs-position/")
    fun getNearbyCabs(
        @Body request: GetNearByCabRequest
    ): Single<GetNearByCabResponse>

    /**
     * All three values go in the query string and none are optional, so every call must supply a
     * cab type.
     */
    @GET("rider/driver-location/")
    fun getDriverLocation(
        @Query("ride_id") rideId: Int,
        @Query("driver_id") driverId: Int,
        @Query("cab_type") cabType: String,
    ): Single<DriverLocation>

    /**
     * Patches rides/{id}/ with the cancellation body; the Unit result means only success or error
     * reaches the caller.
     */
    @PATCH("rides/{id}/")
    fun cancelRide(
        @Path("id") rideId: Int,
        @Body cancelRideBody: CancelRideBody
    ): Single<Unit>

    @POST("rider/rating/")
    fun createRating(
        @Body ratingRequestBody: RatingRequestBody
    ): Single<RatingResponse>

    /**
     * userType defaults to DRIVER, so callers that pass only complimentType get driver
     * compliments.
     */
    @GET("rides/compliment/")
    fun getCompliment(
        @Query("compliment_type") complimentType: String,
        @Query("user_type") userType: String = "DRIVER"
    ): Single<ComplimentsResponse>

    @POST("rider/ticket/")
    fun createTicket(
        @Body ticketRequestBody: TicketRequestBody
    ): Single<BasicResponse>

    @GET("rides/recent/")
    fun getRecentRide(): Single<RecentRideModel>

    //================================ Coupon Code ======================================
    @PATCH("rides/coupon/{code}/")
    fun validateCoupon(
        @Path("code") code: String,
        @Body validateCouponRequest: ValidateCouponRequest
    ): Single<ValidateCouponResponse>

    @GET("rides/coupon/")
    fun getCoupon(): Single<CouponResponse>
    //================================ Coupon Code ======================================

    @PATCH("rider/verify-email/")
    fun verifyEmail(
        @Body verifyEmailRequest: VerifyEmailRequest
    ): Single<BasicResponse>

    /**
     * Language and app type default to ENGLISH and RIDER; this URL is not in the exemption list,
     * so a stored token is sent.
     */
    @GET("utils/faq/")
    fun getAllFaq(
        @Query("language") language: String = "ENGLISH",
        @Query("app_type") appType: String = "RIDER",
    ): Single<Faq>

    /**
     * The response body is discarded, so callers only learn whether the request succeeded.
     */
    @POST("rides/nearest-cab-matrix/")
    fun getRideMatrix(
        @Body request: GetRideMatrixRequest
    ): Single<Unit>

    @GET("rides/ongoing-ride/")
    fun getOngoingRide(
        @Query("fcm_token") fcm: String
    ): Single<OngoingRideDetailsResponse>

    /**
     * page selects the result page, and the FCM token is sent with it as a second query parameter.
     */
    @GET("rider/popular-place/")
    fun getPopularPlaces(
        @Query("page") pages: Int,
        @Query("fcm_token") fcm: String
    ): Single<PopularPlacesResponse>

    /**
     * rides/payment/source/ serves three verbs: PATCH here picks the current source, GET lists
     * sources and POST adds one.
     */
    @PATCH("rides/payment/source/")
    fun setCurrentPaymentSource(
        @Body currentPaymentSourceRequest: CurrentPaymentSourceRequest
    ): Single<BasicResponse>

    @GET("rides/payment/source/")
    fun getPaymentSources(): Single<AddedCardsResponse>

    @POST("rides/payment/source/")
    fun createPaymentSource(
        @Body addNewCardRequest: AddNewCardRequest
    ): Single<BasicResponse>

    /**
     * Posts with no body; the ride id in the path names the ride whose payment is retried.
     */
    @POST("rides/payment/retry/{id}/")
    fun retryPayment(
        @Path("id") rideId: Int
    ): Single<RetryPaymentResponse>

    @GET("rider/points/")
    fun getRiderPoints(): Single<RiderPointsResponse>

    /**
     * The redeem request body is serialized by the Gson converter configured in NetworkModule.
     */
    @POST("rider/points/redeem/")
    fun redeemPoints(@Body redeemPointsRequest: RedeemPointsRequest): Single<RedeemPointsResponse>

}
