/*
 * Holds an access and refresh token pair as non-null strings.
 */
package com.solvoza.user.core.model.response

data class RefreshToken(val access: String,val refresh: String)
