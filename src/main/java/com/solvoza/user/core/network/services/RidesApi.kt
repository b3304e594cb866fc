/*
 * Declares the Retrofit calls for the rider's trips: a paged, optionally filtered history, one
 * trip by id, and a fare estimate, each as an RxJava Single.
 */
package com.solvoza.user.core.network.services

import com.solvoza.user.core.model.response.FareEstimationResponse
import com.solvoza.user.core.model.response.TripHistoryResponse
import com.solvoza.user.core.model.response.TripHistoryResponseById
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface RidesApi {

    /**
     * A null status, the default, is left out of the query, and limit defaults to 10 per page.
     */
    @GET("rides/")
    fun getAllRides(
        @Query("page") pageNo: Int,
        @Query("status") status: String? = null,
        @Query("limit") limit: Int = 10
    ): Single<TripHistoryResponse>

    @GET("rides/{id}/")
    fun getRideById(@Path("id") rideId: Int): Single<TripHistoryResponseById>

    @GET("rides/fare-estimation/")
    fun getFareEstimation(): Single<FareEstimationResponse>

}
