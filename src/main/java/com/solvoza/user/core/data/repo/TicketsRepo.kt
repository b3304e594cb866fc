/*
 * Declares the support-ticket calls as RxJava Singles: listing tickets with a nullable status,
 * fetching one by id, and posting an UpdateTicketResponse for a ticket, which answers with a
 * BasicResponse.
 */
package com.solvoza.user.core.data.repo

import com.solvoza.user.core.model.BasicResponse
import com.solvoza.user.core.model.response.GetAllTicketsResponse
import com.solvoza.user.core.model.response.TicketIdResponse
import com.solvoza.user.core.model.response.UpdateTicketResponse
import io.reactivex.rxjava3.core.Single

interface TicketsRepo {
    fun getAllTickets(status:String?): Single<GetAllTicketsResponse>
    fun getTicketById(ticketId: Int): Single<TicketIdResponse>
    fun updateTicketResponse(
        ticketId: Int,
        updateTicketResponse: UpdateTicketResponse
    ): Single<BasicResponse>
}
