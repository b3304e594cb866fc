/*
 * Implements FavPlacesRepo by handing every call straight to FavPlacesApi with the same arguments.
 * The api's Singles are returned unchanged, so no scheduler, retry or mapping is added here.
 */
package com.solvoza.user.core.data.repo

import com.solvoza.user.core.model.request.AddFavPlace
import com.solvoza.user.core.network.services.FavPlacesApi
import javax.inject.Inject

class FavPlacesRepoImpl @Inject constructor(private val api: FavPlacesApi) :
    FavPlacesRepo {
    override fun getAllFavPlaces() = api.getAllFavPlaces()
    override fun getFavPlacesById(id: Int) = api.getFavPlacesById(id = id)
    override fun addFavPlace(addFavPlace: AddFavPlace) =
        api.addFavPlace(addFavPlace = addFavPlace)

    override fun updateFavPlaceById(
        id: Int,
        addFavPlace: AddFavPlace
    ) =
        api.updateFavPlaceById(id = id, addFavPlace = addFavPlace)

    override fun deleteFavPlaceById(id: Int) = api.deleteFavPlaceById(id = id)

}
