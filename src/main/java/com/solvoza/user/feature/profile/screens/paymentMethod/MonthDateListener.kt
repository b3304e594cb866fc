/*
 * Handles the month picker's result by storing the chosen month as a two-digit string; it calls
 * onClickMonth on both selection and cancel.
 */
package com.solvoza.user.feature.profile.screens.paymentMethod

import com.dt.composedatepicker.SelectDateListener
import com.solvoza.user.feature.profile.viewModels.PaymentViewModel
import java.util.Calendar
import java.util.Date

class MonthDateListener(private val viewModel: PaymentViewModel) : SelectDateListener {
    override fun onDateSelected(date: Date) {
        val cal = Calendar.getInstance()
        cal.time = date
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12; March yields 2 + 1 = 3, which
        // is then formatted as "03".
        val month = cal.get(Calendar.MONTH) + 1
        // Convert the month to two-digit format
        viewModel.selectedMonth.value = "%02d".format(month)
        viewModel.onClickMonth()
    }
    override fun onCanceled() {
        viewModel.onClickMonth()
    }
}
