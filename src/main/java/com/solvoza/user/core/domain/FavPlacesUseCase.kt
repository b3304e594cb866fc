/*
 * Contract for managing saved favourite places by id: list, fetch, add, update and delete.
 */
package com.solvoza.user.core.domain

import com.solvoza.user.core.model.request.AddFavPlace
import com.solvoza.user.core.model.response.GetAllFavPlaceResponse
import io.reactivex.rxjava3.core.Single

interface FavPlacesUseCase {
    fun getAllFavPlaces(): Single<GetAllFavPlaceResponse>
    /**
     * Fetching by id returns the same wrapper type as listing all places, not a single entry.
     */
    fun getFavPlacesById(id:Int): Single<GetAllFavPlaceResponse>
    fun addFavPlace(addFavPlace: AddFavPlace): Single<GetAllFavPlaceResponse.FavPlaces>
    fun updateFavPlaceById(id:Int,addFavPlace: AddFavPlace): Single<GetAllFavPlaceResponse>
    fun deleteFavPlaceById(id:Int): Single<Unit>
}
