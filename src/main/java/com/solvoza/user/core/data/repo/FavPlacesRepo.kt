/*
 * Declares the favourite-place operations as RxJava Singles, each emitting one result or an error.
 * Adding returns only the created place, lookups and updates return the full response, and
 * deletion emits just Unit.
 */
package com.solvoza.user.core.data.repo

import com.solvoza.user.core.model.request.AddFavPlace
import com.solvoza.user.core.model.response.GetAllFavPlaceResponse
import io.reactivex.rxjava3.core.Single

interface FavPlacesRepo {
    fun getAllFavPlaces(): Single<GetAllFavPlaceResponse>
    fun getFavPlacesById(id : Int): Single<GetAllFavPlaceResponse>
    fun addFavPlace(addFavPlace: AddFavPlace): Single<GetAllFavPlaceResponse.FavPlaces>
    fun updateFavPlaceById(
        id: Int,
        addFavPlace: AddFavPlace
    ): Single<GetAllFavPlaceResponse>
    fun deleteFavPlaceById(id:Int):Single<Unit>
}
