/*
 * Serves the booking flow by passing each request straight to BookingFlowApi and returning
 * whatever that call returns, so the return types here are inferred from the api. Where callers
 * pass loose values, the method first packs them into a request body (ticket, coupon, card,
 * payment source, points, email code). Live updates use RiderWebSocketManager instead of the api:
 * initSocket connects to the value kept in SessionManager, initRideSocket connects to a given
 * room, and disConnectSocket closes through the same manager. Nothing is cached or changed on the
 * way back.
 */
package com.solvoza.user.core.data.repo

import com.solvoza.user.core.model.request.AddNewCardRequest
import com.solvoza.user.core.model.request.CancelRideBody
import com.solvoza.user.core.model.request.CreateRideRequest
import com.solvoza.user.core.model.request.CurrentPaymentSourceRequest
import com.solvoza.user.core.model.request.GetNearByCabRequest
import com.solvoza.user.core.model.request.GetRideMatrixRequest
import com.solvoza.user.core.model.request.RatingRequestBody
import com.solvoza.user.core.model.request.RedeemPointsRequest
import com.solvoza.user.core.model.request.RideMatrixRequest
import com.solvoza.user.core.model.request.TicketRequestBody
import com.solvoza.user.core.model.request.ValidateCouponRequest
import com.solvoza.user.core.model.request.VerifyEmailRequest
import com.solvoza.user.core.network.services.BookingFlowApi
import com.solvoza.user.core.network.socket.RiderWebSocketManager
import com.solvoza.user.core.util.session.SessionManager
import javax.inject.Inject

class BookingRepoImpl @Inject constructor(
    private val api: BookingFlowApi,
    private val riderWebSocketManager: RiderWebSocketManager,
    private val sessionManager: SessionManager
) : BookingRepo {

    override fun getStaticFile() = api.getStaticFile()
    override fun initSocket(onMessage: (t: String) -> Unit) {
        // When the session holds a non-empty web-socket value, the manager is told to disconnect
        // before the new connect. With an empty value, it connects without disconnecting.
        if(sessionManager.getWebSocket().isNotEmpty()) riderWebSocketManager.disconnectWebSocket()
        riderWebSocketManager.connectWebSocket(sessionManager.getWebSocket(), onMessage = onMessage)
    }

    /**
     * Unlike initSocket, this connects to the given roomId without first calling
     * disconnectWebSocket.
     */
    override fun initRideSocket(roomId: String, onMessage: (t: String) -> Unit) {
        riderWebSocketManager.connectWebSocket(roomId, onMessage = onMessage)
    }

    override fun getNearbyCabs(request: GetNearByCabRequest) =
        api.getNearbyCabs(request = request)

    override fun getRideMatrix(request: GetRideMatrixRequest) =
        api.getRideMatrix(request = request)


    override fun createRide(request: CreateRideRequest) =
        api.createRide(request = request)

    override fun getRoute(body: RideMatrixRequest) = api.getRoute(body = body)

    override fun getOngoingRide(fcm: String) = api.getOngoingRide(fcm = fcm)

    /**
     * Named arguments map each value by name, so the different position of cabType here does not
     * swap driverId and rideId.
     */
    override fun getDriverLocation(driverId: Int, rideId: Int, cabType: String) =
        api.getDriverLocation(cabType = cabType, driverId = driverId, rideId = rideId)


    override fun cancelRide(rideId: Int, cancelRideBody: CancelRideBody) =
        api.cancelRide(rideId = rideId, cancelRideBody = cancelRideBody)


    override fun cancelRideMatchingFlow(rideId: Int) =
        api.cancelRideMatchingFlow(rideId = rideId)


    /**
     * isHotspot is passed unchanged to the api's isHotspotCheck parameter.
     */
    override fun checkLocation(latitude: Double, longitude: Double, isHotspot: Boolean) =
        api.checkLocation(latitude = latitude, longitude = longitude, isHotspotCheck = isHotspot)


    override fun createRating(ratingRequestBody: RatingRequestBody) =
        api.createRating(ratingRequestBody = ratingRequestBody)


    /**
     * desc becomes the ticket's description field, and all three values go into one
     * TicketRequestBody.
     */
    override fun createTicket(subject: String, desc: String, rideId: Int) =
        api.createTicket(
            ticketRequestBody = TicketRequestBody(
                subject = subject,
                description = desc,
                rideId = rideId
            )
        )

    /**
     * page is passed as the api's pages argument.
     */
    override fun getPopularPlaces(page: Int, fcm: String) =
        api.getPopularPlaces(pages = page, fcm = fcm)

    override fun getCoupon() = api.getCoupon()


    override fun getFaq() = api.getAllFaq()

    /**
     * The code is a separate api argument, while initialFare is sent as rideFare in the body
     * together with carType.
     */
    override fun validateCoupon(code: String, initialFare: Double, carType: String) =
        api.validateCoupon(
            code = code,
            validateCouponRequest = ValidateCouponRequest(rideFare = initialFare, carType = carType)
        )


    override fun getRecentRide() = api.getRecentRide()

    /**
     * Card details, cvv included, are put into one AddNewCardRequest as given, with no checks made
     * here.
     */
    override fun createPaymentSource(
        sourceType: String,
        cardHolderName: String,
        cardNumber: String,
        expMonth: String,
        expYear: String,
        cvv: String
    ) =
        api.createPaymentSource(
            addNewCardRequest = AddNewCardRequest(
                sourceType = sourceType,
                cardHolderName = cardHolderName,
                cardNumber = cardNumber,
                expMonth = expMonth,
                expYear = expYear,
                cvv = cvv
            )
        )


    /**
     * last4, sourceId and sourceBrand may be null and go into the request as given; only
     * paymentMethod must be non-null.
     */
    override fun setCurrentPaymentSource(
        last4: String?,
        sourceId: String?,
        sourceBrand: String?,
        paymentMethod: String
    ) =
        api.setCurrentPaymentSource(
            currentPaymentSourceRequest = CurrentPaymentSourceRequest(
                last4 = last4,
                sourceId = sourceId,
                sourceBrand = sourceBrand,
                paymentMethod = paymentMethod
            )
        )

    override fun getPaymentSource() = api.getPaymentSources()

    override fun retryPayment(rideId: Int) = api.retryPayment(rideId = rideId)

    override fun getRiderPoints() = api.getRiderPoints()

    /**
     * rideFare is a String here, while validateCoupon takes its fare as a Double.
     */
    override fun redeemPoints(rideFare: String, carType: String) =
        api.redeemPoints(redeemPointsRequest = RedeemPointsRequest(rideFare = rideFare, carType = carType))


    override fun getCompliments(complimentType: String) = api.getCompliment(complimentType = complimentType)


    /**
     * Closes the socket through the same manager that initSocket and initRideSocket connect with.
     */
    override fun disConnectSocket(roomId: String) {
        riderWebSocketManager.disconnectWebSocket()
    }

    /**
     * The code is sent as the verificationId field of VerifyEmailRequest.
     */
    override fun verifyEmail(code: String) = api.verifyEmail(verifyEmailRequest = VerifyEmailRequest(verificationId = code))

}
