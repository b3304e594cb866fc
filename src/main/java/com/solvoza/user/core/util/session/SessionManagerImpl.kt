/*
 * Keeps the signed-in session in a named preference store, where tokens, account status, store
 * details, the last map position and a capped recent-search list are written and read as strings.
 * The profile is stored as an instance and also cached in memory. A session counts as active only
 * while a non-empty session token is stored. The cached profile is filled either by saveUser or
 * lazily from preferences when the websocket room id is requested.
 */
package com.solvoza.user.core.util.session

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.solvoza.user.core.model.ListSearchAddress
import com.solvoza.user.core.model.SearchedAddress
import com.solvoza.user.core.model.`object`.AppStaticFiles
import com.solvoza.user.core.model.response.StaticFileResponse
import com.solvoza.user.core.util.UserReader
import com.solvoza.user.core.util.model.SessionUser
import com.solvoza.user.core.util.preferences.PreferenceHandler

import io.reactivex.rxjava3.core.Single

import java.util.concurrent.atomic.AtomicReference

import javax.inject.Inject
import javax.inject.Named

class SessionManagerImpl @Inject constructor(
    @Named("solvoza-consumer-prefs") private val pref: PreferenceHandler,
    private val userReader: UserReader,
) : SessionManager {

    /**
     * Profile cache set by saveUser and filled lazily by getUserId and getWebSocket; getUser
     * ignores it and reads preferences directly.
     */
    private val userReference = AtomicReference<SessionUser>()
    val staticFiles: StaticFileResponse = AppStaticFiles.appCommonStaticFiles

    override fun checkSessionIsActive(): Single<SessionState> {
        // fromCallable defers the preference read until subscription, and the result is only ever
        // LoggedIn or NotLoggedIn.
        return Single.fromCallable {
            when {
                pref.readString(SESSION_TOKEN_KEY, "").isNotEmpty() -> SessionState.LoggedIn
                else                               -> SessionState.NotLoggedIn
            }
        }
    }

    override fun isSessionActive(): Boolean {
        return pref.readString(SESSION_TOKEN_KEY, "").isNotEmpty()
    }

    /**
     * Writes to preferences before caching, so later getUser calls, which skip the cache, see the
     * same profile.
     */
    override fun saveUser(user: SessionUser) {
        pref.writeInstance(KEY_PROFILE, user)
        userReference.set(user)
    }


    override fun saveStoreLink(storeLink: String) {
        pref.writeString(STORE_REFERRAL_LINK, storeLink)
    }

    override fun saveSessionToken(token: String) {
        pref.writeString(SESSION_TOKEN_KEY, token)
    }

    override fun saveRefreshToken(token: String) {
        pref.writeString(REFRESH_TOKEN_KEY, token)
    }

    override fun getUserId(): String {
        // The saved profile is read and cached only when a token is stored and the cache is still
        // empty.
        if(isSessionActive()) {
           when(userReference.get()){
               null -> {
                   val user = userReader.read(pref.readString(KEY_PROFILE))
                   userReference.set(user)
               }
               else ->{
                   //do nothing
               }
           }
        }
        return ""
    }

    override fun getWebSocket(): String {
        return if(isSessionActive()) {
            when(userReference.get()){
                null -> {
                    val user = userReader.read(pref.readString(KEY_PROFILE))
                    userReference.set(user)
                }
                else ->{
                    //do nothing
                }
            }
            // Relies on the cache having just been filled; a profile that reads back as null yields
            // an empty room id.
            userReference.get()?.websocketRoomId ?: ""
        } else ""
    }

    /**
     * Reads and parses the stored profile on every call; when the reader returns null, a default
     * SessionUser is returned instead of null.
     */
    override fun getUser(): SessionUser {
        val user = userReader.read(pref.readString(KEY_PROFILE))
        return user ?: SessionUser()
    }

    /**
     * Both session checks read only the stored token, so logout relies on clear removing it.
     */
    override fun logout() {
        pref.clear()
    }

    override fun getLastLatLong(): LatLng {
        return LatLng(pref.readString(LAT_ARG,"14.599712368621093").toDouble(), pref.readString(LONG_ARG,"120.98466406446697").toDouble())
    }

    override fun saveLatLong(lat: String, long: String) {
        pref.writeString(LAT_ARG, lat)
        pref.writeString(LONG_ARG, long)
    }

    /**
     * The list is newest first: with maxSizeArray 3 and stored [A, B, C], saving D gives [D, A, B,
     * C], which is trimmed to [D, A, B]. Duplicates are kept, and a negative maxSizeArray makes
     * take throw.
     */
    override fun saveSearchLocation(searchAddress: SearchedAddress, maxSizeArray: Int) {
        val gson = Gson()
        val recentJson = pref.readString(RECENT_SEARCH_LOCATION, "")

        // Empty or unparseable JSON starts a fresh list instead of failing the save.
        val existingList: ListSearchAddress = if (recentJson.isNotEmpty()) {
            try {
                gson.fromJson(recentJson, ListSearchAddress::class.java) // Parse as container
            } catch (e: Exception) {
                ListSearchAddress(mutableListOf())
            }
        } else {
            ListSearchAddress(mutableListOf())
        }

        existingList.list.add(0, searchAddress)

        // Limit the list to the most recent maxSizeArray items
        if (existingList.list.size > maxSizeArray) {
            existingList.list = existingList.list.take(maxSizeArray).toMutableList()
        }

        val updatedJson = gson.toJson(existingList)

        pref.writeString(RECENT_SEARCH_LOCATION, updatedJson)
    }

    override fun getSearchLocation(): List<SearchedAddress> {
        val locationJson = pref.readString(RECENT_SEARCH_LOCATION, "")
        // Missing or unparseable JSON yields an empty list rather than an exception.
        return if (locationJson.isNotEmpty()) {
            try {
                val gson = Gson()
                val listSearchAddress =
                    gson.fromJson(locationJson, ListSearchAddress::class.java)
                listSearchAddress.list
            } catch (e: Exception) {
                emptyList()
            }
        } else {
            emptyList()
        }
    }

    override fun saveStoreLogo(storeLogo: String) {
        pref.writeString(STORE_LOGO_KEY, storeLogo)
    }

    override fun saveFcmToken(fcm: String) {
        pref.writeString(FCM_TOKEN, fcm)
    }

    override fun getAccountStatus(): String {
        return pref.readString(ACCOUNT_STATUS, "")
    }

    override fun saveAccountStatus(string: String) {
        pref.writeString(ACCOUNT_STATUS, string)
    }

    override fun getFcmToken(): String {
        return pref.readString(FCM_TOKEN, "")
    }

    override fun getRefreshToken(): String {
        return pref.readString(REFRESH_TOKEN_KEY, "")
    }

    override fun getStoreLogo(): String {
        return pref.readString(STORE_LOGO_KEY, "")
    }

}
