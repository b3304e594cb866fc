/*
 * Builds the lazy-list content for one ticket's detail screen. It adds a header item, then one
 * item per status-tracker entry showing rider and/or admin remarks with a timestamp in the
 * device's time zone, then a footer item. The footer combines the resolution flag, the reopen and
 * max counts and the last tracker status to choose between a reopen form, a not-resolved contact
 * dialog and a resolved dialog. All state is read from ProfileViewModel, and the ticket id is only
 * forwarded to the reopen action.
 */
package com.solvoza.user.feature.profile.screens.myTickets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvoza.user.core.ui.components.SolvoZaButton
import com.solvoza.user.core.ui.screen.TicketNotResolvedDialog
import com.solvoza.user.core.ui.theme.ProximaFonts
import com.solvoza.user.feature.profile.viewModels.ProfileViewModel
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

internal class TicketDetailLazyColumn(
	private val viewModel: ProfileViewModel,
	private val id: Int,
) : Function1<LazyListScope, Unit> {
	override fun invoke(lazyListScope: LazyListScope) {
		lazyListScope.item {
			TicketDetailContent(viewModel)(this)
		}
		val trackerData = viewModel.ticketStatusTracker
		lazyListScope.items(
			count = trackerData.size,
		) { index ->
			val item = trackerData[index]
			// The input pattern quotes Z as a literal, so createdAt must have exactly six
			// fractional-second digits and a trailing Z, or parse throws.
			val inputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'"
			val outputPattern = "dd-MMMM-yyyy hh:mm a"

			val inputFormatter = DateTimeFormatter.ofPattern(inputPattern)
			val outputFormatter = DateTimeFormatter.ofPattern(outputPattern)

			// Because the Z is not parsed as a zone, the value is read as a zone-less
			// LocalDateTime, pinned to UTC and then shifted to the device zone. The output has a
			// two-digit day, the full month name, the year and 12-hour time with AM/PM.
			val date = LocalDateTime.parse(item.createdAt, inputFormatter)
				.atZone(ZoneId.of("UTC"))
				.withZoneSameInstant(ZoneId.systemDefault()) // Convert to device's timezone
				.format(outputFormatter)
			// An entry can carry rider remarks, admin remarks, both or neither. Each non-null one
			// becomes its own card inside the same item, so an entry with neither renders nothing.
			if (item.riderRemarks != null) {
				UserRemarks(
					status = stringToTitleCase(item.status.orEmpty()),
					name = viewModel.userFullName.value ?: "",
					dateTime = date,
					profilePic = viewModel.userProfilePic.value,
					message = item.riderRemarks ?: "",
					modifier = Modifier
						.fillParentMaxWidth()
						.wrapContentHeight()
						.padding(bottom = 30.dp),
				)
			}
			// The admin name falls back to a fixed support-team label when adminDetails or its
			// name is null.
			if (item.adminRemarks != null) {
				AdminRemarks(
					status = stringToTitleCase(item.status.orEmpty()),
					name = item.adminDetails?.fullName ?: "SolvoZa Support Team",
					dateTime = date,
					profilePic = item.adminDetails?.profilePicUrl,
					message = item.adminRemarks ?: "",
					imagesList = item.adminAssets,
					modifier = Modifier
						.fillParentMaxWidth()
						.wrapContentHeight()
						.padding(bottom = 30.dp),

					)
			}
		}
		lazyListScope.item {
			// The reopen form shows only when the flag is exactly false, reopens remain and the
			// last tracker status equals completed, ignoring case; a null flag matches neither
			// reopen branch. For example, with maxCount 2, reopenCount 1 shows the form, while
			// reopenCount 2 falls to the next branch.
			if (viewModel.isQueryResolved.value == false && viewModel.maxCount > viewModel.reopenCount.value && viewModel.ticketStatusTracker.last().status.equals(
					"completed",
					true
				)
			) {
				Text(
					text = "Why do you want to reopen?",
					style = TextStyle(
						fontFamily = ProximaFonts,
						fontWeight = FontWeight.ExtraBold,
						fontSize = 14.sp,
					),
					color = Color(0xFF0F1828),
					modifier = Modifier
						.padding(top = 32.dp)
				)

				OutlinedTextField(
					value = viewModel.query.value,
					onValueChange = TicketDetailSearchHandler(viewModel),
					modifier = Modifier
						.fillParentMaxWidth()
						.padding(top = 8.dp),
					shape = RoundedCornerShape(12.dp),
					placeholder = {
						Text(
							text = "Type anything here.....",
							style = TextStyle(
								fontFamily = ProximaFonts,
								fontWeight = FontWeight.Normal,
								fontSize = 16.sp,
							),
						)
					},
				)

				// The button stays disabled until the reason text is non-empty, and a click passes
				// this ticket id to the update action.
				SolvoZaButton(
					text = "Reopen my ticket",
					modifier = Modifier
						.fillParentMaxWidth()
						.padding(vertical = 8.dp),
					onClick = TicketDetailUpdateAction(
						viewModel = viewModel,
						id = id
					),
					enabled = viewModel.query.value.isNotEmpty()
				)
			}
			// Shown for an unresolved answer once reopenCount reaches maxCount, when no reopens remain.
			if (viewModel.isQueryResolved.value == false && viewModel.maxCount <= viewModel.reopenCount.value && viewModel.ticketStatusTracker.last().status.equals(
					"completed",
					true
				)
			) {
				// Contact details come from the first static-files entry, and any null level
				// yields an empty string.
				TicketNotResolvedDialog(
					modifier = Modifier
						.fillMaxWidth()
						.padding(
							horizontal = 16.dp,
							vertical = 20.dp,
						),
					emailTitle = viewModel.staticFiles?.data?.get(0)?.metadata?.emailTitle
						?: "",
					email = viewModel.staticFiles?.data?.get(0)?.metadata?.contactEmail ?: "",
					phoneNumber = viewModel.staticFiles?.data?.get(0)?.metadata?.contactPhoneNumber
						?: "",
					phoneTitle = viewModel.staticFiles?.data?.get(0)?.metadata?.phoneNumberTitle
						?: "",
					desc = viewModel.staticFiles?.data?.get(0)?.metadata?.youCanReachOutToUsTitle
						?: ""
				)
			}
			// Checked independently of the reopen branches.
			if (viewModel.isQueryResolved.value == true) {
				TicketResolvedDialog(
					modifier = Modifier
						.padding(
							horizontal = 16.dp,
							vertical = 20.dp,
						)
						.fillParentMaxWidth()
				)
			}
		}
	}

}
