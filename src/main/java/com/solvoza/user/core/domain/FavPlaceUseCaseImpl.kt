/*
 * Implements FavPlacesUseCase by forwarding each favourite-place call to the injected
 * FavPlacesRepo, with no mapping or extra checks. Each method returns the repo's Single as it is.
 */
package com.solvoza.user.core.domain

import com.solvoza.user.core.data.repo.FavPlacesRepo
import com.solvoza.user.core.model.request.AddFavPlace
import com.solvoza.user.core.model.response.GetAllFavPlaceResponse
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class FavPlaceUseCaseImpl @Inject constructor(private val repo: FavPlacesRepo) : FavPlacesUseCase {
    override fun getAllFavPlaces(): Single<GetAllFavPlaceResponse> {
        return repo.getAllFavPlaces()
    }

    override fun getFavPlacesById(id: Int): Single<GetAllFavPlaceResponse> {
        return repo.getFavPlacesById(id = id)
    }

    /**
     * Returns only the single created FavPlaces entry, while the update method returns the whole
     * response wrapper.
     */
    override fun addFavPlace(addFavPlace: AddFavPlace): Single<GetAllFavPlaceResponse.FavPlaces> {
        return repo.addFavPlace(addFavPlace)
    }

    override fun updateFavPlaceById(
        id: Int,
        addFavPlace: AddFavPlace
    ): Single<GetAllFavPlaceResponse> {
        return repo.updateFavPlaceById(id = id, addFavPlace = addFavPlace)
    }

    override fun deleteFavPlaceById(id: Int): Single<Unit> {
        // The Single carries Unit, so success means only that the call completed.
        return repo.deleteFavPlaceById(id = id)
    }
}
