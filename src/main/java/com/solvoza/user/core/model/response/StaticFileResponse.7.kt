/*
 * Describes the JSON shape of a block of display text and settings, which Gson fills by matching
 * each @SerializedName key to a constructor property of the nested Metadata class. Data goes one
 * way: Gson builds a Metadata from a JSON object, and the shown body only stores the values and
 * compares them. It has no methods that fetch, change or format them. Every constructor property
 * is private, so outside code cannot read single values through these names. The hand-written
 * equals checks one field after another and stops at the first difference.
 */
package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName

/**
 * Holds no state of its own and serves only as a naming scope, so the payload type is written
 * StaticFileResponse.Metadata. Metadata is nested, not inner, so a Metadata can be built without
 * any StaticFileResponse instance.
 */
class StaticFileResponse {
    /**
     * Each value is read from the JSON key named in its annotation, not from the Kotlin property
     * name. Renaming a property therefore leaves parsing unchanged, while editing an annotation
     * string changes which key fills it. With no no-arg constructor, Gson can create the object
     * without running the Kotlin constructor. A key missing from the JSON then leaves its non-null
     * String field holding null despite the declared type. Every property is a val, so after
     * parsing the values stay fixed for the life of the object.
     */
    data class Metadata(
        @SerializedName("refer_and_earn_instruction") private val referAndEarnInstruction: String,

        @SerializedName("no_title") private val noTitle: String,
        @SerializedName("all_title") private val allTitle: String,
        @SerializedName("faq_title") private val faqTitle: String,
        @SerializedName("yes_title") private val yesTitle: String,
        @SerializedName("faqs_title") private val faqsTitle: String,
        @SerializedName("help_title") private val helpTitle: String,
        @SerializedName("male_title") private val maleTitle: String,
        @SerializedName("name_title") private val nameTitle: String,
        @SerializedName("next_title") private val nextTitle: String,
        @SerializedName("close_title") private val closeTitle: String,
        @SerializedName("email_title") private val emailTitle: String,
        @SerializedName("total_title") private val totalTitle: String,
        @SerializedName("cancel_title") private val cancelTitle: String,
        @SerializedName("coupon_title") private val couponTitle: String,
        @SerializedName("delete_title") private val deleteTitle: String,
        @SerializedName("female_title") private val femaleTitle: String,
        @SerializedName("gender_title") private val genderTitle: String,
        @SerializedName("logout_title") private val logoutTitle: String,
        @SerializedName("resend_title") private val resendTitle: String,
        @SerializedName("search_title") private val searchTitle: String,
        @SerializedName("verify_title") private val verifyTitle: String,
        @SerializedName("get_otp_title") private val getOtpTitle: String,
        @SerializedName("pending_title") private val pendingTitle: String,
        @SerializedName("receipt_title") private val reciptTitle: String,
        @SerializedName("support_title") private val supportTitle: String,
        @SerializedName("tickets_title") private val ticketsTitle: String,
        @SerializedName("my_trips_title") private val myTripsTitle: String,
        @SerializedName("profile_titles") private val profileTitle: List<List<String>>,
        @SerializedName("resolved_title") private val resolvedTitle: String,
        @SerializedName("where_to_title") private val whereToTitle: String,
        @SerializedName("cancelled_title") private val cancelledTitle: String,
        @SerializedName("code_sent_title") private val codeSentTitle: String,
        @SerializedName("completed_title") private val completedTitle: String,
        @SerializedName("copy_code_title") private val copyCodeTitle: String,
        @SerializedName("e_receipt_title") private val eReciptTitle: String,
        @SerializedName("home_page_title") private val homePageTitle: String,
        @SerializedName("no_coupon_title") private val noCouponTitle: String,
        @SerializedName("no_rating_title") private val noRatingTitle: String,
        @SerializedName("requested_title") private val requestedTitle: String,
        @SerializedName("ride_fare_title") private val rideFareTitle: String,
        @SerializedName("time_away_title") private val timeAwayTitle: String,
        @SerializedName("all_filter_title") private val allFilterTitle: String,
        @SerializedName("enter_name_title") private val enterNameTitle: String,
        @SerializedName("kamusta_ka_title") private val kamustaKaTitle: String,
        @SerializedName("more_about_title") private val moreAboutTitle: String,
        @SerializedName("no_tickets_title") private val noTicketsTitle: String,
        @SerializedName("one_rating_title") private val oneRatingTitle: String,
        @SerializedName("profile_headings") private val profileHeadings: List<String>,
        @SerializedName("refer_earn_title") private val referAndEarnTitle: String,
        @SerializedName("two_rating_title") private val twoRatingTitle: String,
        @SerializedName("enter_email_title") private val enterEmailTitle: String,
        @SerializedName("enter_phone_title") private val enterPhoneTitle: String,
        @SerializedName("five_rating_title") private val fiveRatingTitle: String,
        @SerializedName("four_rating_title") private val fourRatingTitle: String,
        @SerializedName("your_rating_title") private val yourRatingTitle: String,
        @SerializedName("copy_address_title") private val copyAddressTitle: String,
        @SerializedName("coupon_apply_title") private val couponApplyTitle: String,
        @SerializedName("coupon_saved_title") private val couponSavedTitle: String,
        @SerializedName("discover_app_title") private val discoverAppTitle: String,
        @SerializedName("edit_profile_title") private val editProfileTitle: String,
        @SerializedName("help_support_title") private val helpSupportTitle: String,
        @SerializedName("how_was_ride_title") private val howWasRideTitle: String,
        @SerializedName("login_signup_title") private val loginSignupTitle: String,
        @SerializedName("notification_title") private val notificationTitle: String,
        @SerializedName("other_gender_title") private val otherGenderTitle: String,
        @SerializedName("phone_number_title") private val phoneNumberTitle: String,
        @SerializedName("raise_ticket_title") private val raiseTicketTitle: String,
        @SerializedName("ride_sharing_title") private val rideSharingTitle: String,
        @SerializedName("ride_started_title") private val rideStartedTitle: String
    ) {
        // Declaring equals here stops the data class from generating its own, so the checks below
        // are the whole meaning of equal. A property not named in them can never make two objects
        // unequal. The data class still generates hashCode from the primary-constructor
        // properties. Whoever edits this method must keep equal objects producing equal hash
        // codes, or HashMap and HashSet lookups stop finding entries.
        override fun equals(other: Any?): Boolean {
            // Identity shortcut: comparing an object with itself returns true at once without
            // reading any field, including when both references point to the same parsed instance.
            if (this === other) return true
            // A null argument or an object of another type gives false. Data classes are final, so
            // only Metadata itself gets past this line. After the check Kotlin smart-casts other,
            // so its private fields can be read below; that is allowed because private access is
            // per class, not per instance.
            if (other !is Metadata) return false

            // Each check returns false at the first differing field, and later fields are then not
            // read. The order changes only how much work is done, never the result. Example: two
            // objects equal in everything except noTitle, "No" against "Nope", pass this line and
            // return false at the next one. String comparison is exact and case sensitive, so "no"
            // and "No" count as different.
            if (referAndEarnInstruction != other.referAndEarnInstruction) return false
            // The != operator calls equals instead of comparing references. Two objects parsed
            // separately from the same JSON therefore compare equal even though they share none of
            // their field objects.
            if (noTitle != other.noTitle) return false
            if (allTitle != other.allTitle) return false
            if (faqTitle != other.faqTitle) return false
            if (yesTitle != other.yesTitle) return false
            if (faqsTitle != other.faqsTitle) return false
            if (helpTitle != other.helpTitle) return false
            if (maleTitle != other.maleTitle) return false
            if (nameTitle != other.nameTitle) return false
            if (nextTitle != other.nextTitle) return false
            if (closeTitle != other.closeTitle) return false
            if (emailTitle != other.emailTitle) return false
            if (totalTitle != other.totalTitle) return false
            if (cancelTitle != other.cancelTitle) return false
            if (couponTitle != other.couponTitle) return false
            if (deleteTitle != other.deleteTitle) return false
            if (femaleTitle != other.femaleTitle) return false
            if (genderTitle != other.genderTitle) return false
            if (logoutTitle != other.logoutTitle) return false
            if (resendTitle != other.resendTitle) return false
            if (searchTitle != other.searchTitle) return false
            if (verifyTitle != other.verifyTitle) return false
            if (getOtpTitle != other.getOtpTitle) return false
            if (pendingTitle != other.pendingTitle) return false
            // This value is compared under the property name reciptTitle but filled from the
            // receipt_title key. Search by the key when tracing it back to JSON, and by the
            // property name when tracing it through this class.
            if (reciptTitle != other.reciptTitle) return false
            if (supportTitle != other.supportTitle) return false
            if (ticketsTitle != other.ticketsTitle) return false
            if (myTripsTitle != other.myTripsTitle) return false
            // Nested lists compare structurally: the outer lists must have the same length, and
            // each inner list must match element for element in the same order. Example:
            // [["a","b"],["c"]] equals a separately parsed [["a","b"],["c"]] but not
            // [["b","a"],["c"]]. An empty outer list equals only another empty list.
            if (profileTitle != other.profileTitle) return false
            if (resolvedTitle != other.resolvedTitle) return false
            if (whereToTitle != other.whereToTitle) return false
            if (cancelledTitle != other.cancelledTitle) return false
            if (codeSentTitle != other.codeSentTitle) return false
            if (completedTitle != other.completedTitle) return false
            if (copyCodeTitle != other.copyCodeTitle) return false
            // Like reciptTitle, this property name differs in spelling from its receipt key, so
            // the two names must not be aligned by a rename without also checking the annotation.
            if (eReciptTitle != other.eReciptTitle) return false
            if (homePageTitle != other.homePageTitle) return false
            if (noCouponTitle != other.noCouponTitle) return false
            if (noRatingTitle != other.noRatingTitle) return false
            if (requestedTitle != other.requestedTitle) return false
            if (rideFareTitle != other.rideFareTitle) return false
            if (timeAwayTitle != other.timeAwayTitle) return false
            if (allFilterTitle != other.allFilterTitle) return false
            if (enterNameTitle != other.enterNameTitle) return false
            if (kamustaKaTitle != other.kamustaKaTitle) return false
            if (moreAboutTitle != other.moreAboutTitle) return false
            if (noTicketsTitle != other.noTicketsTitle) return false
            if (oneRatingTitle != other.oneRatingTitle) return false
            // Uses the same ordered list equality as profileTitle, one level deep: ["x","y"] and
            // ["y","x"] are unequal, and ["x"] is unequal to ["x","x"] because the lengths differ.
            if (profileHeadings != other.profileHeadings) return false
            if (referAndEarnTitle != other.referAndEarnTitle) return false
            if (twoRatingTitle != other.twoRatingTitle) return false
            if (enterEmailTitle != other.enterEmailTitle) return false
            if (enterPhoneTitle != other.enterPhoneTitle) return false
            if (fiveRatingTitle != other.fiveRatingTitle) return false
            if (fourRatingTitle != other.fourRatingTitle) return false
            if (yourRatingTitle != other.yourRatingTitle) return false
            if (copyAddressTitle != other.copyAddressTitle) return false
            if (couponApplyTitle != other.couponApplyTitle) return false
            if (couponSavedTitle != other.couponSavedTitle) return false
            if (discoverAppTitle != other.discoverAppTitle) return false
            if (editProfileTitle != other.editProfileTitle) return false
            if (helpSupportTitle != other.helpSupportTitle) return false
            if (howWasRideTitle != other.howWasRideTitle) return false
            if (loginSignupTitle != other.loginSignupTitle) return false
            if (notificationTitle != other.notificationTitle) return false
            if (otherGenderTitle != other.otherGenderTitle) return false
            if (phoneNumberTitle != other.phoneNumberTitle) return false
            if (raiseTicketTitle != other.raiseTicketTitle) return false
            if (rideSharingTitle != other.rideSharingTitle) return false
            // When a property is added to the class, a matching line must be added to this list.
            // Otherwise two objects that differ only in that property compare equal, while their
            // generated hash codes may still differ.
            if (rideStartedTitle != other.rideStartedTitle) return false
            if (rideReachedDestination != other.rideReachedDestination) return false
            if (threeRatingTitle != other.threeRatingTitle) return false
            if (underReviewTitle != other.underReviewTitle) return false
            if (whatToCallTitle != other.whatToCallTitle) return false
            if (chatDefaultTitles != other.chatDefaultTitles) return false
            if (dateOfBirthTitle != other.dateOfBirthTitle) return false
            if (dropOffTimeTitle != other.dropOffTimeTitle) return false
            if (homeFavouriteTitle != other.homeFavouriteTitle) return false
            if (openSettingsTitle != other.openSettingsTitle) return false
            if (searchPlacesTitle != other.searchPlacesTitle) return false
            if (tripLocationTitle != other.tripLocationTitle) return false
            if (workFavouriteTitle != other.workFavouriteTitle) return false
            if (addressCopiedTitle != other.addressCopiedTitle) return false
            if (allowLocationTitle != other.allowLocationTitle) return false
            // The same != applies to every field whatever its type, so for a collection the result
            // depends on that collection's own equals. For ordered lists that means order matters
            // as well as content.
            if (cancellationReasons != other.cancellationReasons) return false
            if (couponAppliedTitle != other.couponAppliedTitle) return false
            if (couponSavingsTitle != other.couponSavingsTitle) return false
            if (deleteAccountTitle != other.deleteAccountTitle) return false
            if (deleteConfirmTitle != other.deleteConfirmTitle) return false
            if (didnotReceiveTitle != other.didnotReceiveTitle) return false
            if (driverReachedTitle != other.driverReachedTitle) return false
            if (grantLocationTitle != other.grantLocationTitle) return false
            if (helpWithTripTitle != other.helpWithTripTitle) return false
            if (inviteFriendsTitle != other.inviteFriendsTitle) return false
            if (logoutConfirmTitle != other.logoutConfirmTitle) return false
            if (ongoingFilterTitle != other.ongoingFilterTitle) return false
            if (otpValidationTitle != other.otpValidationTitle) return false
            if (solvoZaArrivedTitle != other.solvoZaArrivedTitle) return false
            if (privacyPolicyTitle != other.privacyPolicyTitle) return false
            if (sayAboutRideTitle != other.sayAboutRideTitle) return false
            if (updateProfileTitle != other.updateProfileTitle) return false
            if (connectWithUsTitle != other.connectWithUsTitle) return false
            if (enableLocationTitle != other.enableLocationTitle) return false
            if (fareEstimationTitle != other.fareEstimationTitle) return false
            if (favouritePlacesTitle != other.favouritePlacesTitle) return false
            // A value shown as a banner or image compares as plain data. Equal strings or values
            // mean equal here, whether or not the thing they point to has changed.
            if (homePageMainBanner != other.homePageMainBanner) return false
            if (noRideHistoryTitle != other.noRideHistoryTitle) return false
            if (othersFavouriteTitle != other.othersFavouriteTitle) return false
            if (ratingFeedbackTitle != other.ratingFeedbackTitle) return false
            if (retryPaymentTitle != other.retryPaymentTitle) return false
            if (selectFromMapTitle != other.selectFromMapTitle) return false
            if (selectLocationTitle != other.selectLocationTitle) return false
            if (swipeToSolvoZaTitle != other.swipeToSolvoZaTitle) return false
            if (ticketResolvedTitle != other.ticketResolvedTitle) return false
            if (completeProfileTitle != other.completeProfileTitle) return false
            if (confirmLocationTitle != other.confirmLocationTitle) return false
            if (currentLocationTitle != other.currentLocationTitle) return false
            if (otpVerificationTitle != other.otpVerificationTitle) return false
            if (phoneValidationTitle != other.phoneValidationTitle) return false
            if (termsConditionTitle != other.termsConditionTitle) return false
            if (ticketInitiatedReview != other.ticketInitiatedReview) return false
            if (ticketReviewingTitle != other.ticketReviewingTitle) return false
            if (grantLocationSubtitle != other.grantLocationSubtitle) return false
            // Every field has the same weight. A difference in one setting, even one never drawn
            // on screen, makes the whole objects unequal, because no field is treated as optional
            // or skipped.
            if (maxTicketReopenCount != other.maxTicketReopenCount) return false
            if (pendingPaymentMessage != other.pendingPaymentMessage) return false
            if (privacyAndTermsTitle != other.privacyAndTermsTitle) return false
            if (ratingNegativeReasons != other.ratingNegativeReasons) return false
            if (ratingPositiveReasons != other.ratingPositiveReasons) return false
            if (ticketBookingIdTitle != other.ticketBookingIdTitle) return false
            if (driverReachingTitle != other.driverReachingTitle) return false
            if (helpAndSupportHeadings != other.helpAndSupportHeadings) return false
            if (noNotificationYetTitle != other.noNotificationYetTitle) return false
            if (loginScreenHeadingTitle != other.loginScreenHeadingTitle) return false
            if (otherFavouritePlacesTitle != other.otherFavouritePlacesTitle) return false
            if (helpAndSupportDescription != other.helpAndSupportDescription) return false
            if (popularPlacesHeadingTitle != other.popularPlacesHeadingTitle) return false
            if (selectSolvoZaLocationTitle != other.selectSolvoZaLocationTitle) return false
            if (rideCancelOtherReasonTitle != other.rideCancelOtherReasonTitle) return false
            if (ticketFieldPlaceholderTitle != other.ticketFieldPlaceholderTitle) return false
            // These checks compare only the stored values. Nothing here checks that a value is
            // well formed, so two objects holding the same malformed value still compare equal.
            if (otherPayments != other.otherPayments) return false
            if (cashIcon != other.cashIcon) return false
            if (masterCardIcon != other.masterCardIcon) return false
            if (visaIcon != other.visaIcon) return false
            if (cardIcon != other.cardIcon) return false
            if (recentTitle != other.recentTitle) return false
            if (addNewCta != other.addNewCta) return false
            if (confirmCta != other.confirmCta) return false
            if (serviceNotFoundTitle != other.serviceNotFoundTitle) return false
            if (operationalInMetroManila != other.operationalInMetroManila) return false
            if (selectYourSolvoZaInterval != other.selectYourSolvoZaInterval) return false
            if (couponEnjoyYourRide != other.couponEnjoyYourRide) return false
            if (createRideError != other.createRideError) return false
            if (retryCta != other.retryCta) return false
            if (oopsTitle != other.oopsTitle) return false
            if (sameLocationError != other.sameLocationError) return false
            if (tryAgainCta != other.tryAgainCta) return false
            if (comfyText != other.comfyText) return false
            if (solvoZaTitle != other.solvoZaTitle) return false
            if (noNearbyCab != other.noNearbyCab) return false
            if (tryAgainSometime != other.tryAgainSometime) return false
            if (goHomeCta != other.goHomeCta) return false
            if (selectYourSolvoZaTitle != other.selectYourSolvoZaTitle) return false
            // Contact details compare as exact text. Values that read the same to a person but
            // differ in spacing or punctuation make the objects unequal.
            if (contactPhoneNumber != other.contactPhoneNumber) return false
            if (contactEmail != other.contactEmail) return false
            if (youCanReachOutToUsTitle != other.youCanReachOutToUsTitle) return false
            if (rideConfirmedInterval != other.rideConfirmedInterval) return false
            if (rideStartedInterval != other.rideStartedInterval) return false
            if (sosCallNumber != other.sosCallNumber) return false
            if (referralInviteMessage != other.referralInviteMessage) return false
            // Numeric and text settings go through the same != as the rest: equal values give
            // equal results, however each value was produced during parsing.
            if (recentSearchStoredArrayLength != other.recentSearchStoredArrayLength) return false
            if (workingHours != other.workingHours) return false
            if (workingHoursTitle != other.workingHoursTitle) return false
            if (workingDays != other.workingDays) return false
            if (workingDaysTitle != other.workingDaysTitle) return false
            if (solvoZaIsArrivingInTitle != other.solvoZaIsArrivingInTitle) return false
            if (driverWillBeReachingInTitle != other.driverWillBeReachingInTitle) return false
            if (driverIsAlmostHere != other.driverIsAlmostHere) return false
            if (totalFareTitle != other.totalFareTitle) return false
            if (enterYourNamePlaceHolderText != other.enterYourNamePlaceHolderText) return false
            if (enterYourReferralPlaceHolderText != other.enterYourReferralPlaceHolderText) return false
            if (yourAccountHasBlockedText != other.yourAccountHasBlockedText) return false
            if (yourAccountHasDeletedText != other.yourAccountHasDeletedText) return false
            if (yourAccountHasDeletedDesc != other.yourAccountHasDeletedDesc) return false
            if (howToUnblockYourAccountText != other.howToUnblockYourAccountText) return false
            // Ordered text lists like this one differ if their entries are reordered, even when
            // the same entries are present.
            if (howToUnblockYourAccountPoints != other.howToUnblockYourAccountPoints) return false
            if (customerHelpSupportText != other.customerHelpSupportText) return false
            if (howToRecoverYourAccountText != other.howToRecoverYourAccountText) return false
            if (howToRecoverYourAccountPoints != other.howToRecoverYourAccountPoints) return false
            // Like the other heading lists, this one is compared in full. Adding, removing or
            // reordering one heading is enough to return false.
            if (loginHeadings != other.loginHeadings) return false
            if (enterYourPhoneVerificationText != other.enterYourPhoneVerificationText) return false
            if (enterPhonePlaceHolder != other.enterPhonePlaceHolder) return false
            if (whatsAppOtpDesc != other.whatsAppOtpDesc) return false
            if (whatsAppCodeSentTitle != other.whatsAppCodeSentTitle) return false
            if (prePaymentFailedDesc != other.prePaymentFailedDesc) return false
            if (prePaymentFailedTitle != other.prePaymentFailedTitle) return false
            if (goBackCta != other.goBackCta) return false
            if (bookOnCashCta != other.bookOnCashCta) return false
            if (prePaymentFailedIcon != other.prePaymentFailedIcon) return false
            if (preCancelMatchingFlowText != other.preCancelMatchingFlowText) return false
            if (findingRideTitle != other.findingRideTitle) return false
            if (cancelDriverMatchingFlowTitle != other.cancelDriverMatchingFlowTitle) return false
            if (driverNotFoundTitle != other.driverNotFoundTitle) return false
            if (driverNotFoundDesc != other.driverNotFoundDesc) return false
            if (availableSolvoZaTitle != other.availableSolvoZaTitle) return false
            if (anyCabFlowDesc != other.anyCabFlowDesc) return false
            if (yourBookingHasBeenCancelledTitle != other.yourBookingHasBeenCancelledTitle) return false
            if (yourBookingHasBeenCancelledDesc != other.yourBookingHasBeenCancelledDesc) return false
            // Last field check. Reaching the return below means no compared field differed.
            if (addressMaxLines != other.addressMaxLines) return false

            // True only when every check above found its two values equal; a property not named in
            // those checks has no effect on this result.
            return true
        }
    }
}
