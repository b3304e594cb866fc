/*
 * Implements TicketsRepo by handing each call to TicketsApi with the same arguments, a null status
 * included, and returning the api's Single unchanged.
 */
package com.solvoza.user.core.data.repo

import com.solvoza.user.core.model.response.UpdateTicketResponse
import com.solvoza.user.core.network.services.TicketsApi
import javax.inject.Inject

class TicketsRepoImpl @Inject constructor(private val api: TicketsApi) : TicketsRepo {
    override fun getAllTickets(status: String?) =api.getAllTickets(status = status)
    override fun getTicketById(ticketId: Int) = api.getTicketById(ticketId = ticketId)

    /**
     * The ticket id and the update body are forwarded together; the trailing comma after the last
     * parameter is valid Kotlin and has no effect.
     */
    override fun updateTicketResponse(ticketId: Int,updateTicketResponse: UpdateTicketResponse,)=
      api.updateTicketResponse(ticketId=ticketId, updateTicketResponse = updateTicketResponse)

}
