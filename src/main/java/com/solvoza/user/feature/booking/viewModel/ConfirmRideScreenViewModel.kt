/*
 * Drives the screen shown once a driver has taken a ride. It reads the ride and driver details
 * from the navigation arguments in SavedStateHandle and exposes them, along with Compose state and
 * a route flow, for the UI to observe. When the screen is reached from the ongoing-ride API, a
 * ride socket pushes events that change the status, arrival and completion state. Driver location,
 * route and SOS calls each subscribe to an Rx source and keep the subscription in the base class
 * bag. createSOS must succeed before sendSOSRiderLocation, since the SOS id it stores is what the
 * location update sends.
 */
package com.solvoza.user.feature.booking.viewModel

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.solvoza.user.core.domain.BookingUseCase
import com.solvoza.user.core.domain.SOSUseCase
import com.solvoza.user.core.model.Coordinates
import com.solvoza.user.core.model.RiderLocation
import com.solvoza.user.core.model.`object`.AppStaticFiles
import com.solvoza.user.core.model.request.CreateSOS
import com.solvoza.user.core.model.request.SendSOSRiderLocation
import com.solvoza.user.core.model.request.StopsList
import com.solvoza.user.core.model.response.RideAcceptedResponse
import com.solvoza.user.core.model.response.RideCompletedResponse
import com.solvoza.user.core.util.FeatureErrorCollector
import com.solvoza.user.core.util.location.LocationUtils
import com.solvoza.user.core.util.rxjava.addTo
import com.solvoza.user.core.util.rxjava.singleIo
import com.solvoza.user.core.util.session.SessionManager
import com.solvoza.user.core.util.viewModel.BaseViewModel
import com.solvoza.user.feature.booking.navigation.RideAcceptedArgs
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ConfirmRideScreenViewModel @Inject constructor(
    private val useCase: BookingUseCase,
    private val sosUseCase: SOSUseCase,
    savedStateHandle: SavedStateHandle,
    private val errorCollector: FeatureErrorCollector,
    @ApplicationContext
    context: Context,
    private val gson: Gson,
    sessionManager: SessionManager
) : BaseViewModel() {

    /**
     * Wraps the saved state so each argument below is read once, when the view model is built.
     */
    private val rideAcceptedArgs = RideAcceptedArgs(savedStateHandle)


    val bannerUrl = rideAcceptedArgs.bannerUrl
    /**
     * A missing pickup or drop-off falls back to "0.0,0.0", so the parsing into LatLng further
     * down always gets a coordinate string.
     */
    val pickup = rideAcceptedArgs.pickUp ?: "0.0,0.0"
    val dropOff = rideAcceptedArgs.dropOff ?: "0.0,0.0"
    /**
     * A single space means there is no stop; getRoute and its callback compare against exactly "
     * ", so any other value, even an empty string, is treated as a "lat,lng" stop.
     */
    val stop = rideAcceptedArgs.stop ?: " "
    /**
     * Mutable because the socket moves it to "ONGOING". getRoute sends its current value and
     * leaves out stops while it is "requested".
     */
    val rideStatus = mutableStateOf(rideAcceptedArgs.status)
    val caseId = rideAcceptedArgs.caseId?:""
    val caseTitle = rideAcceptedArgs.caseTitle?:""
    val carColor = rideAcceptedArgs.carColor?:""
    val name = rideAcceptedArgs.name?:""
    /**
     * The fare is shown with the peso sign prefixed to the argument's text.
     */
    val fare = "\u20B1" + rideAcceptedArgs.fare
    val fcm = sessionManager.getFcmToken()
    val staticFiles = AppStaticFiles.appCommonStaticFiles
    val carType = rideAcceptedArgs.carType
    val rideId = rideAcceptedArgs.rideId?: 0
    val bookingId = rideAcceptedArgs.bookingId?: ""
    val phone = rideAcceptedArgs.phone
    val somethingWentWrong = mutableStateOf(false)
    val modelNumber = rideAcceptedArgs.modelNumber
    val driverId = rideAcceptedArgs.driverId?: 0

    val vehicleName = rideAcceptedArgs.vehicleName?: ""
    val vehicleNumber = rideAcceptedArgs.vehicleNumber?: ""

    val avgRating = rideAcceptedArgs.angRating ?: ""
    val since = rideAcceptedArgs.driverSince ?: ""
    val coupon = mutableStateOf(rideAcceptedArgs.coupon?:"")
    val noOfTrips = rideAcceptedArgs.totalCompletedRides?:0
    val ltfrbNumber = rideAcceptedArgs.ltfrbNumer?:""
    val time = "3:25pm"
    /**
     * cabArrived becomes true on a "ride_started" socket event, and driverArrvied on
     * "driver_arrived". Both start from the navigation arguments.
     */
    val cabArrived = mutableStateOf(rideAcceptedArgs.isCabArrived)
    val driverArrvied = mutableStateOf(rideAcceptedArgs.driverArrived)
    val polyline = mutableStateOf("")
    val linkToShare = rideAcceptedArgs.linkToShare
    /**
     * Private backing flow for the decoded route points. Only getRoute writes to it, and the UI
     * reads it through polylineLatLngList.
     */
    private val _polylineLatLngList = MutableStateFlow<List<LatLng>>(emptyList())
    val polylineLatLngList: StateFlow<List<LatLng>> get() = _polylineLatLngList

    //draw marker
    val isAnimationLoaded = mutableStateOf(true)
    /**
     * Stays at 0,0 until fetchDriverLocation gets a response.
     */
    val driverLocation = mutableStateOf(LatLng(0.0, 0.0))

    val isChatClicked = mutableStateOf(false)
    val eta = mutableStateOf("")
    val isSupportClicked = mutableStateOf(false)
    val isConnectUsClicked = mutableStateOf(false)
    val dropOffLocation = mutableStateOf(LatLng(0.0, 0.0))
    val stopLocation = mutableStateOf(LatLng(0.0, 0.0))
    val rideFinished = mutableStateOf(false)
    val rideCancelled = mutableStateOf(false)
    val paymetUrl = mutableStateOf("")
    /**
     * Starts at 0 and is replaced by the id that createSOS returns. sendSOSRiderLocation sends 0
     * if it is null.
     */
    val sosId = mutableStateOf<Int?>(0)
    val finalAmount = mutableStateOf("")
    /**
     * The ride socket below is opened only when this argument is true.
     */
    val isFromOngoingApi = rideAcceptedArgs.isFromOngoingApi ?: false
    val rideWebsocketId = rideAcceptedArgs.rideWebSocketId ?: ""
    val totalAmount = mutableStateOf("")

     /**
      * Clock time of expected arrival, formatted like "03:10 PM", while eta holds the duration in
      * minutes.
      */
     val finalEtaString = mutableStateOf("")

    /**
     * Parsed once at construction from the defaulted pickup and drop-off strings.
     */
    val pickUpLatLng = LocationUtils.getLatLngFromString(pickup)
    val dropOffLatLng = LocationUtils.getLatLngFromString(dropOff)
    /**
     * Canned quick replies offered in the chat view.
     */
    val suggestionsList = listOf(
        "I’m here",
        "I’m Looking for you",
        "Can’t find you",
        "Be right there",
        "are you nearby? "
    )
    val driverImage = rideAcceptedArgs.driverImage.let {
        it ?: ""
    }

    /**
     * Registers this instance in the shared holder. onCleared removes it only if the holder still
     * points here, so a newer instance is never unregistered by an older one.
     */
    init {
        ViewModelHolder.confirmRideScreenViewModel = this
        if (isFromOngoingApi){
            useCase.initRideSocket(rideWebsocketId) { socketMsg ->
                val  msgJson = gson.fromJson(socketMsg, RideAcceptedResponse::class.java)
                val  completedMsgJson = gson.fromJson(socketMsg, RideCompletedResponse::class.java)
                // The type checks are separate ifs compared without case, so each message runs
                // every block whose type matches.
                if (msgJson.type.equals("ride_started", ignoreCase = true)) {
//                   handle start event
                    cabArrived.value = true
                    rideStatus.value = "ONGOING"
                    eta.value = ""
                    // When the ride starts, the pending ETA is cleared and the driver position is
                    // fetched again.
                    fetchDriverLocation()
                }
                if (msgJson.type.equals("ride_completed", ignoreCase = true)) {
//                   handle complete event
                    finalAmount.value = completedMsgJson.data.priceBreakup.rideFare
                    coupon.value = completedMsgJson.data.priceBreakup.couponDiscount ?: ""
                    totalAmount.value = completedMsgJson.data.priceBreakup.totalFare ?: ""
                    // A missing payment URL is stored as a single space, not as an empty string.
                    paymetUrl.value = msgJson.data.paymentUrl ?: " "
                    rideFinished.value = true
                }
                if (msgJson.type.equals("ride_cancelled_by_driver", ignoreCase = true)) {
//                   handle cancel event
                    rideCancelled.value = true
                }
                if (msgJson.type.equals("driver_arrived", ignoreCase = true)) {
//                   handle driver arrived event
                    driverArrvied.value = true
                }
                // A "connection_failed" event from the socket only raises the generic error flag
                // for the UI.
                if (msgJson.type.equals("connection_failed", ignoreCase = true)) {
                    somethingWentWrong.value = true
                }
                //Socket End

            }
        }
        // The driver position is fetched at start only when a banner URL was passed and is not
        // empty.
        if (bannerUrl != "" && !bannerUrl.isNullOrEmpty()){
        fetchDriverLocation()
        }
    }

    /**
     * Sends the rider's position to open an SOS and stores the returned id in sosId. Failures go
     * to the error collector and leave sosId unchanged.
     */
    fun createSOS(latitude: Double, longitude: Double) {
        viewModelScope.launch {
            val createSosObservable =
               sosUseCase.createSOS(
                    CreateSOS(
                        rideId.toInt(),
                        RiderLocation(latitude = latitude,
                            longitude = longitude)
                    )
                )
            val disposable = createSosObservable
                .compose(singleIo())
                .subscribe(
                    { response ->
                        sosId.value = response.data.sosId
                    }, { error ->
                        errorCollector.catchError("Create SOS Error", error)
                    })
            disposable.addTo(bag)
        }
    }

        /**
         * Sends a location update for the SOS that createSOS opened. If no SOS was opened, the
         * request carries the initial id 0. Success is ignored and errors are reported.
         */
        fun sendSOSRiderLocation(latitude: Double, longitude: Double) {
            viewModelScope.launch {
                val sendSOSRiderLocationObservable =
                    sosUseCase.sendSOSRiderLocation(
                        SendSOSRiderLocation(
                            sosId = sosId.value ?: 0,
                            rideId = rideId.toInt(),
                            RiderLocation(
                                latitude = latitude, longitude = longitude
                            )
                        )
                    )
                val disposable = sendSOSRiderLocationObservable
                    .compose(singleIo())
                    .subscribe(
                        {
                        }, { error ->
                            errorCollector.catchError("send SOS error", error)
                        })
                disposable.addTo(bag)
            }
        }

        /**
         * Requests the driver's position for this ride and driver, sending "TAXI" when no car type
         * was passed. Null coordinates in the response become 0.0.
         */
        fun fetchDriverLocation() {
            viewModelScope.launch {
                val getDriverLocationObservable =
                   useCase.getDriverLocation(
                        rideId = rideId,
                        driverId = driverId,
                        carType ?: "TAXI"
                    )
                val disposable = getDriverLocationObservable
                    .compose(singleIo())
                    .subscribe(
                        {response ->
                            driverLocation.value = LatLng(
                                response.data.latitude ?: 0.0,
                                response.data.longitude ?: 0.0
                            )
                        }, { error ->
                            errorCollector.catchError("get driver location error", error)
                        })
                disposable.addTo(bag)
            }
        }

        /**
         * Asks for a route between the two points and, on success, fills the ETA strings, the
         * encoded and decoded polyline, and the drop-off and stop markers. The stop string is
         * split on commas, so "14.5,121.0" yields the parts 14.5 and 121.0.
         */
        fun getRoute(fromLoc: LatLng, toLoc: LatLng) {
            val stopsList = if(stop == " "){
                emptyList()
            }else{
                stop.split(",")
            }
            viewModelScope.launch {
                val getRouteObservable =
                   useCase.getRoute(
                        status = rideStatus.value,
                        rideId = rideId,
                        pickup = Coordinates(
                            fromLoc.latitude,
                            fromLoc.longitude
                        ),
                        dropoff = Coordinates(
                            toLoc.latitude,
                            toLoc.longitude
                        ),
                        stops = if(stop != " " && !rideStatus.value.equals("requested", ignoreCase = true)) {
                            // The single stop is sent with index 1 and its first two comma parts
                            // as latitude and longitude, so the stop string needs at least two
                            // parts.
                            listOf(
                                StopsList(
                                    1,
                                stopsList[0].toDouble(),
                                stopsList[1].toDouble()
                                )
                            )
                        }else null,
                        fcm = fcm
                    )

                val disposable = getRouteObservable
                    .compose(singleIo())
                    .subscribe(
                        {response ->
                            val calendar = Calendar.getInstance()
                            val seconds = response.data.durationSec
                            calendar.add(Calendar.SECOND, seconds.toInt())
                            val dateFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
                            finalEtaString.value = dateFormat.format(calendar.time)
                            // The duration in minutes as text, so 600 seconds becomes 10.
                            eta.value = (response.data.durationSec/60).toString()
                            polyline.value = response.data.polyline.encodedPolyline
                            // The decoded points are published to the flow that the map route is
                            // drawn from.
                            _polylineLatLngList.value = LocationUtils.decodePoly(polyline.value)
                            dropOffLocation.value =
                                LocationUtils.getLatLngFromString(dropOff)
                            // The stop marker is moved only when a stop exists. Otherwise it stays
                            // at 0,0.
                            if (stop != " ") {
                                stopLocation.value =
                                    LocationUtils.getLatLngFromString(stop)
                            }
                        }, { error ->
                            errorCollector.catchError("get route error", error)
                        })
                disposable.addTo(bag)
            }
        }


        /**
         * Each click handler flips its flag, so a second click closes what the first one opened.
         */
        fun onClickChat() {
            isChatClicked.value = !isChatClicked.value
        }

        fun onClickSupport() {
            isSupportClicked.value = !isSupportClicked.value
        }

        fun onClickConnectUs() {
            isConnectUsClicked.value = !isConnectUsClicked.value
        }

        /**
         * Clears the shared holder before the base cleanup, and only when it still points to this
         * instance.
         */
        override fun onCleared() {
            if (ViewModelHolder.confirmRideScreenViewModel === this) {
                ViewModelHolder.confirmRideScreenViewModel = null
            }
            super.onCleared()
        }
}
