/*
 * Declares the base URL that every configuration implementation must provide.
 */
package com.solvoza.user.core.util

interface CoreConfig {
    val baseUrl: String
}
