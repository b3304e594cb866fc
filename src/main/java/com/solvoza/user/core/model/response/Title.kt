package com.solvoza.user.core.model.response

/**
 * A dialog title in English, Tagalog and Japanese.
 */
data class Title(
    val en: String,
    val tl: String,
    val jp: String
)
