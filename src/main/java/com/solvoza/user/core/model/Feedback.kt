/*
 * One selectable feedback option with its id, text, selection state and icon URL.
 */
package com.solvoza.user.core.model

data class Feedback(
    val id: Int,
    val text: String,
    val isSelected: Boolean,
    val iconUrl: String
)
