/*
 * Declares the Retrofit calls for the rider's support tickets: listing them, optionally by status,
 * reading one by id, and patching one with an UpdateTicketResponse body, each returning an RxJava
 * Single.
 */
package com.solvoza.user.core.network.services

import com.solvoza.user.core.model.BasicResponse
import com.solvoza.user.core.model.response.GetAllTicketsResponse
import com.solvoza.user.core.model.response.TicketIdResponse
import com.solvoza.user.core.model.response.UpdateTicketResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

interface TicketsApi {

    /**
     * A null status, the default, is left out of the query, so the request carries no status
     * filter.
     */
    @GET("rider/ticket/")
    fun getAllTickets(
        @Query("status") status: String? = null
    ): Single<GetAllTicketsResponse>

    @GET("rider/ticket/{id}/")
    fun getTicketById(@Path("id") ticketId: Int): Single<TicketIdResponse>

    @PATCH("rider/ticket/{id}/")
    fun updateTicketResponse(
        @Path("id") ticketId: Int,
        @Body updateTicketResponse: UpdateTicketResponse
    ): Single<BasicResponse>

}
