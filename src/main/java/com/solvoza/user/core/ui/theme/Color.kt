package com.solvoza.user.core.ui.theme

import androidx.compose.ui.graphics.Color

// Color palette for light color scheme
val brandBlue = Color(0xFF043A87)
/**
 * Hex literals are ARGB, so the leading FF makes each of these fully opaque.
 */
val brandOrange = Color(0xFFF98244)
val brandGray = Color(0xFF6F747E)
val brandGreen = Color(0xFF009D0F)
val brandYellow = Color(0xFFFFC940)

val suggestionListColor = Color(0xFFE4EFFF)

val lightGray = Color(0xFFE3E7EF)
val darkBlue = Color(0xFF0F1828)
val lightBlue = Color(0xFFEDF4FF)

val bluishGray = Color(0xFF8A9AB9)
/**
 * The alpha byte 0xB2 gives about 70% opacity over the same RGB as darkBlue.
 */
val secondaryHeadline  = Color(0xB20F1828)

val errorRed = Color(0xFFF1554C)

val offWhite = Color(0xFFF7F9FC)
val onPrimary = Color(0xFFFFFFFF)

// Names used by the home screen; the two theme colours match R.color.theme_color_1/2.
val black_color = Color(0xFF000000)
val theme_color_1 = brandBlue
val theme_color_2 = brandGray
