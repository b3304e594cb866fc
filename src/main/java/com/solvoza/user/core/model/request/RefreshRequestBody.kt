/*
 * Single-field payload whose property name, refresh, serves directly as its key.
 */
package com.solvoza.user.core.model.request

data class RefreshRequestBody(
    val refresh: String
)
