/*
 * Wraps a nullable list of Feedback options, which is null by default when none is supplied.
 */
package com.solvoza.user.core.model

data class FeedbackModel(
    val feedbackList: List<Feedback>? = null
)
