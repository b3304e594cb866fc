/*
 * Wraps a read-only list of Star entries so they travel as one value.
 */
package com.solvoza.user.core.model

data class StarModel(val starModel: List<Star>)
