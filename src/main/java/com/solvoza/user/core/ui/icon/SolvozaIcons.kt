/*
 * Collects the UI module's image references in one singleton object so that screens name an icon
 * by property instead of repeating resource lookups. Most properties are Int IDs from the module's
 * generated R class, and a caller hands them to a resource-based image loader. Three properties
 * are Material rounded-icon ImageVector values that are drawn directly as vectors. Two properties
 * point at raw resources rather than drawables. Every property is a val on an object, so each
 * value is fixed once and shared by all callers.
 */
package com.solvoza.user.core.ui.icon

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Star

import com.solvoza.user.core.ui.R

/**
 * Each property's type is inferred from its initializer, so the object mixes Int resource IDs with
 * ImageVector values, and a caller must check which kind it holds before choosing how to render
 * it.
 */
object SolvozaIcons {


    val thumpsUp = R.drawable.ic_like

    val appLogo = R.drawable.ic_solvoza_logo
    val appLogoWithBg = R.drawable.ic_mini_logo

    val bell = R.drawable.ic_bell


    val locateMe = R.drawable.ic_locate_me

    val fullScreen = R.drawable.full_screen
    val notificationUser = R.drawable.ic_notification_user
    val background = R.drawable.bg_solvoza_auth

    val call = R.drawable.call

    val locationRequest = R.drawable.location
    val philippinesFlag = R.drawable.ic_philippines_flag
    /**
     * newUser is an R.raw ID, not a drawable, so it has to be opened as a raw resource and not
     * through a drawable or painter lookup.
     */
    val newUser = R.raw.new_user_avatar
    val userLocation = R.drawable.ic_user_location
    val solvozaLocation = R.drawable.pin_icon
    val camera = R.drawable.ic_camera
    val chat = R.drawable.chat
    val cab = R.drawable.ic_cab
    val cabBackground = R.drawable.ic_cab_approx_bg
    /**
     * close, roundedBackArrow and roundedStar come from Icons.Rounded as ImageVector objects, not
     * Int IDs, so they go to a vector-icon composable instead of a resource loader.
     */
    val close = Icons.Rounded.Close
    val cone = R.drawable.ic_cone
    val coupon = R.drawable.ic_coupon
    val coin = R.drawable.coin
    val curvedDivider = R.drawable.ic_curved_divider
    val covid = R.drawable.ic_covid
    val cash = R.drawable.ic_cash
    val card = R.drawable.ic_card
    val taxi = R.drawable.ic_taxi

    val selectedDropLoc = R.drawable.selected_drop_loc
    val selectedStopLoc = R.drawable.selected_stop_loc
    val dropLocStopAdded = R.drawable.drop_loc_added_stop
    val driverMarker = R.drawable.ic_driver_car

    val document = R.drawable.ic_document
    val documentText = R.drawable.ic_document_text

    val dot = R.drawable.ic_dot
    val green_add = R.drawable.ic_green_add
    val roundedBackArrow = Icons.Rounded.ArrowBack
    val roundedStar = Icons.Rounded.Star

    val emptyBox = R.drawable.ic_empty_box
    val privacyLock = R.drawable.ic_privacy
    val edit = R.drawable.ic_edit

    val male = R.drawable.ic_male
    val female = R.drawable.ic_female
    val others = R.drawable.ic_others
    val favPlaces = R.drawable.ic_favplaces
    val error = R.drawable.ic_error
    val tripHistory = R.drawable.ic_history
    val calendar = R.drawable.ic_calendar
    val fastBg = R.drawable.ic_fast_bg
    val helpAndSupport = R.drawable.ic_help_support
    val locationNotFound = R.drawable.ic_loc_not_found
    val locationError = R.drawable.loc_err
    val noConnection = R.drawable.settings
    val location = R.drawable.ic_location
    val logout = R.drawable.ic_logout
    val orangeAdd = R.drawable.ic_orange_add
    val orangeRect = R.drawable.ic_orange_rect
    val outlinedRedTrash = R.drawable.ic_outlinde_red_trash
    val outlinedTrash = R.drawable.ic_outlined_trash_bin
    val payments = R.drawable.ic_payments
    val userProfileIcon = R.drawable.ic_profile
    val recent = R.drawable.ic_recent
    val routing = R.drawable.ic_routing
    val selectionIndicator = R.drawable.ic_selection_indicator
    val share = R.drawable.ic_share
    val sos = R.drawable.sos


    val hand = R.drawable.hand
    val outLinedUser = R.drawable.ic_user_outlined

    val unratedStar = R.drawable.ic_star_unrated
    val ticket = R.drawable.ic_ticket
    val verified = R.drawable.ic_verified
    val whereToCar = R.drawable.where_to_car
    /**
     * zap is the second raw resource here, and, like newUser, it cannot be loaded as a drawable.
     */
    val zap = R.raw.flash
    val errorMarker = R.drawable.ic_error_marker
    val outOfService = R.drawable.ic_service
    val homePlant = R.drawable.plant

    val newLocation = R.drawable.new_location
    val purpleTrash = R.drawable.purple_trash
    val logoutAsset = R.drawable.logout_asset


    val workDoc = R.drawable.work_doc

    val solvozaCar = R.drawable.ic_solvoza_car

    val ticketRaised = R.drawable.ic_done

    val selectFromMap = R.drawable.ic_select_from_map
    val selectIconFromMap = R.drawable.ic_select__map_icon

    val userLocationNoBg = R.drawable.user_loc_nobg
    val couponApplied = R.drawable.ic_coupon_valid

    /**
     * These five rating-level stars are declared as bad, veryBad, good, veryGood and excellent,
     * which is not rank order, so code that maps a score to one of them must pick by name and not
     * by position.
     */
    val badStar = R.drawable.ic_bad_star
    val veryBadStar = R.drawable.ic_very_bad_star
    val goodStar = R.drawable.ic_good_star
    val veryGoodStar = R.drawable.ic_very_good_star
    val excellentStar = R.drawable.ic_excellent_star


    val compact = R.drawable.ic_cab_compact
    val executive = R.drawable.ic_cab_executive
    val luxury = R.drawable.ic_cab_luxury


    /**
     * The hotspot point comes as a plain and a selected drawable, and the caller decides which one
     * reflects the current selection.
     */
    val hotspotPoint = R.drawable.ic_hotspot_point
    val selectedHotspotPoint = R.drawable.ic_selected_hotspot_point
    val happyIcon = R.drawable.ic_happy_icon
    val animationMarker = R.drawable.ic_animated_car
}
