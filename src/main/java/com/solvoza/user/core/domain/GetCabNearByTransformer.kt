/*
 * Turns a nearby-cab response into the list of Driver entries that callers receive.
 */
package com.solvoza.user.core.domain

import com.solvoza.user.core.model.response.Driver
import com.solvoza.user.core.model.response.GetNearByCabResponse

interface GetCabNearByTransformer {
    fun transform(
        response: GetNearByCabResponse
    ): List<Driver>
}
