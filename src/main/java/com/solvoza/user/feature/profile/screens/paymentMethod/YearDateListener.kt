/*
 * Stores the year of the picked date in the view model as a string; it calls onClickYear after
 * either a selection or a cancel.
 */
package com.solvoza.user.feature.profile.screens.paymentMethod

import com.dt.composedatepicker.SelectDateListener
import com.solvoza.user.feature.profile.viewModels.PaymentViewModel
import java.util.Calendar
import java.util.Date

class YearDateListener (private val viewModel: PaymentViewModel) : SelectDateListener {
    override fun onDateSelected(date: Date) {
        val cal = Calendar.getInstance()
        cal.time = date
        // Calendar.YEAR gives the full year, such as 2031, so no padding is applied here.
        viewModel.selectedYear.value = cal.get(Calendar.YEAR).toString()
        viewModel.onClickYear()
    }
    override fun onCanceled() {
        viewModel.onClickYear()
    }
}
