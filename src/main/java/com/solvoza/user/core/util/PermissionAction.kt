/*
 * Models the two outcomes of a permission request: denied or granted.
 */
package com.solvoza.user.core.util

sealed class PermissionAction {
    data object OnPermissionDenied: PermissionAction()
    data object OnPermissionGranted: PermissionAction()
}
