/*
 * Holds popular place records; the list is nullable but defaults to empty.
 */
package com.solvoza.user.core.model.response

data class Records(
        val records: List<PopularPlacesRecord>? = emptyList()
)
