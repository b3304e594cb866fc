// Stand-in for part of the jcomposecountrycodepicker library, which no registry here serves: only the
// Transformation that the project's utils/PhoneNumberTransformation.kt builds.
package com.valsavio.jcomposecountrycodepicker.data

/** A formatted number and the offset maps between the typed text and the formatted one. */
data class Transformation(
    val formatted: String?,
    val originalToTransformed: List<Int>,
    val transformedToOriginal: List<Int>
)
