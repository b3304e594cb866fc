/*
 * Holds the state for a support-ticket screen: a fixed list of ticket categories, the chosen
 * category, a drop-down toggle, the user's message capped at 250 characters, and whether a ticket
 * was created. onClickTicket picks a category and opens its detail view, and onClickBack leaves
 * it. onClickRaiseTicket sends the chosen heading as the subject, the message text as the
 * description and the given ride id through the use case with singleIo. It sets isTicketCreated on
 * success and passes failures to the error collector, and onClickClose then clears that flag and
 * the message.
 */
package com.solvoza.user.feature.booking.viewModel

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import com.solvoza.user.core.domain.BookingUseCase
import com.solvoza.user.core.model.BasicResponse
import com.solvoza.user.core.util.FeatureErrorCollector
import com.solvoza.user.core.util.rxjava.addTo
import com.solvoza.user.core.util.rxjava.singleIo
import com.solvoza.user.core.util.viewModel.BaseViewModel
import javax.inject.Inject

class SupportScreenViewModel @Inject constructor(
    private val useCase: BookingUseCase,
    private val errorCollector: FeatureErrorCollector
): BaseViewModel() {

    /**
     * Set to true by onClickTicket and back to false only by onClickBack.
     */
    val isTicketClicked = mutableStateOf(false)
    /**
     * Starts open, and onClickTicketDropDown flips it on each call.
     */
    val isDropDownTicketOpen = mutableStateOf(true)
    val ticketQuery = mutableStateOf(TextFieldValue(""))
    /**
     * Stays empty until a category is chosen, and is sent as the ticket subject.
     */
    val selectedTicketHeading = mutableStateOf("")
    /**
     * Holds the chosen category's description for display. Only the heading is sent with the
     * ticket.
     */
    val selectedTicketDesc = mutableStateOf("")

    /**
     * Becomes true only after createTicket succeeds. A failure leaves it unchanged.
     */
    val isTicketCreated = mutableStateOf(false)


    fun onClickTicket(head: String, desc: String) {
        selectedTicketHeading.value = head
        selectedTicketDesc.value = desc
        isTicketClicked.value = true
    }

    fun onValueChange(textFieldValue: TextFieldValue) {

        // The previous text is kept so that shortening an over-long value can still go through.
        val oldValue = ticketQuery.value.text  // Old value before change
        val newValue = textFieldValue.text

        // With 250 characters, typing a 251st is dropped because neither branch matches. A value
        // already longer than 250 can only shrink, for example from 300 to 299, which is accepted.
        if (newValue.length <= 250) {
            // If the new value is less than or equal to 250, update it normally
            ticketQuery.value = textFieldValue
        } else if (newValue.length < oldValue.length) {
            // If the new value is longer but the text is being deleted, allow the deletion
            ticketQuery.value = textFieldValue
        }
    }

    fun onClickBack() {
        isTicketClicked.value = false
    }

    fun onClickClose() {
        isTicketCreated.value = false
        // Only the message is cleared here, so the chosen heading carries over to the next ticket
        // until another category is picked.
        ticketQuery.value = TextFieldValue("")
    }

    fun onClickRaiseTicket(rideId: Int) {
        // The response body is not read, so any successful reply marks the ticket as created.
        val disposable = useCase.createTicket(
            subject = selectedTicketHeading.value,
            desc = ticketQuery.value.text,
            rideId = rideId
        ).compose(singleIo())
            .subscribe(
                { response: BasicResponse ->
                    isTicketCreated.value = true
                },
                { throwable: Throwable ->
                  errorCollector.catchError("raise ticket error", throwable)
                }
            )
        // The bag owns this disposable as well, so the subscription is held by the view model
        // rather than left unowned.
        disposable.addTo(bag)
    }


    fun onClickTicketDropDown() {
        isDropDownTicketOpen.value = !isDropDownTicketOpen.value
    }

    /**
     * Each pair holds a category heading first and its description second. It is kept as
     * observable state, though nothing in this class changes it.
     */
    val tickets = mutableStateOf(
        listOf(
            Pair("Need help with your ride", "If you've experienced any issues during your recent ride, we're here to help. Whether it's about route deviations, delays, or any concerns related to the vehicle or your journey, you can raise a ticket in this category. Simply explain the situation, and we'll work to address your concerns promptly. For example, if you believe you had an uncomfortable ride, please mention below."),
            Pair("Looking for a lost item", "Misplacing personal items can be frustrating, especially after a ride. If you've left behind a phone, wallet, bag, or any other belongings in one of our vehicles, use this category to report it. We understand how important your lost items are, and our team will assist you in locating and retrieving them as quickly as possible."),
            Pair("Provide driver feedback or car", "We value your feedback and aim to provide a reliable and enjoyable ride experience. If you'd like to share your thoughts about your driver's behavior, the cleanliness of the vehicle, or any other aspect of your journey, please mention below. Your feedback is essential in helping us maintain a high standard of service."),
            Pair("Report issue for safety", "Safety is our top priority. If you ever feel uncomfortable or unsafe during your ride due to the driver's behavior or any other safety concerns, please don't hesitate to raise a safety ticket. We take these matters seriously, and your report will help us investigate and address any issues to ensure the safety of all our passengers."),
            Pair("Other Payment support", "While we strive to make payments seamless, we understand that sometimes issues may arise. If you need assistance related to payments, excluding fare review or cash payment problems, please mention below. It covers various payment-related matters, such as discrepancies, etc."),
            Pair("Cash payment issues", "If you've opted for cash payments during your ride and have faced challenges like incorrect change or missing payments, we're here to assist. Use the text box below to report any cash payment issues. We take these matters seriously and will work to resolve them promptly."),
            Pair("Fare review", "For any questions or concerns about the fare charged for your ride, our fare review category is at your service. This category covers fare estimate issues, disputed fares, and any discrepancies you may encounter with your ride charges."),
            Pair("Refund policy", "If you believe you qualify for a refund as per SolvoZa Team's policies, this category is designed to address your concerns. Common scenarios for requesting a refund may include cancelled ride refunds, overcharged fares, or other situations that require a refund as per our policies. Your satisfaction matters to us, and we'll make sure your refund request is processed promptly and accurately.")
        )
    )
}
