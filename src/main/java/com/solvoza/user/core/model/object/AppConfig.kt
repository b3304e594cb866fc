package com.solvoza.user.core.model.`object`

/**
 * Server addresses and API key, without a trailing slash. The defaults come from the system
 * properties below; SplashActivity overwrites them with any non-empty Remote Config value.
 */
object AppConfig {
    var SERVER_URL: String = System.getProperty("solvoza.server_url", "")
    var SOCKET_URL: String = System.getProperty("solvoza.socket_url", "")
    var GOOGLE_API_KEY: String = System.getProperty("solvoza.google_api_key", "")
}
