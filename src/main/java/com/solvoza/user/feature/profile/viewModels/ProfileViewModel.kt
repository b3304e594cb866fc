/*
 * Holds the Compose state behind the rider profile, ticket and notification screens, and fills it
 * from RxJava Singles that run through singleIo and are disposed with the shared bag. On creation
 * it starts three independent loads: the unfiltered ticket list, the rider details keyed by the
 * stored FCM token, and notifications. Their results can arrive in any order. Edits to name, date,
 * email and gender change only local state until updateRiderDetails sends them. A photo upload
 * stores the returned id in imageId. Every failure goes to errorCollector, and the profile update
 * and photo upload also show a Toast through the Context passed in.
 */
package com.solvoza.user.feature.profile.viewModels

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.solvoza.user.core.domain.GetRiderUseCase
import com.solvoza.user.core.domain.MyTicketsUseCase
import com.solvoza.user.core.model.`object`.AppStaticFiles
import com.solvoza.user.core.model.request.UpdateRiderDetails
import com.solvoza.user.core.model.response.GetAllTicketsResponse
import com.solvoza.user.core.model.response.NotificationResponse
import com.solvoza.user.core.model.response.StaticFileResponse
import com.solvoza.user.core.model.response.TicketIdResponse
import com.solvoza.user.core.model.response.UpdateTicketResponse
import com.solvoza.user.core.util.FeatureErrorCollector
import com.solvoza.user.core.util.rxjava.addTo
import com.solvoza.user.core.util.rxjava.singleIo
import com.solvoza.user.core.util.session.SessionManager
import com.solvoza.user.core.util.viewModel.BaseViewModel
import com.solvoza.user.feature.profile.screens.myTickets.TicketStatus
import com.solvoza.user.feature.profile.screens.myTickets.stringToTitleCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

@SuppressLint("MutableCollectionMutableState")
@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val useCase: GetRiderUseCase,
    private val ticketsUseCase: MyTicketsUseCase,
    private val errorCollector: FeatureErrorCollector,
    private val  sessionManager: SessionManager,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Successive loads append to this list; it is replaced only when isFilterClicked is true at
     * the time getAllTickets completes.
     */
    val ticketList = mutableStateListOf<GetAllTicketsResponse.Tickets>()
    /**
     * Taken from the server's totalCount, so it can differ from ticketList.size.
     */
    val totalTicketCount = mutableStateOf(0)

    /**
     * Read once, when the view model is built.
     */
    val staticFiles: StaticFileResponse = AppStaticFiles.appCommonStaticFiles
    val userName = mutableStateOf<String?>(null)
    /**
     * Set to true before calling getAllTickets to replace the list instead of appending to it.
     * Each successful load resets it to false.
     */
    var isFilterClicked = mutableStateOf(false)
    val maxCount = 3

    //ticket details by uid
    val ticketStatusTracker = mutableStateListOf<TicketIdResponse.TicketStatusTracker>()
    //get rider details response
    val phoneNumber = mutableStateOf<String?>(null)
    val email = mutableStateOf<String?>(null)
    val profilePicUrl = mutableStateOf<String?>(null)
    val gender = mutableStateOf<String?>(null)
    /**
     * Derived case-insensitively from gender, so at most one of the three flags is true. All three
     * stay false when gender matches none of them or is null.
     */
    val isMale = mutableStateOf(false)
    val isFemale = mutableStateOf(false)
    val isOthers = mutableStateOf(false)
    val dob= mutableStateOf<String?>(null)
    val title = mutableStateOf<String?>(null)
    /**
     * Stays null until a ticket has been loaded by getTicketsById.
     */
    val isQueryResolved = mutableStateOf<Boolean?>(null)
    val reopenCount = mutableStateOf(0)
    val subject = mutableStateOf("")
    val query = mutableStateOf("")
    // Track state of each status individually
    val statusTracker = mutableStateOf<List<Pair<Boolean, String>>>(emptyList())
    val ticketId = mutableStateOf<String?>(null)
    val status = mutableStateOf<String?>(null)
    val createdAt = mutableStateOf<String?>(null)
    val updatedAt = mutableStateOf<String?>(null)
    val description = mutableStateOf<String?>(null)

    /**
     * Shared by the notification load and the ticket detail load. The notification load clears it
     * only when it returns at least one record.
     */
    val isLoading = mutableStateOf(true)
    val isProfileDataLoading = mutableStateOf(true)
    val isValidEmail = mutableStateOf(false)
    val isTicketDataLoading = mutableStateOf(true)
    val isEmailVerified = mutableStateOf(false)
    val isResolved = mutableStateOf(false)
    /**
     * Stays null until the first updateRiderDetails call finishes; it is then false on success and
     * true on failure.
     */
    val isUpdateApiError = mutableStateOf<Boolean?>(null)
    val isYesSelected = mutableStateOf(false)
    val isNoSelected = mutableStateOf(false)
    val userFullName = mutableStateOf<String?>(null)
    val userProfilePic = mutableStateOf<String?>(null)
    var imageId = mutableStateOf<Int?>(null)
    val isPhotoUploaded = mutableStateOf(false)
    /**
     * Reads six fractional-second digits as microseconds and the trailing 'Z' as UTC, e.g.
     * "2024-01-02T03:04:05.123456Z".
     */
    val dateformat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSX", Locale.getDefault())
    /**
     * The null entry stands for no status filter, the same as getAllTickets(null).
     */
    val tripStatus = listOf<String?>(
        null,
        TicketStatus.Completed.status,
        TicketStatus.UnderReview.status
    )
    val notificationList = mutableStateListOf<NotificationResponse.NotificationRecord>()

    init {
        // The token is read once here. refreshUserData reads it again on every call.
        val fcmToken = sessionManager.getFcmToken()
        getAllTickets(null)
        viewModelScope.launch {
            useCase.getRiderDetails(fcmToken)
                .compose(singleIo())
                .subscribe({
                    userName.value = it.data.fullName
                    phoneNumber.value = it.data.phoneNumber
                    email.value = it.data.email
                    profilePicUrl.value = it.data.profilePicUrl
                    gender.value = it.data.gender
                    isMale.value = it.data.gender.equals("MALE", true)
                    isFemale.value = it.data.gender.equals("FEMALE", true)
                    isOthers.value = it.data.gender.equals("OTHERS", true)
                    dob.value = it.data.dateOfBirth
                    // A null email is checked as an empty string, which never matches the pattern,
                    // so the flag becomes false.
                    isValidEmail.value = isValidEmail(email.value?:"")
                    isEmailVerified.value = it.data.isEmailVerified
                    // Only this first load clears the flag; refreshUserData leaves it as it is.
                    isProfileDataLoading.value = false
                }, { errorCollector.catchError("get rider details error",it) })
                .addTo(bag)
        }


        viewModelScope.launch {
            useCase.getAllNotifications()
                .compose(singleIo())
                .subscribe({
                    // An empty page leaves both isLoading and the list unchanged. A non-empty page
                    // is appended without removing duplicates.
                    if (it.data.records.isNotEmpty()) {
                        isLoading.value = false
                        notificationList.addAll(it.data.records)
                    }
                }, { errorCollector.catchError("get all notifications error",it) })
                .addTo(bag)
        }
    }
    fun onQueryChanged(text: String) {
        query.value = text
    }
    fun getTicketsById(id:Int){
        isLoading.value = true
        viewModelScope.launch {
            ticketsUseCase.getTicketById(id)
                .compose(singleIo())
                .subscribe({
                    // Appends without clearing, so loading a second ticket keeps the first
                    // ticket's tracker entries in front of the new ones.
                    ticketStatusTracker.addAll(it.data.ticketStatusTracker)
                    this@ProfileViewModel.ticketId.value = it.data.ticketId
                    status.value = it.data.status
                    createdAt.value = it.data.createdAt
                    updatedAt.value = it.data.updatedAt
                    userFullName.value = it.data.riderDetails.fullName
                    userProfilePic.value = it.data.riderDetails.profilePicUrl
                    description.value = it.data.description
                    isQueryResolved.value = it.data.isQueryResolved
                    reopenCount.value = it.data.reopenCount ?: 0
                    subject.value = it.data.subject ?: ""
                    val count= it.data.ticketStatusTracker.size
                    val trackers = it.data.ticketStatusTracker

                    // Statuses are matched here in raw form, before the loop below rewrites them
                    // in place on the same objects that ticketStatusTracker holds. With three or
                    // fewer entries the view always shows three fixed steps. For example, trackers
                    // "initiated" and "under_review" give Initiated true, Reviewing true and
                    // Resolved false.
                    if(count <= 3){
                        val initiated = trackers.any { t -> t.status.equals("initiated", ignoreCase = true) }
                        val reviewing = trackers.any { t -> t.status?.contains("review", ignoreCase = true) == true }
                        // Only an exact, case-insensitive "completed" counts as resolved here. The
                        // branch for more than three entries uses contains instead.
                        val resolved = trackers.any { t -> t.status.equals("completed", ignoreCase = true) }

                        statusTracker.value = listOf(
                            Pair(initiated, "Initiated"),
                            Pair(reviewing, "Reviewing"),
                            Pair(resolved, "Resolved")
                        )
                    } else {
                        // With more than three entries, each tracker becomes its own step and
                        // every step is marked done. "under_review" is mapped to "reviewing",
                        // "completed" to "resolved", any other status passes through unchanged,
                        // and a null status becomes an empty title.
                        statusTracker.value = trackers.map { t ->
                            val title = when {
                                t.status?.contains("review", ignoreCase = true) == true -> "reviewing"
                                t.status?.contains("completed", ignoreCase = true) == true -> "resolved"
                                else -> t.status ?: ""
                            }
                            Pair(true, stringToTitleCase(title))
                        }
                    }
                    // Update status strings
                    trackers.forEach { t ->
                        t.status = t.status?.replace("_", " ")?.replace("review", "Review")
                    }
                    // Reached only on success; a failure leaves isLoading true. Before this line,
                    // the loop above turns "under_review" into "under Review".
                    isLoading.value = false
                }, {
                    errorCollector.catchError("get tickets by Id",it)
                })
                .addTo(bag)
        }
    }

    //get all tickets by status
    fun getAllTickets(status:String? = null){
        // Not launched in viewModelScope, unlike most calls here. The subscription is held only by
        // bag.
        ticketsUseCase.getAllTickets(status)
            .compose(singleIo())
            .subscribe({ ticketsDetails ->
                totalTicketCount.value = ticketsDetails.data.totalCount
                if (isFilterClicked.value){
                    ticketList.clear()
                    ticketList.addAll(ticketsDetails.data.records)
                } else {
                    ticketList.addAll(ticketsDetails.data.records)
                }
                // Reset after every success, so the next call appends unless the caller sets the
                // flag again.
                isFilterClicked.value = false
                isTicketDataLoading.value = false
            }, { errorCollector.catchError("Get all tickets Error: ", it)})
            .addTo(bag)
    }

    //update Ticket
    fun updateQuery(ticketId:Int, updateTicketResponse: UpdateTicketResponse){
        ticketsUseCase.updateTicketResponse(ticketId,updateTicketResponse)
            .compose(singleIo())
            .subscribe({
                // Reads the flag from the request that was sent, not from the server reply. This
                // code only ever sets isResolved to true, never back to false.
                if (updateTicketResponse.isQueryResolved == true) {
                    isResolved.value = true
                }
            }, { errorCollector.catchError("update ticket error",it) })
            .addTo(bag)
    }

    fun updateNotification(rideId:Int){
        viewModelScope.launch {
            useCase.updateNotification(rideId)
                .compose(singleIo())
                .subscribe({
                    // Matches the notification whose id equals rideId and marks it seen in place.
                    // When no record matches, nothing changes.
                    val index = notificationList.indexOfFirst { it.id == rideId }
                    if (index >= 0) {
                        notificationList[index].isSeen = true
                    }
                }, { errorCollector.catchError("update notification error",it) })
                .addTo(bag)
        }
    }

    /**
     * Uses the same mapping as the first load but leaves isValidEmail, isEmailVerified and
     * isProfileDataLoading untouched.
     */
    fun refreshUserData() {
        viewModelScope.launch {
            val fcmToken = sessionManager.getFcmToken()
            useCase.getRiderDetails(fcmToken)
                .compose(singleIo())
                .subscribe({
                    userName.value = it.data.fullName
                    phoneNumber.value = it.data.phoneNumber
                    email.value = it.data.email
                    profilePicUrl.value = it.data.profilePicUrl
                    gender.value = it.data.gender
                    isMale.value = it.data.gender.equals("MALE", true)
                    isFemale.value = it.data.gender.equals("FEMALE", true)
                    isOthers.value = it.data.gender.equals("OTHERS", true)
                    dob.value = it.data.dateOfBirth
                }, { errorCollector.catchError("get rider details error",it) })
                .addTo(bag)
        }
    }
    fun updateRiderDetails(updateRiderDetails: UpdateRiderDetails, context : Context) {
        useCase.updateRiderProfile(updateRiderDetails)
            .compose(singleIo())
            .subscribe({
                // These fields come straight from the update reply, not from a data wrapper as in
                // the rider details load.
                userName.value = it.fullName
                email.value = it.email
                imageId.value = it.profilePicId
                gender.value = it.gender
                dob.value = it.dateOfBirth
                isUpdateApiError.value = false
            }, {
                errorCollector.catchError("update rider details error",it)
                // Turns the failure into readable text before it is shown in the Toast.
                val error = getErrorMessage(it)
                Toast.makeText(context,error, Toast.LENGTH_SHORT).show()
                isUpdateApiError.value = true
            })
            .addTo(bag)
    }

    /**
     * The image part may be null. It is sent together with a plain-text part whose value is the
     * folder prefix.
     */
    fun onChangePhoto(image:MultipartBody.Part?, context:Context) {
        val textPlain = "text/plain".toMediaTypeOrNull()
        val fileName = "public/"
        val filePart = fileName.toRequestBody(textPlain)
        viewModelScope.launch {
            useCase.uploadFile(filePart,image)
                .compose(singleIo())
                .subscribe({
                    profilePicUrl.value = it.data.url
                    imageId.value = it.data.id
                    isPhotoUploaded.value = true
                }, {
                    // Every upload failure shows this same message, whatever its cause.
                    Toast.makeText(context,"Unable to read Image, Please Grant Permission",Toast.LENGTH_SHORT).show()
                    errorCollector.catchError("upload file error",it)
                })
                .addTo(bag)
        }

    }

    /**
     * Names the part paramName and gives it the file's own name. The file is read when the request
     * body is written, not at this point.
     */
    fun createImagePart(file: File, paramName: String): MultipartBody.Part {
        val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        return MultipartBody.Part.createFormData(paramName, file.name, requestFile)
    }

    //rider profile states
    fun onclickMale(string: String){
        // Each of the three gender handlers stores the given string unchecked and sets exactly one
        // flag, which keeps the three flags exclusive.
        gender.value = string
        isMale.value = true
        isFemale.value = false
        isOthers.value = false
    }
    fun onclickFemale(string: String){
        gender.value = string
        isMale.value = false
        isFemale.value = true
        isOthers.value = false
    }
    fun onclickOthers(string: String){
        gender.value = string
        isMale.value = false
        isFemale.value = false
        isOthers.value = true
    }
    fun onValueChange(text: String) {
        userName.value = text
    }
    fun onDateChange(text: String) {
        dob.value = text
    }
    fun onEmailChange(text:String){
        email.value = text
        // The non-null assertion holds because email.value was just set to a non-null text.
        isValidEmail.value = isValidEmail(email.value!!)
    }

    private fun isValidEmail(email: String) =
        Regex("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+").matches(email)

    private fun getErrorMessage(error: Throwable): String {
        return if (error is HttpException) {
            // The error body can be read only once; this consumes it.
            val errorBody = error.response()?.errorBody()?.string()
            // Parse JSON to get error message
            val errorMessage = try {
                // Assuming the error response is JSON
                val json = JSONObject(errorBody)
                // optString returns an empty string, not null, when "message" is absent. The
                // fallback below is used only when parsing throws a JSONException.
                json.optString("message")
            } catch (e: JSONException) {
                null
            }
            // Return the error message from JSON or a default message
            errorMessage ?: "Unknown error occurred"
        } else {
            // Handle other types of errors
            error.localizedMessage ?: "Unknown error occurred"
        }
    }
}
