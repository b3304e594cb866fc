/*
 * Defines the app's TypeScheme, a set of named text styles each pairing a weight, size and
 * optional spacing with GothamFonts or ProximaFonts. The scheme is exposed through
 * LocalTypography, which SolvozaTheme provides again and SolvozaTheme.typography reads. Each
 * style's weight is resolved through the family mapping in Font.kt. For example, headlineLarge at
 * W700 with GothamFonts gets gotham_bold, and primarySubtextSmall at W400 with ProximaFonts gets
 * proxima_nova_regular.
 */
package com.solvoza.user.core.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.solvoza.user.core.ui.foundation.TypeScheme

/**
 * The line heights keep a 1.3 ratio to font size: 14 sp gives 18.2 sp and 16 sp gives 20.8 sp.
 * Styles that set no lineHeight or letterSpacing leave those values unspecified in their
 * TextStyle. titleLarge and listItemSubSmall share family and weight and differ only in size, 20
 * sp against 22 sp. headlineMedium asks for W500, which ProximaFonts maps to the same regular file
 * as W400, so it differs from inputTextField only in size and line height.
 */
val SolvozaTypography = TypeScheme(
    primarySubtextSmall = TextStyle( //Body 5 Medium
        fontWeight = FontWeight.W400,
        fontSize = 14.sp,
        lineHeight = 18.2.sp,
        fontFamily = ProximaFonts
    ),

    headlineMedium = TextStyle(
        fontWeight = FontWeight.W500,
        fontSize = 18.sp,
        lineHeight = 20.sp,
        fontFamily = ProximaFonts
    ),
    headlineLarge = TextStyle( // Title 1 bold
        fontWeight = FontWeight.W700,
        fontSize = 24.sp,
        letterSpacing = 0.04.sp,
        fontFamily = GothamFonts
    ),

    inputTextField = TextStyle(  //Body 2 regular
        fontWeight = FontWeight.W400,
        fontSize = 16.sp,
        lineHeight = 20.8.sp,
        fontFamily = ProximaFonts
    ),
    chip = TextStyle( //Body 4 bold
        fontWeight = FontWeight.W600,
        fontSize = 14.sp,
        fontFamily = ProximaFonts

    ),
    titleSmall = TextStyle(   // Body 1 Medium
        fontWeight = FontWeight.W500,
        fontSize = 16.sp,
        letterSpacing = 0.02.sp,
        fontFamily = GothamFonts
    ),

    button = TextStyle( //Button Bold
        fontWeight = FontWeight.W700,
        fontSize = 16.sp,
        letterSpacing = 0.02.sp,
        fontFamily = GothamFonts
    ),
    titleMedium = TextStyle(//Headline medium
        fontWeight = FontWeight.Medium,
        fontSize = 20.sp,
        fontFamily = GothamFonts
    ),
    labelMedium = TextStyle( // Headline extra
        fontWeight = FontWeight.Normal,
        fontSize = 18.sp,
        fontFamily =GothamFonts ) ,
    titleLarge = TextStyle( // Headline secondary
        fontWeight = FontWeight.Normal,
        fontSize = 20.sp,
        fontFamily = ProximaFonts
    ),
    fareCabHeading = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 24.sp,
        fontFamily = GothamFonts ),
    listItemSubSmall =TextStyle( // Title 2 medium
        fontWeight = FontWeight.Normal,
        fontSize = 22.sp,
        fontFamily = ProximaFonts
    ),

)

/**
 * Default used when no SolvozaTheme is above the caller.
 */
val LocalTypography = staticCompositionLocalOf { SolvozaTypography }
