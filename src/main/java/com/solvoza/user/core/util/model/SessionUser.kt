package com.solvoza.user.core.util.model

/**
 * The logged-in rider, stored as JSON under the profile key. UserReader reads it back by these
 * property names.
 */
data class SessionUser(
    val websocketRoomId: String = "",
    val fullName: String? = null,
    val language: String? = null,
    val accountStatus: String? = null,
    val accessToken: String = "",
    val refreshToken: String? = null,
)
