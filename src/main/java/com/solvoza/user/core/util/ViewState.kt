package com.solvoza.user.core.util

// Marker interface for view states
interface ViewState
