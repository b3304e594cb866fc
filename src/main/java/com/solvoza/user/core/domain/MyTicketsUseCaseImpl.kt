/*
 * Passes ticket queries and updates straight to TicketsRepo and returns the repository's Single
 * unchanged, so subscribing, threading and error handling stay with the caller.
 */
package com.solvoza.user.core.domain

import com.solvoza.user.core.data.repo.TicketsRepo
import com.solvoza.user.core.model.BasicResponse
import com.solvoza.user.core.model.response.GetAllTicketsResponse
import com.solvoza.user.core.model.response.TicketIdResponse
import com.solvoza.user.core.model.response.UpdateTicketResponse
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class MyTicketsUseCaseImpl @Inject constructor(
    private val repo: TicketsRepo
) : MyTicketsUseCase {

    /**
     * The status, null included, goes to the repository as given, and this layer adds no filtering
     * of its own.
     */
    override fun getAllTickets(status : String?): Single<GetAllTicketsResponse> {
        return repo.getAllTickets(status)
    }

    override fun getTicketById(ticketId: Int): Single<TicketIdResponse> {
        return repo.getTicketById(ticketId)
    }

    override fun updateTicketResponse(ticketId: Int, updateTicketResponse: UpdateTicketResponse): Single<BasicResponse> {
        return repo.updateTicketResponse(ticketId,updateTicketResponse)
    }
}
