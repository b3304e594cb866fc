package com.solvoza.user.core.model.`object`

import com.solvoza.user.core.model.response.StaticFileResponse

/**
 * The app_common_data static file, set by SplashViewModel once it is fetched. Until then it holds
 * an empty response.
 */
object AppStaticFiles {
    var appCommonStaticFiles: StaticFileResponse =
        StaticFileResponse(error = false, message = "", data = emptyList())
}
