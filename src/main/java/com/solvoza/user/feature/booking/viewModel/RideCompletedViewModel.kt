/*
 * Holds the state of the ride-rating screen: star choice, compliment options, free text and
 * submission. Tapping a star lights up all stars through it, clears earlier choices and loads
 * compliment options over RxJava while a list is still missing. Option taps toggle ids and mirror
 * them into the negative list for the first two stars and the positive list otherwise. Submit
 * sends the ride id, a 1-based rating, the text and the chosen ids. Both network calls raise and
 * lower isSomethingLoading, and their subscriptions go into bag.
 */
package com.solvoza.user.feature.booking.viewModel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.solvoza.user.core.domain.BookingUseCase
import com.solvoza.user.core.model.Feedback
import com.solvoza.user.core.model.FeedbackModel
import com.solvoza.user.core.model.Star
import com.solvoza.user.core.model.StarModel
import com.solvoza.user.core.model.`object`.AppStaticFiles
import com.solvoza.user.core.model.request.RatingRequestBody
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.util.FeatureErrorCollector
import com.solvoza.user.core.util.rxjava.addTo
import com.solvoza.user.core.util.rxjava.singleIo
import com.solvoza.user.core.util.viewModel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class RideCompletedViewModel @Inject constructor(
    private val useCase: BookingUseCase,
    private val errorCollector: FeatureErrorCollector,
) : BaseViewModel() {

    val isSomethingLoading = mutableStateOf(false)
    val isConnectUsClicked = mutableStateOf(false)
    val showPriceBreakup = mutableStateOf(false)
    val ratingSubmitted = mutableStateOf(false)
    /**
     * Stays null until an option is tapped, and onClickStar sets it back to null; removing the
     * last id leaves an empty list, not null.
     */
    val selectedOption = mutableStateOf<List<Int>?>(null)
    val staticFiles = AppStaticFiles.appCommonStaticFiles
    val isSupportClicked = mutableStateOf(false)
    val otherTextField = mutableStateOf("")
    /**
     * Zero-based index of the chosen star, -1 before any tap; onClickSubmit sends it plus one, so
     * submitting with no star sends 0.
     */
    val selectedIndex = mutableStateOf(-1)
    /**
     * Five stars from worst to best, labelled from the first static-files entry's metadata, or an
     * empty label when that is missing.
     */
    val starModel = mutableStateOf(
        StarModel(
            listOf(
                Star(
                    icon = SolvozaIcons.veryBadStar,
                    isSelected = false,
                    ratingText = staticFiles?.data?.get(0)?.metadata?.oneRatingTitle ?: ""
                ),
                Star(
                    icon = SolvozaIcons.badStar,
                    isSelected = false,
                    ratingText = staticFiles?.data?.get(0)?.metadata?.twoRatingTitle ?: ""
                ),
                Star(
                    icon = SolvozaIcons.goodStar,
                    isSelected = false,
                    ratingText = staticFiles?.data?.get(0)?.metadata?.threeRatingTitle ?: ""
                ),
                Star(
                    icon = SolvozaIcons.veryGoodStar,
                    isSelected = false,
                    ratingText = staticFiles?.data?.get(0)?.metadata?.fourRatingTitle ?: ""
                ),
                Star(
                    icon = SolvozaIcons.excellentStar,
                    isSelected = false,
                    ratingText = staticFiles?.data?.get(0)?.metadata?.fiveRatingTitle ?: ""
                )
            )
        )
    )
    /**
     * A null feedbackList means the options are not loaded yet, which makes onClickStar fetch
     * them.
     */
    val negativeFeedBack = mutableStateOf(FeedbackModel(null))
    val positiveFeedback = mutableStateOf(FeedbackModel(null))

    fun onClickSupport() {
        // Each call flips the flag, so a second tap undoes the first.
        isSupportClicked.value = !isSupportClicked.value
    }

    fun onClickConnectUs() {
        isConnectUsClicked.value = !isConnectUsClicked.value
    }

    fun onClickStar(selectedRatingText:String,compliment:String){

        // Fetch the compliment options while either list has not been loaded yet
        if (negativeFeedBack.value.feedbackList == null || positiveFeedback.value.feedbackList == null){
            // One call loads only the list for the given type, so while the other list is still
            // null every star tap fetches again.
            isSomethingLoading.value= true
            viewModelScope.launch {
                useCase.getCompliments(complimentType = compliment).compose(singleIo())
                    .subscribe({
                        val tempList = it.data.map { feed->
                            Feedback(
                                id = feed.id, text = feed.name, isSelected = false, iconUrl = feed.iconUrl.orEmpty())
                        }

                        // Any type other than "negative", in any letter case, fills the positive
                        // list.
                        if(compliment.equals(other = "negative", ignoreCase = true))
                            negativeFeedBack.value = FeedbackModel(tempList)
                        else positiveFeedback.value = FeedbackModel(tempList)
                        isSomethingLoading.value= false
                    }){
                        isSomethingLoading.value= false
                        errorCollector.catchError(tag = "compliments error", error = it)
                    }.addTo(bag = bag)
            }

        }
        // These resets run at once, before any fetch returns; fetched lists already arrive with
        // nothing selected.
        negativeFeedBack.value.feedbackList?.let {feedList->
            negativeFeedBack.value = FeedbackModel(feedList.map {
                it.copy(isSelected = false)
            })
        }
        positiveFeedback.value.feedbackList?.let {feedList->
            positiveFeedback.value = FeedbackModel(feedList.map {
                it.copy(isSelected = false)
            })
        }

        if(selectedOption.value != null) selectedOption.value = null
        otherTextField.value = ""
        // Highlight every star up to and including the selected one
        starModel.value = starModel.value.copy(starModel = starModel.value.starModel.mapIndexed { index, star ->
            star.copy(isSelected = star.ratingText == selectedRatingText || index<= starModel.value.starModel.indexOfFirst { it.ratingText == selectedRatingText })
        })
        // Tapping the third star's label marks indices 0 to 2 and stores 2 here; a label that
        // matches no star stores -1.
        selectedIndex.value = starModel.value.starModel.indexOfFirst { it.ratingText == selectedRatingText }
    }

    fun onClickOption(id:Int){
       // Toggles the id: [3] becomes [3, 5] after tapping 5, then [5] after tapping 3.
       if(selectedOption.value?.contains(id) == true) selectedOption.value = selectedOption.value?.filter { it!=id }
        else selectedOption.value = selectedOption.value.orEmpty()+id
        // Indices below 2 (one or two stars, or -1 when none is chosen) update the negative list;
        // higher ones update the positive list. The toggle above always leaves selectedOption
        // non-null here.
        if (selectedIndex.value<2) negativeFeedBack.value = FeedbackModel(negativeFeedBack.value.feedbackList?.map { feed->
            feed.copy(isSelected = selectedOption.value!!.contains(feed.id))
        })else positiveFeedback.value = FeedbackModel(positiveFeedback.value.feedbackList?.map { feed ->
            feed.copy(isSelected = selectedOption.value!!.contains(feed.id))
        })

    }

    fun onChangeValue(text:String){
        otherTextField.value = text
    }

    fun onClickSubmit(rideId:Int){
        viewModelScope.launch {
            isSomethingLoading.value= true
            val text = otherTextField.value
            // Turns the zero-based star index into the rating sent, e.g. index 3 gives 4.
            val rating = selectedIndex.value+1
            val selectedOptions = selectedOption.value
            useCase.createRating(RatingRequestBody(rideId = rideId, rating = rating, text, selectedOptions )).compose(singleIo())
                .subscribe({
                    // Nothing in this class resets ratingSubmitted once it is set.
                    ratingSubmitted.value = true
                    isSomethingLoading.value= false
                }){
                    isSomethingLoading.value= false
                    // On failure ratingSubmitted stays unchanged and the error goes to the
                    // collector under this tag.
                    errorCollector.catchError(tag = "rating error", error = it)
                }.addTo(bag)
        }
    }
}
