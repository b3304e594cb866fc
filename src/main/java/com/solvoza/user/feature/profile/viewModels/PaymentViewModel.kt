/*
 * Holds the Compose state for a payment-method screen. It loads the stored payment sources and the
 * current method as soon as it is created, formats card-entry input, creates a new card source,
 * and saves a chosen method as current. getCard turns the records into bankDetails and works out a
 * display name for the current method. The selection handlers fill the fields that
 * setCurrentMethod sends, and setCurrentMethod turns the display name back into a method code
 * before reloading through getCard. Every subscription is added to the bag from BaseViewModel.
 */
package com.solvoza.user.feature.profile.viewModels

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.solvoza.user.core.domain.BookingUseCase
import com.solvoza.user.core.model.`object`.AppStaticFiles
import com.solvoza.user.core.ui.screen.toTitleCase
import com.solvoza.user.core.util.FeatureErrorCollector
import com.solvoza.user.core.util.rxjava.addTo
import com.solvoza.user.core.util.rxjava.singleIo
import com.solvoza.user.core.util.viewModel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import javax.inject.Inject

/**
 * BookingUseCase supplies the network calls. Failures while loading or setting the method go to
 * errorCollector, but a failure while creating a card is shown to the user as a toast.
 */
@HiltViewModel
class PaymentViewModel @Inject constructor(
    private val useCase : BookingUseCase,
    private val errorCollector : FeatureErrorCollector
) : BaseViewModel() {

    val bankDetails = mutableStateOf<List<CardDetails>>(emptyList())
    val isMonthClicked = mutableStateOf(false)
    val isYearClicked = mutableStateOf(false)
    val selectedMonth = mutableStateOf("")
    val isSomethingLoading = mutableStateOf(false)
    val selectedYear = mutableStateOf("")
    val cvv = mutableStateOf("")
    val cardHolderName = mutableStateOf("")
    val cardNumber = mutableStateOf(TextFieldValue())
    val cardCreated = mutableStateOf(false)
    val paymentMethod = mutableStateOf("")
    /**
     * sourceId, cardBrand and last4 start as a single space. setCurrentMethod reads that value as
     * "not chosen" and sends null in its place.
     */
    val sourceId = mutableStateOf(" ")
    val cardBrand = mutableStateOf(" ")
    val last4 = mutableStateOf(" ")
    val cardSelectedBank = mutableStateOf("Bank of the Philippines")
    val cardSelectedNumber = mutableStateOf("")
    val paymentModeSelected = mutableStateOf(false)
    /**
     * The current* fields are filled by getCard only when the current method is a card.
     */
    val currentLast4 = mutableStateOf("")
    val currentSourceId = mutableStateOf("")
    val currentCardNumber = mutableStateOf("")
    val currentSourceBrand = mutableStateOf("")
    /**
     * Starts as true because init calls getCard straight away, so the screen begins in a loading
     * state.
     */
    val isLoading = mutableStateOf(true)
    val selectedIcon = mutableStateOf("")
    /**
     * Its otherPayments list is used in both directions: it maps a method code to a renderName in
     * getCard, and a renderName back to a code in setCurrentMethod.
     */
    val staticFileResponse = AppStaticFiles.appCommonStaticFiles
    val selectedPaymentMode = mutableStateOf("")
    init {
        getCard()
    }
    fun getCard() {
        viewModelScope.launch {
            useCase.getPaymentSource()
                .compose(singleIo())
                .subscribe(
                    {
                        // Each record becomes a CardDetails with a masked number built from last4
                        // and a fixed bank name of "Card". A missing brand or id becomes an empty
                        // string.
                        bankDetails.value  = it.data.records.map {
                            CardDetails(
                                cardNumber = "xxxx xxxx xxxx ${it.last4}",
                                brand = it.sourceBrand ?: "",
                                bankName = "Card",
                                sourceId = it.id ?: "",
                                last4 = it.last4 ?: ""
                            )}
                        // For gcash or paymaya, the shown name is the uppercased renderName of the
                        // matching otherPayments entry, or empty if there is no match. Any other
                        // method is title-cased, and a null method counts as "Cash".
                        paymentMethod.value = if (it.data.paymentMethod.equals("gcash", true) || it.data.paymentMethod.equals("paymaya", true)) {
                            val payment = staticFileResponse?.data?.get(0)
                                ?.metadata
                                ?.otherPayments
                                ?.find { payment -> payment.paymentMethod.equals(it.data.paymentMethod ?: "", true) }
                            payment?.renderName?.uppercase() ?: ""
                        } else {
                            toTitleCase(it.data.paymentMethod ?: "Cash")
                        }
                        // For a value such as card, the method takes the else branch above and
                        // matches here, ignoring case. Only in that case is selectedPaymentMode
                        // preset, so the saved card shows as the current choice.
                        if (paymentMethod.value.equals("card", true)) {
                            currentLast4.value = it.data.paymentSource?.last4?: ""
                            currentCardNumber.value = "xxxx xxxx xxxx ${it.data.paymentSource?.last4}"
                            currentSourceBrand.value = it.data.paymentSource?.sourceBrand?: ""
                            currentSourceId.value = it.data.paymentSource?.sourceId ?: ""
                            selectedPaymentMode.value = paymentMethod.value
                        }
                        isLoading.value = false
                    },
                    {
                        errorCollector.catchError(
                            tag = "get card ",
                            error = it
                        )
                        // isLoading is cleared on failure as well, so the screen does not keep
                        // waiting.
                        isLoading.value = false
                    }
                )
                .addTo(bag)
        }
    }

    fun onClickMonth() {
        isMonthClicked.value = !isMonthClicked.value
    }

    fun onClickYear() {
        isYearClicked.value = !isYearClicked.value
    }

    fun onChangeName(text: String) {
        cardHolderName.value = text
    }

    fun onChangeNumber(text: TextFieldValue) {
        cardNumber.value = formatCardNumber(text)
    }

    private fun formatCardNumber(input: TextFieldValue): TextFieldValue {
        // For example, input "12345" with the cursor at 5 keeps the digits "12345". A dash goes
        // before index 4, and since 5 >= 4 the cursor moves to 6, giving "1234-5" with the cursor
        // after the 5.
        val digitsOnly = input.text.filter { it.isDigit() }.take(16) // max 16 digits
        var cursor = input.selection.start

        // Build the formatted number, moving the cursor past each dash inserted before it
        var formatted = ""
        digitsOnly.forEachIndexed { index, c ->
            if (index > 0 && index % 4 == 0) {
                formatted += "-"
                if (cursor >= index) cursor++
            }
            formatted += c
        }

        // Keep the cursor inside the formatted text
        val newCursor = cursor.coerceIn(0, formatted.length)

        return TextFieldValue(
            text = formatted,
            selection = TextRange(newCursor)
        )
    }

    fun onChangeCvv(text: String) {
        // The check runs on the stored value, not the new text, so input is accepted while three
        // or fewer characters are stored. Once the stored value exceeds two characters, only a
        // shorter value (a deletion) replaces it. Accepted text keeps only its first three characters.
        if(cvv.value.length <=2) {
            cvv.value = text.take(3)
        }else if (text.length < cvv.value.length) { // check if it is Backspace Clicked
            cvv.value = text
        }
    }

    fun createPaymentSource(context: Context) {
        val cardNumberText = cardNumber.value.text
        // Dashes are removed before sending, so "1234-5678" is sent as "12345678".
        val cleanedCardNumber = cardNumberText.replace("-", "")
        // isSomethingLoading is cleared in both callbacks. On success only cardCreated is set, and
        // nothing here resets it.
        isSomethingLoading.value = true
        useCase.createPaymentSource(
            sourceType = "CARD",
            cardHolderName = cardHolderName.value,
            cardNumber = cleanedCardNumber,
            expMonth = selectedMonth.value,
            expYear = selectedYear.value,
            cvv = cvv.value

        )
            .compose(singleIo())
            .subscribe(
                {
                    cardCreated.value = true
                    isSomethingLoading.value = false
                },
                {
                    val error = getErrorMessage(it)
                    // The context is used only to show this error toast.
                    showToast(error, context)
                    isSomethingLoading.value = false
                }
            )
            .addTo(bag)
    }

    fun showToast(message: String, context: Context) {
        val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
        toast.show()
    }

    /**
     * Stores the tapped card for setCurrentMethod to send later. paymentModeSelected marks that a
     * choice is waiting to be saved.
     */
    fun onClickCard(cardNumber: String, source: String, brand: String, last: String, paymentMethod: String, icon: String) {
        cardSelectedNumber.value = cardNumber
        cardBrand.value = brand
        sourceId.value = source
        selectedPaymentMode.value = paymentMethod
        selectedIcon.value = icon
        last4.value = last
        paymentModeSelected.value = true
    }

    fun onClickCash(icon: String) {
        selectedPaymentMode.value = "Cash"
        selectedIcon.value = icon
        paymentModeSelected.value = true
    }

    fun onClickWallet(icon: String, paymentMethod: String) {
        selectedPaymentMode.value = paymentMethod
        selectedIcon.value = icon
        paymentModeSelected.value = true
    }

    /**
     * Only the flag and the card number are cleared. The brand, source id, last4 and selected mode
     * keep their values.
     */
    fun onClickDismiss() {
        paymentModeSelected.value = false
        cardSelectedNumber.value = ""
    }
    private fun getErrorMessage(error: Throwable): String {
        return when (error) {
            is HttpException -> {
                // The HTTP error body is read as JSON and its "message" field is shown. An
                // unparseable body yields the fallback text. If the field is absent, optString
                // returns the fallback as well.
                val errorBody = error.response()?.errorBody()?.string()
                val json = try { JSONObject(errorBody) } catch (_: JSONException) { null }
                json?.optString("message", "Unknown error occurred") ?: "Unknown error occurred"
            }
            else -> error.localizedMessage ?: "Unknown error occurred"
        }
    }
    fun setCurrentMethod() {
        isSomethingLoading.value = true
        viewModelScope.launch {
            // The mode is turned back into a code by matching an otherPayments renderName,
            // ignoring case. If nothing matches, the mode itself is sent. Either way the result is
            // uppercased, so "Cash" is sent as "CASH".
            useCase.setCurrentPaymentSource(
                last4 = if (last4.value == " ") null else last4.value,
                sourceId = if (sourceId.value == " ") null else sourceId.value,
                sourceBrand = if (cardBrand.value == " ") null else cardBrand.value,
                paymentMethod = (staticFileResponse?.data?.get(0)?.metadata?.otherPayments
                    ?.find { it.renderName.equals(selectedPaymentMode.value, true) }?.paymentMethod
                    ?: selectedPaymentMode.value).uppercase()
            )
                .compose(singleIo())
                .subscribe(
                    {
                        isSomethingLoading.value = false
                        // Loading is raised again before getCard reloads, so the screen waits for
                        // fresh data. getCard clears isLoading on both success and failure.
                        isLoading.value = true
                        getCard()
                    },
                    {
                        // On failure nothing is reloaded and isLoading is left unchanged; only
                        // isSomethingLoading is cleared.
                        errorCollector.catchError(
                            tag = "set current payment mode",
                            error = it
                        )
                        isSomethingLoading.value = false
                    }
                )
                .addTo(bag)
        }
    }
}
