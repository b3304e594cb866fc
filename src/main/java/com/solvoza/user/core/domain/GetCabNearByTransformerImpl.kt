/*
 * Reduces a nearby-cab response to its driver list, with no filtering or sorting.
 */
package com.solvoza.user.core.domain

import com.solvoza.user.core.model.response.Driver
import com.solvoza.user.core.model.response.GetNearByCabResponse
import javax.inject.Inject

class GetCabNearByTransformerImpl @Inject constructor() : GetCabNearByTransformer {

    override fun transform(
        response: GetNearByCabResponse
    ): List<Driver> {

        // If data is null, orEmpty gives an empty list, so callers never get null.
        return response.data.orEmpty()
    }
}
