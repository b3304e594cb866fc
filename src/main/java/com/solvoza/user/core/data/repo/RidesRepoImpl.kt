/*
 * Implements RidesRepo by forwarding to RidesApi, with page passed as pageNo and id as rideId. The
 * api's Single is returned as is.
 */
package com.solvoza.user.core.data.repo

import com.solvoza.user.core.network.services.RidesApi
import javax.inject.Inject

class RidesRepoImpl @Inject constructor(private val api: RidesApi) : RidesRepo {
    override fun getRides(page: Int, status: String?) = api.getAllRides(pageNo = page, status = status)

    override fun getRideById(id: Int) = api.getRideById(rideId = id)
    override fun getFareEstimation()= api.getFareEstimation()

}
