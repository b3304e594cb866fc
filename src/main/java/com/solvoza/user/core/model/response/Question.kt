/*
 * Pairs a question string with its answer string.
 */
package com.solvoza.user.core.model.response

data class Question(
    val answer: String,
    val question: String
)
