/*
 * One rating star with an icon value, a selected flag and label text.
 */
package com.solvoza.user.core.model

data class Star(val icon: Int, val isSelected: Boolean,val ratingText:String)
