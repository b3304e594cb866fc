/*
 * Fetches the fare estimation once when the ViewModel is created and exposes it in two forms. The
 * mapped model goes into a StateFlow, and the instruction text from the raw response goes into
 * Compose state. Both are set in the same success callback, and errors are handed to the error
 * collector.
 */
package com.solvoza.user.feature.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.solvoza.user.core.domain.GetRidesUseCase
import com.solvoza.user.core.model.CabFareModel
import com.solvoza.user.core.util.FeatureErrorCollector
import com.solvoza.user.core.util.rxjava.addTo
import com.solvoza.user.core.util.rxjava.singleIo
import com.solvoza.user.core.util.viewModel.BaseViewModel
import com.solvoza.user.feature.profile.screens.fareEstimation.toUiModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class FareEstimationViewModel @Inject constructor(
    private val useCase: GetRidesUseCase,
    private val errorCollector: FeatureErrorCollector
) : BaseViewModel() {

    /**
     * This is null until the fetch succeeds and stays null if it fails, so observers must handle
     * null.
     */
    private val _cabFareModel = MutableStateFlow<CabFareModel?>(null)
    val cabFareModel: StateFlow<CabFareModel?> = _cabFareModel
    val fareInstructions: MutableState<String?> = mutableStateOf(null)
    /**
     * This runs once per instance, and this class has no way to fetch again.
     */
    init {
        // Launch a coroutine in the viewModelScope to make the API call
        viewModelScope.launch {
            useCase.getFareEstimation().compose(singleIo()).subscribe({
                _cabFareModel.value = it.toUiModel()
                // This is read from the raw response, not from the mapped model.
                fareInstructions.value = it.data.fareEstimationInstructions
            }, {
                errorCollector.catchError("Fare Estimation Screen Error", it)
            }).addTo(bag)
        }
    }

}
