/*
 * Closed set of ticket states, each pairing a status code with a display label.
 */
package com.solvoza.user.feature.profile.screens.myTickets

sealed class TicketStatus(
    val status : String,
    val text : String
) {

    data object UnderReview : TicketStatus(
        status = "UNDER_REVIEW",
        text = "Reviewing"
    )

    data object Initiated : TicketStatus(
        status = "INITIATED",
        text = "Initiated"
    )

    /**
     * The code COMPLETED is labelled Resolved, not Completed.
     */
    data object Completed : TicketStatus(
        status = "COMPLETED",
        text = "Resolved"
    )
}
