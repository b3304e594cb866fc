/*
 * Draws a loading placeholder for a ticket card as a ColumnScope composable lambda, so it can be
 * placed straight into a column-based card body. A ConstraintLayout padded by 16 dp lays out
 * light-gray shimmering bars of fixed widths, with a dashed divider between the top pill and the
 * lower rows. Vertical order comes only from top links, so each lower row hangs off the bottom of
 * the one above it. Removing or reordering a reference therefore shifts every row chained below
 * it.
 */
package com.solvoza.user.feature.profile.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.solvoza.user.core.ui.components.HorizontalDashedDivider
import com.solvoza.user.core.ui.theme.SolvozaTheme
import com.valentinilk.shimmer.shimmer

// Shimmering placeholder content shown inside a ticket card while tickets load
internal val emptyTicketItemContent: @Composable ColumnScope.() -> Unit =
    {
        ConstraintLayout(
            modifier = Modifier.fillMaxWidth().padding(16.dp)
        ) {
            // Seven references are created here, and each one is passed to exactly one constrainAs
            // call below.
            val (teamName,  divide, ticketName, ticketPrice,
                ticketCargo, upcoming, active) = createRefs()
            // With an empty constraint block, this 130 dp bar is placed at the layout's top-start
            // corner.
            Box(
                modifier = Modifier
                    .width(130.dp)
                    .height(20.dp)
                    .shimmer()
                    .background(Color.LightGray)
                    .constrainAs(teamName) {

                    }
            )
            // The divider's top is linked to the ticket-name pill's bottom rather than to the
            // team-name bar, so the pill decides where the divider sits.
            HorizontalDashedDivider(modifier = Modifier.constrainAs(divide) {
                top.linkTo(ticketName.bottom)
            }, color = SolvozaTheme.colors.secondaryText)
            // This box is also unconstrained, so it starts at the top-start corner. Its background
            // uses the inner pill's RGB at a low alpha, which draws a faint tinted frame around
            // the pill.
            Box(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .background(
                        color = Color(0x1C043A87),
                        shape = RoundedCornerShape(12.dp)
                    )
                    .constrainAs(ticketName) {}, contentAlignment = Alignment.TopStart
            ) {
                // Padding is applied after shimmer and before background, so the colored fill is
                // inset by 8 by 6 dp inside the fixed 50 by 20 dp box.
                Box(
                    modifier = Modifier
                        .width(50.dp)
                        .height(20.dp)
                        .shimmer()
                        .padding(horizontal = 8.dp, vertical = 6.dp)
                        .background(Color(0xFF043A87),shape = RoundedCornerShape(12.dp)),
                )
            }
            // From here down the rows form a chain: price sits under the divider, cargo under
            // price, then the two short bars under cargo.
            Box(
                modifier = Modifier
                    .width(150.dp)
                    .height(20.dp)
                    .shimmer()
                    .background(Color.LightGray)
                    .constrainAs(ticketPrice) {
                        top.linkTo(divide.bottom)
                    }
            )
            Box(
                modifier = Modifier
                    .width(120.dp)
                    .height(20.dp)
                    .shimmer()
                    .background(Color.LightGray)
                    .constrainAs(ticketCargo) {
                        top.linkTo(ticketPrice.bottom)
                    }
            )
            // The last two bars are the shortest at 30 dp each, and active hangs off upcoming to
            // end the chain.
            Box(
                modifier = Modifier
                    .width(30.dp)
                    .height(20.dp)
                    .shimmer()
                    .background(Color.LightGray)
                    .constrainAs(upcoming) {
                        top.linkTo(ticketCargo.bottom)
                    }
            )
            Box(
                modifier = Modifier
                    .width(30.dp)
                    .height(20.dp)
                    .shimmer()
                    .background(Color.LightGray)
                    .constrainAs(active) {
                        top.linkTo(upcoming.bottom)
                    }
            )
        }
    }
