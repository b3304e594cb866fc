/*
 * Enumerates two button styles, outlined or filled, as exactly two constants.
 */
package com.solvoza.user.core.ui.components

enum class ButtonType {
    OUTLINED,
    FILLED,
}
