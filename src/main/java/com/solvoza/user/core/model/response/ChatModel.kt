/*
 * Holds one chat payload; only sender is nullable, defaulting to null.
 */
package com.solvoza.user.core.model.response

data class ChatModel(
    val type: String, val message: String, val token: String, val data: Message,val sender:String?=null

)
