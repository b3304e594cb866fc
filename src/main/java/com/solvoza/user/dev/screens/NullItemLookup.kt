package com.solvoza.user.dev.screens

/**
 * Default content type for list items: always none.
 */
private object NullItemLookup : (Any?) -> Any? {
    /**
     * Returning null puts every item in one shared content type.
     */
    override fun invoke(item: Any?): Any? = null
}
