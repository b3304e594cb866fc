/*
 * Describes the shape of a JSON response that Gson turns into objects. Each @SerializedName string
 * names the JSON key a property is filled from. The outer class keeps eleven public lists of
 * records, and the key "n_app_metadata" is read as a list of the nested Metadata class. Metadata
 * holds optional display strings and string lists as private properties, and its toString is the
 * only shown member that reads them. Nothing here runs during parsing. Gson fills the objects by
 * reflection, and callers only read the results afterward.
 */
package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName

/**
 * Gson matches on the annotation strings, not on the Kotlin names, so renaming a property such as
 * appVersion (key "n_app_versions") keeps parsing the same, while editing an annotation string
 * changes which JSON key fills it. Every property is a List, including appDetails and appData, so
 * callers pick elements themselves, and an empty JSON array gives an empty list. None of these
 * parameters has a default, so Gson cannot call a no-arg constructor and sets fields by reflection
 * without Kotlin's null checks. A key absent from the JSON therefore leaves that list null at
 * runtime despite the non-null type. Being a data class, equals, hashCode and copy cover all
 * eleven lists.
 */
public data class StaticFileResponse(
	@SerializedName("faqs") val faqs: List<Faq>,
	@SerializedName("n_app_versions") val appVersion: List<AppVersion>,
	@SerializedName("n_ride_type") val rideType: List<RideType>,
	@SerializedName("n_gst_tax_arr") val gstArray: List<GstArray>,
	@SerializedName("n_app_details") val appDetails: List<AppDetails>,
	@SerializedName("n_app_metadata") val appData: List<Metadata>,
	@SerializedName("n_ride_status") val rideStatus: List<RideStatus>,
	@SerializedName("n_ride_step") val rideSteps: List<RideSteps>,
	@SerializedName("n_ticket_reason") val ticketReasons: List<TicketReason>,
	@SerializedName("n_ticket_status") val ticketStatus: List<TicketStatus>,
	@SerializedName("n_ticket_category") val ticketCategory: List<TicketCategory>,
 ) {

	/**
	 * Every parameter is nullable with a default of null, so on the JVM Kotlin also emits a no-arg
	 * constructor. Gson can use it, and any key missing from the JSON object keeps its null
	 * default instead of being skipped by reflection. Mapping again follows the annotation
	 * strings, so reciptTitle is filled from "receipt_title", referAndEarnTitle from
	 * "refer_earn_title" and profileTitle from "profile_titles". The properties are private and
	 * get no public getters, so code outside this class cannot read them by name. Most entries are
	 * single strings. profileTitle is a list of string lists and profileHeadings a flat list, so
	 * their JSON values must be arrays of those shapes for Gson to parse them. Equality and
	 * hashCode, generated for the data class, compare every constructor property.
	 */
	data class Metadata(

		//	static file
		@SerializedName("refer_and_earn_instruction")
		private val referAndEarnInstruction: String?=null,
		@SerializedName("no_title")
		private val noTitle: String?=null,
		@SerializedName("all_title")
		private val allTitle: String?=null,
		@SerializedName("faq_title")
		private val faqTitle: String?=null,
		@SerializedName("yes_title")
		private val yesTitle: String?=null,
		@SerializedName("faqs_title")
		private val faqsTitle: String?=null,
		@SerializedName("help_title")
		private val helpTitle: String?=null,
		@SerializedName("male_title")
		private val maleTitle: String?=null,
		@SerializedName("name_title")
		private val nameTitle: String?=null,
		@SerializedName("next_title")
		private val nextTitle: String?=null,
		@SerializedName("close_title")
		private val closeTitle: String?=null,
		@SerializedName("email_title")
		private val emailTitle: String?=null,
		@SerializedName("total_title")
		private val totalTitle: String?=null,
		@SerializedName("cancel_title")
		private val cancelTitle: String?=null,
		@SerializedName("coupon_title")
		private val couponTitle: String?=null,
		@SerializedName("delete_title")
		private val deleteTitle: String?=null,
		@SerializedName("female_title")
		private val femaleTitle: String?=null,
		@SerializedName("gender_title")
		private val genderTitle: String?=null,
		@SerializedName("logout_title")
		private val logoutTitle: String?=null,
		@SerializedName("resend_title")
		private val resendTitle: String?=null,
		@SerializedName("search_title")
		private val searchTitle: String?=null,
		@SerializedName("verify_title")
		private val verifyTitle: String?=null,
		@SerializedName("get_otp_title")
		private val getOtpTitle: String?=null,
		@SerializedName("pending_title")
		private val pendingTitle: String?=null,
		@SerializedName("receipt_title")
		private val reciptTitle: String?=null,
		@SerializedName("support_title")
		private val supportTitle: String?=null,
		@SerializedName("tickets_title")
		private val ticketsTitle: String?=null,
		@SerializedName("my_trips_title")
		private val myTripsTitle: String?=null,
		@SerializedName("profile_titles")
		private val profileTitle: List<List<String>>?=null,
		@SerializedName("resolved_title")
		private val resolvedTitle: String?=null,
		@SerializedName("where_to_title")
		private val whereToTitle: String?=null,
		@SerializedName("cancelled_title")
		private val cancelledTitle: String?=null,
		@SerializedName("code_sent_title")
		private val codeSentTitle: String?=null,
		@SerializedName("completed_title")
		private val completedTitle: String?=null,
		@SerializedName("copy_code_title")
		private val copyCodeTitle: String?=null,
		@SerializedName("e_receipt_title")
		private val eReciptTitle: String?=null,
		@SerializedName("home_page_title")
		private val homePageTitle: String?=null,
		@SerializedName("no_coupon_title")
		private val noCouponTitle: String?=null,
		@SerializedName("no_rating_title")
		private val noRatingTitle: String?=null,
		@SerializedName("requested_title")
		private val requestedTitle: String?=null,
		@SerializedName("ride_fare_title")
		private val rideFareTitle: String?=null,
		@SerializedName("time_away_title")
		private val timeAwayTitle: String?=null,
		@SerializedName("all_filter_title")
		private val allFilterTitle: String?=null,
		@SerializedName("enter_name_title")
		private val enterNameTitle: String?=null,
		@SerializedName("kamusta_ka_title")
		private val kamustaKaTitle: String?=null,
		@SerializedName("more_about_title")
		private val moreAboutTitle: String?=null,
		@SerializedName("no_tickets_title")
		private val noTicketsTitle: String?=null,
		@SerializedName("one_rating_title")
		private val oneRatingTitle: String?=null,
		@SerializedName("profile_headings")
		private val profileHeadings: List<String>?=null,
		@SerializedName("refer_earn_title")
		private val referAndEarnTitle: String?=null,
		@SerializedName("two_rating_title")
		private val twoRatingTitle: String?=null,
		@SerializedName("enter_email_title")
		private val enterEmailTitle: String?=null,
		@SerializedName("enter_phone_title")
		private val enterPhoneTitle: String?=null,
		@SerializedName("five_rating_title")
		private val fiveRatingTitle: String?=null,
		@SerializedName("four_rating_title")
		private val fourRatingTitle: String?=null,
		@SerializedName("your_rating_title")
		private val yourRatingTitle: String?=null,
		@SerializedName("copy_address_title")
		private val copyAddressTitle: String?=null,
		@SerializedName("coupon_apply_title")
		private val couponApplyTitle: String?=null,
		@SerializedName("coupon_saved_title")
		private val couponSavedTitle: String?=null,
		@SerializedName("discover_app_title")
		private val discoverAppTitle: String?=null,
		@SerializedName("edit_profile_title")
		private val editProfileTitle: String?=null,
		@SerializedName("help_support_title")
		private val helpSupportTitle: String?=null,
		@SerializedName("how_was_ride_title")
		private val howWasRideTitle: String?=null,
		@SerializedName("login_signup_title")
		private val loginSignupTitle: String?=null,
		@SerializedName("notification_title")
		private val notificationTitle: String?=null,
		@SerializedName("other_gender_title")
		private val otherGenderTitle: String?=null,
		@SerializedName("phone_number_title")
		private val phoneNumberTitle: String?=null,
		@SerializedName("raise_ticket_title")
		private val raiseTicketTitle: String?=null,
		@SerializedName("ride_sharing_title")
		private val rideSharingTitle: String?=null,
		@SerializedName("ride_started_title")
		private val rideStartedTitle: String?=null,
 ) {

		// A data class would generate toString from its constructor properties. Declaring it
		// explicitly replaces that generated version, so this text does not follow changes to the
		// property list on its own and has to be kept in step by hand whenever properties are
		// added, renamed or removed.
		override fun toString(): String {
			// Each name=value pair comes from a string template. A null property prints as "null",
			// and a list prints through its own toString, so profileTitle holding
			// [["Edit","Profile"]] appears as profileTitle=[[Edit, Profile]], and a missing
			// profileHeadings appears as profileHeadings=null. The labels are literal text inside
			// the string. Renaming a property with an IDE refactor updates the $references but
			// leaves the label before each "=" unchanged.
			return "Metadata(referAndEarnInstruction=$referAndEarnInstruction, noTitle=$noTitle, allTitle=$allTitle, faqTitle=$faqTitle, yesTitle=$yesTitle, faqsTitle=$faqsTitle, helpTitle=$helpTitle, maleTitle=$maleTitle, nameTitle=$nameTitle, nextTitle=$nextTitle, closeTitle=$closeTitle, emailTitle=$emailTitle, totalTitle=$totalTitle, cancelTitle=$cancelTitle, couponTitle=$couponTitle, deleteTitle=$deleteTitle, femaleTitle=$femaleTitle, genderTitle=$genderTitle, logoutTitle=$logoutTitle, resendTitle=$resendTitle, searchTitle=$searchTitle, verifyTitle=$verifyTitle, getOtpTitle=$getOtpTitle, pendingTitle=$pendingTitle, reciptTitle=$reciptTitle, supportTitle=$supportTitle, ticketsTitle=$ticketsTitle, myTripsTitle=$myTripsTitle, profileTitle=$profileTitle, resolvedTitle=$resolvedTitle, whereToTitle=$whereToTitle, cancelledTitle=$cancelledTitle, codeSentTitle=$codeSentTitle, completedTitle=$completedTitle, copyCodeTitle=$copyCodeTitle, eReciptTitle=$eReciptTitle, homePageTitle=$homePageTitle, noCouponTitle=$noCouponTitle, noRatingTitle=$noRatingTitle, requestedTitle=$requestedTitle, rideFareTitle=$rideFareTitle, timeAwayTitle=$timeAwayTitle, allFilterTitle=$allFilterTitle, enterNameTitle=$enterNameTitle, kamustaKaTitle=$kamustaKaTitle, moreAboutTitle=$moreAboutTitle, noTicketsTitle=$noTicketsTitle, oneRatingTitle=$oneRatingTitle, profileHeadings=$profileHeadings, referAndEarnTitle=$referAndEarnTitle, twoRatingTitle=$twoRatingTitle, enterEmailTitle=$enterEmailTitle, enterPhoneTitle=$enterPhoneTitle, fiveRatingTitle=$fiveRatingTitle, fourRatingTitle=$fourRatingTitle, yourRatingTitle=$yourRatingTitle, copyAddressTitle=$copyAddressTitle, couponApplyTitle=$couponApplyTitle, couponSavedTitle=$couponSavedTitle, discoverAppTitle=$discoverAppTitle, editProfileTitle=$editProfileTitle, helpSupportTitle=$helpSupportTitle, howWasRideTitle=$howWasRideTitle, loginSignupTitle=$loginSignupTitle, notificationTitle=$notificationTitle, otherGenderTitle=$otherGenderTitle, phoneNumberTitle=$phoneNumberTitle, raiseTicketTitle=$raiseTicketTitle, rideSharingTitle=$rideSharingTitle, rideStartedTitle=$rideStartedTitle, rideReachedDestination=$rideReachedDestination, threeRatingTitle=$threeRatingTitle, underReviewTitle=$underReviewTitle, whatToCallTitle=$whatToCallTitle, chatDefaultTitles=$chatDefaultTitles, dateOfBirthTitle=$dateOfBirthTitle, dropOffTimeTitle=$dropOffTimeTitle, homeFavouriteTitle=$homeFavouriteTitle, openSettingsTitle=$openSettingsTitle, searchPlacesTitle=$searchPlacesTitle, tripLocationTitle=$tripLocationTitle, workFavouriteTitle=$workFavouriteTitle, addressCopiedTitle=$addressCopiedTitle, allowLocationTitle=$allowLocationTitle, cancellationReasons=$cancellationReasons, couponAppliedTitle=$couponAppliedTitle, couponSavingsTitle=$couponSavingsTitle, deleteAccountTitle=$deleteAccountTitle, deleteConfirmTitle=$deleteConfirmTitle, didnotReceiveTitle=$didnotReceiveTitle, driverReachedTitle=$driverReachedTitle, grantLocationTitle=$grantLocationTitle, helpWithTripTitle=$helpWithTripTitle, inviteFriendsTitle=$inviteFriendsTitle, logoutConfirmTitle=$logoutConfirmTitle, ongoingFilterTitle=$ongoingFilterTitle, otpValidationTitle=$otpValidationTitle, solvoZaArrivedTitle=$solvoZaArrivedTitle, privacyPolicyTitle=$privacyPolicyTitle, sayAboutRideTitle=$sayAboutRideTitle, updateProfileTitle=$updateProfileTitle, connectWithUsTitle=$connectWithUsTitle, enableLocationTitle=$enableLocationTitle, fareEstimationTitle=$fareEstimationTitle, favouritePlacesTitle=$favouritePlacesTitle, homePageMainBanner=$homePageMainBanner, noRideHistoryTitle=$noRideHistoryTitle, othersFavouriteTitle=$othersFavouriteTitle, ratingFeedbackTitle=$ratingFeedbackTitle, retryPaymentTitle=$retryPaymentTitle, selectFromMapTitle=$selectFromMapTitle, selectLocationTitle=$selectLocationTitle, swipeToSolvoZaTitle=$swipeToSolvoZaTitle, ticketResolvedTitle=$ticketResolvedTitle, completeProfileTitle=$completeProfileTitle, confirmLocationTitle=$confirmLocationTitle, currentLocationTitle=$currentLocationTitle, otpVerificationTitle=$otpVerificationTitle, phoneValidationTitle=$phoneValidationTitle, termsConditionTitle=$termsConditionTitle, ticketInitiatedReview=$ticketInitiatedReview, ticketReviewingTitle=$ticketReviewingTitle, grantLocationSubtitle=$grantLocationSubtitle, maxTicketReopenCount=$maxTicketReopenCount, pendingPaymentMessage=$pendingPaymentMessage, privacyAndTermsTitle=$privacyAndTermsTitle, ratingNegativeReasons=$ratingNegativeReasons, ratingPositiveReasons=$ratingPositiveReasons, ticketBookingIdTitle=$ticketBookingIdTitle, driverReachingTitle=$driverReachingTitle, helpAndSupportHeadings=$helpAndSupportHeadings, noNotificationYetTitle=$noNotificationYetTitle, loginScreenHeadingTitle=$loginScreenHeadingTitle, otherFavouritePlacesTitle=$otherFavouritePlacesTitle, helpAndSupportDescription=$helpAndSupportDescription, popularPlacesHeadingTitle=$popularPlacesHeadingTitle, selectSolvoZaLocationTitle=$selectSolvoZaLocationTitle, rideCancelOtherReasonTitle=$rideCancelOtherReasonTitle, ticketFieldPlaceholderTitle=$ticketFieldPlaceholderTitle, otherPayments=$otherPayments, cashIcon=$cashIcon, masterCardIcon=$masterCardIcon, visaIcon=$visaIcon, cardIcon=$cardIcon, recentTitle=$recentTitle, addNewCta=$addNewCta, confirmCta=$confirmCta, serviceNotFoundTitle=$serviceNotFoundTitle, operationalInMetroManila=$operationalInMetroManila, selectYourSolvoZaInterval=$selectYourSolvoZaInterval, couponEnjoyYourRide=$couponEnjoyYourRide, createRideError=$createRideError, retryCta=$retryCta, oopsTitle=$oopsTitle, sameLocationError=$sameLocationError, tryAgainCta=$tryAgainCta, comfyText=$comfyText, solvoZaTitle=$solvoZaTitle, noNearbyCab=$noNearbyCab, tryAgainSometime=$tryAgainSometime, goHomeCta=$goHomeCta, selectYourSolvoZaTitle=$selectYourSolvoZaTitle, contactPhoneNumber=$contactPhoneNumber, contactEmail=$contactEmail, youCanReachOutToUsTitle=$youCanReachOutToUsTitle, rideConfirmedInterval=$rideConfirmedInterval, rideStartedInterval=$rideStartedInterval, sosCallNumber=$sosCallNumber, referralInviteMessage=$referralInviteMessage, recentSearchStoredArrayLength=$recentSearchStoredArrayLength, workingHours=$workingHours, workingHoursTitle=$workingHoursTitle, workingDays=$workingDays, workingDaysTitle=$workingDaysTitle, solvoZaIsArrivingInTitle=$solvoZaIsArrivingInTitle, driverWillBeReachingInTitle=$driverWillBeReachingInTitle, driverIsAlmostHere=$driverIsAlmostHere, totalFareTitle=$totalFareTitle, enterYourNamePlaceHolderText=$enterYourNamePlaceHolderText, enterYourReferralPlaceHolderText=$enterYourReferralPlaceHolderText, yourAccountHasBlockedText=$yourAccountHasBlockedText, yourAccountHasDeletedText=$yourAccountHasDeletedText, yourAccountHasDeletedDesc=$yourAccountHasDeletedDesc, howToUnblockYourAccountText=$howToUnblockYourAccountText, howToUnblockYourAccountPoints=$howToUnblockYourAccountPoints, customerHelpSupportText=$customerHelpSupportText, howToRecoverYourAccountText=$howToRecoverYourAccountText, howToRecoverYourAccountPoints=$howToRecoverYourAccountPoints, loginHeadings=$loginHeadings, enterYourPhoneVerificationText=$enterYourPhoneVerificationText, enterPhonePlaceHolder=$enterPhonePlaceHolder, whatsAppOtpDesc=$whatsAppOtpDesc, whatsAppCodeSentTitle=$whatsAppCodeSentTitle, prePaymentFailedDesc=$prePaymentFailedDesc, prePaymentFailedTitle=$prePaymentFailedTitle, goBackCta=$goBackCta, bookOnCashCta=$bookOnCashCta, prePaymentFailedIcon=$prePaymentFailedIcon, preCancelMatchingFlowText=$preCancelMatchingFlowText, findingRideTitle=$findingRideTitle, cancelDriverMatchingFlowTitle=$cancelDriverMatchingFlowTitle, driverNotFoundTitle=$driverNotFoundTitle, driverNotFoundDesc=$driverNotFoundDesc, availableSolvoZaTitle=$availableSolvoZaTitle, anyCabFlowDesc=$anyCabFlowDesc, yourBookingHasBeenCancelledTitle=$yourBookingHasBeenCancelledTitle, yourBookingHasBeenCancelledDesc=$yourBookingHasBeenCancelledDesc, addressMaxLines=$addressMaxLines)"

		}
	}
}
