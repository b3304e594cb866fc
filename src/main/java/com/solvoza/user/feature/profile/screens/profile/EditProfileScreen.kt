/*
 * Builds the profile editing form and keeps an isFieldUpdated flag that gates the Update Profile
 * button. Edits flow from the photo picker, the name and email fields, the gender chips and the
 * date dialog into ProfileViewModel through handler objects that each receive the model and,
 * except for the save action, the flag. The view model's state values drive the form: the
 * displayed values, shimmer while loading, email validity messages and which gender chip is
 * selected. A LaunchedEffect watches the update-error value and, when it turns false, calls
 * onUpdateProfile and then refreshUserData. UserProfile draws the round avatar with a fade and
 * scale animation tied to the image request's loading callbacks.
 */
package com.solvoza.user.feature.profile.screens.profile

import android.Manifest
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import coil.request.ImageRequest
import coil.size.Size
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import com.solvoza.user.core.ui.components.SolvoZaButton
import com.solvoza.user.core.ui.components.SolvozaCoil
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.ProximaFonts
import com.solvoza.user.feature.profile.SelectImageContract
import com.solvoza.user.feature.profile.components.GenderChip
import com.solvoza.user.feature.profile.components.ProfileTextField
import com.solvoza.user.feature.profile.viewModels.ProfileViewModel
import com.valentinilk.shimmer.shimmer
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Renders the edit form for the profile held by model. Nothing is saved until the bottom button
 * runs SaveRiderDetailsAction, and that button stays disabled until isFieldUpdated turns true.
 * onClickBack is wired only to the top bar's back icon. onUpdateProfile is called from the
 * LaunchedEffect at the end, not from the button.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalPermissionsApi::class)
@Composable
fun EditProfileScreen(
    model: ProfileViewModel = hiltViewModel(),
    onClickBack: () -> Unit,
    onUpdateProfile: () -> Unit
) {
    val context = LocalContext.current
    // Starts false on each entry to the screen, so the Update Profile button begins disabled. It
    // becomes true after a photo is picked, and it is handed to the field, gender, email and date
    // handlers.
    val isFieldUpdated = remember { mutableStateOf(false) }
    rememberPermissionState(permission = Manifest.permission.READ_EXTERNAL_STORAGE)

    // The contract's result is a nullable string. Null or empty shows a toast and leaves
    // isFieldUpdated unchanged.
    val launcher = rememberLauncherForActivityResult(
        contract = SelectImageContract(context = context),
        onResult = { stringUri ->
            if (!stringUri.isNullOrEmpty()) {
                // The returned string is wrapped directly in File, so it is treated as a
                // filesystem path rather than parsed as a content URI. The multipart part is named
                // "file".
                val body = model.createImagePart(File(stringUri), "file")
                // The photo change is handed to the model at once, before Update Profile is
                // pressed.
                model.onChangePhoto(body, context)
                isFieldUpdated.value = true
            } else {
                Toast.makeText(context, "unable to read Image", Toast.LENGTH_SHORT).show()
            }
        }
    )

    // Opens in calendar picker mode. No initial selection is set, so selectedDateMillis stays null
    // until the user picks a day.
    val datePickerState = rememberDatePickerState(
        initialDisplayMode = DisplayMode.Picker
    )
    // Controls only whether the DatePickerDialog is composed. It is set true by the date field's
    // trailing icon and false on dismiss, and it is passed to ConfirmDateAction.
    val showDatePicker = remember { mutableStateOf(false) }

    // Derived from the picker state on every recomposition; before any date is chosen this is null
    // and formattedDate is the empty string. For example, a selection of 0 millis formats as
    // "1970-01-01", because the shown day is read in UTC whatever the default zone.
    val date = datePickerState.selectedDateMillis?.let { Date(it) }
    val formattedDate = date?.let {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        simpleDateFormat.format(it)
    } ?: ""

    Scaffold(
        modifier = Modifier.navigationBarsPadding(),
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text("Edit Profile") },
                navigationIcon = {
                    IconButton(onClick = onClickBack) {
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = ""
                        )
                    }
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = Color.White
                )
            )
        },
        bottomBar = {
            SolvoZaButton(
                text = "Update Profile",
                onClick = SaveRiderDetailsAction(model, context),
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 30.dp),
                enabled = isFieldUpdated.value
            )
        },
        containerColor = Color.White
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                .verticalScroll(
                    rememberScrollState()
                ),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null profilePicUrl is passed on as the image data. UserProfile then insets its
            // placeholder icon.
            UserProfile(
                model = model.profilePicUrl.value,
                showShimmer = model.isProfileDataLoading.value,
                onClick = {
                    launcher.launch(Unit)
                }
            )

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    "Name",
                    style = TextStyle(
                        color = Color(0xFF6F747E),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = ProximaFonts
                    )
                )
                Spacer(modifier = Modifier.size(12.dp))
                // The shown value comes from model.userName, so typed text appears only if
                // FieldTextChangeHandler writes it back to the model. A null name shows as an
                // empty field with the placeholder.
                ProfileTextField(
                    value = model.userName.value ?: "",
                    onValueChange = FieldTextChangeHandler(model, isFieldUpdated),
                    placeholder = "User Name",
                    showShimmer = model.isProfileDataLoading.value
                )
            }

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    "Gender",
                    style = TextStyle(
                        color = Color(0xFF6F747E),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = ProximaFonts
                    )
                )
                Spacer(
                    modifier = Modifier.size(12.dp)
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // Each chip's selection comes from its own boolean in the model (isMale,
                    // isFemale, isOthers). Whether choosing one clears the others depends on the
                    // select actions.
                    GenderChip(SolvozaIcons.male, "Male", onClick = MaleSelectAction(model, isFieldUpdated),
                        showShimmer = model.isProfileDataLoading.value, isSelected = model.isMale.value)
                    GenderChip(
                        SolvozaIcons.female,
                        "Female",
                        onClick = FemaleSelectAction(model, isFieldUpdated),
                        showShimmer = model.isProfileDataLoading.value,
                        isSelected = model.isFemale.value
                    )
                    GenderChip(
                        SolvozaIcons.others,
                        "Others",
                        onClick = OthersSelectAction(model, isFieldUpdated),
                        showShimmer = model.isProfileDataLoading.value,
                        isSelected = model.isOthers.value
                    )
                }
            }

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    "Date Of Birth",
                    style = TextStyle(
                        color = Color(0xFF6F747E),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = ProximaFonts
                    )
                )
                Spacer(
                    modifier = Modifier.size(12.dp)
                )
                // A non-null model.dob always wins over the picker's formattedDate. The picker's
                // choice shows here only while dob is null, or once ConfirmDateAction stores it.
                // Typed input is discarded by the empty onValueChange, so the date changes only
                // through the dialog.
                ProfileTextField(
                    value = model.dob.value ?: formattedDate,
                    onValueChange = {},
                    placeholder = "Select Date Of Birth",
                    showShimmer = model.isProfileDataLoading.value,
                    readOnly = false,
                    trailingIcon = {
                        IconButton(onClick = { showDatePicker.value = true }) {
                            Icon(imageVector = Icons.Default.DateRange, contentDescription = "")
                        }
                    }
                )
            }
            // The dialog has only a confirm button. Tapping outside or pressing back runs
            // onDismissRequest, which hides the dialog but keeps the picker's selection, and with
            // it formattedDate.
            if (showDatePicker.value) {
                DatePickerDialog(
                    onDismissRequest = { showDatePicker.value = false },
                    confirmButton = {
                        TextButton(onClick = ConfirmDateAction(formattedDate, isFieldUpdated, model, showDatePicker)) {
                            Text("OK")
                        }
                    }
                ) {
                    DatePicker(state = datePickerState)
                }
            }

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    "Phone Number",
                    style = TextStyle(
                        color = Color(0xFF6F747E),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = ProximaFonts
                    )
                )
                Spacer(
                    modifier = Modifier.size(12.dp)
                )
                ProfileTextField(
                    value = model.phoneNumber.value?.drop(3) ?: "Phone Number",
                    onValueChange = {},
                    placeholder = "Phone Number",
                    showShimmer = model.isProfileDataLoading.value,
                    readOnly = true
                )
            }

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    "Email Id",
                    style = TextStyle(
                        color = Color(0xFF6F747E),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = ProximaFonts
                    )
                )
                Spacer(
                    modifier = Modifier.size(12.dp)
                )
                // Becomes read-only once model.isEmailVerified is true. Until then edits go
                // through EmailChangeHandler, which also receives the isFieldUpdated flag.
                ProfileTextField(
                    value = model.email.value ?: "",
                    onValueChange = EmailChangeHandler(model, isFieldUpdated),
                    placeholder = "Enter Email ID",
                    showShimmer = model.isProfileDataLoading.value,
                    readOnly = model.isEmailVerified.value,
                    trailingIcon = {
                        Icon(imageVector = Icons.Default.Email, contentDescription = "")
                    }
                )
                // The green notice shows only for a valid, unverified address. A valid, verified
                // address shows neither message.
                if (model.isValidEmail.value && !model.isEmailVerified.value) {
                    Text(
                        "We will send a verification link to given email id, Please verify to add security",
                        style = TextStyle(
                            color = Color(0xFF009D0F),
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = ProximaFonts,
                            lineHeight = 18.2.sp
                        )
                    )
                }
                // The red error depends only on isValidEmail, so it also appears when a verified
                // address is flagged invalid.
                if (!model.isValidEmail.value) {
                    Text(
                        "Invalid Email ID format.",
                        style = TextStyle(
                            color = Color(0xFFF24822),
                            fontSize = 15.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = ProximaFonts,
                            lineHeight = 20.sp
                            )
                    )
                }

            }
        }
    }

    // The effect restarts whenever isUpdateApiError changes and acts only when the value equals
    // false. A true value or, if the type allows it, null does nothing. If the value is already
    // false when the screen is first composed, the block runs immediately. onUpdateProfile is
    // called before refreshUserData.
    LaunchedEffect(key1 = model.isUpdateApiError.value){
        if (model.isUpdateApiError.value == false){
            onUpdateProfile()
            model.refreshUserData()
        }
    }
}
/**
 * Draws a 150 dp circular avatar loaded through SolvozaCoil from model, which can be a URL, null
 * or any other data Coil accepts. The camera badge is pinned to the avatar's bottom-end corner.
 * Taps register on the avatar, not on the badge. The avatar shimmers while the caller reports
 * loading or while its own request is in flight.
 */
@Composable
private fun UserProfile(
    model: Any?,
    onClick: () -> Unit,
    showShimmer: Boolean,
    modifier: Modifier = Modifier,
) {

    // Tracks the image request from onLoading until onSuccess or onError.
    val isLoading = remember {
        mutableStateOf(false)
    }

    // Animates linearly over 300 ms toward 0 while loading and toward 1 otherwise, so each new
    // request fades the avatar out and a finished one fades it back in.
    val transition by animateFloatAsState(
        targetValue = if (isLoading.value) 0f else 1f,
        animationSpec = tween(durationMillis = 300, easing = LinearEasing),
        label = ""
    )
    ConstraintLayout(
        modifier,
    ) {
        // The image ref anchors the camera badge.
        val (image,camera) = createRefs()
        val context = LocalContext.current
        // Rebuilt on every recomposition of this layout. Size.ORIGINAL asks Coil for the image at
        // its full resolution instead of the 150 dp box. The crossfade blends the loaded image
        // over the placeholder.
        val request = ImageRequest.Builder(context)
            .data(model)
            .size(Size.ORIGINAL)
            .crossfade(true)
            .build()
        // The same user icon is passed in all three painter slots, so the avatar shows that icon
        // whether the request is pending, has failed or has no data.
        SolvozaCoil(
            request,
            "",
            Modifier
                .size(150.dp)
                .border(
                    1.dp,
                    color = Color.LightGray,
                    shape = CircleShape
                )
                .clip(CircleShape)
                .scale(transition * 0.2f + 0.8f)
                .graphicsLayer { alpha = transition }
                .alpha(minOf(1f, transition / 0.2f))
                .clickable { onClick() }
                // Without an image the placeholder icon is inset
                .then(if (model == null) Modifier.padding(horizontal = 40.dp, vertical = 40.dp) else Modifier)
                .constrainAs(image) {}
                .then(if (!showShimmer && !isLoading.value) Modifier else Modifier.shimmer()),
            painterResource(SolvozaIcons.userProfileIcon),
            painterResource(SolvozaIcons.userProfileIcon),
            painterResource(SolvozaIcons.userProfileIcon),
            contentScale = ContentScale.Crop,
            onLoading = {
                isLoading.value = true
            },
            onSuccess = {
                isLoading.value = false
            },
            onError = {
                isLoading.value = false
            }
        )
        // The offset moves the badge 20 dp left of the avatar's bottom-end corner, drawing it
        // partly over the circle. Its size is whatever the camera icon's intrinsic size is.
        Image(
            painter = painterResource(id = SolvozaIcons.camera), contentDescription = "",
            modifier = Modifier
                .offset((-20).dp, 0.dp)
                .constrainAs(camera){
                    bottom.linkTo(image.bottom)
                    end.linkTo(image.end)
                }
        )
    }
}
