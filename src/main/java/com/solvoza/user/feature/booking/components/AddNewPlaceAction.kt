/*
 * Function object that passes every invocation on to the wrapped add-new callback.
 */
package com.solvoza.user.feature.booking.components

internal class AddNewPlaceAction(
    private val onClickAddNew: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClickAddNew()
    }
}
