/*
 * Shows a driver's profile to the rider: a top bar with a back button, then a driver summary card,
 * a fixed Covid notice and, only when a case number is present, a credentials card, stacked top to
 * bottom in a ConstraintLayout. AboutDriverScreen turns each missing field into "NA" before
 * handing it to DriverCard, except the profile image, which stays nullable so the card can style
 * its fallback icon. One remembered Boolean links the avatar to the full-screen DocumentView
 * overlay. Tapping the avatar, tapping the overlay's close icon, or dismissing its scrim all flip
 * that same flag, so each action toggles the overlay rather than forcing it open or shut.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.rememberAsyncImagePainter
import com.solvoza.user.core.ui.components.BackButton
import com.solvoza.user.core.ui.components.SolvozaCoil
import com.solvoza.user.core.ui.components.Scrim
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.SolvozaTheme
import com.solvoza.user.core.ui.theme.GothamFonts
import com.solvoza.user.core.ui.theme.ProximaFonts

/**
 * Entry composable; every data argument may be null, and onBackClick is only invoked from the top
 * bar's back button.
 */
@Composable
fun AboutDriverScreen(
    driverProfile: String?,
    driverName: String?,
    vehicleName: String?,
    vehicleNumber: String?,
    noOfTrips: Int?,
    since: String?,
    avgRating: String?,
    ltfrbNumber:String?,
    onBackClick: () -> Unit,
) {
    // Uses remember rather than rememberSaveable, so an open photo overlay closes again when the
    // activity is recreated; both callbacks below negate the current value instead of setting it.
    val isImageSelected = remember { mutableStateOf(false) }
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        buildAnnotatedString {
                            // The title is built as an annotated string so "Driver" can carry its
                            // own span style; that span reuses the base style's font size, so both
                            // words currently render at the same size.
                            append("About ")
                            withStyle(
                                SpanStyle(
                                    fontSize = SolvozaTheme.typography.listItemSubSmall.fontSize
                                )
                            ) {
                                append("Driver")
                            }
                        },
                        color = SolvozaTheme.colors.primary,
                        style = SolvozaTheme.typography.listItemSubSmall
                    )
                },
                navigationIcon = {
                    BackButton(onClick = { onBackClick() })
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(Color.White)
            )
        },
        containerColor = Color.White
    ) { innerPadding ->
        ConstraintLayout(
            modifier = Modifier
                .padding(innerPadding)
                .padding(horizontal = 16.dp, vertical = 18.dp)
        ) {
            // All three refs are created even when the credentials card is skipped, so the
            // constraint code does not depend on whether that card exists.
            val (driverCardRef, covidCardRef, driverCredentialsRef) = createRefs()

            // Null fallbacks are applied here, so DriverCard only ever receives non-null strings
            // except the image; noOfTrips 42 becomes "42" and null becomes "NA".
            DriverCard(
                modifier = Modifier.constrainAs(driverCardRef) {
                    // This 16dp margin adds to the layout's own 18dp vertical padding, giving 34dp
                    // between the top bar and the card.
                    top.linkTo(
                        parent.top, margin = 16.dp
                    );centerHorizontallyTo(parent)
                }, driverProfile = driverProfile, driverName = driverName ?: "NA",
                vehicleName = vehicleName ?: "NA", vehicleNumber = vehicleNumber ?: "NA",
                since = since ?: "NA", noOfTrips = noOfTrips?.toString() ?: "NA", avgRating = avgRating ?: "NA",
                onClickImage = { isImageSelected.value = !isImageSelected.value }
            )
            // Anchored 16dp below the driver card, so it moves down when that card grows, for
            // example when a long vehicle name wraps.
            CovidCard(
                modifier = Modifier.constrainAs(covidCardRef) {
                    top.linkTo(driverCardRef.bottom, margin = 16.dp)
                    centerHorizontallyTo(parent)
                }
            )

            // Both null and "" hide the card; inside the branch ltfrbNumber is smart-cast to
            // String, which DriverCredentials requires.
            if (!ltfrbNumber.isNullOrEmpty()) {
                DriverCredentials(
                    modifier = Modifier.constrainAs(driverCredentialsRef) {
                        top.linkTo(covidCardRef.bottom, margin = 16.dp)
                        centerHorizontallyTo(parent)
                        // Only this card links to the parent's bottom, giving a 24dp gap under the
                        // last card when it is shown.
                        bottom.linkTo(parent.bottom, margin = 24.dp)
                    },
                    ltfrbNumber = ltfrbNumber
                )
            }
        }
    }
    // Emitted after the Scaffold so its scrim and card come later in composition order; the
    // heading is passed as an empty string, and a null profile becomes "" because DocumentView
    // takes a non-null String.
    DocumentView(isImageSelected.value, "", { isImageSelected.value = !isImageSelected.value }, driverProfile ?: "")
}
 
/**
 * driverProfile is typed Any? so any model accepted by SolvozaCoil can be passed; null is also
 * used below to decide the avatar's inner padding.
 */
@Composable
internal fun DriverCard(
    driverProfile: Any?,
    driverName: String,
    vehicleName: String,
    vehicleNumber: String,
    noOfTrips: String,
    since: String,
    avgRating: String,
    modifier: Modifier = Modifier,
    onClickImage: () -> Unit
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .border(1.dp, Color(0xFFE3E7EF), RoundedCornerShape(12.dp))
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 21.dp)
    ) {
        // For the avatar, the border is applied before the padding, so the 50dp circle outline
        // stays fixed while a null profile insets the default icon by 12dp on each side (50 - 24 =
        // 26dp of icon). Clip comes before clickable, so the touch area and ripple follow the
        // circle.
        val (driverProfileRef, driverNameRef, driverVehicleName, detailsRef) = createRefs()

        // Placeholder, error and fallback all show the default profile icon
        SolvozaCoil(
            driverProfile,
            "",
            Modifier
                .size(50.dp)
                .border(1.dp, Color.LightGray, CircleShape)
                .then(if (driverProfile == null) Modifier.padding(horizontal = 12.dp, vertical = 12.dp) else Modifier)
                .clip(CircleShape)
                .constrainAs(driverProfileRef) {
                    top.linkTo(parent.top);start.linkTo(parent.start)
                }
                .clickable {
                    // Only reports the tap; the caller owns the overlay flag.
                    onClickImage()
                },
            painterResource(SolvozaIcons.userProfileIcon),
            painterResource(SolvozaIcons.userProfileIcon),
            painterResource(SolvozaIcons.userProfileIcon),
            contentScale = ContentScale.FillBounds
        )

        Text(
            text = driverName, modifier = Modifier.constrainAs(
                driverNameRef
            ) {
                // Vertically centred on the 50dp avatar and placed 16dp to its right.
                centerVerticallyTo(driverProfileRef);start.linkTo(
                    driverProfileRef.end, margin = 16.dp
                )
            },
            style = TextStyle(
                color = Color(0xFF0F1828),
                fontSize = 18.sp,
                fontWeight = FontWeight(500),
                fontFamily = GothamFonts,
                letterSpacing = 0.03.sp,
            )
        )

        // Joins the two fields with a comma, so two missing values show as "NA, NA".
        Text(
            text = "$vehicleName, $vehicleNumber", modifier = Modifier.constrainAs(
                driverVehicleName
            ) {
                // Sits 6dp under the name and shares the name's start edge, 16dp after the avatar.
                top.linkTo(driverNameRef.bottom, margin = 6.dp);start.linkTo(
                    driverProfileRef.end, margin = 16.dp
                )
            },
            style = TextStyle(
                color = Color(0xB20F1828),
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                fontFamily = ProximaFonts,
                lineHeight = 18.2.sp,
            )
        )

        // Linked only to the avatar's bottom (20dp gap), and fillMaxWidth makes it span the card's
        // padded width.
        Row(modifier = Modifier
            .fillMaxWidth()
            .constrainAs(detailsRef) {
                top.linkTo(driverProfileRef.bottom, margin = 20.dp)
            }, horizontalArrangement = Arrangement.SpaceAround, verticalAlignment = Alignment.CenterVertically) {
            // All three cells have the same weight, so each takes a third of the row's width; the
            // weights consume the free space the row's arrangement would otherwise distribute.
            DetailsCard(
                "Trips",
                noOfTrips,
                modifier = Modifier
                    .weight(0.2f)
                    .padding(horizontal = 5.dp)
            )
            DetailsCard(
                "Since",
                since,
                modifier = Modifier
                    .weight(0.2f)
                    .padding(horizontal = 5.dp)
            )
            DetailsCard(
                "Rating",
                avgRating,
                modifier = Modifier
                    .weight(0.2f)
                    .padding(horizontal = 5.dp),
                showStar = true
            )
        }
    }
}
/**
 * Draws a value above a grey title inside a rounded tinted tile; the tile width comes from the
 * caller's weight modifier.
 */
@Composable
private fun DetailsCard(title: String, text: String, modifier: Modifier = Modifier, showStar: Boolean = false) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(SolvozaTheme.colors.container)
            .padding(vertical = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(3.dp)
    ) {
        // With showStar the value is prefixed by a star icon in the theme's star tint; otherwise
        // the same value style is used without the icon.
        if (showStar) {
            Row(
                verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start
            ) {
                Icon(SolvozaIcons.roundedStar, "", tint = SolvozaTheme.colors.star)
                Text(
                    text = text,
                    style = TextStyle(
                        color = Color(0xFF0F1828),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = ProximaFonts,
                    )
                )
            }

        } else {
            Text(
                text = text,
                style = TextStyle(
                    color = Color(0xFF0F1828),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = ProximaFonts,
                )
            )
        }
        Text(
            text = title,
            style = TextStyle(
                color = Color(0xFF6F747E),
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                fontFamily = ProximaFonts,
            )
        )
    }
}
 
/**
 * Fixed content with no parameters besides the modifier: an icon beside two lines of text on a
 * lightly tinted rounded background.
 */
@Composable
internal fun CovidCard(modifier: Modifier = Modifier) {
    Row(
        modifier
            .fillMaxWidth()
            .background(Color(0x12F98244), RoundedCornerShape(12.dp))
            .padding(horizontal = 16.dp, vertical = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically

    ) {
        Image(painter = painterResource(id = SolvozaIcons.covid), contentDescription = "")
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                "Covid 19", style = TextStyle(
                    color = Color(0xFF0F1828),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = ProximaFonts,
                )
            )
            Text(
                "I am Fully Vaccinated  ", style = TextStyle(
                    color = Color(0xFF0F1828),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = ProximaFonts,
                    lineHeight = 18.2.sp,
                )
            )
        }
    }
}
/**
 * Renders static explanatory text plus the supplied case number; the screen calls it only with a
 * non-empty value.
 */
@Composable
internal fun DriverCredentials(ltfrbNumber:String,modifier: Modifier = Modifier) {
 
 
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .border(1.dp, Color(0xFFE3E7EF), RoundedCornerShape(12.dp))
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 21.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Text(
            "Driver Credentials", style = TextStyle(
                color = Color(0xFF0F1828),
                fontSize = 15.sp,
                fontWeight = FontWeight(600),
                fontFamily = ProximaFonts

            )

        )
        // Spacer with equal width and height; in a Column only its 10dp height matters, separating
        // heading from body.
        Spacer(modifier = Modifier.size(10.dp))
        Text(

            "My Driver\u2019s licensing is fully validated by regulators", style = TextStyle(
                color = Color(0xB20F1828),
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                fontFamily = ProximaFonts,
                lineHeight = 18.2.sp,

                )
        )
        // A larger 16dp gap marks the start of the second heading/value pair.
        Spacer(modifier = Modifier.size(16.dp))
        Text(
            "LTFRB Case Number", style = TextStyle(
                color = Color(0xFF0F1828),
                fontSize = 15.sp,
                fontWeight = FontWeight(600),
                fontFamily = ProximaFonts

            )

        )
        Spacer(modifier = Modifier.size(10.dp))
        // The case number is displayed verbatim, with no formatting or validation.
        Text(
            ltfrbNumber, style = TextStyle(
                color = Color(0xB20F1828),
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                fontFamily = ProximaFonts,
                lineHeight = 18.2.sp,
            )
        )
    }
}
 
/**
 * Emits nothing while isVisible is false. When visible it draws a full-size dimming scrim, then a
 * centred card with a heading row and a fixed 250dp image loaded by Coil from the image string.
 */
@Composable
fun DocumentView(isVisible: Boolean, heading: String, onClickIcon: () -> Unit, image: String) {
    if (isVisible) {
        // Drawn before the card so the card sits on top; a tap on the scrim calls the same
        // callback as the close icon.
        Scrim(
            visible = true,
            color = Color.Black.copy(alpha = 0.4f),
            onDismiss = { onClickIcon() },
            modifier = Modifier.fillMaxSize()
        )
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // wrapContentSize lets the card shrink around its header and image, while the 30dp
            // horizontal padding keeps it off the screen edges.
            Column(
                Modifier
                    .padding(horizontal = 30.dp)
                    .wrapContentSize()
                    .background(SolvozaTheme.colors.container, RoundedCornerShape(24.dp)),
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
                // The SpaceBetween arrangement pushes the heading to the left edge and the close
                // icon to the right edge of the header row.
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .background(SolvozaTheme.colors.onPrimary, RoundedCornerShape(24.dp))
                        .padding(15.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = heading,
                        color = SolvozaTheme.colors.primary,
                        style = SolvozaTheme.typography.listItemSubSmall
                    )
                    // The 30dp close icon invokes onClickIcon; the caller decides what that does
                    // (in this file it toggles the flag back to false).
                    Image(
                        imageVector = Icons.Filled.Cancel,
                        contentDescription = "",
                        modifier = Modifier
                            .size(30.dp)
                            .clickable { onClickIcon() },)
                }
                // rememberAsyncImagePainter loads the image string asynchronously, and the fixed
                // 250dp square keeps the card size stable whether or not the load succeeds.
                Image(
                    painter = rememberAsyncImagePainter(image),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(vertical = 30.dp)
                        .height(250.dp)
						.width(250.dp),
 
                    )
 
            }
        }
    }
 
}
