/*
 * Holds one cancel option's text and whether the user has selected it.
 */
package com.solvoza.user.core.data

data class CancelItem(
    val item: String,
    val isClicked: Boolean
)
