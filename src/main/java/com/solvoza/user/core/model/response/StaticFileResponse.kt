/*
 * Describes the JSON body of a static-content response as Gson-mapped types. A top-level error
 * flag and message wrap a list of Data entries, and each entry holds an id, a user type and one
 * Metadata block. Metadata carries display strings, list-valued texts, icon references, timing
 * numbers and map drawing settings, with nested OtherPayment and Place objects. Gson matches each
 * field by its @SerializedName key, or by the field name where none is given, so the JSON key, not
 * the Kotlin property name, is what ties a field to the server. Metadata is built through a
 * no-argument constructor, so its declared defaults survive for missing keys, while the
 * constructor-only data classes get no such defaults.
 */
package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName

/**
 * No parameter of this primary constructor has a default, so Gson cannot call it. Gson instead
 * creates the instance without running it and fills the fields by reflection, which skips Kotlin's
 * null checks. As a result, error reads false and message and data read null when their keys are
 * absent, despite the non-null types. Callers reading data or message should guard against null
 * regardless of the declared type.
 */
data class StaticFileResponse(
    @SerializedName("error")
    val error: Boolean,

    @SerializedName("message")
    val message: String,

    @SerializedName("data")
    val data: List<Data>
){
    data class Data(
        val id: Int?,

        @SerializedName("user_type")
        val userType: String?,

        @SerializedName("metadata")
        val metadata: Metadata
    )

    // Server-provided screen texts, icons and timing settings.
    class Metadata {
        /**
         * Metadata is a plain class rather than a data class, so it has no generated equals, copy
         * or toString, and two instances compare by identity. Its implicit no-argument constructor
         * lets Gson run every initializer below first and then overwrite only the keys present in
         * the JSON. A key sent with an explicit null replaces the default with null, so these
         * fields can be null even where a default is given.
         */
        @SerializedName("home_page_title")
        val homePageTitle: String? = null

        /**
         * The numeric defaults here and on the next field apply only when the key is missing. The
         * class does not check the range of a server value, so zero or a negative number passes
         * through unchanged.
         */
        @SerializedName("ride_confirmed_interval")
        val rideConfirmedInterval: Int? = 3

        @SerializedName("ride_started_interval")
        val rideStartedInterval: Int? = 1

        /**
         * The key spells favorite while the property spells Favourite. Only the key string matters
         * to Gson, so the property can be renamed freely, but editing the key breaks the mapping
         * to the server's field. The same holds for the two favourite titles that follow.
         */
        @SerializedName("home_favorite_title")
        val homeFavouriteTitle: String? = "Home"

        @SerializedName("work_favorite_title")
        val workFavouriteTitle: String? = "Work"

        @SerializedName("others_favorite_title")
        val othersFavouriteTitle: String? = "Other"

        @SerializedName("contact_phone_number")
        val contactPhoneNumber: String? = "000000000"

        @SerializedName("contact_email")
        val contactEmail: String? = "support@mail.example"

        /**
         * Declared as a non-null list, yet an explicit JSON null still stores null here through
         * reflection. The server's list replaces the three-item default as a whole, so its length
         * can differ from the description list below.
         */
        @SerializedName("help_and_support_headings")
        val helpAndSupportHeadings: List<String> = listOf("1)", "2)", "3)")

        /**
         * Like the headings, this default list is replaced as a whole, not merged. A reader
         * pairing it with helpAndSupportHeadings by index must handle the two lists having
         * different lengths.
         */
        @SerializedName("help_and_support_description")
        val helpAndSupportDescription: List<String> = listOf("Incorrect drop location", "Wrong routetaken", "Damage to vehicle, etc.")

        @SerializedName("you_can_reach_out_to_us_title")
        val youCanReachOutToUsTitle: String? = null

        @SerializedName("ticket_field_placeholder_title")
        val ticketFieldPlaceholderTitle: String? = "Select your issue? "

        @SerializedName("ticket_booking_id_title")
        val ticketBookingIdTitle: String? = "For which booking this issue is related?"

        @SerializedName("no_notification_yet_title")
        val noNotificationYetTitle: String? = null

        @SerializedName("no_tickets_title")
        val noTicketsTitle: String? = null

        @SerializedName("fare_estimation_title")
        val fareEstimationTitle: String? = "Fare Details"

        @SerializedName("driver_will_be_reaching_in_title")
        val driverWillBeReachingInTitle: String? = "Driver is Reaching In :"

        @SerializedName("driver_is_almost_here")
        val driverIsAlmostHere: String? = "Driver is Almost Here"

        @SerializedName("total_fare_title")
        val totalFareTitle: String? = "Total Fare"

        @SerializedName("confirm_location_title")
        val confirmLocationTitle: String? = "Confirm Location"

        /**
         * Defaults to null rather than an empty list, so a missing key and an explicit null look
         * the same. Code iterating it needs a null check, unlike ratingNegativeReasons and
         * ratingPositiveReasons, which default to empty lists.
         */
        @SerializedName("how_to_unblock_your_account_points")
        val howToUnblockYourAccountPoints: List<String>? = null

        @SerializedName("how_to_recover_your_account_points")
        val howToRecoverYourAccountPoints: List<String>? = null

        @SerializedName("enter_your_phone_for_verification_text")
        val enterYourPhoneVerificationText: String? = null

        @SerializedName("solvoZa_title")
        val solvoZaTitle: String? = "SolvoZa"

        @SerializedName("oops_title")
        val oopsTitle: String? = "Oops!"

        @SerializedName("service_not_found_title")
        val serviceNotFoundTitle: String? = "Service Not Found"

        @SerializedName("enable_location_title")
        val enableLocationTitle: String? = "Uh..You Haven't Enabled Your Location."

        @SerializedName("no_ride_history_title")
        val noRideHistoryTitle: String? = "No Ride History"

        @SerializedName("how_was_ride_title")
        val howWasRideTitle: String? = "How was the ride?"

        /**
         * The text holds one %s placeholder, so a caller filling it with String.format supplies
         * one argument, such as a referral code. A server value with more specifiers than
         * arguments throws MissingFormatArgumentException, and one with no specifier simply
         * ignores the argument.
         */
        @SerializedName("referral_invite_message")
        val referralInviteMessage: String? =
            "Hello, I booked a ride with SolvoZa. Use my referral code  %s  for a great discount on your ride!  Here's the SolvoZa app download link."

        @SerializedName("sos_call_number")
        val sosCallNumber: String? = "\");"

        /**
         * The count is typed as a string. Gson accepts either a JSON string or a JSON number here
         * and stores it as text, so any numeric comparison needs parsing first, with null and
         * non-numeric text handled at that point.
         */
        @SerializedName("max_ticket_reopen_count")
        val maxTicketReopenCount: String? = null

        /**
         * A null default means no length is supplied when the key is missing, so a reader using
         * this as a size must pick its own fallback.
         */
        @SerializedName("recent_search_stored_array_length")
        val recentSearchStoredArrayLength: Int? = null

        @SerializedName("working_hours")
        val workingHours: String? = "24 hrs"

        @SerializedName("working_hours_title")
        val workingHoursTitle: String? = "Working Hours:"

        @SerializedName("working_days")
        val workingDays: String? = "Monday : Sunday"

        @SerializedName("working_days_title")
        val workingDaysTitle: String? = "Working Days:"

        @SerializedName("raise_ticket_title")
        val raiseTicketTitle: String? = "Issues in last booked ride"

        @SerializedName("say_about_ride_title")
        val sayAboutRideTitle: String? = "Any other feedback?"

        /**
         * The defaults for the five rating titles include literal double-quote characters, escaped
         * in source. The quotes are therefore part of the displayed text, not Kotlin string
         * delimiters.
         */
        @SerializedName("one_rating_title")
        val oneRatingTitle: String? = "\"Bad (Just 1 star!)\""

        @SerializedName("two_rating_title")
        val twoRatingTitle: String? = "\"It was okay (Just 2 stars)\""

        @SerializedName("three_rating_title")
        val threeRatingTitle: String? = "\"Good! (3 stars)\""

        @SerializedName("four_rating_title")
        val fourRatingTitle: String? = "\"Awesome! (4 stars)\""

        @SerializedName("five_rating_title")
        val fiveRatingTitle: String? = "\"Loved it! (5 stars)\""

        @SerializedName("no_title")
        val noTitle: String? = "No"

        @SerializedName("all_title")
        val allTitle: String? = "ALL"

        /**
         * faq_title and faqs_title are separate keys with separate defaults, so a server change to
         * one leaves the other as it is.
         */
        @SerializedName("faq_title")
        val faqTitle: String? = "FAQs"

        @SerializedName("yes_title")
        val yesTitle: String? = "Yes"

        @SerializedName("faqs_title")
        val faqsTitle: String? = "FAQ's"

        @SerializedName("help_title")
        val helpTitle: String? = "Help"

        @SerializedName("male_title")
        val maleTitle: String? = "Male"

        @SerializedName("name_title")
        val nameTitle: String? = "Name"

        @SerializedName("next_title")
        val nextTitle: String? = "Next"

        @SerializedName("close_title")
        val closeTitle: String? = "Close"

        @SerializedName("email_title")
        val emailTitle: String? = "Email"

        @SerializedName("total_title")
        val totalTitle: String? = "Total"

        @SerializedName("cancel_title")
        val cancelTitle: String? = "Cancel"

        @SerializedName("coupon_title")
        val couponTitle: String? = "Coupon"

        @SerializedName("delete_title")
        val deleteTitle: String? = "Delete"

        @SerializedName("female_title")
        val femaleTitle: String? = "Female"

        @SerializedName("gender_title")
        val genderTitle: String? = "Gender"

        @SerializedName("logout_title")
        val logoutTitle: String? = "Logout"

        @SerializedName("resend_title")
        val resendTitle: String? = "Resend"

        @SerializedName("search_title")
        val searchTitle: String? = "Search"

        @SerializedName("verify_title")
        val verifyTitle: String? = "Verify"

        @SerializedName("get_otp_title")
        val getOtpTitle: String? = "Get OTP"

        @SerializedName("pending_title")
        val pendingTitle: String? = "Pending"

        /**
         * The property name is spelled recipt while the key is receipt_title, and as elsewhere the
         * key decides the binding. eReciptTitle below follows the same pattern.
         */
        @SerializedName("receipt_title")
        val reciptTitle: String? = "Receipt"

        @SerializedName("support_title")
        val supportTitle: String? = "Support"

        @SerializedName("tickets_title")
        val ticketsTitle: String? = "Tickets"

        @SerializedName("my_trips_title")
        val myTripsTitle: String? = "My Trips"

        /**
         * A list of lists, bound to the plural key profile_titles. Gson builds both levels from
         * nested JSON arrays, and a missing key leaves the whole value null rather than an empty
         * list.
         */
        @SerializedName("profile_titles")
        val profileTitle: List<List<String>>? = null

        @SerializedName("resolved_title")
        val resolvedTitle: String? = "Resolved"

        @SerializedName("where_to_title")
        val whereToTitle: String? = "Where to?"

        @SerializedName("cancelled_title")
        val cancelledTitle: String? = "Cancelled"

        @SerializedName("code_sent_title")
        val codeSentTitle: String? = "OTP code sent!"

        @SerializedName("completed_title")
        val completedTitle: String? = "Completed"

        @SerializedName("copy_code_title")
        val copyCodeTitle: String? = "Copy Code"

        @SerializedName("e_receipt_title")
        val eReciptTitle: String? = "E-Receipt"

        @SerializedName("no_coupon_title")
        val noCouponTitle: String? = "No coupon(s) available"

        @SerializedName("no_rating_title")
        val noRatingTitle: String? = "No rating"

        @SerializedName("requested_title")
        val requestedTitle: String? = "Requested"

        @SerializedName("ride_fare_title")
        val rideFareTitle: String? = "Ride Fare"

        @SerializedName("time_away_title")
        val timeAwayTitle: String? = "Time away"

        @SerializedName("all_filter_title")
        val allFilterTitle: String? = "All"

        @SerializedName("enter_name_title")
        val enterNameTitle: String? = "Enter your name"

        @SerializedName("kamusta_ka_title")
        val kamustaKaTitle: String? = "KAMUSTA KA"

        @SerializedName("more_about_title")
        val moreAboutTitle: String? = "More about me?"

        @SerializedName("profile_headings")
        val profileHeadings: List<String>? = null

        @SerializedName("refer_earn_title")
        val referAndEarnTitle: String? = "Refer and Earn"

        @SerializedName("refer_and_earn_instruction")
        val referAndEarnInstruction: String? =
            "Invite your friend and receive a free ride!"

        @SerializedName("enter_email_title")
        val enterEmailTitle: String? = "Enter your email"

        @SerializedName("enter_phone_title")
        val enterPhoneTitle: String? = "Enter your phone"

        @SerializedName("your_rating_title")
        val yourRatingTitle: String? = "Your rating: "

        @SerializedName("copy_address_title")
        val copyAddressTitle: String? = "Copy Address"

        @SerializedName("coupon_apply_title")
        val couponApplyTitle: String? = "APPLY"

        @SerializedName("coupon_saved_title")
        val couponSavedTitle: String? = "SAVED"

        @SerializedName("discover_app_title")
        val discoverAppTitle: String? = "Discover more in the app!"

        @SerializedName("edit_profile_title")
        val editProfileTitle: String? = "Edit Profile"

        @SerializedName("help_support_title")
        val helpSupportTitle: String? = "Help & Support"

        @SerializedName("login_signup_title")
        val loginSignupTitle: String? = "Login / Signup"

        @SerializedName("notification_title")
        val notificationTitle: String? = "Notification"

        @SerializedName("other_gender_title")
        val otherGenderTitle: String? = "Other / Prefer not to say"

        @SerializedName("phone_number_title")
        val phoneNumberTitle: String? = "Phone number"

        @SerializedName("ride_sharing_title")
        val rideSharingTitle: String? = "Ride sharing"

        @SerializedName("ride_started_title")
        val rideStartedTitle: String? = "Ride started"

        @SerializedName("ride_reached_destination")
        val rideReachedDestination: String? = "You have reached your destination. Enjoy the ride!"

        @SerializedName("under_review_title")
        val underReviewTitle: String? = "Under review"

        @SerializedName("what_to_call_title")
        val whatToCallTitle: String? = "What to call you"

        @SerializedName("chat_default_titles")
        val chatDefaultTitles: List<String>? = null

        @SerializedName("date_of_birth_title")
        val dateOfBirthTitle: String? = "Date of birth"

        @SerializedName("drop_off_time_title")
        val dropOffTimeTitle: String? = "Drop off time"

        @SerializedName("open_settings_title")
        val openSettingsTitle: String? = null

        @SerializedName("trip_location_title")
        val tripLocationTitle: String? = "Edit Trip Location"

        @SerializedName("search_places_title")
        val searchPlacesTitle: String? = "Search Destination"

        @SerializedName("address_copied_title")
        val addressCopiedTitle: String? = "Address copied!"

        @SerializedName("cancellation_reasons")
        val cancellationReasons: List<String>? = null

        @SerializedName("coupon_applied_title")
        val couponAppliedTitle: String? = "Coupon applied"

        @SerializedName("coupon_savings_title")
        val couponSavingsTitle: String? = "You saved additional"

        @SerializedName("delete_account_title")
        val deleteAccountTitle: String? = "Delete my account"

        @SerializedName("delete_confirm_title")
        val deleteConfirmTitle: String? = "Confirm delete account!"

        @SerializedName("didnot_receive_title")
        val didnotReceiveTitle: String? = "Didn't receive code?"

        @SerializedName("driver_reached_title")
        val driverReachedTitle: String? = "Driver reached"

        @SerializedName("grant_location_title")
        val grantLocationTitle: String? = "Grant the location permissions"

        @SerializedName("help_with_trip_title")
        val helpWithTripTitle: String? = "Help with trip"

        @SerializedName("invite_friends_title")
        val inviteFriendsTitle: String? = "Invite Friends"

        @SerializedName("logout_confirm_title")
        val logoutConfirmTitle: String? = "Confirm logout!"

        @SerializedName("ongoing_filter_title")
        val ongoingFilterTitle: String? = "Ongoing"

        /**
         * Holds only the message shown for a failed check. Neither this text nor
         * phoneValidationTitle enforces a digit count or length, so changing the text does not
         * change any check.
         */
        @SerializedName("otp_validation_title")
        val otpValidationTitle: String? = "OTP must be 4 digits"

        @SerializedName("solvoza_arrived_title")
        val solvoZaArrivedTitle: String? = "SolvoZa arrived"

        @SerializedName("privacy_policy_title")
        val privacyPolicyTitle: String? = "Privacy Policy"

        @SerializedName("update_profile_title")
        val updateProfileTitle: String? = "Update profile"

        @SerializedName("connect_with_us_title")
        val connectWithUsTitle: String? = "Let's Connect with Us!"

        @SerializedName("favorite_places_title")
        val favouritePlacesTitle: String? = "Favorite Places"

        /**
         * The default is a single space, not an empty string, so isNullOrEmpty reports false for
         * it while isNullOrBlank reports true. A reader's choice between those checks decides
         * whether the default counts as a banner.
         */
        @SerializedName("home_page_main_banner")
        val homePageMainBanner: String? = " "

        @SerializedName("other_favorite_places_title")
        val otherFavouritePlacesTitle: String? = null

        @SerializedName("rating_feedback_title")
        val ratingFeedbackTitle: String? = "Rating & Feedback"

        /**
         * The key is retry_payment_message while the property name ends in Title; Gson reads only
         * the key.
         */
        @SerializedName("retry_payment_message")
        val retryPaymentTitle: String? = null

        @SerializedName("select_from_map_title")
        val selectFromMapTitle: String? = "Select from map"

        @SerializedName("select_location_title")
        val selectLocationTitle: String? = "Select location on map"

        @SerializedName("swipe_to_solvoza_title")
        val swipeToSolvoZaTitle: String? = "Swipe to SolvoZa"

        @SerializedName("ticket_resolved_title")
        val ticketResolvedTitle: String? = "Ticket resolved"

        @SerializedName("complete_profile_title")
        val completeProfileTitle: String? = "Complete profile"

        @SerializedName("current_location_title")
        val currentLocationTitle: String? = "Use current location"

        @SerializedName("otp_verification_title")
        val otpVerificationTitle: String? = "Phone verification"

        @SerializedName("phone_validation_title")
        val phoneValidationTitle: String? = "Phone length max 15"

        @SerializedName("terms_conditions_title")
        val termsConditionTitle: String? = "Terms & Conditions"

        /**
         * The property name ticketInitiatedReview binds to ticket_initiated_title. Renaming the
         * property is harmless, but editing the key is not.
         */
        @SerializedName("ticket_initiated_title")
        val ticketInitiatedReview: String? = "Ticket initiated"

        @SerializedName("ticket_reviewing_title")
        val ticketReviewingTitle: String? = "Ticket reviewing"

        @SerializedName("grant_location_subtitle")
        val grantLocationSubtitle: String? = "We need location permission to provide accurate pickup and drop-off details"

        @SerializedName("pending_payment_message")
        val pendingPaymentMessage: String? =
            "Your previous ride payment is pending.Pay now to book a new ride."

        @SerializedName("privacy_and_terms_title")
        val privacyAndTermsTitle: String? = null

        /**
         * Defaults to an empty list, so with the key missing a reader can iterate without a null
         * check. An explicit JSON null still yields null.
         */
        @SerializedName("rating_negative_reasons")
        val ratingNegativeReasons: List<String>? = listOf()

        @SerializedName("rating_positive_reasons")
        val ratingPositiveReasons: List<String>? = listOf()

        /**
         * The key driver_reaching_by_title feeds a property named driverReachingTitle, whose
         * default text differs from its name; the binding goes by the key alone.
         */
        @SerializedName("driver_reaching_by_title")
        val driverReachingTitle: String? = "Ride confirmed"

        @SerializedName("solvoza_is_arriving_in_title")
        val solvoZaIsArrivingInTitle: String? = "SolvoZa is arriving in"

        @SerializedName("login_headings")
        val loginHeadings: List<String>? = null

        @SerializedName("customer_help_support_text")
        val customerHelpSupportText: String? = null

        @SerializedName("how_to_recover_your_account_text")
        val howToRecoverYourAccountText: String? = null

        @SerializedName("how_to_unblock_your_account_text")
        val howToUnblockYourAccountText: String? = null

        @SerializedName("your_account_has_blocked_text")
        val yourAccountHasBlockedText: String? = null

        @SerializedName("your_account_has_deleted_desc")
        val yourAccountHasDeletedDesc: String? = null

        @SerializedName("your_account_has_deleted_text")
        val yourAccountHasDeletedText: String? = null

        @SerializedName("enter_your_referral_code_placeholder_text")
        val enterYourReferralPlaceHolderText: String? = null

        @SerializedName("enter_your_name_placeholder_text")
        val enterYourNamePlaceHolderText: String? = null

        @SerializedName("confirm_cta")
        val confirmCta: String? = null

        @SerializedName("add_new_cta")
        val addNewCta: String? = null

        /**
         * This icon field and the three that follow default to null and are stored as raw strings.
         * This class does not resolve or load them.
         */
        @SerializedName("card_icon")
        val cardIcon: String? = null

        @SerializedName("visa_icon")
        val visaIcon: String? = null

        @SerializedName("master_card_icon")
        val masterCardIcon: String? = null

        @SerializedName("cash_icon")
        val cashIcon: String? = null

        /**
         * Gson builds each element of this list from a JSON object. Elements with missing keys
         * keep null fields, as described on OtherPayment.
         */
        @SerializedName("other_payments")
        val otherPayments: List<OtherPayment>? = null

        @SerializedName("ride_cancel_other_reason_title")
        val rideCancelOtherReasonTitle: String? = null

        @SerializedName("select_solvoza_location_title")
        val selectSolvoZaLocationTitle: String? = null

        @SerializedName("popular_places_heading_title")
        val popularPlacesHeadingTitle: String? = null

        @SerializedName("allow_location_title")
        val allowLocationTitle: String? = null

        @SerializedName("recent_title")
        val recentTitle: String? = null

        @SerializedName("select_your_solvoza_title")
        val selectYourSolvoZaTitle: String? = null

        /**
         * Typed Long while the two interval fields at the top are Int. A value beyond Int range
         * parses here, but the same value in those fields makes Gson fail with a syntax error.
         */
        @SerializedName("select_your_solvoza_interval")
        val selectYourSolvoZaInterval: Long? = null

        @SerializedName("go_home_cta")
        val goHomeCta: String? = null

        @SerializedName("try_again_sometime")
        val tryAgainSometime: String? = null

        @SerializedName("no_nearby_cab")
        val noNearbyCab: String? = null

        @SerializedName("comfy_text")
        val comfyText: String? = null

        @SerializedName("try_again_cta")
        val tryAgainCta: String? = null

        @SerializedName("same_locations_error")
        val sameLocationError: String? = null

        @SerializedName("retry_cta")
        val retryCta: String? = null

        @SerializedName("create_ride_error")
        val createRideError: String? = null

        /**
         * The key enjoy_your_ride binds to couponEnjoyYourRide. As with the other renamed pairs,
         * only the key ties it to the server.
         */
        @SerializedName("enjoy_your_ride")
        val couponEnjoyYourRide: String? = null

        @SerializedName("operational_in_manila_title")
        val operationalInMetroManila: String? = null

        @SerializedName("go_back_cta")
        val goBackCta: String? = null

        @SerializedName("book_on_cash_cta")
        val bookOnCashCta: String? = null

        @SerializedName("pre_payment_failed_icon")
        val prePaymentFailedIcon: String? = null

        @SerializedName("pre_payment_failed_title")
        val prePaymentFailedTitle: String? = null

        @SerializedName("pre_payment_failed_desc")
        val prePaymentFailedDesc: String? = null

        @SerializedName("whatsapp_code_sent_title")
        val whatsAppCodeSentTitle: String? = null

        @SerializedName("whatsapp_otp_desc")
        val whatsAppOtpDesc: String? = null

        @SerializedName("enter_phone_placeholder")
        val enterPhonePlaceHolder: String? = null

        @SerializedName("login_screen_heading_title")
        val loginScreenHeadingTitle: String? = null

        @SerializedName("pre_cancel_matching_flow_cancel")
        val preCancelMatchingFlowText: String? = null

        /**
         * Unlike most titles here, this is a list of strings, so the server must send a JSON
         * array. A plain string under this key makes Gson throw a syntax error, which fails the
         * parse of the whole response.
         */
        @SerializedName("finding_ride_title")
        val findingRideTitle: List<String>? = null

        @SerializedName("cancel_driver_matching_flow_title")
        val cancelDriverMatchingFlowTitle: String? = null

        @SerializedName("driver_not_found_title")
        val driverNotFoundTitle: String? = null

        @SerializedName("driver_not_found_desc")
        val driverNotFoundDesc: String? = null

        @SerializedName("available_solvoza_title")
        val availableSolvoZaTitle: String? = null

        @SerializedName("any_cab_flow_desc")
        val anyCabFlowDesc: String? = null

        @SerializedName("your_booking_has_been_cancelled_title")
        val yourBookingHasBeenCancelledTitle: String? = null

        @SerializedName("your_booking_has_been_cancelled_desc")
        val yourBookingHasBeenCancelledDesc: String? = null

        /**
         * The property name addressMaxLines is shorter than its key
         * address_max_lines_in_ride_arrived_page. Null means no value was sent, and zero or
         * negative values pass through unchecked.
         */
        @SerializedName("address_max_lines_in_ride_arrived_page")
        val addressMaxLines: Int? = null

        /**
         * Map drawing settings for the ride in progress: the route line and the circle around the
         * rider. A null or zero size falls back to the reader's own default.
         */
        @SerializedName("polyLineColor")
        val polyLineColor: String? = null

        /**
         * These keys are camelCase, unlike the snake_case keys above, and Gson matches key names
         * case-sensitively, so the server must send exactly this spelling. Width is an Int, while
         * the border and dash sizes below are Float.
         */
        @SerializedName("polyLineWidth")
        val polyLineWidth: Int? = null

        @SerializedName("radius")
        val radius: Int? = null

        @SerializedName("borderSize")
        val borderSize: Float? = null

        /**
         * The blank and fill sizes are separate values, and the class requires neither. A reader
         * drawing a dashed line must handle either one being null.
         */
        @SerializedName("dottedLineBlankSize")
        val dottedLineBlankSize: Float? = null

        @SerializedName("dottedLineFillSize")
        val dottedLineFillSize: Float? = null

        @SerializedName("cancelSearch")
        val cancelSearch: String? = null

        @SerializedName("changeLocationIcon")
        val changeLocationIcon: String? = null

        @SerializedName("homeImageUrl")
        val homeImageUrl: String? = null

        @SerializedName("tagIcon")
        val tagIcon: String? = null

        @SerializedName("bikerTagIcon")
        val bikerTagIcon: String? = null

        /**
         * A nested object parsed into Place, null when the key is absent. A present but empty
         * object gives a Place whose bikerImage is null.
         */
        @SerializedName("place")
        val place: Place? = null
    }

    /**
     * Holds a single nullable image reference under the key bikerImage. As a constructor-only data
     * class it gets no Kotlin defaults from Gson, so an absent key leaves the value null.
     */
    data class Place(
        @SerializedName("bikerImage")
        val bikerImage: String?
    )

    /**
     * Every field is nullable: Gson leaves any absent key null, so callers must null-check each.
     */
    data class OtherPayment(
        @SerializedName("name")
        val name: String?,

        @SerializedName("image")
        val image: String?,

        val icon: String?,

        @SerializedName("render_name")
        val renderName: String?,

        @SerializedName("render_desc")
        val renderDesc: String?,

        @SerializedName("payment_method")
        val paymentMethod: String?
    )
}
