/*
 * Builds the profile page: a header card with the user's name, phone and avatar, and below it a
 * scrolling column of three sections (quick actions, about, account) made of uniform tappable
 * rows. ProfileScreen reads the user fields from the view model, asks it once to refresh, and
 * passes navigation lambdas down to the section composables. Each section maps its entries to
 * callbacks with a `when`. Delete and logout do not act straight away: they set local flags that
 * show a scrim and a confirmation dialog drawn over the page in the same ConstraintLayout, and
 * only the dialog passes the choice on to the caller. The privacy and terms rows open their URL
 * with an ACTION_VIEW intent.
 */
package com.solvoza.user.feature.profile.screens.profile

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowForwardIos
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import com.solvoza.user.core.ui.components.DeleteAccountDialog
import com.solvoza.user.core.ui.components.LogoutDialog
import com.solvoza.user.core.ui.components.SolvoZaIconButton
import com.solvoza.user.core.ui.components.SolvozaCoil
import com.solvoza.user.core.ui.components.Scrim
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.GothamFonts
import com.solvoza.user.core.ui.theme.ProximaFonts
import com.solvoza.user.feature.profile.viewModels.ProfileViewModel
import com.valentinilk.shimmer.shimmer

/**
 * All navigation is done through the lambdas. The screen only decides which one to call.
 * navToReferAndEarn is the only one that takes an argument: the referral code, read at click time.
 * The default view model comes from Hilt, scoped to the nearest ViewModelStoreOwner, so callers
 * normally do not pass it.
 */
@Composable
fun ProfileScreen(
    navToEditProfileScreen: () -> Unit,
    navToNotification: () -> Unit,
    navToMyTickets: () -> Unit,
    navToFavouritePlace: () -> Unit,
    navToHelpAndSupport: () -> Unit,
    navToReferAndEarn: (String) -> Unit,
    navToPaymentsMethod: () -> Unit,
    navToFareEstimation: () -> Unit,
    onDeleteClick: () -> Unit,
    onLogoutClick: () -> Unit,
    viewModel: ProfileViewModel = hiltViewModel()
) {
    // These lists are built again on every recomposition. Their order is the order of the rows on
    // screen, and the section composables render whatever entries they are given.
    val quickActionList = listOf(
        QuickActionScreens.Notification,
        QuickActionScreens.FavouritePlaces,
        QuickActionScreens.MyTickets,
        QuickActionScreens.PaymentsMethod,
        QuickActionScreens.ReferAndEarn
    )

    val aboutList = listOf(
        AboutScreens.HelpAndSupport,
        AboutScreens.PrivacyPolicy,
        AboutScreens.TermsAndConditions,
        AboutScreens.FareEstimation
    )

    val accountList = listOf(
        AccountScreen.DeleteAccount,
        AccountScreen.LogOut
    )

    // These flags belong to this screen. A plain `remember` keeps them across recompositions but
    // not across a configuration change, so an open dialog closes on rotation. The scrim flag
    // gates both dialogs: a dialog can appear only while showScrim is true, even if its own flag
    // is set.
    val showScrim = remember { mutableStateOf(false) }
    val showDeleteAccountDialog = remember { mutableStateOf(false) }
    val showLogoutDialog = remember { mutableStateOf(false) }

    val scrollState = rememberScrollState()

    // The key is a constant, so the refresh runs once each time ProfileScreen enters composition,
    // not on every recomposition.
    LaunchedEffect(key1 = true) {
        viewModel.refreshUserData()
    }

    // Null becomes "" so Text always gets a string. An empty value is also what makes the header
    // card draw a grey placeholder bar while data is loading.
    val userName = viewModel.userName.value ?: ""
    val phoneNumber = viewModel.phoneNumber.value ?: ""

    // Check if profile is complete
    val isProfileComplete = viewModel.isEmailVerified.value &&
            !viewModel.gender.value.isNullOrEmpty() &&
            !viewModel.userName.value.isNullOrEmpty() &&
            !viewModel.dob.value.isNullOrEmpty()

    // The scrim and dialogs are declared after the page content. Later children of the same layout
    // draw on top, which puts the overlay above the card and the list.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxHeight()
            .background(Color.White)
    ) {
        // scrimRef, deleteDialog and logoutDialog are used only inside the `showScrim` branch.
        // When that branch is not composed, they stay unconstrained and unused.
        val (profileCard, scrollableContent, scrimRef, deleteDialog, logoutDialog) = createRefs()

        // Profile Card
        UserProfileCard(
            modifier = Modifier.constrainAs(profileCard) {
                // The card is pinned to the parent's top and sits outside the scrolling column, so
                // the header stays fixed while the sections scroll beneath it.
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            },
            profilePic = viewModel.profilePicUrl.value,
            userName = userName,
            phoneNumber = phoneNumber,
            onClick = navToEditProfileScreen,
            isEmailVerified = isProfileComplete,
            showShimmer = viewModel.isProfileDataLoading.value
        )

        // Scrollable Content
        Column(
            modifier = Modifier
                .constrainAs(scrollableContent) {
                    // The column runs from the bottom of the card to the bottom of the parent.
                    // fillToConstraints gives it exactly that bounded height, and verticalScroll
                    // then scrolls inside that area instead of the column growing past the screen.
                    top.linkTo(profileCard.bottom)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    height = Dimension.fillToConstraints
                    width = Dimension.fillToConstraints
                }
                .verticalScroll(scrollState),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // The Refer and Earn click wraps the caller's callback. It reads the user name only
            // when the row is tapped and turns null into "---".
            QuickActionList(
                quickActionList = quickActionList,
                navToFavouritePlace = navToFavouritePlace,
                navToMyTickets = navToMyTickets,
                navToNotification = navToNotification,
                navToPaymentsMethod = navToPaymentsMethod,
                navToReferAndEarn = ProfileScreenReferClick(navToReferAndEarn, viewModel)
            )
            // navToLegal is an empty lambda here. The legal rows therefore only launch their
            // browser intent, through the launcher inside AboutList.
            AboutList(
                aboutList = aboutList,
                navToHelpAndSupport = navToHelpAndSupport,
                navToFareEstimation = navToFareEstimation,
                navToLegal = {}
            )
            // These row clicks only raise the scrim flag and one dialog flag. The real delete or
            // logout callback is reached only from inside the matching dialog.
            AccountList(
                accountList = accountList,
                onDeleteClick = {
                    showScrim.value = true
                    showDeleteAccountDialog.value = true
                },
                onLogOutClick = {
                    showScrim.value = true
                    showLogoutDialog.value = true
                }
            )
        }

        // Both dialogs are nested in this branch. Clearing showScrim, which is what the scrim's
        // close callback does, removes the scrim and any open dialog from composition in one step.
        if (showScrim.value) {
            // Linked to all four parent edges with fillToConstraints, the scrim covers the whole
            // screen area, including the fixed header card.
            Scrim(
                visible = showScrim.value,
                color = Color.Black.copy(alpha = 0.5f),
                onDismiss = {
                    showScrim.value = false
                    showDeleteAccountDialog.value = false
                    showLogoutDialog.value = false
                },
                modifier = Modifier.constrainAs(scrimRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
            )

            // Confirm clears both flags before calling onDeleteClick. The overlay is therefore
            // already dismissed in local state when the caller's action runs. Cancel clears the
            // same two flags without calling out.
            if (showDeleteAccountDialog.value) {
                DeleteAccountDialog(
                    onDeleteClick = {
                        showDeleteAccountDialog.value = false
                        showScrim.value = false
                        onDeleteClick()
                    },
                    onCancelClick = {
                        showDeleteAccountDialog.value = false
                        showScrim.value = false
                    },
                    modifier = Modifier.constrainAs(deleteDialog) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                )
            }

            // Confirm hands over directly to the caller's onLogoutClick. Only the cancel path
            // changes the local flags and closes the overlay.
            if (showLogoutDialog.value) {
                LogoutDialog(
                    onYesClick = onLogoutClick,
                    onNoClick = {
                        showLogoutDialog.value = false
                        showScrim.value = false
                    },
                    modifier = Modifier.constrainAs(logoutDialog) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                )
            }
        }
    }
}

/**
 * Draws the header. isEmailVerified only picks the button label, and ProfileScreen passes its
 * wider profile-complete check into it (verified email plus non-empty gender, name and date of
 * birth). showShimmer turns on placeholder shimmer for the name, phone and avatar together.
 */
@Composable
private fun UserProfileCard(
    profilePic: Any?,
    userName: String,
    phoneNumber: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isEmailVerified: Boolean = false,
    showShimmer: Boolean
) {
    // Set only by the image loader's callbacks: false from onError and from onSuccess. While it
    // is true, the avatar shimmers even when showShimmer is false.
    val isImageLoading = remember {
        mutableStateOf(false)
    }
    // Only the bottom corners are rounded, so the card reads as attached to the top edge. The
    // extra 30dp bottom padding leaves room under the button before the list starts.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = Color(0xFFF7F9FC),
                shape = RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomEnd = 12.dp,
                    bottomStart = 12.dp
                )
            )
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 30.dp
            )
    ) {
        val (topSpacer, userNameText, phoneNumberText, profileImage, editProfileButton) = createRefs()

        // This spacer is as tall as the top safe-drawing inset. The text starts below the status
        // bar or cutout, while the card background still extends underneath it.
        Spacer(
            modifier = Modifier
                .windowInsetsTopHeight(WindowInsets.safeDrawing)
                .constrainAs(topSpacer) {
                    top.linkTo(parent.top)
                }
        )

        Text(
            text = userName,
            modifier = Modifier
                .constrainAs(userNameText) {
                    // The name is constrained between the parent's start and the avatar's start,
                    // and a bias of 0 keeps it left-aligned in that span. Long names are cut to
                    // one line with an ellipsis.
                    top.linkTo(topSpacer.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(profileImage.start)
                    horizontalBias = 0f
                }
                .padding(bottom = 20.dp)
                .then(
                    if (showShimmer) {
                        // When loading with no name yet, a fixed 80dp grey shimmering bar stands
                        // in for the empty text. When loading with a name, the text itself
                        // shimmers. The padding comes earlier in the chain, so the grey bar does
                        // not cover the 20dp gap below.
                        if (userName.isEmpty()) {
                            Modifier
                                .width(80.dp)
                                .background(Color.LightGray)
                                .shimmer()
                        } else Modifier.shimmer()
                    } else Modifier
                ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                color = Color(0xFF0F1828),
                fontSize = 24.sp,
                fontWeight = FontWeight(700),
                fontFamily = GothamFonts,
                letterSpacing = 0.04.sp
            ),
        )
        Text(
            text = phoneNumber,
            modifier = Modifier
                .constrainAs(phoneNumberText) {
                    // Unlike the name, the phone number is allowed to span to the parent's end, so
                    // it can run under the avatar column. A bias of 0 left-aligns it.
                    top.linkTo(userNameText.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    horizontalBias = 0f
                }
                .padding(bottom = 20.dp)
                .then(
                    if (showShimmer) {
                        // Same placeholder rule as the name: a grey 80dp bar when loading with an
                        // empty number, plain shimmer when loading with text.
                        if (phoneNumber.isEmpty()) {
                            Modifier
                                .width(80.dp)
                                .background(Color.LightGray)
                                .shimmer()
                        } else Modifier.shimmer()
                    } else Modifier
                ),
            style = TextStyle(
                color = Color(0xB20F1828),
                fontSize = 15.sp,
                fontWeight = FontWeight(400),
                fontFamily = ProximaFonts,
                lineHeight = 20.sp
            )
        )
        // profilePic is passed to the loader as is. The same user icon painter is used for
        // preview, placeholder and error. The modifier order matters: size, clip, background and
        // border fix a 100dp bordered circle. Padding applied after them only shrinks the content,
        // so when profilePic is null the fallback icon sits in the middle 40dp (100 - 2×30) inside
        // the full-size circle.
        SolvozaCoil(
            model = profilePic,
            contentDescription = "",
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .size(100.dp)
                .clip(CircleShape)
                .background(Color.White, shape = CircleShape)
                .border(1.dp, Color.LightGray, shape = CircleShape)
                .then(
                    if (showShimmer || isImageLoading.value)
                        Modifier.shimmer() else Modifier
                )
                .then(
                    if (profilePic == null) Modifier.padding(horizontal = 30.dp, vertical = 30.dp) else Modifier
                )
                .constrainAs(profileImage) {
                    // The avatar's top lines up with the top of the name, and its end is at the
                    // parent's end. The name's end constraint points back at the avatar, so the
                    // two share the row without overlapping.
                    top.linkTo(userNameText.top)
                    end.linkTo(parent.end)
                },
            placeholder = painterResource(SolvozaIcons.userProfileIcon),
            error = painterResource(SolvozaIcons.userProfileIcon),
            onError = {
                isImageLoading.value = false
            },
            onSuccess = {
                isImageLoading.value = false
            }
        )
        // Edit Profile/Complete Profile Button
        Box(
            modifier = Modifier
                .border(
                    width = 1.dp,
                    color = Color(0xFFE3E7EF),
                    shape = RoundedCornerShape(8.dp)
                )
                .width(136.dp)
                .height(35.dp)
                .background(Color(0xFF043A87), RoundedCornerShape(8.dp))
                .padding(vertical = 8.dp)
                .constrainAs(editProfileButton) {
                    // Linked to both side edges with a bias of 0.5, the 136dp button is centered
                    // horizontally. It sits below the phone number, and its bottom link to the
                    // parent anchors it above the card's bottom padding.
                    top.linkTo(phoneNumberText.bottom)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    horizontalBias = 0.5f
                }
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            // With the value ProfileScreen passes, "Edit Profile" shows only when the whole
            // profile-complete check passes. Any missing field, or an unverified email, shows
            // "Complete Profile". Both labels lead to the same onClick.
            Text(
                text = if (isEmailVerified) "Edit Profile" else "Complete Profile",
                style = TextStyle(
                    color = Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = ProximaFonts,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}

/**
 * Unlike the other sections, this one is public. It renders one row per entry in the given order.
 * The `when` inside each row's click maps an entry to its callback, and an entry not listed there
 * produces a row that does nothing when tapped.
 */
@Composable
fun QuickActionList(
    quickActionList: List<QuickActionScreens>,
    navToFavouritePlace: () -> Unit,
    navToMyTickets: () -> Unit,
    navToNotification: () -> Unit,
    navToPaymentsMethod: () -> Unit,
    navToReferAndEarn: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The 16dp padding and the title-above-column structure are repeated exactly in AboutList and
    // AccountList, so the three sections line up.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        val (quickActionTitle, quickActionColumn) = createRefs()
        Text(
            text = "Quick Actions",
            modifier = Modifier
                .constrainAs(quickActionTitle) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    horizontalBias = 0f
                }
                .padding(bottom = 20.dp),
            style = TextStyle(
                color = Color(0xFF000000),
                fontSize = 18.sp,
                fontWeight = FontWeight(500),
                fontFamily = GothamFonts,
                letterSpacing = 0.03.sp
            )
        )

        Column(
            modifier = Modifier
                .constrainAs(quickActionColumn) {
                    // The rows column hangs from the bottom of the title and has 10dp between
                    // rows. Its height comes from its content, because the outer scrolling column
                    // measures this section without a height limit.
                    top.linkTo(quickActionTitle.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                },
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The loop variable holds a single entry, even though it is named in the plural.
            for (screens in quickActionList) {
                ProfileListItem(
                    icon = screens.icon,
                    title = screens.title,
                    onClick = {
                        when (screens) {
                            QuickActionScreens.FavouritePlaces -> navToFavouritePlace()
                            QuickActionScreens.MyTickets -> navToMyTickets()
                            QuickActionScreens.Notification -> navToNotification()
                            QuickActionScreens.PaymentsMethod -> navToPaymentsMethod()
                            QuickActionScreens.ReferAndEarn -> navToReferAndEarn()
                            else -> {}
                        }
                    }
                )
            }
        }
    }
}

@Composable
private fun AboutList(
    aboutList: List<AboutScreens>,
    navToHelpAndSupport: () -> Unit,
    navToFareEstimation: () -> Unit,
    navToLegal: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The launcher is used only to start the external viewer. Its result callback is empty, so
    // nothing that comes back is read.
    val openWebsite =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult(),
            onResult = {
            })

    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        val (aboutTitle, aboutColumn) = createRefs()
        Text(
            text = "About",
            modifier = Modifier
                .constrainAs(aboutTitle) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    horizontalBias = 0f
                }
                .padding(bottom = 20.dp),
            style = TextStyle(
                color = Color(0xFF000000),
                fontSize = 18.sp,
                fontWeight = FontWeight(500),
                fontFamily = GothamFonts,
                letterSpacing = 0.03.sp
            )
        )
        Column(
            modifier = Modifier
                .constrainAs(aboutColumn) {
                    top.linkTo(aboutTitle.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                },
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            for (screens in aboutList) {
                ProfileListItem(
                    icon = screens.icon,
                    title = screens.title,
                    onClick = AboutListScreenClick(screens, navToFareEstimation, navToHelpAndSupport, navToLegal, openWebsite)
                )
            }
        }
    }
}

/**
 * Renders the account rows with the same layout as the other sections. It also picks a background
 * tint for each row's icon, and hands the two taps back to ProfileScreen, which owns the
 * confirmation dialogs.
 */
@Composable
private fun AccountList(
    accountList: List<AccountScreen>,
    onDeleteClick: () -> Unit,
    onLogOutClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        val (accountTitle, accountColumn) = createRefs()
        Text(
            text = "Account",
            modifier = Modifier
                .constrainAs(accountTitle) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    horizontalBias = 0f
                }
                .padding(bottom = 20.dp),
            style = TextStyle(
                color = Color(0xFF000000),
                fontSize = 18.sp,
                fontWeight = FontWeight(500),
                fontFamily = GothamFonts,
                letterSpacing = 0.03.sp
            )
        )

        Column(
            modifier = Modifier
                .constrainAs(accountColumn) {
                    top.linkTo(accountTitle.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                },
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            for (screen in accountList) {
                ProfileListItem(
                    icon = screen.icon,
                    title = screen.title,
                    iconTint = when (screen) {
                        // DeleteAccount uses the same tint as the ProfileListItem default. LogOut
                        // gets its own, partly transparent tint, and any other entry falls back to
                        // the default.
                        AccountScreen.DeleteAccount -> Color(0xFFF7F9FC)
                        AccountScreen.LogOut -> Color(0x1AF1554C)
                        else -> Color(0xFFF7F9FC)
                    },
                    onClick = {
                        when (screen) {
                            AccountScreen.DeleteAccount -> onDeleteClick()
                            AccountScreen.LogOut -> onLogOutClick()
                            else -> {}
                        }
                    }
                )
            }
        }
    }
}

/**
 * The whole row is clipped to 12dp before clickable, so the ripple follows the rounded shape. The
 * icon button gets its own onClick that calls the same action, so tapping the icon or the rest of
 * the row has the same effect.
 */
@Composable
private fun ProfileListItem(
    @DrawableRes icon: Int,
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconTint: Color = Color(0xFFF7F9FC)
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
    ) {
        val (listItemIcon, listItemTitle, listItemArrow) = createRefs()
        // This content description is the same text for every row in all three sections, whatever
        // the row's title is.
        SolvoZaIconButton(
            icon = icon,
            iconDescription = "quick action list item",
            shape = RoundedCornerShape(12.dp),
            modifier = Modifier
                .constrainAs(listItemIcon) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                },
            backgroundTint = iconTint,
            onClick = { onClick() }
        )
        // The title starts at the icon's end, is centered vertically in the row, and has 14dp of
        // padding on both sides separating it from the icon.
        Text(
            text = title,
            modifier = Modifier
                .constrainAs(listItemTitle) {
                    top.linkTo(parent.top)
                    start.linkTo(listItemIcon.end)
                    bottom.linkTo(parent.bottom)
                }
                .padding(horizontal = 14.dp),
            style = TextStyle(
                color = Color(0xB20F1828),
                fontSize = 16.sp,
                fontWeight = FontWeight(600),
                fontFamily = ProximaFonts
            )
        )
        // The arrow is centered vertically on the title's bounds and pinned to the row's end. Its
        // empty description leaves it without a spoken label.
        Icon(
            imageVector = Icons.Rounded.ArrowForwardIos,
            contentDescription = "",
            modifier = Modifier
                .constrainAs(listItemArrow) {
                    top.linkTo(listItemTitle.top)
                    end.linkTo(parent.end)
                    bottom.linkTo(listItemTitle.bottom)
                }
        )
    }
}
