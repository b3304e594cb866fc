/*
 * Preference keys used by SessionManagerImpl; each value names one stored entry, so renaming a key
 * leaves data saved under the old name unread.
 */
@file:JvmName("SessionManagerKt")

package com.solvoza.user.core.util.session

const val KEY_PROFILE = "profile"

const val SESSION_TOKEN_KEY = "session-token"
const val REFRESH_TOKEN_KEY = "refresh-token"
const val LAT_ARG = "lat"
const val LONG_ARG = "long"
const val RECENT_SEARCH_LOCATION = "recentSearchLocation"
const val STORE_LOGO_KEY = "storeLogo"
const val FCM_TOKEN = "fcm-token"

const val STORE_REFERRAL_LINK = "storeLink"

const val ACCOUNT_STATUS = "account_status"
