/*
 * Implements BookingUseCase by handing each call to the injected BookingRepo. Two methods do more
 * than pass through: getNearbyCabs runs the repo's response through GetCabNearByTransformer to get
 * a plain List<Driver>, and getRoute packs its separate arguments into one RideMatrixRequest.
 * Every other method returns the repo's Single or call result unchanged. Errors, threading and
 * when the work starts are therefore whatever the repo's Single provides.
 */
package com.solvoza.user.core.domain

import com.solvoza.user.core.data.repo.BookingRepo
import com.solvoza.user.core.model.BasicResponse
import com.solvoza.user.core.model.Coordinates
import com.solvoza.user.core.model.request.CancelRideBody
import com.solvoza.user.core.model.request.CreateRideRequest
import com.solvoza.user.core.model.request.GetNearByCabRequest
import com.solvoza.user.core.model.request.GetRideMatrixRequest
import com.solvoza.user.core.model.request.RatingRequestBody
import com.solvoza.user.core.model.request.RecentRideModel
import com.solvoza.user.core.model.request.RideMatrixRequest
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
import javax.inject.Inject

class BookingUseCaseImpl @Inject constructor(
    private val repo: BookingRepo,
    private val transformer: GetCabNearByTransformer
) : BookingUseCase {

    override fun getStaticFile(): Single<StaticFileResponse> {
        return repo.getStaticFile()
    }

    override fun getNearbyCabs(
        request: GetNearByCabRequest
    ): Single<List<Driver>> {
        // The map runs only after the repo's Single succeeds, and a repo error skips it. With
        // GetCabNearByTransformerImpl, a response whose data is null maps to an empty list rather
        // than an error.
        return repo.getNearbyCabs(request)
            .map { transformer.transform(it) }
    }

    override fun getRideMatrix(request: GetRideMatrixRequest): Single<Unit> {
        return repo.getRideMatrix(request)
    }

    override fun createRide(request: CreateRideRequest): Single<CreateRideResponse> {
        return repo.createRide(request)
    }

    /**
     * This is an expression body, so the result is whatever repo.initSocket returns. That result
     * must be Unit to satisfy the interface.
     */
    override fun initSocket(
        onMessage: (String) -> Unit
    ) = repo.initSocket(onMessage)

    override fun initRideSocket(roomId: String, onMessage: (String) -> Unit) {
        repo.initRideSocket(roomId, onMessage)
    }

    override fun disConnectSocket(roomId: String) {
        repo.disConnectSocket(roomId)
    }

    override fun getRoute(
        status: String?,
        rideId: Int?,
        pickup: Coordinates,
        dropoff: Coordinates,
        stops: List<StopsList>?,
        fcm: String
    ): Single<RideMatrixResponse> {
        // The named arguments rename the fields: pickup goes to pickupLocation, dropoff to
        // dropoffLocation and fcm to fcmToken. Null status, rideId and stops are stored in the
        // request as they are. For example, a new route with no stops yields
        // RideMatrixRequest(rideId = null, status = null, stops = null, …).
        return repo.getRoute(
            RideMatrixRequest(
                rideId = rideId,
                pickupLocation = pickup,
                dropoffLocation = dropoff,
                status = status,
                stops = stops,
                fcmToken = fcm
            )
        )
    }

    override fun getOngoingRideDetails(
        fcm:String
    ): Single<OngoingRideDetailsResponse> {
        // The repo names this operation getOngoingRide. Only the fcm string is sent.
        return repo.getOngoingRide(fcm)
    }

    override fun getDriverLocation(
        rideId: Int,
        driverId: Int,
        cabType: String
    ): Single<DriverLocation> {
        // rideId and driverId are both Int. Passing them by name keeps each one matched to the
        // right repo parameter, even though the order written here differs from this method's
        // signature.
        return repo.getDriverLocation(driverId = driverId, rideId = rideId, cabType = cabType)
    }


    override fun cancelRide(rideId: Int, cancelRideBody: CancelRideBody): Single<Unit> {
        return repo.cancelRide(rideId, cancelRideBody)
    }

    override fun cancelRideMatchingFlow(rideId: Int): Single<Unit> {
        return repo.cancelRideMatchingFlow(rideId)
    }

    override fun checkLocation(
        latitude: Double,
        longitude: Double,
        isHotspot: Boolean
    ): Single<CheckLocationResponse> {

        // The coordinates and the hotspot flag are forwarded unchanged, with no range check on
        // latitude or longitude.
        return repo.checkLocation(latitude, longitude, isHotspot)
    }

    override fun createRating(ratingRequestBody: RatingRequestBody): Single<RatingResponse> {
        return repo.createRating(ratingRequestBody)
    }

    override fun createTicket(
        subject: String,
        desc: String,
        rideId: Int
    ): Single<BasicResponse> {
        return repo.createTicket(
            subject = subject,
            desc = desc,
            rideId = rideId
        )
    }

    override fun getPopularPlaces(page: Int, fcm: String): Single<PopularPlacesResponse> {
        // page is forwarded as given. Any paging base or upper limit is decided by the repo.
        return repo.getPopularPlaces(
            page = page,
            fcm = fcm
        )
    }

    override fun getCoupon(): Single<CouponResponse> {
        return repo.getCoupon()
    }

    override fun getFaq(): Single<Faq> {
        return repo.getFaq()
    }

    override fun validateCoupon(
        code: String,
        initialFare: Double,
        carType: String
    ): Single<ValidateCouponResponse> {
        // initialFare stays a Double and carType a String on the way to the repo. No rounding or
        // conversion happens here.
        return repo.validateCoupon(
            code = code,
            initialFare = initialFare,
            carType = carType
        )
    }


    override fun getRecentRide(): Single<RecentRideModel> {
        return repo.getRecentRide()
    }

    override fun createPaymentSource(
        sourceType: String,
        cardHolderName: String,
        cardNumber: String,
        expMonth: String,
        expYear: String,
        cvv: String
    ): Single<BasicResponse> {
        // The card fields pass straight through as the caller typed them. No trimming or format
        // check is done at this layer.
        return repo.createPaymentSource(
            sourceType = sourceType,
            cardHolderName = cardHolderName,
            cardNumber = cardNumber,
            expMonth = expMonth,
            expYear = expYear,
            cvv = cvv
        )
    }

    override fun getPaymentSource(): Single<AddedCardsResponse> {
        return repo.getPaymentSource()
    }

    override fun retryPayment(rideId: Int): Single<RetryPaymentResponse> {
        return repo.retryPayment(rideId)
    }

    override fun getRiderPoints(): Single<RiderPointsResponse> {
        return repo.getRiderPoints()
    }

    override fun redeemPoints(
        rideFare: String,
        carType: String
    ): Single<RedeemPointsResponse> {
        // rideFare is forwarded as a String, with no parsing to a number here.
        return repo.redeemPoints(rideFare = rideFare, carType = carType)
    }

    override fun setCurrentPaymentSource(
        last4: String?,
        sourceId: String?,
        sourceBrand: String?,
        paymentMethod: String
    ): Single<BasicResponse> {
        // Null last4, sourceId or sourceBrand are forwarded as null. Only paymentMethod always
        // carries a value.
        return repo.setCurrentPaymentSource(
            last4 = last4,
            sourceId = sourceId,
            sourceBrand = sourceBrand,
            paymentMethod = paymentMethod,
        )
    }

    override fun getCompliments(complimentType: String): Single<ComplimentsResponse> {
        return repo.getCompliments(complimentType = complimentType)
    }

    override fun verifyEmail(code: String): Single<BasicResponse> {
        // Forwards the verification code to the repo without checking it.
        return repo.verifyEmail(code = code)
    }
}
