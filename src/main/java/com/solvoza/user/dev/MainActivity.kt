package com.solvoza.user.dev

import android.graphics.Color

/**
 * White at alpha 0xe6, about 90% opaque.
 */
private val lightScrim = Color.argb(0xe6, 0xFF, 0xFF, 0xFF)
/**
 * Near-black at alpha 0x80, about 50% opaque.
 */
private val darkScrim = Color.argb(0x80, 0x1b, 0x1b, 0x1b)
