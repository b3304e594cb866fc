/*
 * Two states, Default then Confirmed; declaration order gives ordinals 0 and 1.
 */
package com.solvoza.user.core.ui.components

enum class ConfirmationState {
    Default,
    Confirmed,
}
