/*
 * Maps create, read, update and delete of the rider's favourite places onto
 * rider/favourite-place/, with the place id as a path segment for single-item calls. Every method
 * returns a Single.
 */
package com.solvoza.user.core.network.services

import com.solvoza.user.core.model.request.AddFavPlace
import com.solvoza.user.core.model.response.GetAllFavPlaceResponse
import io.reactivex.rxjava3.core.Single
import kotlin.Unit
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface FavPlacesApi {
    @GET("rider/favourite-place/")
    fun getAllFavPlaces(): Single<GetAllFavPlaceResponse>

    @GET("rider/favourite-place/{id}/")
    fun getFavPlacesById(
        @Path("id") id: Int
    ): Single<GetAllFavPlaceResponse>

    /**
     * Creation returns a single FavPlaces item, while the by-id GET and PATCH return the full
     * GetAllFavPlaceResponse type.
     */
    @POST("rider/favourite-place/")
    fun addFavPlace(
        @Body addFavPlace: AddFavPlace
    ): Single<GetAllFavPlaceResponse.FavPlaces>

    @PATCH("rider/favourite-place/{id}/")
    fun updateFavPlaceById(
        @Path("id") id: Int,
        @Body addFavPlace: AddFavPlace
    ): Single<GetAllFavPlaceResponse>

    @DELETE("rider/favourite-place/{id}/")
    fun deleteFavPlaceById(
        @Path("id") id: Int
    ): Single<Unit>
}
