/*
 * Fills a lazy column with one item holding the support screen's sections: a FAQ entry, a
 * connect-with-us entry and the ticket section. The FAQ and connect entries call the supplied
 * callbacks. The tickets and the dropdown's open flag are read from the view model each time the
 * item composes, and ticket clicks and the add action go back to it.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.solvoza.user.feature.booking.viewModel.SupportScreenViewModel

class SupportListContent(
    private val onClickFaq: () -> Unit,
    private val onClickConnectUs: () -> Unit,
    private val viewModel: SupportScreenViewModel
): (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.apply {
            // All three sections sit in a single item, so the lazy list handles them as one unit.
            item {
                // The FAQ entry reacts to its text, the connect entry to its trailing action
                SupportHelp(
                    modifier = Modifier.padding(bottom = 25.dp),
                    text = "FAQ's ", isFaq = true, onClickIcon = { onClickFaq() }
                ) {}

                SupportHelp(
                    modifier = Modifier.padding(bottom = 25.dp),
                    text = "Want to connect with us ?", isFaq = false, onClickIcon = {}
                ) { onClickConnectUs() }

                // The add action toggles the dropdown in the view model, and isExpand is read back
                // from that same view model.
                SupportTickets(
                    modifier = Modifier.padding(vertical = 25.dp),
                    isExpand = viewModel.isDropDownTicketOpen.value,
                    ticketList = viewModel.tickets.value,
                    onClickTicket = { head, desc -> viewModel.onClickTicket(head, desc) },
                    onClickAdd = { viewModel.onClickTicketDropDown() }
                )
            }
        }
    }

}
