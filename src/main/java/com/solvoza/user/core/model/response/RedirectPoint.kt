/*
 * Holds one coordinate pair; the constructor takes longitude before latitude.
 */
package com.solvoza.user.core.model.response

data class RedirectPoint(
   val longitude:Double,
   val latitude:Double
) {

}
