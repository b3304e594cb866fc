/*
 * Provides a click handler for the receipt action. It passes the view model's receipt URL and file
 * name to onClickReceipt when a URL exists, and shows a short toast otherwise.
 */
package com.solvoza.user.feature.triphistory.screens

import android.content.Context
import android.widget.Toast
import com.solvoza.user.feature.triphistory.TripHistoryViewModel

internal class ReceiptClickAction(
    private val viewModel: TripHistoryViewModel,
    private val onClickReceipt: (String, String) -> Unit,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // Only the URL is null-checked; a null file name is passed as an empty string through
        // orEmpty.
        if (viewModel.reciptUrl.value != null) {
            onClickReceipt.invoke(
                viewModel.reciptUrl.value.orEmpty(),
                viewModel.reciptFileName.value.orEmpty()
            )
        } else {
            Toast.makeText(context, "Receipt Not Found", Toast.LENGTH_SHORT).show()
        }
    }
}
