/*
 * Data class grouping a card's number, brand, bank name, source id and last four digits, compared
 * by value.
 */
package com.solvoza.user.feature.profile.viewModels

data class CardDetails(
    val cardNumber: String,
    val brand: String,
    val bankName: String,
    val sourceId: String,
    val last4: String,
)
