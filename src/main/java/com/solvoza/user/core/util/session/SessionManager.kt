/*
 * Declares the session contract: reporting whether a user is signed in, either directly or as an
 * Rx Single, and storing or reading the profile, tokens, store details, account status, last
 * location and recent searches.
 */
package com.solvoza.user.core.util.session

import com.google.android.gms.maps.model.LatLng
import com.solvoza.user.core.model.SearchedAddress
import com.solvoza.user.core.util.model.SessionUser

import io.reactivex.rxjava3.core.Single

interface SessionManager {
    fun checkSessionIsActive(): Single<SessionState>
    fun isSessionActive(): Boolean
    fun saveUser(user: SessionUser)
    fun saveStoreLink(storeLink: String)
    fun saveSessionToken(token: String)
    fun saveRefreshToken(token: String)
    fun getUser(): SessionUser
    fun getUserId(): String
    fun getWebSocket(): String
    fun logout()
    fun getLastLatLong(): LatLng
    fun saveLatLong(lat: String, long: String)
    /**
     * maxSizeArray caps how many recent searches are kept once the new one has been added.
     */
    fun saveSearchLocation(searchAddress: SearchedAddress, maxSizeArray: Int)
    fun getSearchLocation(): List<SearchedAddress>
    fun saveStoreLogo(storeLogo: String)
    fun saveFcmToken(fcm: String)
    fun getAccountStatus(): String
    fun saveAccountStatus(string: String)
    fun getFcmToken(): String
    fun getRefreshToken(): String
    fun getStoreLogo(): String
}
