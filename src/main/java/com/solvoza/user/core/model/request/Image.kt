/*
 * Holds an image record with a numeric id, a name and a URL, all required.
 */
package com.solvoza.user.core.model.request

data class Image(
    val id: Int,
    val name: String,
    val url: String
)
