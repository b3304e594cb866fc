/*
 * Maps a list index to the key of that list item.
 */
package com.solvoza.user.dev.screens

private class ItemKeyLookup<T>(
    private val key: (T) -> Any,
    private val items: List<T>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
