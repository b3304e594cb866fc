/*
 * Turns a fare-estimation API response into the UI model: three fare cards followed by an
 * instruction text. Each card holds five label-to-value pairs. The label comes from the response's
 * shared slugToTitle content, or falls back to a fixed English default. The value comes from that
 * card's own cab entry in cabFareData, or falls back to "--". The cards differ only in icon, name
 * and which cab entry they read. The function is a stateless extension that builds new objects on
 * each call and has no required call order.
 */
package com.solvoza.user.feature.profile.screens.fareEstimation

import com.solvoza.user.core.model.CabFareModel
import com.solvoza.user.core.model.FareModel
import com.solvoza.user.core.model.response.FareEstimationResponse
import com.solvoza.user.core.ui.icon.SolvozaIcons

/**
 * Maps a FareEstimationResponse from the API to the CabFareModel used by the UI.
 */
fun FareEstimationResponse.toUiModel(): CabFareModel {

    // --- 1. Map for Compact Cab ---
    val compactModel = FareModel(
        carIcon = SolvozaIcons.compact,
        carName = "SolvoZa Compact",
        baseFare = (data.content?.slugToTitle?.baseFare ?: "Base Fare") to (data.cabFareData?.compact?.baseFare ?: "--"),
        bookingFare = (data.content?.slugToTitle?.bookingFee ?: "Booking Fee") to (data.cabFareData?.compact?.bookingFee ?: "--"),
        distance = (data.content?.slugToTitle?.distanceRate ?: "Distance (per KM)") to (data.cabFareData?.compact?.distanceRate ?: "--"),
        ride = (data.content?.slugToTitle?.timeRate ?: "Ride time (per min)") to (data.cabFareData?.compact?.timeRate ?: "--"),
        fee = (data.content?.slugToTitle?.maxSurgeMultiplier ?: "Surge fee") to (data.cabFareData?.compact?.maxSurgeMultiplier ?: "--")
    )

    // --- 2. Map for Taxi Cab ---
    val taxiModel = FareModel(
        carIcon = SolvozaIcons.taxi,
        carName = "SolvoZa Taxi",
        baseFare = (data.content?.slugToTitle?.baseFare ?: "Base Fare") to (data.cabFareData?.taxi?.baseFare ?: "--"),
        bookingFare = (data.content?.slugToTitle?.bookingFee ?: "Booking Fee") to (data.cabFareData?.taxi?.bookingFee ?: "--"),
        distance = (data.content?.slugToTitle?.distanceRate ?: "Distance (per KM)") to (data.cabFareData?.taxi?.distanceRate ?: "--"),
        ride = (data.content?.slugToTitle?.timeRate ?: "Ride time (per min)") to (data.cabFareData?.taxi?.timeRate ?: "--"),
        fee = (data.content?.slugToTitle?.maxSurgeMultiplier ?: "Surge fee") to (data.cabFareData?.taxi?.maxSurgeMultiplier ?: "--")
    )

    // --- 3. Map for Plus (Luxury) Cab ---
    val plusModel = FareModel(
        carIcon = SolvozaIcons.luxury,
        carName = "SolvoZa Plus",
        baseFare = (data.content?.slugToTitle?.baseFare ?: "Base Fare") to (data.cabFareData?.plus?.baseFare ?: "--"),
        bookingFare = (data.content?.slugToTitle?.bookingFee ?: "Booking Fee") to (data.cabFareData?.plus?.bookingFee ?: "--"),
        distance = (data.content?.slugToTitle?.distanceRate ?: "Distance (per KM)") to (data.cabFareData?.plus?.distanceRate ?: "--"),
        ride = (data.content?.slugToTitle?.timeRate ?: "Ride time (per min)") to (data.cabFareData?.plus?.timeRate ?: "--"),
        fee = (data.content?.slugToTitle?.maxSurgeMultiplier ?: "Surge fee") to (data.cabFareData?.plus?.maxSurgeMultiplier ?: "--")
    )

    // The list order sets the cards as compact, taxi, plus, and all three are always present. If
    // cabFareData is null, each card still appears with every value shown as "--". For example,
    // the taxi card's base fare becomes the server label, or "Base Fare", paired with "--".
    // Missing instructions become an empty string.
    return CabFareModel(
        fareModel = listOf(compactModel, taxiModel, plusModel),
        instruction = data.fareEstimationInstructions ?: ""
    )
}
