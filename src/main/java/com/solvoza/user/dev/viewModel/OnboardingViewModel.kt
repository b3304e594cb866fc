/*
 * Reads and saves the last known coordinates through the session manager for onboarding.
 */
package com.solvoza.user.dev.viewModel

import com.google.android.gms.maps.model.LatLng
import com.solvoza.user.core.util.session.SessionManager
import com.solvoza.user.core.util.viewModel.BaseViewModel

import javax.inject.Inject

class OnboardingViewModel @Inject constructor(
    private val sessionManager: SessionManager
) : BaseViewModel() {

    /**
     * Read once at creation, so storeLastLong does not refresh it.
     */
    val latLong: LatLng = sessionManager.getLastLatLong()

    fun storeLastLong(lat:String, long:String){
        sessionManager.saveLatLong(lat, long)
    }


}
