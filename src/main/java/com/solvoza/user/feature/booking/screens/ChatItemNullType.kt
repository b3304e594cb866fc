/*
 * Content-type function that gives every chat message the same null type.
 */
package com.solvoza.user.feature.booking.screens

internal object ChatItemNullType : (Pair<String, Boolean>) -> Any? {
    override fun invoke(item: Pair<String, Boolean>): Any? {
        return null
    }
}
