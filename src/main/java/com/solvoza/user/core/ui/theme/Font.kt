/*
 * Font families that tie each FontWeight to a bundled font file, so a TextStyle that asks for a
 * weight gets a concrete face. Several weights share one file, so distinct weights can render
 * identically. When a style asks for a weight that a family does not list, Compose picks the
 * closest listed weight. Type.kt's text styles pick from these families by weight.
 */
package com.solvoza.user.core.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.solvoza.user.core.ui.R

// Font family
val GothamFonts = FontFamily(
    Font(R.font.gotham_book, weight = FontWeight.Black),
    Font(R.font.gotham_bold, weight = FontWeight.Bold),
    Font(R.font.gotham_bold, weight = FontWeight.ExtraBold),
    Font(R.font.gothamlight, weight = FontWeight.Light),
    Font(R.font.gothammedium, weight = FontWeight.Medium),
    Font(R.font.gothammedium, weight = FontWeight.Normal),
    Font(R.font.gotham_bold, weight = FontWeight.SemiBold),
    Font(R.font.gothamlight, weight = FontWeight.Thin)
)

/**
 * Same eight weights as GothamFonts, over the Proxima Nova files. Medium and Normal both point at
 * proxima_nova_regular, so W400 and W500 text in this family look the same. Bold, ExtraBold and
 * SemiBold all point at proxima_nova__bold, so a W600 style such as chip in Type.kt renders in the
 * bold file.
 */
val ProximaFonts = FontFamily(
    Font(R.font.proxima_nova_regular, weight = FontWeight.Black),
    Font(R.font.proxima_nova__bold, weight = FontWeight.Bold),
    Font(R.font.proxima_nova__bold, weight = FontWeight.ExtraBold),
    Font(R.font.proxima_nova_thin, weight = FontWeight.Light),
    Font(R.font.proxima_nova_regular, weight = FontWeight.Medium),
    Font(R.font.proxima_nova_regular, weight = FontWeight.Normal),
    Font(R.font.proxima_nova__bold, weight = FontWeight.SemiBold),
    Font(R.font.proxima_nova_thin, weight = FontWeight.Thin)
)

/**
 * No DM Sans face ships with the app, so this family is built over the Gotham files, the nearest
 * geometric sans among the bundled fonts.
 */
val dmSans = FontFamily(
    Font(R.font.gothamlight, weight = FontWeight.Light),
    Font(R.font.gotham_book, weight = FontWeight.Normal),
    Font(R.font.gothammedium, weight = FontWeight.Medium),
    Font(R.font.gotham_bold, weight = FontWeight.Bold)
)
