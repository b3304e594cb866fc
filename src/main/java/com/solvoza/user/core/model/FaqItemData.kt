/*
 * An FAQ entry whose mutable expanded flag starts false and can change in place.
 */
package com.solvoza.user.core.model

data class FaqItemData(
    val question: String,
    val answer: String,
    var expanded: Boolean = false
)
