/*
 * Loads the FAQ once when the view model is created and holds it as a list of expandable items,
 * plus a loading flag for the screen. The init block subscribes to the use case's FAQ request with
 * singleIo, turns each question into a collapsed item and clears isLoading on success or failure,
 * sending failures to the error collector. selectFaq runs a short flow that writes two values into
 * the same state: the current list again, then a copy of the caller's list in which items whose
 * question matches are expanded and all others collapsed.
 */
package com.solvoza.user.feature.booking.viewModel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.solvoza.user.core.domain.BookingUseCase
import com.solvoza.user.core.model.FaqItemData
import com.solvoza.user.core.model.response.Faq
import com.solvoza.user.core.util.FeatureErrorCollector
import com.solvoza.user.core.util.rxjava.addTo
import com.solvoza.user.core.util.rxjava.singleIo
import com.solvoza.user.core.util.viewModel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class FaqViewModel @Inject constructor(
    private val useCase: BookingUseCase,
    private val errorCollector: FeatureErrorCollector,
): BaseViewModel() {
    /**
     * Starts empty and stays empty if the request fails, so the screen can show the loading flag
     * first and then an empty list.
     */
    private val _allFaqState = MutableStateFlow<List<FaqItemData>>(emptyList())
    val allFaqState: StateFlow<List<FaqItemData>> get() = _allFaqState
    /**
     * Starts true and is cleared once the fetch completes, whether it succeeds or fails.
     */
    val isLoading = mutableStateOf(true)

    init {
        viewModelScope.launch {
            // The subscription starts from init, so the request is made once per view model
            // instance and is not repeated when the screen recomposes.
            val disposable = useCase.getFaq()
                .compose(singleIo())
                .subscribe(
                    { faq: Faq ->
                        _allFaqState.value = faq.data.map { question ->
                            FaqItemData(question.question, question.answer, false)
                        }
                        isLoading.value = false
                    },
                    { throwable: Throwable ->
                        errorCollector.catchError("get faq error", throwable)
                        isLoading.value = false
                    }
                )
            // Adding the disposable to the bag from BaseViewModel keeps the subscription tied to
            // this view model instead of leaving it unowned.
            disposable.addTo(bag)
        }
    }

    fun selectFaq(
        string: String,
        faqItems: List<FaqItemData>
    ) {
        onClickFaq(string, faqItems).onEach {
            _allFaqState.value = it
        }.launchIn(viewModelScope)
    }

    private fun onClickFaq(
        selectedQuestion: String,
        faqItems: List<FaqItemData>
    ): Flow<List<FaqItemData>> = flow{
        // The current list is emitted before the updated one, so collectors of allFaqState first
        // see the unchanged list and then the new expansion.
        emit(allFaqState.value)

        // Items are matched by question text. For items A, B and C with B selected, the result is
        // collapsed, expanded, collapsed. If no question matches, every item is collapsed, and
        // items with duplicate questions would all expand together.
        val updatedFaqItems = faqItems.map { item ->
            if (item.question == selectedQuestion) {
                item.copy(expanded = true) // Set the selected item
            } else {
                item.copy(expanded = false) // Unselect all other items
            }
        }
        emit(updatedFaqItems)
    }

}
