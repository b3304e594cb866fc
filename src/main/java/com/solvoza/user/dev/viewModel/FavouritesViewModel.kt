/*
 * Backs the favourite-places screen. On creation it loads the user's saved places and a list of
 * popular places into Compose state and a StateFlow that the UI reads. Changes to favourites go
 * through the use case as RxJava Singles composed with singleIo. Adding or updating then calls
 * refreshData to reload the list, while deleting removes the entry locally. Address search sends
 * each query to Places autocomplete and resolves every prediction through fetchPlaceDetails. It
 * publishes those results only while that query is still the latest one, and every subscription
 * goes into bag with errors labelled for errorCollector.
 */
package com.solvoza.user.dev.viewModel

import android.content.Context
import android.location.Geocoder
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.solvoza.user.core.domain.BookingUseCase
import com.solvoza.user.core.domain.FavPlacesUseCase
import com.solvoza.user.core.model.SearchedAddress
import com.solvoza.user.core.model.`object`.AppConfig
import com.solvoza.user.core.model.request.AddFavPlace
import com.solvoza.user.core.model.response.GetAllFavPlaceResponse
import com.solvoza.user.core.util.FeatureErrorCollector
import com.solvoza.user.core.util.rxjava.addTo
import com.solvoza.user.core.util.rxjava.singleIo
import com.solvoza.user.core.util.session.SessionManager
import com.solvoza.user.core.util.viewModel.BaseViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

class FavouritesViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val useCase: FavPlacesUseCase,
    private val bookingUseCase: BookingUseCase,
    val errorCollector: FeatureErrorCollector,
    private val sessionManager: SessionManager,
    private val geocoder: Geocoder
) : BaseViewModel() {
    /**
     * Text of the address search field; in this class only onValueChange writes it.
     */
    val searchedAddressFieldValue: MutableState<String> = mutableStateOf("")

    /**
     * The FCM token is read once, at construction, and passed to every getPopularPlaces call made
     * here.
     */
    private val fcm=sessionManager.getFcmToken()

    /**
     * Lazy so the client is first created on use, after init has initialized Places with the
     * API key.
     */
    private val placesClient: PlacesClient by lazy { Places.createClient(context) }

    /**
     * Keeps its empty default when the server returns null or empty records, because init only
     * assigns it when records has entries.
     */
    val popularAddress: MutableState<List<SearchedAddress>> = mutableStateOf(emptyList())

    private val _searchModel = MutableStateFlow<List<SearchedAddress>>(
        emptyList()
    )

    val searchAddress: StateFlow<List<SearchedAddress>> = _searchModel

    /**
     * Init fills it, refreshData clears and refills it, and deleteFavPlace trims it; the HOME/WORK
     * flags below are derived from it after each of these.
     */
    val favList = mutableStateListOf<GetAllFavPlaceResponse.FavPlaces>()
    val name = mutableStateOf("")
    /**
     * The type checks in this class compare case-insensitively, so a record typed "home" or "Home"
     * counts as HOME.
     */
    val homeAndWorkTypes = listOf("HOME", "WORK")
    /**
     * True when no entry in favList has type "home", ignoring case; it stays false until the first
     * load finishes.
     */
    val isHomeMissing = mutableStateOf(false)
    val isWorkMissing = mutableStateOf(false)

    /**
     * Last query passed to onQueryChanged; lets a slower, older search drop its results instead of
     * overwriting newer ones.
     */
    private var latestQuery = ""

    init {
        // Places must be initialized here before placesClient is first read, since the lazy client
        // is created from this setup.
        Places.initializeWithNewPlacesApiEnabled(context, AppConfig.GOOGLE_API_KEY)
        // This subscription is added to bag, so it is disposed with the other requests.
        viewModelScope.launch {
            val res = bookingUseCase.getPopularPlaces(1, fcm)
                .compose(singleIo())
                .subscribe(
                    {
                        if (!it.data.records.isNullOrEmpty()) {
                            // Each record maps to a SearchedAddress: a missing name becomes "", a
                            // missing address becomes "Desc", and missing coordinates become "".
                            popularAddress.value = it.data.records?.map { data ->
                                SearchedAddress(
                                    data.name ?: "",
                                    data.location?.addressText ?: "Desc",
                                    data.location?.latitude?.toString() ?: "",
                                    data.location?.longitude?.toString() ?: ""
                                )
                            } ?: emptyList()

                        }

                    }, {
                        errorCollector.catchError("Popular places error", it)

                    }
                )
            addTo(res, bag)
        }
        viewModelScope.launch {
            val res = useCase.getAllFavPlaces(

            ).compose(singleIo())
                .subscribe(
                    {
                        favList.addAll(it.data.records)
                        // indexOfFirst returns -1 when nothing matches, so types ["Home",
                        // "Office"] give isHomeMissing false and isWorkMissing true.
                        val homeIndex = favList.indexOfFirst { it.type.equals("home", true) }
                        val workIndex = favList.indexOfFirst { it.type.equals("work", true) }

                        isHomeMissing.value = homeIndex == -1
                        isWorkMissing.value = workIndex == -1

                    }, {
                        errorCollector.catchError("Get all fav Place error", it)

                    }
                )
            addTo(res, bag)
        }
    }
    fun refreshData()
    {
        viewModelScope.launch {
            val res = useCase.getAllFavPlaces(

            ).compose(singleIo())
                .subscribe(
                    {
                        // The reloaded records replace the list, and the HOME/WORK flags are
                        // recomputed from them.
                        favList.clear()
                        favList.addAll(it.data.records)
                        isHomeMissing.value = favList.none { place -> place.type.equals("home", true) }
                        isWorkMissing.value = favList.none { place -> place.type.equals("work", true) }

                    }, {
                        errorCollector.catchError("Get all fav Place error", it)

                    }
                )
            addTo(res, bag)
        }
    }

    /**
     * Once the server has the new place, favList is reloaded to show it.
     */
    fun addFavPlace(addFavPlace: AddFavPlace) {
        // Subscribed directly rather than inside a coroutine; on failure favList is left unchanged
        // and only the error is reported.
        val res = useCase.addFavPlace(
            addFavPlace
        ).compose(singleIo())
            .subscribe(
                {
                    refreshData()

                }, {
                    errorCollector.catchError("Add fav Place error", it)

                }
            )
        addTo(
            res,
            bag
        )
    }

    fun deleteFavPlace(id: Int) {
        val res = useCase.deleteFavPlaceById(
            id
        ).compose(singleIo())
            .subscribe(
                {
                    // The list is updated locally rather than reloaded, and every entry with that
                    // id is removed; the flags are then recomputed as in init.
                    favList.removeAll { value -> value.id == id }
                    val homeIndex = favList.indexOfFirst { it.type.equals("home", true) }
                    val workIndex = favList.indexOfFirst { it.type.equals("work", true) }

                    isHomeMissing.value = homeIndex == -1
                    isWorkMissing.value = workIndex == -1

                }, {
                    errorCollector.catchError("Delete fav Place error", it)

                }
            )
        addTo(
            res,
            bag
        )
    }

    fun onQueryChanged(newQuery: String) {
        latestQuery = newQuery
        // Only the query text is set, so the request carries no other options.
        val request = FindAutocompletePredictionsRequest.builder()
            .setQuery(newQuery)
            .build()
        val task = placesClient.findAutocompletePredictions(request)
        // The listener is registered without an executor, so it runs on the main thread; the
        // coroutine then takes over for the slow detail lookups.
        task.addOnSuccessListener {
            viewModelScope.launch {
                // Each prediction is resolved one after another, each call waiting for its details
                // request, before the list is published in one assignment.
                val results = it.autocompletePredictions.map { item ->
                    val model = fetchPlaceDetails(item.placeId)
                    SearchedAddress(model.heading, model.desc, model.lat, model.long)
                }
                // If the user types "pa" and then "par", results for "pa" that arrive later are
                // dropped, because latestQuery is already "par".
                if (newQuery == latestQuery) _searchModel.value = results
            }
        }.addOnFailureListener {
            // On failure _searchModel keeps its previous results.
            errorCollector.catchError("Search error", it)
        }

    }

    /**
     * Gives the heading as the display name, desc as the formatted address, and lat/long as
     * strings. Any exception is reported and turned into an all-empty SearchedAddress, so one
     * failed prediction still adds an entry instead of aborting the search.
     */
    suspend fun fetchPlaceDetails(placeId: String): SearchedAddress {
        // Only these three fields are requested, so other fields on the returned Place are not
        // filled.
        val placeFields = listOf(Place.Field.DISPLAY_NAME, Place.Field.FORMATTED_ADDRESS, Place.Field.LOCATION)
        val request = FetchPlaceRequest.builder(placeId, placeFields).build()
        return withContext(Dispatchers.IO) {
            try {
                val place = placesClient.fetchPlace(request)
                // Wait on this IO thread until the fetch task has finished before its result is read
                Tasks.await(place)
                // Each value falls back to "" when the result, place or field is null.
                val name = place.result?.place?.displayName ?: ""
                val address = place.result?.place?.formattedAddress ?: ""
                val latLng = place.result?.place?.location
                val latitude = latLng?.latitude?.toString() ?: ""
                val longitude = latLng?.longitude?.toString() ?: ""
                SearchedAddress(name, address, latitude, longitude)
            } catch (e: Exception) {
                errorCollector.catchError("Fetch Places Details", e)
                SearchedAddress("", "", "", "")
            }
        }
    }


    /**
     * Plain setters that the UI calls to push text-field edits into state.
     */
    fun onValueChange(text: String) {
        searchedAddressFieldValue.value = text
    }

    fun onNameChange(text: String) {
        name.value = text
    }

    /**
     * Like addFavPlace, a successful update reloads favList.
     */
    fun updateFavourite(id: Int, addFavPlace: AddFavPlace) {
        // Sends the id and the new body together; on failure favList is left unchanged and only
        // the error is reported.
        val res = useCase.updateFavPlaceById(
            id, addFavPlace
        ).compose(singleIo())
            .subscribe(
                {
                    refreshData()

                }, {
                    errorCollector.catchError("Update fav Place error", it)

                }
            )
        addTo(
            res,
            bag
        )
    }

}
