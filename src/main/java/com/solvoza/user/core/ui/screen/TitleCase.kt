package com.solvoza.user.core.ui.screen

/**
 * Util to convert a String to title case notation
 *
 * @param input text to convert
 *
 * @return the text with every space-separated word capitalized
 */
fun toTitleCase(input: String) = input.lowercase().split(" ").joinToString(" ") { it.capitalize() }
