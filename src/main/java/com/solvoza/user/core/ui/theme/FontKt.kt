package com.solvoza.user.core.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.solvoza.user.core.ui.R

// Font family
val GothamFonts = FontFamily(
    Font(R.font.gotham_book, fontWeight = FontWeight.Black),
    Font(R.font.gotham_bold, fontWeight = FontWeight.Bold),
    Font(R.font.gotham_bold, fontWeight = FontWeight.ExtraBold),
    Font(R.font.gothamlight, fontWeight = FontWeight.Light),
    Font(R.font.gothammedium, fontWeight = FontWeight.Medium),
    Font(R.font.gothammedium, fontWeight = FontWeight.Normal),
    Font(R.font.gotham_bold, fontWeight = FontWeight.SemiBold),
    Font(R.font.gothamlight, fontWeight = FontWeight.Thin)
)

/**
 * Weights map to files by nearest look, so Black uses the regular face and Light uses the thin
 * face; a weight not listed falls back to the closest listed one.
 */
val ProximaFonts = FontFamily(
    Font(R.font.proxima_nova_regular, fontWeight = FontWeight.Black),
    Font(R.font.proxima_nova__bold, fontWeight = FontWeight.Bold),
    Font(R.font.proxima_nova__bold, fontWeight = FontWeight.ExtraBold),
    Font(R.font.proxima_nova_thin, fontWeight = FontWeight.Light),
    Font(R.font.proxima_nova_regular, fontWeight = FontWeight.Medium),
    Font(R.font.proxima_nova_regular, fontWeight = FontWeight.Normal),
    Font(R.font.proxima_nova__bold, fontWeight = FontWeight.SemiBold),
    Font(R.font.proxima_nova_thin, fontWeight = FontWeight.Thin)
)
