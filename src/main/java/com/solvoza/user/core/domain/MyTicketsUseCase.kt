/*
 * Contract for support tickets: list them with an optional status filter, fetch one by id, and
 * send an update for a ticket.
 */
package com.solvoza.user.core.domain

import com.solvoza.user.core.model.BasicResponse
import com.solvoza.user.core.model.response.GetAllTicketsResponse
import com.solvoza.user.core.model.response.TicketIdResponse
import com.solvoza.user.core.model.response.UpdateTicketResponse
import io.reactivex.rxjava3.core.Single

interface MyTicketsUseCase {

    fun getAllTickets(status: String?): Single<GetAllTicketsResponse>

    fun getTicketById(ticketId: Int): Single<TicketIdResponse>

    /**
     * The UpdateTicketResponse type is used here as the input body of the update.
     */
    fun updateTicketResponse(
        ticketId: Int,
        updateTicketResponse: UpdateTicketResponse
    ): Single<BasicResponse>

}
