/*
 * Adapts a Kotlin lambda into a Play services OnSuccessListener, passing each successful task
 * result straight through.
 */
package com.solvoza.user.feature.booking.screens

class OnSuccessListenerAdapter(private val function: (Any?) -> Unit) :
    com.google.android.gms.tasks.OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        function(result)
    }

}
