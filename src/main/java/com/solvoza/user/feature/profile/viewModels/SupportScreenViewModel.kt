/*
 * Holds the Compose state for a support screen: a fixed list of ticket categories, the text the
 * user types, and a summary of their most recent ride. The UI picks a category with onClickTicket,
 * edits the query through onValueChange, and onClickRaiseTicket sends the chosen heading and the
 * query text to the booking use case, setting isTicketCreated on success. onClickClose then clears
 * that flag and the query. getRecentRideDetails fetches the latest ride, converts its timestamp to
 * local date and time strings, fills the ride fields and clears isLoading whatever the outcome.
 * Both requests run through singleIo, are added to the base class's bag, and report failures to
 * the error collector under a label.
 */
package com.solvoza.user.feature.profile.viewModels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.solvoza.user.core.domain.BookingUseCase
import com.solvoza.user.core.model.request.PickupLocation
import com.solvoza.user.core.util.FeatureErrorCollector
import com.solvoza.user.core.util.rxjava.addTo
import com.solvoza.user.core.util.rxjava.singleIo
import com.solvoza.user.core.util.viewModel.BaseViewModel
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Each public property is the same MutableState object as its private backing field, so the UI can
 * write these values directly as well as read them.
 */
class SupportScreenViewModel @Inject constructor(
    private val useCase: BookingUseCase,
    private val errorCollector: FeatureErrorCollector
) : BaseViewModel() {
    /**
     * Set true by onClickTicket and false by onClickBack.
     */
    private val _isTicketClicked = mutableStateOf(false)
    val isTicketClicked: MutableState<Boolean> = _isTicketClicked

    /**
     * Starts open; onClickTicketDropDown flips it on each call.
     */
    private val _isDropDownTicketOpen = mutableStateOf(true)
    val isDropDownTicketOpen: MutableState<Boolean> = _isDropDownTicketOpen

    private val _ticketQuery = mutableStateOf(TextFieldValue(""))
    val ticketQuery: MutableState<TextFieldValue> = _ticketQuery

    private val _selectedTicketHeading = mutableStateOf("")
    val selectedTicketHeading: MutableState<String> = _selectedTicketHeading

    private val _selectedTicketDesc = mutableStateOf("")
    val selectedTicketDesc: MutableState<String> = _selectedTicketDesc

    private val _toShowHeadDetail = mutableStateOf(false)
    val toShowHeadDetail: MutableState<Boolean> = _toShowHeadDetail

    /**
     * Starts true so the screen shows loading until getRecentRideDetails finishes; no other method
     * here clears it.
     */
    private val _isLoading = mutableStateOf(true)
    val isLoading: MutableState<Boolean> = _isLoading

    private val _rideId = mutableStateOf(0)
    val rideId: MutableState<Int> = _rideId

    private val _dropOffLocation = mutableStateOf("")
    val dropOffLocation: MutableState<String> = _dropOffLocation

    private val _pickUpLocation = mutableStateOf("")
    val pickUpLocation: MutableState<String> = _pickUpLocation

    private val _formattedDate = mutableStateOf("")
    val formattedDate: MutableState<String> = _formattedDate

    private val _status = mutableStateOf("")
    val status: MutableState<String> = _status

    private val _cabType = mutableStateOf("")
    val cabType: MutableState<String> = _cabType

    private val _formattedTime = mutableStateOf("")
    val formattedTime: MutableState<String> = _formattedTime

    /**
     * Replaced only when a response carries a non-empty stop list, so an earlier list stays when a
     * later ride has no stops.
     */
    private val _stops = mutableStateOf<List<PickupLocation>>(listOf())
    val stops: MutableState<List<PickupLocation>> = _stops

    private val _amount = mutableStateOf("")
    val amount: MutableState<String> = _amount

    private val _isTicketCreated = mutableStateOf(false)
    val isTicketCreated: MutableState<Boolean> = _isTicketCreated

    /**
     * Each pair is a heading (first) and its description (second); the heading chosen through
     * onClickTicket is what onClickRaiseTicket sends with the ticket.
     */
    private val _tickets = mutableStateOf(
        listOf(
            Pair(
                first = "Need help with your ride",
                second = "If you've experienced any issues during your recent ride, we're here to help. Whether it's about route deviations, delays, or any concerns related to the vehicle or your journey, you can raise a ticket in this category. Simply explain the situation, and we'll work to address your concerns promptly. For example, if you believe you had an uncomfortable ride, please mention below."
            ),
            Pair(
                first = "Looking for a lost item",
                second = "Misplacing personal items can be frustrating, especially after a ride. If you've left behind a phone, wallet, bag, or any other belongings in one of our vehicles, use this category to report it. We understand how important your lost items are, and our team will assist you in locating and retrieving them as quickly as possible."
            ),
            Pair(
                first = "Provide driver feedback or car",
                second = "We value your feedback and aim to provide a reliable and enjoyable ride experience. If you'd like to share your thoughts about your driver's behavior, the cleanliness of the vehicle, or any other aspect of your journey, please mention below. Your feedback is essential in helping us maintain a high standard of service."
            ),
            Pair(
                first = "Report issue for safety",
                second = "Safety is our top priority. If you ever feel uncomfortable or unsafe during your ride due to the driver's behavior or any other safety concerns, please don't hesitate to raise a safety ticket. We take these matters seriously, and your report will help us investigate and address any issues to ensure the safety of all our passengers."
            ),
            Pair(
                first = "Other Payment support",
                second = "While we strive to make payments seamless, we understand that sometimes issues may arise. If you need assistance related to payments, excluding fare review or cash payment problems, please mention below. It covers various payment-related matters, such as discrepancies, etc."
            ),
            Pair(
                first = "Cash payment issues",
                second = "If you've opted for cash payments during your ride and have faced challenges like incorrect change or missing payments, we're here to assist. Use the text box below to report any cash payment issues. We take these matters seriously and will work to resolve them promptly."
            ),
            Pair(
                first = "Fare review",
                second = "For any questions or concerns about the fare charged for your ride, our fare review category is at your service. This category covers fare estimate issues, disputed fares, and any discrepancies you may encounter with your ride charges."
            ),
            Pair(
                first = "Refund policy",
                second = "If you believe you qualify for a refund as per Zentrip Team's policies, this category is designed to address your concerns. Common scenarios for requesting a refund may include cancelled ride refunds, overcharged fares, or other situations that require a refund as per our policies. Your satisfaction matters to us, and we'll make sure your refund request is processed promptly and accurately."
            )
        )
    )
    val tickets: MutableState<List<Pair<String, String>>> = _tickets

    /**
     * Must run before onClickRaiseTicket, which reads the stored heading rather than taking one as
     * a parameter.
     */
    fun onClickTicket(head: String, desc: String) {
        _selectedTicketHeading.value = head
        _selectedTicketDesc.value = desc
        _isTicketClicked.value = true
    }

    // Caps the query at 250 characters but always allows shortening it
    fun onValueChange(textFieldValue: TextFieldValue) {
        val prevQuery = _ticketQuery.value.text
        val newQuery = textFieldValue.text
        // With 250 characters stored, typing one more gives 251, so neither branch assigns and the
        // field keeps its old text and selection.
        if (newQuery.length <= 250) {
            _ticketQuery.value = textFieldValue
        } else {
            // Reached only for text over 250; it is accepted if shorter than the stored text, so
            // an over-limit value can be cut down step by step.
            if (newQuery.length < prevQuery.length) {
                _ticketQuery.value = textFieldValue
            }
        }
    }

    fun onClickBack() {
        _isTicketClicked.value = false
    }

    /**
     * Resets the success flag and the query so the next ticket starts blank; the selected heading
     * and isTicketClicked are left unchanged.
     */
    fun onClickClose() {
        _isTicketCreated.value = false
        _ticketQuery.value = TextFieldValue("")
    }

    /**
     * Uses the rideId argument, not the rideId state; on success only the flag is set, and the
     * query stays until onClickClose clears it.
     */
    fun onClickRaiseTicket(rideId: Int) {
        useCase.createTicket(
            _selectedTicketHeading.value,
            _ticketQuery.value.text,
            rideId
        ).compose(singleIo()).subscribe({
            _isTicketCreated.value = true
        }, {
            errorCollector.catchError("raise ticket error", it)
        }).addTo(bag)
    }

    fun onClickTicketDropDown() {
        _isDropDownTicketOpen.value = !_isDropDownTicketOpen.value
    }

    fun getRecentRideDetails() {
        // The coroutine only wraps the subscribe call; the request itself runs on the Rx
        // schedulers from singleIo.
        viewModelScope.launch {
            useCase.getRecentRide().compose(singleIo()).subscribe({
                if (it.data != null) {
                    // Ride fields change only when both the data and its id are present; otherwise
                    // they keep their earlier values, while loading still ends below.
                    if (it.data?.id != null) {
                        // createdAt is in UTC; shown in the device's time zone
                        val inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'")
                        val dateFormatter = DateTimeFormatter.ofPattern("dd/MM/yy")
                        // A 12-hour clock with an AM/PM marker, so 13:05 is shown as 01:05 PM.
                        val timeFormatter = DateTimeFormatter.ofPattern("hh:mm a")
                        // The pattern needs exactly six fractional digits and a literal Z; text in
                        // any other shape makes parse throw a DateTimeParseException.
                        val dateTime = LocalDateTime.parse(it.data?.createdAt, inputFormatter)
                        val utcDateTime = dateTime.atZone(ZoneId.of("UTC"))
                        // Same instant, new zone: 18:30 UTC on a device at UTC+05:30 becomes 12:00
                        // AM, and the date moves to the next day.
                        val localDateTime = utcDateTime.withZoneSameInstant(ZoneId.systemDefault())
                        _formattedDate.value = localDateTime.format(dateFormatter)
                        _formattedTime.value = localDateTime.format(timeFormatter)
                        _cabType.value = it.data?.cabType ?: ""
                        _amount.value = it.data?.amount ?: ""
                        _rideId.value = it.data?.id ?: 0
                        _status.value = it.data?.status ?: ""
                        _dropOffLocation.value =
                            it.data?.dropoffLocation?.addressText ?: ""
                        _pickUpLocation.value =
                            it.data?.pickupLocation?.addressText ?: ""
                        if (it.data?.stops?.isNotEmpty() == true) {
                            _stops.value = it.data?.stops ?: listOf()
                        }
                    }
                }
                // Runs after the data checks whether or not they passed, so loading ends even when
                // there is no recent ride.
                _isLoading.value = false
            }, {
                errorCollector.catchError("get recent ride error", it)
                // Loading is cleared on failure too, so the screen does not stay in its loading
                // state.
                _isLoading.value = false
            }).addTo(bag)
        }
    }

    /**
     * Flips toShowHeadDetail on each call.
     */
    fun onClickConnect() {
        _toShowHeadDetail.value = !_toShowHeadDetail.value
    }
}
