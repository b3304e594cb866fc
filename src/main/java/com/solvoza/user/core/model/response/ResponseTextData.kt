package com.solvoza.user.core.model.response

/**
 * Text of the bottom box shown after a ride is cancelled. dialogOpenData is set only for the
 * approaching-driver dialog.
 */
data class ResponseTextData(
    val dialogType: String,
    val text: String,
    val title: Title,
    val dialogOpenData: DialogOpenData?,
    val cardLast4Digits: String,
    val cardBrand: String,
    val bottomBox: Boolean,
    val placeHolders: Map<String, String>?
)
