/*
 * Implements SOSRepo by forwarding both calls to SOSApi with the same request objects and
 * returning the api's Singles unchanged. Nothing here repeats or schedules the location sends.
 */
package com.solvoza.user.core.data.repo

import com.solvoza.user.core.model.request.CreateSOS
import com.solvoza.user.core.model.request.SendSOSRiderLocation
import com.solvoza.user.core.network.services.SOSApi
import javax.inject.Inject

class SOSRepoImpl @Inject constructor(private val api: SOSApi) : SOSRepo {
    override fun createSOS(createSOS: CreateSOS) = api.createSOS(createSOS = createSOS)
    override fun sendSOSRiderLocation(sendSOSRiderLocation: SendSOSRiderLocation) =
      api.sendSOSRiderLocation(sendSOSRiderLocation= sendSOSRiderLocation)

}
