/*
 * Builds a Compose referral screen that shows the user's point balances, a referral code with a
 * copy action, an invite button and two remotely loaded images. ReferAndEarn reads every displayed
 * value from ReferAndEarnViewModel state and passes plain values down, so the lower composables
 * (ReferralWinningsContainer, ReferAndEarnCode, CopyCode) hold no state. Copy and share behaviour
 * comes from ReferAndEarnCopyCode and ReferAndEarnShareCode, which are built from the current
 * context and the view model and passed in as click lambdas. Taps on the transaction link go back
 * up through onClickTransaction.
 */
package com.solvoza.user.feature.profile.screens.referNearn

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.rememberAsyncImagePainter
import com.solvoza.user.core.ui.components.SolvoZaButton
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.SolvozaTheme
import com.solvoza.user.core.ui.theme.ProximaFonts
import com.solvoza.user.feature.profile.viewModels.ReferAndEarnViewModel

/**
 * Top-level screen; the view model defaults to a Hilt-provided instance, so callers normally pass
 * only the callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReferAndEarn(
    name: String,
    onBackClick: () -> Unit = {},
    onClickTransaction: () -> Unit,
    viewModel: ReferAndEarnViewModel = hiltViewModel(),
) {
    // Context is captured here, during composition, because the copy and share handlers are built
    // from it and a composition local cannot be read inside a click callback.
    val context = LocalContext.current
    // The back button is made by calling ReferAndEarnBackButton with onBackClick and then invoking
    // the composable it returns. Zeroed content window insets mean the inner padding mostly
    // reflects the top bar height.
    Scaffold(
        topBar = {

            CenterAlignedTopAppBar(
                title = { ReferAndEarnTitle() },
                navigationIcon = { ReferAndEarnBackButton(onBackClick)() },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = Color.White)
            )
        },
        containerColor = Color.White,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) {
        // Modifier order matters: the Scaffold padding is applied first so content clears the top
        // bar, then the 16 dp side margins, and only then is the column made scrollable, so the
        // margins stay fixed while the content scrolls.
        Column(modifier = Modifier
            .padding(it)
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState())
        ) {
            // Winnings are hidden only when the current balance is exactly zero
            if (viewModel.currentPoints.value != 0) {
                // A null current balance is not equal to 0, so the container is still shown and
                // the elvis fallback displays 0; a null total likewise displays 0.
                ReferralWinningsContainer(
                    total = viewModel.totalPoints.value ?: 0,
                    current = viewModel.currentPoints.value ?: 0,
                    onClickTransaction
                )
            }
            // The image always takes the full width and a fixed 150 dp height, whatever the aspect
            // ratio of the loaded picture.
            Image(
                painter = rememberAsyncImagePainter(viewModel.instructions.value),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(150.dp)
            )
            // While the referral code is null, three dashes are shown in its place.
            ReferAndEarnCode(
                modifier = Modifier
                    .padding(top = 40.dp),
                text = viewModel.referCode.value ?: "---",
                onClickCopy = ReferAndEarnCopyCode(context, viewModel)
            )
            Text(
                text = "Or", modifier = Modifier
                    .padding(vertical = 15.dp)
                    .fillMaxWidth(), textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = 20.sp,
                    fontFamily = ProximaFonts,
                    fontWeight = FontWeight(400),
                    color = Color(0x4D0F1828),
                    lineHeight = 27.sp,
                )
            )
            // The share handler is created on each recomposition from the same context and view
            // model used for copying.
            SolvoZaButton(text = "Invite Now", onClick = ReferAndEarnShareCode(context, viewModel))
            // The fixed 500 dp height can exceed the screen height, which is why the column
            // scrolls.
            Image(
                painter = rememberAsyncImagePainter(viewModel.howItWorks.value),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(500.dp)
            )
        }
    }
}

/**
 * Lays out two label, coin and value groups side by side on a rounded dark-blue card, with a
 * tappable transaction-history link beneath the total.
 */
@Composable
fun ReferralWinningsContainer(
    total: Int, current: Int, onClickTransaction: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The background is applied before the bottom padding, so the rounded fill also covers that 20
    // dp strip below the link.
    ConstraintLayout(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(Color(0xFF043A87), shape = RoundedCornerShape(15.dp))
            .padding(bottom = 20.dp)
    ) {
        // Seven references, one for each child placed below, destructured from a single createRefs
        // call.
        val (totalText, totalVal, currentText, currentVal, transactionLink, totalImage, currentImage) = createRefs()
        Text(text = "Total",
            modifier = Modifier.constrainAs(totalText) {
                top.linkTo(parent.top, 20.dp)
                start.linkTo(parent.start, 25.dp)
                // This link, together with the currentText start link to totalText end, forms a
                // horizontal chain that spreads the two labels across the row between 25 dp
                // margins.
                end.linkTo(currentText.start, 5.dp)
            },
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                color = Color.White,
                fontSize = 18.sp,
                fontFamily = ProximaFonts,
                fontWeight = FontWeight(400),
                lineHeight = 22.sp
            )
        )
        Text(text = "Current Balance",
            modifier = Modifier.constrainAs(currentText) {
                top.linkTo(totalText.top)
                start.linkTo(totalText.end)
                end.linkTo(parent.end, 25.dp)
            },
            style = TextStyle(
                color = Color.White,
                fontSize = 18.sp,
                fontFamily = ProximaFonts,
                fontWeight = FontWeight(400),
                lineHeight = 22.sp
            )
        )
        // Each coin icon sits 20 dp under its label and shares the label's start edge, so each
        // value column lines up with its heading.
        Image(painter = painterResource(SolvozaIcons.coin), contentDescription = "",
            modifier = Modifier
                .constrainAs(totalImage) {
                    start.linkTo(totalText.start)
                    top.linkTo(totalText.bottom, 20.dp)
                }
                .size(20.dp))
        Text(text = "$total",
            modifier = Modifier.constrainAs(totalVal) {
                // Linking both top and bottom to the icon centres the 32 sp number vertically on
                // the 20 dp coin, and it sits 5 dp to the icon's right.
                top.linkTo(totalImage.top)
                bottom.linkTo(totalImage.bottom)
                start.linkTo(totalImage.end, 5.dp)
            },
            style = TextStyle(
                color = Color.White,
                fontSize = 32.sp,
                fontFamily = ProximaFonts,
                fontWeight = FontWeight(700),
                lineHeight = 22.sp
            )
        )
        Image(painter = painterResource(SolvozaIcons.coin), contentDescription = "",
            modifier = Modifier
                .constrainAs(currentImage) {
                    start.linkTo(currentText.start)
                    top.linkTo(currentText.bottom, 20.dp)
                }
                .size(20.dp))
        Text(text = "$current",
            modifier = Modifier.constrainAs(currentVal) {
                top.linkTo(currentImage.top)
                bottom.linkTo(currentImage.bottom)
                start.linkTo(currentImage.end, 5.dp)
            },
            style = TextStyle(
                color = Color.White,
                fontSize = 32.sp,
                fontFamily = ProximaFonts,
                fontWeight = FontWeight(700),
                lineHeight = 22.sp
            )
        )
        // The link hangs 20 dp below the total value and shares its start edge. It is the lowest
        // child, so with the card's bottom padding it sets the card's height.
        Text(
            text = "Transaction history >",
            modifier = Modifier
                .constrainAs(transactionLink) {
                    start.linkTo(totalVal.start)
                    top.linkTo(totalVal.bottom, 20.dp)
                }
                .clickable {
                    onClickTransaction.invoke()
                },
            textDecoration = TextDecoration.Underline,
            style = TextStyle(
                color = Color(0xE5FFFFFF),
                fontSize = 16.sp,
                fontFamily = ProximaFonts,
                fontWeight = FontWeight(400),
                lineHeight = 19.64.sp
            )

        )
    }
}

/**
 * Draws the referral code and the copy button as one pill: the text side rounds only its start
 * corners and the button rounds only its end corners.
 */
@Composable
fun ReferAndEarnCode(modifier: Modifier, text: String, onClickCopy: () -> Unit) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weights 0.7 and 0.5 split the row in proportion, so on a 300 dp row the code gets
        // 175 dp and the button 125 dp. Because weights take all the width, SpaceAround has no
        // leftover space to distribute.
        Text(
            text = text,
            modifier = Modifier
                .weight(0.7f)
                .background(
                    color = SolvozaTheme.colors.onSecondary,
                    shape = RoundedCornerShape(topStart = 30.dp, bottomStart = 30.dp)
                )
                .border(
                    1.dp,
                    color = SolvozaTheme.colors.secondary,
                    shape = RoundedCornerShape(topStart = 30.dp, bottomStart = 30.dp)
                )
                .padding(start = 25.dp, end = 0.dp, top = 15.dp, bottom = 15.dp),
            style = TextStyle(
                fontSize = 18.sp,
                fontFamily = ProximaFonts,
                fontWeight = FontWeight(600),
                color = Color(0xFF0F1828),
                letterSpacing = 1.8.sp,
                lineHeight = 25.0.sp
            )
        )
        // The button's 15 dp vertical padding matches the code text's, so both halves come out
        // about the same height.
        CopyCode(
            modifier = Modifier
                .weight(0.5f),
            onClickCopy
        )
    }
}

/**
 * A coloured box whose whole area, padding included, is clickable because clickable follows the
 * background in the chain.
 */
@Composable
fun CopyCode(modifier: Modifier, onClickCopy: () -> Unit) {
    Box(
        modifier = modifier
            .background(
                color = SolvozaTheme.colors.secondary,
                shape = RoundedCornerShape(topEnd = 30.dp, bottomEnd = 30.dp)
            )
            .clickable { onClickCopy.invoke() },
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .padding(start = 4.dp, top = 15.dp, end = 4.dp, bottom = 15.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically

        ) {
            // Tinting the icon with onSecondary keeps it readable against the secondary-coloured
            // box behind it.
            Image(
                imageVector = Icons.Filled.ContentCopy,
                contentDescription = "",
                modifier = Modifier.size(22.dp),
                colorFilter = ColorFilter.tint(SolvozaTheme.colors.onSecondary)
            )
            Text(
                text = "Copy Code",
                modifier = Modifier.padding(start = 4.dp),
                style = TextStyle(
                    fontSize = 18.sp,
                    fontFamily = ProximaFonts,
                    fontWeight = FontWeight(600),
                    color = Color(0xFFFFFFFF),
                    lineHeight = 25.sp,
                )
            )
        }
    }
}
