/*
 * Shows the notification list held by the profile view model in a white scaffold, with a back
 * button in the top bar. A ConstraintLayout places a centred "Loading..." column and a lazy list
 * over the same area. The column is shown or removed by the view model's isProfileDataLoading
 * flag, while the list is always laid out. Tapping an item calls updateNotification with its id.
 * If the item targets the ride detail page, its ride id is also passed to the navigation callback.
 */
package com.solvoza.user.feature.profile.screens.notification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import androidx.hilt.navigation.compose.hiltViewModel
import com.solvoza.user.core.ui.components.BackButton
import com.solvoza.user.feature.profile.viewModels.ProfileViewModel

/**
 * The view model defaults to hiltViewModel(), so callers usually pass only the two callbacks.
 * navigateToRideDetail receives the Int taken from a notification's metadata.rideId.
 */
@Composable
fun NotificationScreen(
    onBackClick: () -> Unit,
    navigateToRideDetail: (Int) -> Unit,
    viewModel: ProfileViewModel = hiltViewModel(),
) {

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = notificationsTitle,
                navigationIcon = {
                    BackButton(onClick = onBackClick)
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = Color.White
                )
            )
        },
        containerColor = Color.White,
    ) { contentPadding ->
        ConstraintLayout(
            modifier = Modifier
                .padding(contentPadding)
                .fillMaxSize()
        ) {
            // Both refs are linked to all four parent edges, so the loading text and the list
            // share the same space and overlap instead of stacking.
            val (listRef, loadingRef) = createRefs()
            // Shown only while the profile data is loading
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .constrainAs(loadingRef) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                        // When the flag is false the column is Gone and takes no layout space.
                        // When it is true the text is drawn across the whole area, while the list
                        // under it stays laid out.
                        visibility = if (viewModel.isProfileDataLoading.value) Visibility.Visible else Visibility.Gone
                    }
            ) {
                Text(
                    text = "Loading...",
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = Color.Gray
                    ),
                    textAlign = TextAlign.Center
                )
            }
            // With no fillToConstraints dimension, the list is measured at its content size and
            // centred between the four linked edges.
            LazyColumn(
                contentPadding = PaddingValues(bottom = 2.dp),
                modifier = Modifier
                    .constrainAs(listRef) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
            ) {
                // The lambda parameter is one notification, despite its name.
                items(viewModel.notificationList) { notificationList ->
                    NotificationItem(notification = notificationList) {
                        // Mark as read, then open the ride detail if the notification points to one
                        viewModel.updateNotification(notificationList.id)
                        // Only an exact "ride_detail_page" match navigates. Any other page value
                        // just marks the item read and stays on this screen.
                        if (notificationList.metadata.page == "ride_detail_page") {
                            navigateToRideDetail(notificationList.metadata.rideId)
                        }
                    }
                }
            }
        }
    }
}
