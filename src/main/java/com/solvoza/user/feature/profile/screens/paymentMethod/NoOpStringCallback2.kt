package com.solvoza.user.feature.profile.screens.paymentMethod

/**
 * Value change callback that ignores the given text
 */
private val NoOpStringCallback2: (String) -> Unit = {}
