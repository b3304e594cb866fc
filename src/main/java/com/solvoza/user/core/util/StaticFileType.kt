package com.solvoza.user.core.util

/**
 * Which block of the static files a screen asks for.
 */
enum class StaticFileType {
    LOCATION_BLOCK,
    STOP_BLOCK,
    OUT_OF_SERVICE_BLOCK
}
