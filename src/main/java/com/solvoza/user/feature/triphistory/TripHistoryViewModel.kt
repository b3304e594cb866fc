/*
 * Backs the trip history and trip detail screens with Compose state. It pages and filters the
 * rider's trips, and copies one ride's details into many flat state holders. It also saves a
 * ride's receipt PDF to Downloads and runs the star rating and compliment flow that ends in a
 * rating submission. Rx calls from the two use cases run through singleIo and are added to the
 * shared bag, and their results are written into mutable state that the UI reads. The first page
 * loads at construction. onItemSelected only records the filter, so the next getAllRides success
 * replaces the list instead of appending to it.
 */
package com.solvoza.user.feature.triphistory

import android.content.Context
import android.os.Environment
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.solvoza.user.core.domain.BookingUseCase
import com.solvoza.user.core.domain.GetRidesUseCase
import com.solvoza.user.core.model.Feedback
import com.solvoza.user.core.model.FeedbackModel
import com.solvoza.user.core.model.Star
import com.solvoza.user.core.model.StarModel
import com.solvoza.user.core.model.`object`.AppStaticFiles
import com.solvoza.user.core.model.request.RatingRequestBody
import com.solvoza.user.core.model.response.TripHistoryResponse
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.util.FeatureErrorCollector
import com.solvoza.user.core.util.rxjava.addTo
import com.solvoza.user.core.util.rxjava.singleIo
import com.solvoza.user.core.util.viewModel.BaseViewModel
import com.solvoza.user.feature.triphistory.status.TripStatus
import java.io.File
import java.io.IOException
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TripHistoryViewModel @Inject constructor(
    private val useCase: GetRidesUseCase,
    private val bookingUseCase: BookingUseCase,
    private val errorCollector: FeatureErrorCollector
) : BaseViewModel() {
    /**
     * Accumulates records across pages. It is cleared only when a filter was chosen before the
     * response arrived.
     */
    val tripList = mutableStateListOf<TripHistoryResponse.Trip>()
    /**
     * Set by onItemSelected and reset by the next successful getAllRides, so only one response
     * replaces the list. A failed request leaves it set, so the following success still clears the
     * list.
     */
    var isFilterClicked = mutableStateOf(false)
    val ratingSubmitted = mutableStateOf(false)
    /**
     * Starts true so noRides stays false until the first page returns. onClickStar also sets it
     * while compliments load.
     */
    val isLoading = mutableStateOf(true)
    val isNextPageLoading = mutableStateOf(false)
    /**
     * Falls back to the requested page when the server omits it. For example, page 3 with a null
     * totalPages stores 3, so the current page reads as the last one.
     */
    val totalPages = mutableStateOf(1)
    // No rides to show once loading has finished with an empty list.
    val noRides = derivedStateOf { !isLoading.value && tripList.isEmpty() }
    val staticFiles = AppStaticFiles.appCommonStaticFiles
    /**
     * A null status means no filter. Otherwise it holds the chosen label in upper case.
     */
    val status = mutableStateOf<String?>(null)
    /**
     * The first entry, "All", is the only label that onItemSelected maps to a null status.
     */
    val tripStatus = listOf(
        "All",
        TripStatus.Completed.text,
        TripStatus.Cancelled.text,
        TripStatus.Ongoing.text,
        TripStatus.Requested.text
    )
    val selectedItem = mutableStateOf(tripStatus[0])
    /**
     * For example, "all" in any case gives a null status, and a label such as "Cancelled" gives
     * "CANCELLED". No request is made here.
     */
    fun onItemSelected(text: String) {
        isFilterClicked.value = true
        selectedItem.value = text
        if (text.equals("all", ignoreCase = true)) {
            status.value = null
        } else {
            status.value = text.uppercase()
        }
    }

    /**
     * Set to true when a ride has no driver details, and never set back to false in this class.
     */
    val isDriverDetailsNull = mutableStateOf(false)
    val bookingId = mutableStateOf<String?>(null)
    val rideStatus = mutableStateOf<String?>(null)
    val createdAt = mutableStateOf<String?>(null)
    val rideStartTime = mutableStateOf<String?>(null)
    val rideEndTime = mutableStateOf<String?>(null)
    val rating = mutableStateOf<String?>(null)
    val ratingText = mutableStateOf<String?>(null)
    /**
     * driverImage, carColor and model start as "" and receive "" when the server value is null.
     * The other detail fields stay null in that case.
     */
    val driverImage = mutableStateOf<String?>("")
    val otherTextField = mutableStateOf<String?>(null)
    val vehicleName = mutableStateOf<String?>(null)
    val vehicleNumber = mutableStateOf<String?>(null)
    val driverName = mutableStateOf<String?>(null)
    val fromAdd = mutableStateOf<String?>(null)
    val stopAdd = mutableStateOf<String?>(null)
    val toAdd = mutableStateOf<String?>(null)
    val driverRating = mutableStateOf<Double?>(null)
    /**
     * Compliment ids the rider has chosen, sent as complimentIds. Null means none has been picked
     * since the last star tap.
     */
    val selectedOption = mutableStateOf<List<Int>?>(null)
    val carColor = mutableStateOf<String?>("")
    val model = mutableStateOf<String?>("")
    val bookingFee = mutableStateOf<Double?>(null)
    val baseFare = mutableStateOf<Double?>(null)
    val surgeFare = mutableStateOf<Double?>(null)
    val coupon = mutableStateOf<String?>(null)
    val rideFare = mutableStateOf<String?>(null)
    val distanceFee = mutableStateOf<Double?>(null)
    val rideTimeFee = mutableStateOf<Double?>(null)
    val total = mutableStateOf<String?>(null)
    val paymentMethod = mutableStateOf<String?>(null)
    val reciptUrl = mutableStateOf<String?>(null)
    val reciptFileName = mutableStateOf<String?>("")
    /**
     * Five stars in ascending order, so a star's position plus one is the submitted rating. Titles
     * come from the first static-files entry, or "" when missing, and onClickStar finds a star by
     * its title.
     */
    val starModel = mutableStateOf(
        StarModel(
            listOf(
                Star(SolvozaIcons.veryBadStar, false, staticFiles?.data?.get(0)?.metadata?.oneRatingTitle ?: ""),
                Star(SolvozaIcons.badStar,false, staticFiles?.data?.get(0)?.metadata?.twoRatingTitle ?: ""),
                Star(SolvozaIcons.goodStar,false, staticFiles?.data?.get(0)?.metadata?.threeRatingTitle ?: ""),
                Star(SolvozaIcons.veryGoodStar,false, staticFiles?.data?.get(0)?.metadata?.fourRatingTitle ?: ""),
                Star(SolvozaIcons.excellentStar,false, staticFiles?.data?.get(0)?.metadata?.fiveRatingTitle ?: ""),
            )
        )
    )
    /**
     * A feedbackList of null means compliments of that kind have not been loaded yet.
     */
    val negativeFeedBack = mutableStateOf(FeedbackModel(null))
    val positiveFeedback = mutableStateOf(FeedbackModel(null))
    val isSupportClicked = mutableStateOf(false)
    val isRatingClicked = mutableStateOf(false)
    /**
     * -1 means no star is chosen. Indices 0 and 1 send option taps to the negative list, and any
     * higher index sends them to the positive list.
     */
    val selectedIndex = mutableStateOf(-1)
    val rideId = mutableStateOf<Int?>(null)
    /**
     * Copies one ride's response into the detail state. Rating fields are written only when the
     * ride carries a rating, so earlier values remain otherwise. Errors go to the collector and
     * leave the state unchanged.
     */
    fun getRideById(id: Int) {
        // The coroutine only wraps the subscription; singleIo does the thread switching.
        viewModelScope.launch {
            useCase.getRideById(id)
                .compose(singleIo())
                .subscribe({ ride ->
                    bookingId.value = ride.data.bookingId
                    rideStatus.value = ride.data.status
                    createdAt.value = ride.data.createdAt
                    rideStartTime.value = ride.data.rideStartTime
                    rideEndTime.value = ride.data.rideEndTime
                    if(ride.data.rating != null) {
                        rating.value = ride.data.rating!!.rating.toString()
                        ratingText.value = ride.data.rating!!.review
                    }
                    reciptUrl.value = ride.data.rideReceiptUrl
                    reciptFileName.value = ride.data.rideReciptName
                    this@TripHistoryViewModel.rideId.value = ride.data.id
                    if(ride.data.driverDetails != null) {
                        driverImage.value = ride.data.driverDetails!!.driverImageUrl ?: ""
                        driverName.value = ride.data.driverDetails!!.driverName
                        vehicleName.value = ride.data.driverDetails!!.vehicleName
                        vehicleNumber.value = ride.data.driverDetails!!.vehicleNumber
                        driverRating.value = ride.data.driverDetails!!.avgRating
                        carColor.value = ride.data.driverDetails!!.carColor ?: ""
                        model.value = ride.data.driverDetails!!.modelNumber ?: ""
                    } else {
                        isDriverDetailsNull.value = true
                    }
                    fromAdd.value = ride.data.pickUpLocation.addressText
                    // Only the first stop is shown. The value is null when the stops list is null
                    // or empty.
                    stopAdd.value = if(ride.data.stops.isNullOrEmpty()) {
                        null
                    } else{
                        ride.data.stops!![0].addressText
                    }
                    toAdd.value = ride.data.dropOffLocation.addressText
                    bookingFee.value = ride.data.priceBreakup.bookingFee
                    paymentMethod.value = ride.data.paymentDetails.paymentMethod
                    baseFare.value = ride.data.priceBreakup.baseFare
                    surgeFare.value = ride.data.priceBreakup.surgeFee
                    coupon.value = ride.data.priceBreakup.couponDiscountAmount
                    rideFare.value = ride.data.priceBreakup.ridefare
                    distanceFee.value = ride.data.priceBreakup.distanceFeePerKm
                    rideTimeFee.value = ride.data.priceBreakup.rideTimeFeePerKm
                    total.value = ride.data.priceBreakup.totalFare
                }, { error ->
                    errorCollector.catchError("get ride by id error", error)
                })
                .addTo(bag)
        }
    }

    init {
        // Loads the first page with no status filter.
        getAllRides(1, null)
    }

    /**
     * Page 1 is the first load; any later page is shown as next-page loading. The list is appended
     * to unless a filter was just chosen.
     */
    fun getAllRides(page: Int, status: String?) {
        // For example, page 2 sets the flag to true and page 1 sets it to false.
        isNextPageLoading.value = page > 1
        useCase.getRides(page = page, status = status)
            .compose(singleIo())
            .subscribe({ tripHistoryResponse ->
                if(isFilterClicked.value){
                    tripList.clear()
                    tripList.addAll(tripHistoryResponse.data.records)
                }else{
                    tripList.addAll(tripHistoryResponse.data.records)
                }
                totalPages.value = tripHistoryResponse.data.totalPages ?: page
                // isLoading is cleared on success and on error.
                isLoading.value = false
                isNextPageLoading.value = false
                isFilterClicked.value = false
            }, { error ->
                isLoading.value = false
                isNextPageLoading.value = false
                errorCollector.catchError("get all rides error", error)
            }).addTo(bag)
    }

    /**
     * Reads the whole PDF into memory on Dispatchers.Default, checks the target path, writes the
     * file on Dispatchers.IO, and shows a toast on the main thread.
     */
    fun downloadPdfLocally(context: Context,pdfUrl: String, fileName: String){
        val coroutineScope = CoroutineScope(Dispatchers.Default)
        coroutineScope.launch {
            try {
                val url = URL(pdfUrl)

                val pdfData = url.readBytes()

                val downloadsDirectory =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                val localFile = File(downloadsDirectory, fileName)
                // Rejects names that resolve outside Downloads, such as "../x.pdf". The thrown
                // IOException reaches the catch below, so the error toast is shown.
                if (!localFile.canonicalPath.startsWith(downloadsDirectory.canonicalPath + File.separator)) {
                    throw IOException("Invalid file name: $fileName")
                }
                withContext(Dispatchers.IO) {
                    localFile.outputStream().use { it.write(pdfData) }
                }

                withContext(Dispatchers.Main) {
                    Toast.makeText(context, "PDF has been successfully downloaded at ${localFile.absoluteFile}", Toast.LENGTH_SHORT).show()
                }
            } catch (e: IOException) {
                errorCollector.catchError("download pdf locally error", e)
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    Toast.makeText(context, "Internal server error", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    fun onClickSupport() {
        // Toggles the flag, so two taps restore the previous value.
        isSupportClicked.value = !isSupportClicked.value
    }

    val connectUsClicked = mutableStateOf(false)

    fun onClickConnectUs() {
        connectUsClicked.value = !connectUsClicked.value
    }


    /**
     * Loads compliments when either list is still missing; the compliment argument picks which
     * list receives the result. It then clears earlier choices and typed text and marks the stars
     * up to the tapped one.
     */
    fun onClickStar(selectedRatingText: String,compliment: String) {
        // The fetch repeats on each tap until both lists are loaded, because one result fills only
        // one list.
        if((negativeFeedBack.value.feedbackList == null) || (positiveFeedback.value.feedbackList == null)){
            isLoading.value = true
            viewModelScope.launch {
                bookingUseCase.getCompliments(compliment)
                    .compose(singleIo())
                    .subscribe({ compliments ->
                        if (compliment.equals("negative",ignoreCase = true)) {
                            negativeFeedBack.value = FeedbackModel(
                                compliments.data.map {
                                    Triple(it.id, it.name, it.iconUrl ?: "")
                                }.map {
                                    Feedback(id = it.first, text = it.second, isSelected = false, iconUrl = it.third)
                                }
                            )
                        }else{
                            positiveFeedback.value = FeedbackModel(
                                compliments.data.map {
                                    Triple(it.id, it.name, it.iconUrl ?: "")
                                }.map {
                                    Feedback(id = it.first, text = it.second, isSelected = false, iconUrl = it.third)
                                }
                            )
                        }
                        isLoading.value = false
                    }, { error ->
                        errorCollector.catchError("compliments error", error)
                    }).addTo(bag)
            }
        }
        // These resets run at once, before the async fetch returns, so they affect only lists that
        // were already loaded.
        negativeFeedBack.value.feedbackList?.let { list ->
            negativeFeedBack.value = FeedbackModel(list.map{
                it.copy(isSelected = false)
            })
        }
        // The positive list is reset only when the negative list is non-null.
        if (negativeFeedBack.value.feedbackList != null) {
            positiveFeedback.value = FeedbackModel(positiveFeedback.value.feedbackList?.map{
                it.copy(isSelected = false)
            })
        }
        selectedOption.value?.let {
            selectedOption.value = null
        }
        otherTextField.value = ""
        val newList = starModel.value.starModel
        // Index of the tapped star, or -1 if no title matches.
        val index = newList.indexOfFirst {
            it.ratingText == selectedRatingText
        }
        // Every star up to and including the chosen one is marked as selected
        val updatedStarModel = starModel.value.copy(
            starModel = starModel.value.starModel.mapIndexed { index1, star ->
                star.copy(isSelected = if(star.ratingText == selectedRatingText) true else index1 <= index)
            }
        )
        starModel.value = updatedStarModel
        // For example, tapping the third star selects stars 0, 1 and 2 and stores 2, which
        // onClickSubmit sends as rating 3.
        selectedIndex.value = index
    }

    /**
     * Toggles one compliment id. For example, [4, 7] with a tap on 4 becomes [7], and a tap on 9
     * then gives [7, 9]. Selection flags are then rebuilt for the list that matches the chosen
     * star.
     */
    fun onClickOption(id: Int) {
        if (selectedOption.value != null && selectedOption.value!!.contains(id)) {
            selectedOption.value = selectedOption.value?.filter { it != id }
        } else {
            selectedOption.value = (selectedOption.value ?: emptyList()) + id
        }
        // Stars 0 and 1, and no star (-1), use negative compliments; stars 2 to 4 use positive
        // ones.
        if(selectedIndex.value < 2) {
            negativeFeedBack.value = FeedbackModel(negativeFeedBack.value.feedbackList?.map {
                it.copy(isSelected = selectedOption.value!!.contains(it.id))
            })
        }else{
            positiveFeedback.value = FeedbackModel(positiveFeedback.value.feedbackList?.map {
                it.copy(isSelected = selectedOption.value!!.contains(it.id))
            })
        }
    }

    fun onChangeValue(text: String) {
        otherTextField.value = text
    }

    /**
     * Sends the chosen star as selectedIndex + 1, so index 4 becomes 5. The review is "" after a
     * star tap unless text was typed. On success the rating view closes and ratingSubmitted is
     * set; errors are only reported.
     */
    fun onClickSubmit(rideId: Int) {
        bookingUseCase.createRating(
            RatingRequestBody(
                rideId = rideId,
                rating = selectedIndex.value + 1,
                review = otherTextField.value,
                complimentIds = selectedOption.value
            )
        )
            .compose(singleIo())
            .subscribe({
                isRatingClicked.value = false
                ratingSubmitted.value = true
            }, { error ->
                errorCollector.catchError("create rating error", error)
            }).addTo(bag)
    }
}
