/*
 * Runs the ride-booking flow for a rider: it holds Compose state for the pickup, drop-off and
 * stop, the chosen cab, fare, coupon, points, payment, cancellation and chat, and issues use-case
 * calls that update that state. Each network call is an Rx single composed with singleIo,
 * subscribed either inline or to a consumer object that receives this view model, and its
 * disposable is added to bag. Messages from the ride socket are parsed in
 * updateCreateRideMatrixMessage to fill the cab list and default payment details. createRide reads
 * values that onClickRide, the coupon and points flows and the payment fields have already stored,
 * so those must run first. Failures go to errorCollector and, on most paths, to a toast built by
 * getErrorMessage.
 */
package com.solvoza.user.feature.booking.viewModel

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.solvoza.user.core.data.CancelItem
import com.solvoza.user.core.data.CancelList
import com.solvoza.user.core.domain.BookingUseCase
import com.solvoza.user.core.model.Coordinates
import com.solvoza.user.core.model.RiderLocation
import com.solvoza.user.core.model.`object`.AppStaticFiles
import com.solvoza.user.core.model.request.CancelRideBody
import com.solvoza.user.core.model.request.CreateRideRequest
import com.solvoza.user.core.model.request.DropoffLocation
import com.solvoza.user.core.model.request.GetNearByCabRequest
import com.solvoza.user.core.model.request.GetRideMatrixRequest
import com.solvoza.user.core.model.request.PickupLocation
import com.solvoza.user.core.model.request.StopsList
import com.solvoza.user.core.model.response.CabsItem
import com.solvoza.user.core.model.response.ChatModel
import com.solvoza.user.core.model.response.ChatReadModel
import com.solvoza.user.core.model.response.CreateRideSocketData
import com.solvoza.user.core.model.response.CreateRideSocketResponse
import com.solvoza.user.core.model.response.Message
import com.solvoza.user.core.model.response.ResponseTextData
import com.solvoza.user.core.ui.screen.toTitleCase
import com.solvoza.user.core.util.FeatureErrorCollector
import com.solvoza.user.core.util.location.LocationUtils
import com.solvoza.user.core.util.rxjava.addTo
import com.solvoza.user.core.util.rxjava.singleIo
import com.solvoza.user.core.util.session.SessionManager
import com.solvoza.user.core.util.viewModel.BaseViewModel
import com.solvoza.user.feature.booking.socket.ChatWebSocket
import com.solvoza.user.feature.booking.state.BookARideState
import com.solvoza.user.feature.booking.state.NearByCabState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Hilt injects the constructor; sessionManager is not kept as a property and is only read while
 * the class is built, to set fullName and fcm.
 */
@HiltViewModel
class BookingViewModel @Inject constructor(
    private val useCase: BookingUseCase,
    private val gson: Gson,
    internal val errorCollector: FeatureErrorCollector,
    sessionManager: SessionManager
) : BaseViewModel() {

    /**
     * Starts as Loading and is not assigned anywhere in this class.
     */
    var nearByCabsState by mutableStateOf<NearByCabState>(NearByCabState.Loading)

    /**
     * Assigned in three places: createRide sets RideCreatedSuccess or RideFareBumped,
     * cancelRideById sets BottomBoxFailure on error, and setCancelResponse sets BottomBoxSuccess.
     */
    var bookARideState by mutableStateOf<BookARideState>(BookARideState.Loading)

    /**
     * Starts true. It is cleared by a cab_data socket message, by either outcome of createRide, by
     * a 702 answer from checkLocation, and by the coupon and points error paths.
     */
    val isLoading = mutableStateOf(true)
    /**
     * True only while a createRide request is in flight; both the success and the error callbacks
     * reset it.
     */
    val isRideCreating = mutableStateOf(false)
    /**
     * Set when cancelRideById starts; in this class only the error path sets it back to false.
     */
    val isCancelCancellation = mutableStateOf(false)
    /**
     * When this is still empty at createRide time, it is filled by reverse-geocoding the pickup
     * string, so text the user typed is kept.
     */
    val pickUpText = mutableStateOf("")
    val isPickUpTextFieldInFocus = mutableStateOf(false)
    val isDropOffTextFieldInFocus = mutableStateOf(false)
    val isStopsTextFieldInFocus = mutableStateOf(false)
    val isEditPickUp = mutableStateOf(false)
    val isEditDropOff = mutableStateOf(false)
    val isEditStop = mutableStateOf(false)
    val dropOffText = mutableStateOf("")
    val stopsText = mutableStateOf("")
     /**
      * Supplies the otherPayments table that maps between a payment method and its display name
      * (renderName), both when a socket message is read and when a ride is created; only the first
      * data entry is consulted.
      */
     val staticFiles = AppStaticFiles.appCommonStaticFiles


    /**
     * Internal and mutable, so other code in the module can publish the duration; the UI reads the
     * read-only finalDuration.
     */
    internal val _finalDuration = MutableStateFlow("")
    val finalDuration: StateFlow<String> = _finalDuration

    fun clearFinalDuration() {
        _finalDuration.value = ""
    }


    /**
     * Null until checkLocation gets an answer; after that it is true only for error code 702.
     */
    val isNotServiceArea = mutableStateOf<Boolean?>(null)

    /**
     * A plain list rather than snapshot state, so adding or removing markers does not by itself
     * trigger recomposition.
     */
    val driversMarkers = mutableListOf<Coordinates>()

    /**
     * Gates points: only when this is true does createRide send isCheckBoxClicked as
     * pointsButtonClicked; otherwise it sends false.
     */
    val isPointsApplied = mutableStateOf(false)
    /**
     * Falls back to a single space when the stored user has no full name.
     */
    val fullName = sessionManager.getUser().fullName ?:" "
    fun onClickCheckBox(value: Boolean){
        isCheckBoxClicked.value = value
    }

    fun initSocket(onMessage: (String) -> Unit) {
        useCase.initSocket(onMessage)
    }

    // Initialize Ride Socket
    fun initRideSocket(roomId: String, onMessage: (String) -> Unit) {
        // The same roomId must be passed to disconnectSocket to close this connection.
        useCase.initRideSocket(roomId, onMessage)
    }
    fun disconnectSocket(roomId: String){
        useCase.disConnectSocket(roomId)
    }
    /**
     * Keeps the raw message, parses it with Gson and always replaces cabsList, using an empty list
     * when there are no cabs. Malformed JSON makes Gson throw, and nothing here catches it.
     * Payment defaults and the loading flag change only for messages whose type is cab_data,
     * compared without regard to case.
     */
    fun updateCreateRideMatrixMessage(message: String){
        createRideSocketResponse = message
        rideSocketResponse.value = gson.fromJson(message, CreateRideSocketResponse::class.java)
        cabsList.value = rideSocketResponse.value.data.cabs ?: emptyList()
        if(rideSocketResponse.value.type.equals("cab_data",true)){
            // Skipped once paymentMethodChange is true, so a later cab_data message does not
            // overwrite a payment method the rider chose.
            if(!paymentMethodChange.value) {
                paymentMethod.value =
                    if (rideSocketResponse.value.data.paymentMethod.equals("gcash", true)
                        || rideSocketResponse.value.data.paymentMethod.equals("paymaya", true)
                    ) {
                        // For the two wallet names in the condition, the display name is looked up
                        // in otherPayments by matching paymentMethod, giving an empty string when
                        // nothing matches. Any other method goes through toTitleCase, with Cash
                        // used when the server sends none.
                        val renderName = staticFiles?.data?.get(0)
                            ?.metadata?.otherPayments?.find {
                                it.paymentMethod.equals(
                                    rideSocketResponse.value.data.paymentMethod,
                                    ignoreCase = true
                                )
                            }?.renderName ?: ""
                        renderName
                    } else
                        toTitleCase(
                            rideSocketResponse.value.data.paymentMethod ?: "Cash"
                        )

                // Missing payment-source fields become empty strings; createRide sends them only
                // when the method is card.
                sourceId.value = rideSocketResponse.value.data.paymentSource?.sourceId ?:""
                last4.value = rideSocketResponse.value.data.paymentSource?.last4 ?:""
                sourceBrand.value =  rideSocketResponse.value.data.paymentSource?.sourceBrand ?:""
            }
            isLoading.value = false
        }

    }
    /**
     * Toggles the coupon entry open or closed; onClickCouponApply and onClickRemoveCoupon both
     * close it.
     */
    fun onClickChangeCoupon(){
        isCouponClicked.value = !isCouponClicked.value
    }
    /**
     * Builds the request from the pickup point only. The success and error consumers receive this
     * view model, and the error consumer also gets the context so it can show messages. The
     * coroutine only subscribes, so the Rx chain is not tied to coroutine cancellation.
     */
    fun getNearByCab(
        context: Context,
        pickupPoint: LatLng
    ) {
        viewModelScope.launch {
            val disposable = useCase.getNearbyCabs(
                request = GetNearByCabRequest(
                    riderLocation = RiderLocation(
                        latitude = pickupPoint.latitude,
                        longitude = pickupPoint.longitude
                    )
                )
            )
                .compose(singleIo())
                .subscribe(
                    NearByCabSuccessConsumer(this@BookingViewModel),
                    NearByCabErrorConsumer(this@BookingViewModel, context)
                )
            disposable.addTo(bag)
        }

    }
    /**
     * Coupon input is stored in upper case whatever the rider types.
     */
    fun onChangeCouponText(text:String){
        couponText.value = text.uppercase()
    }
    /**
     * Asks the use case for a route from pickup to drop-off, sending the FCM token. An optional
     * single stop is sent as a one-element list, and null when there is no stop.
     */
    fun getRiderMatrixToDropOff(
        context: Context,
        pickupPoint: LatLng,
        dropOffPoint: LatLng,
        stops: LatLng?
    ) {
        viewModelScope.launch {
            val disposable = useCase.getRoute(
                pickup = Coordinates(
                    latitude = pickupPoint.latitude,
                    longitude = pickupPoint.longitude
                ),
                dropoff = Coordinates(
                    latitude = dropOffPoint.latitude,
                    longitude = dropOffPoint.longitude
                ),
                stops = if (stops != null) {
                    // A route has at most one stop, so its order is always 1.
                    listOf(
                        StopsList(
                            order = 1,
                            latitude = stops.latitude,
                            longitude = stops.longitude
                        )
                    )
                } else {
                    null
                },
                fcm = fcm
            )
                .compose(singleIo())
                .subscribe(
                    RiderMatrixDropOffSuccessConsumer(this@BookingViewModel),
                    RiderMatrixDropOffErrorConsumer(this@BookingViewModel, context)
                )
            disposable.addTo(bag)
        }
    }
    /**
     * Builds the same coordinates and optional single stop as getRiderMatrixToDropOff, but
     * subscribes directly without launching a coroutine.
     */
    fun getRideMatrix(
        context: Context,
        pickupPoint: LatLng,
        dropOffPoint: LatLng,
        stops: LatLng?
    ) {
        val pickupCoordinates = Coordinates(
            latitude = pickupPoint.latitude,
            longitude = pickupPoint.longitude
        )
        val dropOffCoordinates = Coordinates(
            latitude = dropOffPoint.latitude,
            longitude = dropOffPoint.longitude
        )
        val stopsCoordinates = if (stops != null) {
            listOf(
                StopsList(
                    order = 1,
                    latitude = stops.latitude,
                    longitude = stops.longitude
                )
            )
        } else {
            null
        }
        val disposable = useCase.getRideMatrix(
            request = GetRideMatrixRequest(
                fcm = fcm,
                pickupLocation = pickupCoordinates,
                stops = stopsCoordinates,
                dropLocation = dropOffCoordinates
            )
        )
            .compose(singleIo())
            .subscribe(
                {
                },
                { error ->
                    errorCollector.catchError("get ride matrix error", error)
                    // The toast text comes from getErrorMessage, so an HTTP error shows the
                    // server's message field.
                    showToast(context, getErrorMessage(error))
                }
            )
        disposable.addTo(bag)
    }

    fun createRide(
        context: Context,
        pickup: String,
        dropOff: String,
        stop: String? = null,
        adjustedFare: Double = 0.0,
    ){
        // The previous error flag is cleared and the progress flag set before any geocoding, so
        // the UI shows progress for the whole call.
        showRideCreationError.value = false
        isRideCreating.value = true
        // Pickup, drop-off and stop arrive as location strings that LocationUtils turns into
        // LatLng values.
        val sourceLatLng = LocationUtils.getLatLngFromString(pickup)
        val destinationLatLng =  LocationUtils.getLatLngFromString(dropOff)
        val origin =  if(adjustedFare > 0.0) adjustedFare.toString() else price.value
        // A stop counts only when it is non-null, non-empty and not a single space; the same test
        // decides stopsList below, so the 0,0 default is never sent.
        var stopsLatLng = LatLng(0.0,0.0)
        if(stop != null && stop.isNotEmpty() && stop != " ") {
            stopsLatLng =
                LocationUtils.getLatLngFromString(stop)
            // The stop address is geocoded only when stopsText is empty, so existing text is kept.
            if (stopsText.value.isEmpty()) {
                stopsText.value = LocationUtils.getAddressFromLatLng(
                    context = context,
                    location = stop
                ) ?: "Test"
            }
        }
        if (pickUpText.value.isEmpty()) {
            pickUpText.value = LocationUtils.getAddressFromLatLng(
                context = context,
                location = pickup
            ) ?: "Test"
        }
        if (dropOffText.value.isEmpty()) {
            dropOffText.value = LocationUtils.getAddressFromLatLng(
                context = context,
                location = dropOff
            ) ?: "Test"

        }
        // The request takes its category, coupon, payment and points values from state set earlier
        // by onClickRide, the coupon and points flows, and the payment fields.
        val disposable = useCase.createRide(
            request = CreateRideRequest(
                rideFare = origin.toDouble(),
                paymentMethod = if (paymentMethod.value.equals("gcash",true)
                    || paymentMethod.value.equals("maya", true)){
                     // A displayed wallet name is mapped back to its payment method by matching
                     // renderName in otherPayments and sent in upper case, or as an empty string
                     // when there is no match. Any other method is sent upper-cased, so Cash
                     // becomes CASH.
                     val otherPayments = staticFiles?.data?.get(0)?.metadata
                        ?.otherPayments  ?: emptyList()
                    otherPayments.find { it.renderName.equals(
                        paymentMethod.value,
                        ignoreCase = true
                    ) }?.paymentMethod?.uppercase()?:""
                }else paymentMethod.value.uppercase(),
                dropoffLocation = DropoffLocation(
                    latitude = destinationLatLng.latitude,
                    addressText = dropOffText.value ?:"Test",
                    longitude = destinationLatLng.longitude
                ),
                pickupLocation = PickupLocation(
                    latitude = sourceLatLng.latitude,
                    addressText = pickUpText.value ?:"Test",
                    longitude = sourceLatLng.longitude
                ),
                rideCategory = carType.value,
                riderFCMToken = fcm,
                stopsList = if (stop != null
                    && stop.isNotEmpty() && stop != " ") listOf(
                    PickupLocation(
                        latitude =  stopsLatLng.latitude,
                        addressText = stopsText.value,
                        longitude = stopsLatLng.longitude)
                ) else null,
                coupon = if(isCouponApplied.value) couponCode.value else null,
                paymentSource = if (paymentMethod.value.equals( "card",ignoreCase = true)){
                    // Card details are attached only when the method is card, compared without
                    // regard to case.
                    CreateRideRequest.PaymentSource(
                        last4 = last4.value,
                        sourceId = sourceId.value,
                        sourceBrand = sourceBrand.value
                    )
                } else null,
                pointsButtonClicked = if(isPointsApplied.value){
                    // With points applied, the checkbox value (true by default) decides the flag.
                    isCheckBoxClicked.value
                }else false
            )
        )
            .compose(singleIo())
            .subscribe(
                { response ->
                    rideId.value = response.data.id ?:0
                    // A null errorCode means the ride was created. Any other code means the fare
                    // changed, and the revised fare is reported, or 0 if missing. rideId is stored
                    // from the response, or 0, in both cases.
                    bookARideState =
                        if (response.data.errorCode == null) {
                            BookARideState.RideCreatedSuccess(response = response)
                        } else {
                            BookARideState.RideFareBumped(
                                newFare = response.data.revisedRideFare ?:0
                            )
                        }
                    // Coupon and points validity are reset after every successful response,
                    // including a fare bump.
                    isCouponValid.value = false
                    isPointsValid.value = false
                    isLoading.value = false
                    isRideCreating.value = false
                    isRideCreated.value = true
                },
                { error ->
                    isLoading.value = false
                    // The server message is shown as a toast and showRideCreationError is raised
                    // so the screen can offer a retry path.
                    val errorMessage = getErrorMessage(error)
                    showToast(context,errorMessage)
                    showRideCreationError.value = true
                    isRideCreating.value = false
                    errorCollector.catchError("create ride error", error)

                }
            )
        disposable.addTo(bag)
    }

     /**
      * Only error code 702 marks the point as outside the service area and stops the loading
      * state. Any other successful answer clears the flag. A failed call is only logged, so the
      * flag keeps its previous value.
      */
     fun checkLocation(latLng: LatLng) {
        val disposable = useCase.checkLocation(latLng.latitude, latLng.longitude, false)
            .compose(singleIo())
            .subscribe(
                { response ->
                    if (response.data.errorCode == 702) {
                        isNotServiceArea.value = true
                        isLoading.value = false
                    } else {
                        isNotServiceArea.value = false
                    }
                },
                { error ->
                    errorCollector.catchError("check location error", error)
                }
            )
        disposable.addTo(bag)
    }

    /**
     * Starts checked, so points are requested by default once isPointsApplied is true.
     */
    val isCheckBoxClicked = mutableStateOf(true)
    val isTimerRunning = mutableStateOf(true)
    val socketTimeOutReached = mutableStateOf(false)
    /**
     * Copies the chosen cab's fare, ETA, capacity, category, coupon and taxi ranges into state
     * that createRide, onClickCouponApply and redeemPoints read later. A missing strike price
     * becomes an empty string.
     */
    fun onClickRide(
        fare: String,
        estimate: Int,
        max: Int,
        car: String,
        isCoupon: Boolean,
        code: String,
        desc: String,
        strikePrice: String?,
        taxiPrice:String,
        taxiRevisedPrice: String
    ){
        price.value = fare
        strikedPrice.value = strikePrice ?:""
        isCouponApplied.value = isCoupon
        couponCode.value = code
        taxiRange.value = taxiPrice
        taxiRevisedrange.value = taxiRevisedPrice
        eta.value = estimate
        maxPassengers.value = max
        carType.value = car
        // An empty code restores the default prompt; otherwise desc is shown as the saving, for
        // example desc "20" gives a text saying ₱20 was saved.
        couponDesc.value = if (code.isEmpty()) {
            "Use Promo Code or Redeem SolvoZa Points"
        } else {
            "You have just saved ₱${desc} with this coupon"
        }
    }


    /**
     * The fixed list of cancel reasons, all unselected at start; updateData replaces it with a
     * copy that marks the picked reason.
     */
    val list = mutableStateOf(
        CancelList(
            listOf(
                CancelItem("Prices high", false),
                CancelItem("Change in Travel Plans", false),
                CancelItem("Emergency Situation", false),
                CancelItem("Booking Mistake", false),
                CancelItem("Vehicle Unavailability", false),
                CancelItem("Long Waiting Time", false),
                CancelItem("Driver Cancellation", false),
                CancelItem("Got a faster ride", false),
                CancelItem("Alternate Transportation Arranged", false),
                CancelItem("Technical Issue with App/Booking", false),
                CancelItem("Other reason", false)
            )
        )
    )
     /**
      * Success goes to CancelRideSuccessConsumer. On error the in-progress flag is cleared and the
      * screen state becomes BottomBoxFailure with the server message.
      */
     fun cancelRideById(reason: String,rideId: Int) {
        isCancelCancellation.value = true
        viewModelScope.launch {
            val disposable = useCase.cancelRide(
                rideId = rideId,
                cancelRideBody = CancelRideBody(reason = reason)
            )
                .compose(singleIo())
                .subscribe(
                    CancelRideSuccessConsumer(this@BookingViewModel),
                    { error ->
                        isCancelCancellation.value = false
                        val errorMessage = getErrorMessage(error)
                        bookARideState =
                            BookARideState.BottomBoxFailure(
                                message = errorMessage
                            )
                    }
                )
            disposable.addTo(bag)
        }

    }

    fun setCancelResponse(response: ResponseTextData) {
        bookARideState = BookARideState.BottomBoxSuccess(responseTextData = response)
    }

    fun onValueChange(text: String) {
        cancelOtherReason.value = text
    }

    val cancelOtherReason = mutableStateOf("")
    val isTextBoxVisible = mutableStateOf(false)
    val cancelSelectedOption = mutableStateOf("")
    /**
     * Collects the single emission of onClickItem in viewModelScope and stores it in list.
     */
    fun updateData(string: String, cancelList: CancelList) {
        onClickItem(string, cancelList).onEach {
            list.value = it
        }.launchIn(viewModelScope)
    }

    /**
     * The body runs when the flow is collected. It shows the free-text box only for Other reason,
     * records the label, and marks every item whose text matches the label without regard to case.
     * For example, booking mistake marks Booking Mistake, clears all others and hides the box.
     */
    private fun onClickItem(
        label: String,
        cancelList: CancelList
    ): Flow<CancelList> = flow {
        // Update the visibility of the text box based on the label.
        isTextBoxVisible.value = label.equals("Other reason", ignoreCase = true)
        cancelSelectedOption.value = label
        // Update the selection state of each item.
        val updatedItems = cancelList.cancelItem.map { item ->
            item.copy(isClicked = label.equals(item.item, ignoreCase = true))
        }
        emit(cancelList.copy(cancelItem = updatedItems))
    }

    /**
     * Uses rideId, or 0 if no ride was stored. Success marks the ride cancelled; both outcomes
     * clear isRideCreated.
     */
    fun rideCanceledMatchingFlow() {
        val disposable = useCase.cancelRideMatchingFlow(
            rideId = rideId.value ?: 0
        )
            .compose(singleIo())
            .subscribe(
                {
                    rideCancelled.value = true
                    isRideCreated.value = false
                },
                {error ->
                    isRideCreated.value = false
                    errorCollector.catchError("ride canceled matching flow error", error)
                }
            )
        disposable.addTo(bag)
    }

    fun onClickBackHome() {
        showBottomBox.value = false
    }

    /**
     * Closes and clears the coupon entry and shows loading before the call. price must hold a
     * number because it is sent as the initial fare. Success is handled by
     * CouponApplySuccessConsumer.
     */
    fun onClickCouponApply(context: Context,code:String){
        isCouponClicked.value = false
        couponText.value = ""
        isLoading.value = true
        viewModelScope.launch {
            val disposable = useCase.validateCoupon(
                code = code,
                initialFare = price.value.toDouble(),
                carType = carType.value
            )
                .compose(singleIo())
                .subscribe(
                    CouponApplySuccessConsumer(this@BookingViewModel),
                    {error ->
                        isLoading.value = false
                        if (error is HttpException) {
                            try {
                                // The error body can be read only once, so it is kept in a local
                                // variable.
                                val errorBody = error.response()?.errorBody()?.string()

                                if (!errorBody.isNullOrEmpty()) {
                                    val jsonObject = try {
                                        JSONObject(errorBody)
                                    } catch (e: JSONException) {
                                        null // Return null if parsing fails
                                    }

                                    // The raw body is shown only when it is not JSON. A JSON body
                                    // without a message field gives an empty string, because
                                    // optString returns empty for a missing key.
                                    val errorMessage = jsonObject?.optString("message") ?: errorBody
                                    // Handle specific error message
                                    showToast(context,errorMessage)
                                    isCouponValid.value = false
                                } else {
                                    errorCollector.catchError("coupon apply api", Throwable("Unknown error"))
                                }
                            } catch (e: Exception) {
                                // Handle any other exceptions
                                errorCollector.catchError("coupon apply api", Throwable("An unknown error occurred."))
                            }
                        } else {
                            // Handle non-HTTP errors
                            errorCollector.catchError(
                                "coupon apply api",
                                Throwable(error.localizedMessage ?: "An unknown error occurred.")
                            )
                        }
                        errorCollector.catchError("coupon apply api", error)
                    }
                )
            disposable.addTo(bag)
        }
    }
    /**
     * The text is appended to the local list with true before sending, and the input is cleared.
     * The socket message carries the chat room token and rideId, or 0.
     */
    fun onClickSend(text: String){
        messages.value =  messages.value + Pair(text, true)
        chatMessage.value = ""
        val chat = ChatModel(
            type = "rider_message",
            message = "rider message send successfully",
            token = chatRoomToken.value,
            data = Message(
                rideId = rideId.value ?:0,
                chatMessage = text
            )
        )

        chatSocketManager.sendMessage(chat)
    }
    /**
     * Resets the unread count locally and sends a read receipt for the current ride over the chat
     * socket.
     */
    fun onClickReadSend(){
        messageCount.value = 0
        val chatRead = ChatReadModel(
            type = "rider_message_read",
            message = "Driver messages mark read",
            token = chatRoomToken.value,
            data = ChatReadModel.Data(
                rideId = rideId.value ?:0
            )
        )
        chatSocketManager.sendReadMessage(chatRead)
    }
    fun onChangeChatText(text: String){
        chatMessage.value = text
    }
    val isCouponClicked = mutableStateOf(false)
    val couponText = mutableStateOf("")
    val isCouponValid = mutableStateOf(false)
    val isPointsValid = mutableStateOf(false)
    val carType = mutableStateOf("")
    val isCouponApplied = mutableStateOf(false)
    val showBottomBox = mutableStateOf(false)
    val rideCancelled = mutableStateOf(false)
    val paymentMethod = mutableStateOf("")
    val last4 = mutableStateOf("")
    val sourceBrand = mutableStateOf("")
    val sourceId = mutableStateOf("")
    /**
     * While false, cab_data socket messages may overwrite the payment fields.
     */
    val paymentMethodChange = mutableStateOf(false)
    val couponCode = mutableStateOf("")
    val couponDesc = mutableStateOf("")
    val isRideCreated = mutableStateOf(false)
    val showRideCreationError = mutableStateOf(false)
    /**
     * Only updateCreateRideMatrixMessage writes this raw socket text.
     */
    var createRideSocketResponse by  mutableStateOf("")
        private set
    val price = mutableStateOf("")
    val messages = mutableStateOf<List<Pair<String,Boolean>>>(emptyList())
    val chatMessage = mutableStateOf("")
    val eta = mutableStateOf(0)
    val strikedPrice = mutableStateOf("")
    /**
     * The FCM token is read once at construction and reused in the route, matrix and create-ride
     * requests.
     */
    val fcm = sessionManager.getFcmToken()
    val polyline = mutableStateOf("")
    val chatRoomToken = mutableStateOf("")
    val messageRead = mutableStateOf(false)
    val taxiRange = mutableStateOf("")
    val taxiRevisedrange = mutableStateOf("")
    val messageCount= mutableStateOf(0)
    val chatWebSocket = mutableStateOf("")
    val chatSocketManager = ChatWebSocket(this,errorCollector)
    /**
     * Sends the stored price as a string with the cab category. Success goes to
     * RedeemPointsSuccessConsumer; an error only clears loading and logs.
     */
    fun redeemPoints(){
        isLoading.value = true
            viewModelScope.launch {
                val disposable = useCase.redeemPoints(
                    rideFare = price.value,
                    carType = carType.value
                )
                    .compose(singleIo())
                    .subscribe(
                        RedeemPointsSuccessConsumer(this@BookingViewModel),
                        {error ->
                            isLoading.value = false
                            errorCollector.catchError("redeem points api", error)
                        }
                    )
                disposable.addTo(bag)
            }
    }

    /**
     * Internal and mutable so module code can publish route points; the UI reads
     * polylineLatLngList.
     */
    internal val _polylineLatLngList = MutableStateFlow<List<LatLng>>(emptyList())
    val polylineLatLngList: StateFlow<List<LatLng>> get() = _polylineLatLngList

    val distanceInMeters: MutableState<Int?> = mutableStateOf(null)
    val maxPassengers = mutableStateOf(0)
    /**
     * Null until createRide stores the server id; the chat, cancel and matching calls fall back to
     * 0.
     */
    val rideId = mutableStateOf<Int?>(null)
    /**
     * Starts with an empty placeholder response so that .value.data is never null before the first
     * socket message.
     */
    val rideSocketResponse = mutableStateOf(CreateRideSocketResponse(CreateRideSocketData(emptyList(), null, null, null)))
    val cabsList = mutableStateOf(emptyList<CabsItem>())
    val placeholders = mutableStateOf<Map<String, String>?>(null)

    /**
     * Replaces placeholders state with a single-entry map, then swaps every "$key" in the message
     * for the value. For example, key min, value 5 and "Arriving in $min minutes" give "Arriving
     * in 5 minutes".
     */
    fun replacePlaceholders(
        key: String,
        message: String,
        value: String
    ): String {
        placeholders.value = mapOf(key to value)
        var replacedText = message
        placeholders.value?.forEach { (placeholderKey, placeholderValue) ->
            val formattedPlaceholder = "$${placeholderKey}"
            replacedText = replacedText.replace(formattedPlaceholder, placeholderValue)
        }
        return replacedText
    }
    /**
     * Clears coupon and points state and the strike price and restores the default prompt; price
     * is left unchanged.
     */
    fun onClickRemoveCoupon(){
        isCouponValid.value = false
        isCouponApplied.value = false
        isPointsApplied.value = false
        isPointsValid.value = false
        isCouponClicked.value = false
        couponCode.value = ""
        strikedPrice.value = ""
        couponDesc.value = "Use Promo Code or Redeem SolvoZa Points"
    }

    fun stopTimer(){
        isTimerRunning.value = false
    }
    fun startTimer(){
        isTimerRunning.value = true
    }
    /**
     * Toast must be shown from a thread with a Looper, normally the main thread.
     */
    internal fun showToast(context: Context,message: String?) {
        Toast.makeText(
            context,
            message,
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * For HTTP errors, returns the message field of the JSON error body, or the generic text when
     * the body does not parse. A JSON body without a message field gives an empty string. Other
     * errors use localizedMessage.
     */
    internal fun getErrorMessage(error: Throwable): String {
        return when (error) {
            is HttpException -> {
                // Get the error body as a string
                val errorBody = error.response()?.errorBody()?.string()

                // Parse the error body as a JSON object
                val jsonObject = try {
                    JSONObject(errorBody)
                } catch (e: JSONException) {
                    null // Return null if parsing fails
                }

                // Extract the error message from the JSON object, or use a generic message if it's not available
                jsonObject?.optString("message") ?: "Unknown error occurred"
            }

            else -> {
                // For non-HTTP errors, use the default error message
                error.localizedMessage ?: "Unknown error occurred"
            }
        }
    }

    /**
     * Errors are shown as a toast and logged; a successful verification changes no state here.
     */
    fun verifyEmail(code: String,context: Context) {
        viewModelScope.launch {
            val disposable = useCase.verifyEmail(code)
                .compose(singleIo())
                .subscribe(
                    {},
                    {error ->
                        val errorMessage = getErrorMessage(error)
                        showToast(context,errorMessage)
                        errorCollector.catchError("email verification api", error)
                    }
                )
            disposable.addTo(bag)
        }

    }

}
