/*
 * Pages through referral wallet transactions and keeps them in a Compose state list. Page 1 is
 * requested on creation, and each later call appends that page's records, updates totalPage and
 * clears isLoading.
 */
package com.solvoza.user.feature.profile.viewModels

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.solvoza.user.core.domain.ReferAndEarnUseCase
import com.solvoza.user.core.model.response.ReferTransactionHistory
import com.solvoza.user.core.util.rxjava.addTo
import com.solvoza.user.core.util.rxjava.singleIo
import com.solvoza.user.core.util.viewModel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class ReferTransationHIstoryViewModel @Inject constructor(
    private val useCase: ReferAndEarnUseCase
) : BaseViewModel() {

    val referTransactionHistory = mutableStateListOf<ReferTransactionHistory.Record>()
    val totalPage = mutableStateOf(1)
    val isLoading = mutableStateOf(true)

    init {
        getAllReferralTransaction(1)
    }

    /**
     * Each call appends to the list and never clears it, so records accumulate in the order
     * responses arrive.
     */
    fun getAllReferralTransaction(page: Int) {
        viewModelScope.launch {
            val disposable = useCase.referWalletTransactions(page)
                .compose(singleIo())
                .subscribe({ res ->
                    referTransactionHistory.addAll(res.data.records)
                    // A null page count keeps the previous value, which starts at 1.
                    totalPage.value = res.data.totalPages ?: totalPage.value
                    // Cleared once the request completes, whether it succeeds or fails.
                    isLoading.value = false
                }, {
                    // The failure path leaves the list and totalPage unchanged.
                    isLoading.value = false
                })
            disposable.addTo(bag)
        }
    }
}
