/*
 * Wraps the full set of cancel options as one value.
 */
package com.solvoza.user.core.data

data class CancelList(
    val cancelItem: List<CancelItem>
)
