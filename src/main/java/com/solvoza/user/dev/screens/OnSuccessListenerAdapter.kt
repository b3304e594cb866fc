/*
 * Adapts a lambda into a Play services OnSuccessListener that forwards each success result
 * unchanged.
 */
package com.solvoza.user.dev.screens

import com.google.android.gms.tasks.OnSuccessListener

class OnSuccessListenerAdapter(private val function: (Any?) -> Unit) : OnSuccessListener<Any> {
    override fun onSuccess(result: Any?) {
         function(result)
    }
}
