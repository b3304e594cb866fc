/*
 * Declares the shape that Gson fills from one JSON object of display texts, icon strings, text
 * lists and a few optional numbers. Each property is bound to its JSON key through @SerializedName
 * rather than through its own name. Keys mix snake_case and camelCase and are matched exactly,
 * case included. Keys in the JSON that no property names are skipped, and keys listed here but
 * absent from the JSON leave their properties unset. All properties are val, so Kotlin code cannot
 * reassign them once Gson has filled them.
 */
package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName

/**
 * Holds no members of its own and only scopes Metadata. Metadata is a nested class, not an inner
 * one, so it carries no reference to a StaticFileResponse instance and can be created on its own.
 * Parsing into StaticFileResponse itself would yield an object with nothing in it, so the target
 * type for the JSON is StaticFileResponse.Metadata. Neither class is a data class, so == compares
 * instances by identity, not by content.
 */
class StaticFileResponse {

    /**
     * Gson matches properties by annotation string, so reciptTitle can be renamed freely while
     * "receipt_title" must match the JSON; two properties sharing one key make Gson reject the
     * class. With no no-argument constructor, Gson's default creation skips the constructor, so a
     * missing or null key leaves even a non-null String holding null until it is used. The numeric
     * fields are nullable: "rideStartedInterval": 5 gives 5, while an absent key gives null rather
     * than 0. profileTitle takes an array of arrays, so [["a","b"]] yields profileTitle[0][1] ==
     * "b".
     */
    class Metadata(
        @SerializedName("refer_and_earn_instruction")
        val referAndEarnInstruction: String,
        @SerializedName("no_title")
        val noTitle: String,
        @SerializedName("all_title")
        val allTitle: String,
        @SerializedName("faq_title")
        val faqTitle: String,
        @SerializedName("yes_title")
        val yesTitle: String,
        @SerializedName("faqs_title")
        val faqsTitle: String,
        @SerializedName("help_title")
        val helpTitle: String,
        @SerializedName("male_title")
        val maleTitle: String,
        @SerializedName("name_title")
        val nameTitle: String,
        @SerializedName("next_title")
        val nextTitle: String,
        @SerializedName("close_title")
        val closeTitle: String,
        @SerializedName("email_title")
        val emailTitle: String,
        @SerializedName("total_title")
        val totalTitle: String,
        @SerializedName("cancel_title")
        val cancelTitle: String,
        @SerializedName("coupon_title")
        val couponTitle: String,
        @SerializedName("delete_title")
        val deleteTitle: String,
        @SerializedName("female_title")
        val femaleTitle: String,
        @SerializedName("gender_title")
        val genderTitle: String,
        @SerializedName("logout_title")
        val logoutTitle: String,
        @SerializedName("resend_title")
        val resendTitle: String,
        @SerializedName("search_title")
        val searchTitle: String,
        @SerializedName("verify_title")
        val verifyTitle: String,
        @SerializedName("get_otp_title")
        val getOtpTitle: String,
        @SerializedName("pending_title")
        val pendingTitle: String,
        @SerializedName("receipt_title")
        val reciptTitle: String,
        @SerializedName("support_title")
        val supportTitle: String,
        @SerializedName("tickets_title")
        val ticketsTitle: String,
        @SerializedName("my_trips_title")
        val myTripsTitle: String,
        @SerializedName("profile_titles")
        val profileTitle: List<List<String>>,
        @SerializedName("resolved_title")
        val resolvedTitle: String,
        @SerializedName("where_to_title")
        val whereToTitle: String,
        @SerializedName("cancelled_title")
        val cancelledTitle: String,
        @SerializedName("code_sent_title")
        val codeSentTitle: String,
        @SerializedName("completed_title")
        val completedTitle: String,
        @SerializedName("copy_code_title")
        val copyCodeTitle: String,
        @SerializedName("e_receipt_title")
        val eReciptTitle: String,
        @SerializedName("home_page_title")
        val homePageTitle: String,
        @SerializedName("no_coupon_title")
        val noCouponTitle: String,
        @SerializedName("no_rating_title")
        val noRatingTitle: String,
        @SerializedName("requested_title")
        val requestedTitle: String,
        @SerializedName("ride_fare_title")
        val rideFareTitle: String,
        @SerializedName("time_away_title")
        val timeAwayTitle: String,
        @SerializedName("all_filter_title")
        val allFilterTitle: String,
        @SerializedName("enter_name_title")
        val enterNameTitle: String,
        @SerializedName("kamusta_ka_title")
        val kamustaKaTitle: String,
        @SerializedName("more_about_title")
        val moreAboutTitle: String,
        @SerializedName("no_tickets_title")
        val noTicketsTitle: String,
        @SerializedName("one_rating_title")
        val oneRatingTitle: String,
        @SerializedName("profile_headings")
        val profileHeadings: List<String>,
        @SerializedName("refer_earn_title")
        val referAndEarnTitle: String,
        @SerializedName("two_rating_title")
        val twoRatingTitle: String,
        @SerializedName("enter_email_title")
        val enterEmailTitle: String,
        @SerializedName("enter_phone_title")
        val enterPhoneTitle: String,
        @SerializedName("five_rating_title")
        val fiveRatingTitle: String,
        @SerializedName("four_rating_title")
        val fourRatingTitle: String,
        @SerializedName("your_rating_title")
        val yourRatingTitle: String,
        @SerializedName("copy_address_title")
        val copyAddressTitle: String,
        @SerializedName("coupon_apply_title")
        val couponApplyTitle: String,
        @SerializedName("coupon_saved_title")
        val couponSavedTitle: String,
        @SerializedName("discover_app_title")
        val discoverAppTitle: String,
        @SerializedName("edit_profile_title")
        val editProfileTitle: String,
        @SerializedName("help_support_title")
        val helpSupportTitle: String,
        @SerializedName("how_was_ride_title")
        val howWasRideTitle: String,
        @SerializedName("login_signup_title")
        val loginSignupTitle: String,
        @SerializedName("notification_title")
        val notificationTitle: String,
        @SerializedName("other_gender_title")
        val otherGenderTitle: String,
        @SerializedName("phone_number_title")
        val phoneNumberTitle: String,
        @SerializedName("raise_ticket_title")
        val raiseTicketTitle: String,
        @SerializedName("ride_sharing_title")
        val rideSharingTitle: String,
        @SerializedName("ride_started_title")
        val rideStartedTitle: String,
        @SerializedName("ride_reached_destination")
        val rideReachedDestination: String,
        @SerializedName("three_rating_title")
        val threeRatingTitle: String,
        @SerializedName("under_review_title")
        val underReviewTitle: String,
        @SerializedName("what_to_call_title")
        val whatToCallTitle: String,
        @SerializedName("chat_default_titles")
        val chatDefaultTitles: List<String>,
        @SerializedName("date_of_birth_title")
        val dateOfBirthTitle: String,
        @SerializedName("drop_off_time_title")
        val dropOffTimeTitle: String,
        @SerializedName("home_favourite_title")
        val homeFavouriteTitle: String,
        @SerializedName("open_settings_title")
        val openSettingsTitle: String,
        @SerializedName("search_places_title")
        val searchPlacesTitle: String,
        @SerializedName("trip_location_title")
        val tripLocationTitle: String,
        @SerializedName("work_favourite_title")
        val workFavouriteTitle: String,
        @SerializedName("address_copied_title")
        val addressCopiedTitle: String,
        @SerializedName("allow_location_title")
        val allowLocationTitle: String,
        @SerializedName("cancellation_reasons")
        val cancellationReasons: List<String>,
        @SerializedName("coupon_applied_title")
        val couponAppliedTitle: String,
        @SerializedName("coupon_savings_title")
        val couponSavingsTitle: String,
        @SerializedName("delete_account_title")
        val deleteAccountTitle: String,
        @SerializedName("delete_confirm_title")
        val deleteConfirmTitle: String,
        @SerializedName("didnot_receive_title")
        val didnotReceiveTitle: String,
        @SerializedName("driver_reached_title")
        val driverReachedTitle: String,
        @SerializedName("grant_location_title")
        val grantLocationTitle: String,
        @SerializedName("help_with_trip_title")
        val helpWithTripTitle: String,
        @SerializedName("invite_friends_title")
        val inviteFriendsTitle: String,
        @SerializedName("logout_confirm_title")
        val logoutConfirmTitle: String,
        @SerializedName("ongoing_filter_title")
        val ongoingFilterTitle: String,
        @SerializedName("otp_validation_title")
        val otpValidationTitle: String,
        @SerializedName("peek_up_arrived_title")
        val solvoZaArrivedTitle: String,
        @SerializedName("privacy_policy_title")
        val privacyPolicyTitle: String,
        @SerializedName("say_about_ride_title")
        val sayAboutRideTitle: String,
        @SerializedName("update_profile_title")
        val updateProfileTitle: String,
        @SerializedName("connect_with_us_title")
        val connectWithUsTitle: String,
        @SerializedName("enable_location_title")
        val enableLocationTitle: String,
        @SerializedName("fare_estimation_title")
        val fareEstimationTitle: String,
        @SerializedName("favourite_places_title")
        val favouritePlacesTitle: String,
        @SerializedName("home_page_main_banner")
        val homePageMainBanner: String,
        @SerializedName("no_ride_history_title")
        val noRideHistoryTitle: String,
        @SerializedName("others_favourite_title")
        val othersFavouriteTitle: String,
        @SerializedName("rating_feedback_title")
        val ratingFeedbackTitle: String,
        @SerializedName("retry_payment_title")
        val retryPaymentTitle: String,
        @SerializedName("select_from_map_title")
        val selectFromMapTitle: String,
        @SerializedName("select_location_title")
        val selectLocationTitle: String,
        @SerializedName("swipe_to_peek_up_title")
        val swipeToSolvoZaTitle: String,
        @SerializedName("ticket_resolved_title")
        val ticketResolvedTitle: String,
        @SerializedName("complete_profile_title")
        val completeProfileTitle: String,
        @SerializedName("confirm_location_title")
        val confirmLocationTitle: String,
        @SerializedName("current_location_title")
        val currentLocationTitle: String,
        @SerializedName("otp_verification_title")
        val otpVerificationTitle: String,
        @SerializedName("phone_validation_title")
        val phoneValidationTitle: String,
        @SerializedName("terms_condition_title")
        val termsConditionTitle: String,
        @SerializedName("ticket_initiated_review")
        val ticketInitiatedReview: String,
        @SerializedName("ticket_reviewing_title")
        val ticketReviewingTitle: String,
        @SerializedName("grant_location_subtitle")
        val grantLocationSubtitle: String,
        @SerializedName("max_ticket_reopen_count")
        val maxTicketReopenCount: String,
        @SerializedName("pending_payment_message")
        val pendingPaymentMessage: String,
        @SerializedName("privacy_and_terms_title")
        val privacyAndTermsTitle: String,
        @SerializedName("rating_negative_reasons")
        val ratingNegativeReasons: List<String>,
        @SerializedName("rating_positive_reasons")
        val ratingPositiveReasons: List<String>,
        @SerializedName("ticket_booking_id_title")
        val ticketBookingIdTitle: String,
        @SerializedName("driver_reaching_title")
        val driverReachingTitle: String,
        @SerializedName("help_and_support_headings")
        val helpAndSupportHeadings: List<String>,
        @SerializedName("no_notification_yet_title")
        val noNotificationYetTitle: String,
        @SerializedName("login_screen_heading_title")
        val loginScreenHeadingTitle: String,
        @SerializedName("other_favourite_places_title")
        val otherFavouritePlacesTitle: String,
        @SerializedName("help_and_support_description")
        val helpAndSupportDescription: List<String>,
        @SerializedName("popular_places_heading_title")
        val popularPlacesHeadingTitle: String,
        @SerializedName("select_peek_up_location_title")
        val selectSolvoZaLocationTitle: String,
        @SerializedName("ride_cancel_other_reason_title")
        val rideCancelOtherReasonTitle: String,
        @SerializedName("ticket_field_placeholder_title")
        val ticketFieldPlaceholderTitle: String,
        @SerializedName("other_payments")
        val otherPayments: List<OtherPayment>,
        @SerializedName("cash_icon")
        val cashIcon: String,
        @SerializedName("master_card_icon")
        val masterCardIcon: String,
        @SerializedName("visa_icon")
        val visaIcon: String,
        @SerializedName("card_icon")
        val cardIcon: String,
        @SerializedName("recent_title")
        val recentTitle: String,
        @SerializedName("add_new_cta")
        val addNewCta: String,
        @SerializedName("confirm_cta")
        val confirmCta: String,
        @SerializedName("service_not_found_title")
        val serviceNotFoundTitle: String,
        @SerializedName("operational_in_metro_manila")
        val operationalInMetroManila: String,
        @SerializedName("select_your_peek_up_interval")
        val selectYourSolvoZaInterval: Long?,
        @SerializedName("coupon_enjoy_ti")
        val couponEnjoyYourRide: String,
        @SerializedName("create_ride_error")
        val createRideError: String,
        @SerializedName("retry_cta")
        val retryCta: String,
        @SerializedName("oops_title")
        val oopsTitle: String,
        @SerializedName("same_location_error")
        val sameLocationError: String,
        @SerializedName("tryAgain_Cta")
        val tryAgainCta: String,
        @SerializedName("comfyText")
        val comfyText: String,
        @SerializedName("solvoZaTitle")
        val solvoZaTitle: String,
        @SerializedName("noNearbyCab")
        val noNearbyCab: String,
        @SerializedName("tryAgainSometime")
        val tryAgainSometime: String,
        @SerializedName("goHomeCta")
        val goHomeCta: String,
        @SerializedName("selectSolvoZaTitle")
        val selectYourSolvoZaTitle: String,
        @SerializedName("contactPhoneNumber")
        val contactPhoneNumber: String,
        @SerializedName("contactEmail")
        val contactEmail: String,
        @SerializedName("youCanReachOutToUsTitle")
        val youCanReachOutToUsTitle: String,
        @SerializedName("rideConfirmedInterval")
        val rideConfirmedInterval: Int?,
        @SerializedName("rideStartedInterval")
        val rideStartedInterval: Int?,
        @SerializedName("sosCallNumber")
        val sosCallNumber: String,
        @SerializedName("referralInviteMessage")
        val referralInviteMessage: String,
        @SerializedName("recentSearchStoredArrayLength")
        val recentSearchStoredArrayLength: Int?,
        @SerializedName("workingHours")
        val workingHours: String,
        @SerializedName("workingHoursTitle")
        val workingHoursTitle: String,
        @SerializedName("workingDays")
        val workingDays: String,
        @SerializedName("workingDaysTitle")
        val workingDaysTitle: String,
        @SerializedName("solvoZaIsArrivingInTitle")
        val solvoZaIsArrivingInTitle: String,
        @SerializedName("driverWillBeReachingInTitle")
        val driverWillBeReachingInTitle: String,
        @SerializedName("driverIsAlmostHere")
        val driverIsAlmostHere: String,
        @SerializedName("totalFareTitle")
        val totalFareTitle: String,
        @SerializedName("enterYourNamePlaceHolderText")
        val enterYourNamePlaceHolderText: String,
        @SerializedName("enterYourReferralPlaceHolderText")
        val enterYourReferralPlaceHolderText: String,
        @SerializedName("yourAccountHasBlockedText")
        val yourAccountHasBlockedText: String,
        @SerializedName("yourAccountHasDeletedText")
        val yourAccountHasDeletedText: String,
        @SerializedName("yourAccountHasDeletedDesc")
        val yourAccountHasDeletedDesc: String,
        @SerializedName("howToUnblockYourAccountText")
        val howToUnblockYourAccountText: String,
        @SerializedName("howToUnblockYourAccountPoints")
        val howToUnblockYourAccountPoints: List<String>,
        @SerializedName("customerHelpSupportText")
        val customerHelpSupportText: String,
        @SerializedName("howToRecoverYourAccountText")
        val howToRecoverYourAccountText: String,
        @SerializedName("howToRecoverYourAccountPoints")
        val howToRecoverYourAccountPoints: List<String>,
        @SerializedName("loginHeadings")
        val loginHeadings: List<String>,
        @SerializedName("enterYourPhoneVerificationText")
        val enterYourPhoneVerificationText: String,
        @SerializedName("enterPhonePlaceHolder")
        val enterPhonePlaceHolder: String,
        @SerializedName("whatsAppOtpDesc")
        val whatsAppOtpDesc: String,
        @SerializedName("whatsAppCodeSentTitle")
        val whatsAppCodeSentTitle: String,
        @SerializedName("prePaymentFailedDesc")
        val prePaymentFailedDesc: String,
        @SerializedName("prePaymentFailedTitle")
        val prePaymentFailedTitle: String,
        @SerializedName("goBackCta")
        val goBackCta: String,
        @SerializedName("bookOnCashCta")
        val bookOnCashCta: String,
        @SerializedName("prePaymentFailedIcon")
        val prePaymentFailedIcon: String,
        @SerializedName("preCancelMatchingFlowText")
        val preCancelMatchingFlowText: String,
        @SerializedName("findingRideTitle")
        val findingRideTitle: List<String>,
        @SerializedName("cancelDriverMatchingFlowtitle")
        val cancelDriverMatchingFlowTitle: String,
        @SerializedName("driverNotFoundTitle")
        val driverNotFoundTitle: String,
        @SerializedName("driverNotFoundDesc")
        val driverNotFoundDesc: String,
        @SerializedName("availableSolvoZaTitle")
        val availableSolvoZaTitle: String,
        @SerializedName("anyCabFlowDesc")
        val anyCabFlowDesc: String,
        @SerializedName("yourBookingHasBeenCancelledTitle")
        val yourBookingHasBeenCancelledTitle: String,
        @SerializedName("yourBookingHasBeenCancelledDesc")
        val yourBookingHasBeenCancelledDesc: String,
        @SerializedName("addressMaxLines")
        val addressMaxLines: Int?
    )
}
