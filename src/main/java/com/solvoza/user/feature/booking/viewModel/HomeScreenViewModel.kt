/*
 * Holds the state and server calls behind the home booking screen: pickup, drop-off and stop
 * fields, saved favourites, place search, nearby cabs, service-area checks, the referral code and
 * the rider's name. Each server call goes through a use case, runs via singleIo, and writes its
 * result into Compose state or a StateFlow; every failure goes to errorCollector. Startup runs in
 * a fixed order: the text fields are cleared, favourites load (and popular places follow once they
 * succeed), Places is initialised before the lazy client is first used, and the saved location is
 * checked. Place search, popular places, clearSearch and checkLocation all write the same
 * _searchModel list that the screen reads as searchAddress.
 */
package com.solvoza.user.feature.booking.viewModel

import android.content.Context
import android.location.Geocoder
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.maps.android.compose.CameraPositionState
import com.solvoza.user.core.domain.BookingUseCase
import com.solvoza.user.core.domain.FavPlacesUseCase
import com.solvoza.user.core.domain.GetRiderUseCase
import com.solvoza.user.core.domain.ReferAndEarnUseCase
import com.solvoza.user.core.model.Coordinates
import com.solvoza.user.core.model.OtherFavouritePlaces
import com.solvoza.user.core.model.RiderLocation
import com.solvoza.user.core.model.SearchedAddress
import com.solvoza.user.core.model.`object`.AppConfig
import com.solvoza.user.core.model.`object`.AppStaticFiles
import com.solvoza.user.core.model.request.GetNearByCabRequest
import com.solvoza.user.core.model.request.UpdateRiderDetails
import com.solvoza.user.core.model.response.GetAllFavPlaceResponse
import com.solvoza.user.core.model.response.OngoingRideDetailsResponse
import com.solvoza.user.core.model.response.RedirectPoint
import com.solvoza.user.core.util.FeatureErrorCollector
import com.solvoza.user.core.util.model.SessionUser
import com.solvoza.user.core.util.rxjava.addTo
import com.solvoza.user.core.util.rxjava.singleIo
import com.solvoza.user.core.util.session.SessionManager
import com.solvoza.user.core.util.viewModel.BaseViewModel
import com.solvoza.user.feature.booking.LocationFavWithIcon
import com.solvoza.user.feature.booking.state.NearByCabState
import com.solvoza.user.core.ui.icon.SolvozaIcons
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.math.cos

@HiltViewModel
class HomeScreenViewModel @Inject constructor(
    private val useCase: BookingUseCase,
    private val favPlaceUseCase: FavPlacesUseCase,
    @ApplicationContext context: Context,
    val sessionManager: SessionManager,
    private val errorCollector: FeatureErrorCollector,
    private val riderUseCase: GetRiderUseCase,
    private val referAndEarnUseCase: ReferAndEarnUseCase
) : BaseViewModel() {


    /**
     * Starts from the location saved in the session; the map recentres on this value and search
     * bounds are built from it.
     */
    val lastKnown = mutableStateOf(sessionManager.getLastLatLong())
    val staticFiles = AppStaticFiles.appCommonStaticFiles
    val driversMarkers = mutableStateListOf<Coordinates>()
    /**
     * Backed by Compose state, so each assignment through nearByCabsState below triggers
     * recomposition.
     */
    private val nearByCabsStateHolder = mutableStateOf<NearByCabState>(NearByCabState.Loading)
    var nearByCabsState: NearByCabState
        get() = nearByCabsStateHolder.value
        set(value) {
            nearByCabsStateHolder.value = value
        }

    val isAreaOutOfService = mutableStateOf(false)
    val isServiceApiCompleted = mutableStateOf(true)
    val userName = mutableStateOf<String?>(null)
    val referCode = mutableStateOf<String?>(null)
    val isReferCodeError = mutableStateOf(false)
    val isReferCodeValid = mutableStateOf(false)
    val isReferLoading = mutableStateOf(false)
    val byRiderId = mutableStateOf<Int?>(null)
    /**
     * Read once at construction and sent with the ongoing-ride and popular-places requests.
     */
    private val fcm = sessionManager.getFcmToken()

    val user = sessionManager.getUser()

    val showFullNameBottomSheet = mutableStateOf(false)
    /**
     * Set to false only by the 702 branch of checkLocation.
     */
    private val isCurrentLocationValid = mutableStateOf<Boolean?>(null)
    val homeLatLng = mutableStateOf(LatLng(0.0, 0.0))
    val workLatLong = mutableStateOf(LatLng(0.0, 0.0))
    private val _otherList = MutableStateFlow<List<OtherFavouritePlaces>>(emptyList())
    val otherList: StateFlow<List<OtherFavouritePlaces>> get() = _otherList
    /**
     * Incremented on every 703 response, so its value changes even when the redirect point is the
     * same as before.
     */
    val redirectTrigger = mutableStateOf(0)


    /**
     * Holds one icon-and-name entry per saved favourite of type Other, built in getAllFavourite.
     */
    val whereToOtherList = mutableStateOf<List<LocationFavWithIcon>>(emptyList())
    val otherLatLong = mutableStateOf(LatLng(0.0, 0.0))
    val ongoingRideDetails = mutableStateOf(OngoingRideDetailsResponse(data = null))
    val isOthersListVisible = mutableStateOf(false)

    /**
     * Raw favourites from the server; the lookups in getSavedPlace, checkFav and
     * onClickWhereToOther all search this list.
     */
    private val favList = mutableStateOf(listOf<GetAllFavPlaceResponse.FavPlaces>())
    val popularAddress = mutableStateOf<List<SearchedAddress>>(emptyList())
    val isHomeMissing = mutableStateOf(false)
    /**
     * Stays -1 while no favourite of this type is found; getAllFavourite reads the Home and Work
     * slots before indexing favList.
     */
    private val indexOfHome = mutableIntStateOf(-1)
    private val indexOfOther = mutableIntStateOf(-1)
    private val indexOfWork = mutableIntStateOf(-1)
    val isWorkMissing = mutableStateOf(false)
    val isOtherMissing = mutableStateOf(false)
    val favouriteHomeTextField = mutableStateOf("")
    val favouriteWorkTextField = mutableStateOf("")
    val favouriteOtherTextField = mutableStateOf("")
    val pickUpTextFieldValue = mutableStateOf(TextFieldValue(""))
    val lastKnownText = mutableStateOf("")
    val pickUpText = mutableStateOf(TextFieldValue(""))
    val pickUpLatLng = mutableStateOf(LatLng(0.0, 0.0))
    val dropoffTextFieldValue = mutableStateOf<TextFieldValue?>(null)
    val dropOffLatLng = mutableStateOf(LatLng(0.0, 0.0))
    val stopTextFieldValue = mutableStateOf(TextFieldValue(""))
    val stopLatLng = mutableStateOf(LatLng(0.0, 0.0))
    val isAddStopAddressClicked = mutableStateOf(false)
    /**
     * A snapshot taken at construction, so later changes to lastKnown do not reach it; init uses
     * it for the first pickup point and the first location check.
     */
    private val lastKnownLocation = lastKnown.value
    val zoom = mutableFloatStateOf(16f)
    val isPermissionGranted = mutableStateOf(false)
    val isLocationFetched = mutableStateOf(false)
    val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)
    val geocoder: Geocoder = Geocoder(context, Locale.ENGLISH)
    val isBackFromSelectingPickup = mutableStateOf(false)
    val isBackFromSelectingDropOff = mutableStateOf(false)
    val isBackFromSelectingStop = mutableStateOf(false)
    val polygonType = mutableStateOf("")
    val hotspotName = mutableStateOf("")
    val isHotspot = mutableStateOf(false)
    val isHotZone = mutableStateOf(false)
    val distance = mutableStateOf(0.0)
    val redirectPoint = mutableStateOf(RedirectPoint(0.0, 0.0))
    /**
     * Nested coordinate lists copied as-is from the polygon in a 703 location check.
     */
    val polygonLatLngList: StateFlow<List<List<List<Double>?>?>?> get() = _polygonLatLngList
    private val _polygonLatLngList = MutableStateFlow<List<List<List<Double>?>?>?>(emptyList())
    val hotspotPoints: StateFlow<List<List<Double>?>?> get() = _hotspotPoints
    private val _hotspotPoints = MutableStateFlow<List<List<Double>?>?>(emptyList())


    /**
     * Lazy, so the client is created only on first use, which comes after init has called
     * Places.initializeWithNewPlacesApiEnabled.
     */
    private val placesClient by lazy {
        Places.createClient(context)
    }

    /**
     * Bumped by each onQueryChanged call; only the newest query may publish results.
     */
    private var queryGeneration = 0

    init {

        pickUpTextFieldValue.value = TextFieldValue("")
        dropoffTextFieldValue.value = TextFieldValue("")
        pickUpLatLng.value = lastKnownLocation

        // Favourites load in their own coroutine; on success they go on to request the first page
        // of popular places.
        viewModelScope.launch { getAllFavourite() }
        Places.initializeWithNewPlacesApiEnabled(context, AppConfig.GOOGLE_API_KEY)

        // Checks the saved location with the hotspot check turned on, before the rider has picked
        // anything.
        viewModelScope.launch { checkLocation(lastKnownLocation, true) }

        viewModelScope.launch {
            getOngoingRideDetails()
        }
    }

    fun getOngoingRideDetails() {
        val d = useCase.getOngoingRideDetails(fcm)
            .compose(singleIo())
            .subscribe(
                {

                    // A response without a ride id leaves the earlier value in place, so a
                    // previous ongoing ride is not cleared here.
                    if (it.data?.id != null)
                        ongoingRideDetails.value = it.copy(data = it.data)

                },
                {
                    errorCollector.catchError("get ongoing ride error", it)
                }
            )
        d addTo bag
    }

    /**
     * Puts pickup back to the current location and empties drop-off and stop, with their points
     * reset to 0,0.
     */
    fun resetValues() {
        pickUpText.value = TextFieldValue("Current Location")
        pickUpLatLng.value = lastKnown.value
        dropoffTextFieldValue.value = TextFieldValue("")
        dropOffLatLng.value = LatLng(0.0, 0.0)
        stopTextFieldValue.value = TextFieldValue("")
        stopLatLng.value = LatLng(0.0, 0.0)
    }

    fun storeLastLatLong(lat: String, long: String) {
        sessionManager.saveLatLong(lat, long)
    }

    fun clearSearch() {
        _searchModel.value = listOf()
    }

    /**
     * Typing clears the out-of-service flag; a later checkLocation can set it again.
     */
    fun onQueryChanged(newQuery: String) {
        if (isAreaOutOfService.value) isAreaOutOfService.value = false
        val bounds = createBoundsFromCurrentLocation(lastKnown.value)
        val request = FindAutocompletePredictionsRequest.builder().setQuery(newQuery)
            .setLocationBias(RectangularBounds.newInstance(bounds))
            .setOrigin(lastKnown.value)
            .build()

        // Example: typing "a" gets generation 1 and "ab" gets generation 2; if the results for "a"
        // arrive last, the check below drops them, because queryGeneration is then 2.
        val generation = ++queryGeneration
        placesClient.findAutocompletePredictions(request).addOnSuccessListener { response ->
            viewModelScope.launch {

                // Details are fetched one prediction at a time. With 5 predictions that means 5
                // fetches in a row, and at least 500 ms of delay in total.
                val searchAddressList = response.autocompletePredictions.map {
                    val placeId = it.placeId
                    val address = fetchPlaceDetails(placeId)
                    SearchedAddress(
                        heading = address.heading,
                        desc = address.desc,
                        lat = address.lat,
                        long = address.long
                    )
                }

                if (generation == queryGeneration) _searchModel.value = searchAddressList
            }
        }.addOnFailureListener { exception ->
            errorCollector.catchError("places autocomplete error", exception)
        }
    }


    /**
     * Turns one place id into a SearchedAddress carrying the name, the formatted address and the
     * coordinates as strings. Any failure gives an all-empty address instead of an exception, so
     * the caller's list keeps one entry per prediction.
     */
    private suspend fun fetchPlaceDetails(placeId: String): SearchedAddress {
        val placeFields = listOf(
            Place.Field.DISPLAY_NAME,
            Place.Field.FORMATTED_ADDRESS,
            Place.Field.LOCATION,
        )
        val request = FetchPlaceRequest.builder(placeId, placeFields).build()

        return withContext(Dispatchers.IO) {
            val placeResponse = try {
                // Tasks.await blocks the IO thread until the fetch completes and throws when the
                // task failed, which the catch below handles; the task itself is returned for
                // reading.
                placesClient.fetchPlace(request).also { Tasks.await(it); delay(100) }
            } catch (e: Exception) {
                errorCollector.catchError("fetch places details error", e)
                return@withContext SearchedAddress("", "", "", "")
            }

            try {
                // A field that is missing becomes an empty string; coordinates are turned into
                // text with toString.
                SearchedAddress(
                    heading = placeResponse.result?.place?.displayName ?: "",
                    desc = placeResponse.result?.place?.formattedAddress ?: "",
                    lat = placeResponse.result?.place?.location?.latitude?.toString() ?: "",
                    long = placeResponse.result?.place?.location?.longitude?.toString() ?: ""
                )
            } catch (e: Exception) {
                errorCollector.catchError("fetch places details error", e)
                SearchedAddress("", "", "", "")
            }
        }

    }

    /**
     * Sets nearByCabsState to the fetched data or to the error; the screen reads the result from
     * that state.
     */
    fun getNearByCab(pickupPoint: LatLng) {
        val d = useCase.getNearbyCabs(GetNearByCabRequest(RiderLocation(pickupPoint.latitude, pickupPoint.longitude)))
            .compose(singleIo())
            .subscribe(
                {
                    nearByCabsState = NearByCabState.FetchSuccess(it)
                },
                {
                    nearByCabsState = NearByCabState.FetchFailed(it)
                    errorCollector.catchError("getNearByCab error", it)
                }
            )
        d addTo bag
    }

    /**
     * Asks the server whether a point can be served. The error code in the reply decides which
     * flags change. Each reply first clears isHotspot, and only the 703 branch can set it again.
     */
    fun checkLocation(latLng: LatLng, checkIsHotspot: Boolean) {
        val disp = useCase.checkLocation(latLng.latitude, latLng.longitude, checkIsHotspot)
            .compose(singleIo())
            .subscribe(
                {
                    isHotspot.value = false
                    when (it.data.errorCode) {

                        // Copies the hotspot, polygon and redirect data from the reply, then bumps
                        // redirectTrigger so the screen sees the new data.
                        703 -> {
                            hotspotName.value = it.data.name
                            isAreaOutOfService.value = it.data.isServiceable
                            isHotspot.value = it.data.isHotspot
                            isHotZone.value = it.data.isHotZone
                            distance.value = it.data.distance
                            _hotspotPoints.value = (it.data.hotSpotPoints)
                            redirectPoint.value = it.data.redirectPoint
                            polygonType.value = it.data.polygon.type
                            _polygonLatLngList.value = it.data.polygon.coordinates
                            redirectTrigger.value++
                        }

                        // Marks the area out of service and empties the search results.
                        702 -> {
                            isAreaOutOfService.value = true
                            isCurrentLocationValid.value = false
                            isHotspot.value = false
                            _searchModel.value = emptyList()
                        }

                        0 -> {
                            isHotspot.value = false
                            isAreaOutOfService.value = false
                        }

                        else -> {
                            isHotspot.value = false
                            isAreaOutOfService.value = false
                        }

                    }
                },
                {
                    errorCollector.catchError("check location error", it)
                }
            )
        disp addTo bag
    }


    /**
     * Loads saved favourites and sorts them into Home, Work and Other slots. The type match
     * ignores case, and indexOfFirst keeps only the first Home and the first Work. When the list
     * is empty, all three missing flags are set.
     */
    fun getAllFavourite() {
        viewModelScope.launch {
            val d = favPlaceUseCase.getAllFavPlaces()
                .compose(singleIo())
                .subscribe(
                    { allFav ->
                        if (allFav.data.records.isNotEmpty()) {
                            favList.value = allFav.data.records
                            indexOfHome.intValue =
                                favList.value.indexOfFirst { it.type.equals("home", true) }
                            indexOfWork.intValue =
                                favList.value.indexOfFirst { it.type.equals("work", true) }
                            indexOfOther.intValue =
                                favList.value.indexOfFirst { it.type.equals("Other", true) }
                            // Each missing flag is true exactly when its index is -1; the blocks
                            // below read favList only when the flag is false.
                            isHomeMissing.value = indexOfHome.intValue == -1
                            isWorkMissing.value = indexOfWork.intValue == -1
                            isOtherMissing.value = indexOfOther.intValue == -1
                            if (!isHomeMissing.value) {
                                homeLatLng.value = LatLng(
                                    favList.value[indexOfHome.intValue].location.latitude,
                                    favList.value[indexOfHome.intValue].location.longitude
                                )
                                favouriteHomeTextField.value =
                                    favList.value[indexOfHome.intValue].location.addressText
                            }
                            if (!isWorkMissing.value) {
                                workLatLong.value = LatLng(
                                    favList.value[indexOfWork.intValue].location.latitude,
                                    favList.value[indexOfWork.intValue].location.longitude
                                )
                                favouriteWorkTextField.value =
                                    favList.value[indexOfWork.intValue].location.addressText
                            }
                            if (!isOtherMissing.value) {
                                // Every Other favourite is listed, not just the first. All start
                                // disabled until onChangeRadio selects one, and a null id becomes
                                // 0.
                                _otherList.value =
                                    favList.value.filter { it.type.equals("other", true) }.map {
                                        OtherFavouritePlaces(
                                            id = it.id ?: 0,
                                            title = it.name,
                                            isEnabled = false,
                                            lat = it.location.latitude,
                                            long = it.location.longitude,
                                            address = it.location.addressText
                                        )
                                    }
                                whereToOtherList.value =
                                    favList.value.filter { it.type.equals("other", true) }
                                        .map { LocationFavWithIcon(SolvozaIcons.newLocation, it.name) }
                            }
                        } else {
                            favList.value = emptyList()
                            indexOfHome.intValue = -1
                            indexOfWork.intValue = -1
                            isHomeMissing.value = true
                            isWorkMissing.value = true
                            isOtherMissing.value = true
                        }
                        // Runs after either branch, but only when the favourites call succeeded.
                        getAllPopularPlaces(1)
                    },
                    {
                        errorCollector.catchError("get all fav error", it)
                    }
                )
            d addTo bag
        }
    }

    /**
     * Fetches one page of popular places. When the page has records, popularAddress becomes the
     * stored recent searches followed by these records, while the search results get only the
     * records. An empty page changes nothing.
     */
    fun getAllPopularPlaces(page: Int) {
        viewModelScope.launch {
            val d = useCase.getPopularPlaces(page, fcm)
                .compose(singleIo())
                .subscribe(
                    {
                        if (!it.data.records.isNullOrEmpty()) {
                          popularAddress.value = sessionManager.getSearchLocation()
                            val searchList = it.data.records?.map { record ->
                                SearchedAddress(
                                    heading = record.name ?: "",
                                    desc = record.location?.addressText ?: "Desc",
                                    lat = record.location?.latitude.toString(),
                                    long = record.location?.longitude.toString()
                                )
                            } ?: emptyList()
                            popularAddress.value += searchList
                            _searchModel.value = searchList
                        }
                    },
                    {
                        errorCollector.catchError("get popular Places error", it)
                    }
                )
            d addTo bag
        }
    }

    /**
     * Publishes the list with only the place whose id matches marked enabled.
     */
    fun onChangeRadio(id: Int, operator: List<OtherFavouritePlaces>) {
        onChangeOperator(id, operator).onEach {
            _otherList.value = it
        }.launchIn(viewModelScope)
    }

    /**
     * Emits once. Example: ids [3, 7] with id 7 give isEnabled [false, true], and place 7's point
     * and address fill otherLatLong and favouriteOtherTextField. When ids repeat, every match is
     * enabled and the last match's point is kept.
     */
    private fun onChangeOperator(
        id: Int,
        operator: List<OtherFavouritePlaces>
    ) = flow {
        emit(operator.map { otherfav ->
            if (otherfav.id == id) {
                otherLatLong.value = LatLng(otherfav.lat, otherfav.long)
                favouriteOtherTextField.value = otherfav.address
                otherfav.copy(isEnabled = true)
            } else
                otherfav.copy(isEnabled = false)
        })
    }

    fun onClickWhereToOther(text: String) {
        // Matches by name, ignoring case, across all favourites, and uses the first hit.
        val index = favList.value.indexOfFirst { it.name.equals(text, true) }
        otherLatLong.value = LatLng(
            favList.value[index].location.latitude,
            favList.value[index].location.longitude
        )
        favouriteOtherTextField.value = favList.value[index].location.addressText
    }

    /**
     * Stores a search as one entry with an empty heading and the text "heading, desc". An entry
     * equal to one already stored is skipped, so repeated searches do not pile up.
     */
    fun saveLastSearched(heading: String, desc: String, lat: String, long: String) {
        val searchedLocation = SearchedAddress(
            heading = "",
            desc = "$heading, $desc",
            lat = lat,
            long = long
        )
        // The number of recent searches to keep comes from the app's static metadata, or 2 when
        // that is missing.
        val recentSearch = staticFiles?.data?.get(0)?.metadata?.recentSearchStoredArrayLength ?: 2
        if (sessionManager.getSearchLocation().any { it == searchedLocation }) {
            return
        }
        sessionManager.saveSearchLocation(searchedLocation, recentSearch)
    }

    fun onValueChange(text: String) {
        val trimText = text.trim()
        userName.value = text
    }

    fun onReferValueChange(text: String) {
        isReferCodeValid.value = false
        isReferCodeError.value = false
        referCode.value = text
    }

    /**
     * Both result flags are cleared before the call, and loading stays true until either callback
     * runs. On success the referring rider's id is kept in byRiderId.
     */
    fun checkReferCode(referCode: String) {
        isReferCodeError.value = false
        isReferCodeValid.value = false
        viewModelScope.launch {
            isReferLoading.value = true
            val disp = referAndEarnUseCase.checkReferralCode(referCode)
                .compose(singleIo())
                .subscribe(
                    {
                        isReferLoading.value = false
                        isReferCodeValid.value = true
                        byRiderId.value = it.data.byRiderId
                    },
                    {
                        isReferCodeError.value = true
                        isReferLoading.value = false
                        errorCollector.catchError("Referral Code Error", it)
                    }
                )

            disp addTo bag
        }
    }


    /**
     * Sends the new details to the server; the session and the shown name change only after the
     * server replies.
     */
    fun updateUsername(updateRiderDetails: UpdateRiderDetails) {
        val d = riderUseCase.updateRiderProfile(updateRiderDetails)
            .compose(singleIo())
            .subscribe(
                {
                    // The session user is rebuilt from the name returned by the server with the
                    // existing tokens and room id kept. The name shown is then replaced with the
                    // name returned by the server.
                    val sessionUser = SessionUser(
                        websocketRoomId = user.websocketRoomId,
                        fullName = it.fullName,
                        accessToken = user.accessToken,
                        refreshToken = user.refreshToken
                    )
                    sessionManager.saveUser(sessionUser)
                    userName.value = it.fullName
                    // Set to true only after a successful update.
                    showFullNameBottomSheet.value = true
                },
                {
                    errorCollector.catchError("update username error", it)
                }
            )
        d addTo bag
    }


    // Expansion of the two ride cards on the home map; each tap on a card's image flips its flag.
    val expandBike = mutableStateOf(false)
    /**
     * Changed only by changeExpandBiker.
     */
    val expandBiker = mutableStateOf(false)
    // Price and ETA shown on the two cards; a negative time shows "nearby" next to the ETA.
    val changeTime = mutableDoubleStateOf(0.0)
    val changeEta = mutableDoubleStateOf(0.0)
    val changeSurge = mutableDoubleStateOf(0.0)
    val changeTimeBiker = mutableDoubleStateOf(0.0)
    val changeEtaBiker = mutableDoubleStateOf(0.0)
    val changeSurgeBiker = mutableDoubleStateOf(0.0)
    val isPeek = mutableStateOf(false)
    val showShimmer = mutableStateOf(false)

    fun changeExpandBike() {
        expandBike.value = !expandBike.value
    }

    fun changeExpandBiker() {
        expandBiker.value = !expandBiker.value
    }

    fun showHideShimmer(show: Boolean) {
        showShimmer.value = show
    }

    // Recentres the home map on the last known location at the current zoom.
    fun moveCurrentLocation(cameraPositionState: CameraPositionState) {
        viewModelScope.launch {
            // The animation takes 1000 ms; the zoom level is left unchanged.
            cameraPositionState.animate(CameraUpdateFactory.newLatLngZoom(lastKnown.value, zoom.floatValue), 1000)
        }
    }

    // True when a saved favourite sits at the given point.
    fun checkFav(latLng: LatLng, bookingViewModel: BookingViewModel): Boolean =
        favList.value.any { it.location.latitude == latLng.latitude && it.location.longitude == latLng.longitude }

    // The saved favourite of the given type (Home, Work or Other), or null when none is saved.
    fun getSavedPlace(type: String): GetAllFavPlaceResponse.FavPlaces? =
        favList.value.firstOrNull { it.type.equals(type, true) }

    // Makes the last known location the pickup again, with its geocoded address as the field text.
    fun selectCurrentLocation(bookingViewModel: BookingViewModel, onAddress: (String) -> Unit) {
        // Read once before the coroutine starts, so a location update during geocoding does not
        // change the point used.
        val latLng = lastKnown.value
        viewModelScope.launch {
            val address = withContext(Dispatchers.IO) {
                try {
                    // Asks for at most one result. A null result gives the "lat, lng" text; an
                    // empty list makes get(0) throw, and the catch falls back to the same text.
                    geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)?.get(0)?.getAddressLine(0)
                        ?: "${latLng.latitude}, ${latLng.longitude}"
                } catch (e: Exception) {
                    "${latLng.latitude}, ${latLng.longitude}"
                }
            }
            // The pickup field shows "Current Location" while pickUpTextFieldValue and the booking
            // view model get the address. The service check then runs again, and onAddress is
            // called last.
            pickUpText.value = TextFieldValue("Current Location")
            pickUpTextFieldValue.value = TextFieldValue(address)
            pickUpLatLng.value = latLng
            bookingViewModel.pickUpText.value = address
            checkLocation(latLng, true)
            onAddress(address)
        }
    }

    // Square of about 10 km around the location, using roughly 111 km per degree
    private fun createBoundsFromCurrentLocation(currentLocation: LatLng): LatLngBounds {
        val offset = 10000.0
        val latOffset = offset / 111000.0
        // Longitude degrees shrink with latitude, so the span is divided by cos(latitude). At
        // latitude 60 the cosine is 0.5, giving lonOffset ≈ 0.18 degrees against latOffset ≈ 0.09.
        // Halving each offset centres the box on the location.
        val lonOffset = offset / (111000.0 * cos(Math.toRadians(currentLocation.latitude)))


        return LatLngBounds(
            LatLng(currentLocation.latitude - latOffset / 2, currentLocation.longitude - lonOffset / 2),
            LatLng(currentLocation.latitude + latOffset / 2, currentLocation.longitude + lonOffset / 2)
        )
    }

    /**
     * Written by search, popular places, clearSearch and the 702 location check; the screen sees
     * only the read-only searchAddress.
     */
    private val _searchModel = MutableStateFlow(listOf<SearchedAddress>())
    val searchAddress: StateFlow<List<SearchedAddress>> = _searchModel
}
