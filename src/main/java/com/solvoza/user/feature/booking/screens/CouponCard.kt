/*
 * Draws one coupon row with a ConstraintLayout. Seven references are created, and each child is
 * placed by a constraint set built from references placed before it: the icon anchors the divider,
 * the divider anchors the code, and the code anchors the label and the details. isApplied switches
 * the border, the icon, the label text and the label colour together. The card adds no click
 * handling of its own, so any tap behaviour must come in through modifier.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.ProximaFonts

/**
 * One offer row of the coupon list: the coupon icon, a vertical divider, the code with its
 * APPLY / REMOVE label, the title and description, and the tooltip line when there is one. The
 * applied offer gets the green tint and the applied icon.
 */
@Composable
fun CouponCard(
    title: String,
    code: String,
    desc: String,
    isApplied: Boolean,
    toolTipText: String?,
    modifier: Modifier
) {
    // Border colour: green when applied, otherwise the same light grey that the divider uses.
    val sideColor = if (isApplied) Color(0xFF01800D) else Color(0xFFE6E8EC)

    // The order is background, then border, then padding, so the 12 dp bottom padding lies inside
    // the border and adds space under the last line.
    ConstraintLayout(
        modifier = modifier
            .background(Color.White, RoundedCornerShape(14.dp))
            .border(1.dp, sideColor, RoundedCornerShape(14.dp))
            .padding(bottom = 12.dp)
    ) {
        // Seven references, each given to exactly one child below.
        val (discount, divider, heading, details, cta, infoIcon, tooltip) = createRefs()

        Image(
            painter = painterResource(id = if (isApplied) SolvozaIcons.couponApplied else SolvozaIcons.coupon),
            contentDescription = "",
            modifier = Modifier
                .size(40.dp)
                .constrainAs(discount, CouponCardRootConstraints())
        )

        // Only a width and a colour are set here. Nothing in this function sets the divider's
        // height, so its extent depends on CouponCardDiscountConstraints.
        Box(
            modifier = Modifier
                .width(1.dp)
                .background(Color(0xFFE6E8EC))
                .constrainAs(divider, CouponCardDiscountConstraints(discount))
        )

        Text(
            text = code,
            modifier = Modifier.constrainAs(heading, CouponCardDividerConstraints(divider)),
            style = TextStyle(
                color = Color(0xFF043A87),
                fontSize = 16.sp,
                fontWeight = FontWeight(700),
                fontFamily = ProximaFonts
            )
        )

        // The label is plain text with no click handler. Both its wording and its red or blue
        // colour follow isApplied.
        Text(
            text = if (isApplied) "REMOVE" else "APPLY",
            modifier = Modifier.constrainAs(cta, CouponCardTrailingConstraints(heading)),
            style = TextStyle(
                color = if (isApplied) Color(0xFFD92D20) else Color(0xFF043A87),
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                fontFamily = ProximaFonts
            )
        )

        // The details column is constrained against three references at once, heading, divider and
        // cta, so moving any of them moves it.
        Column(modifier = Modifier.constrainAs(details, CouponCardHeadingConstraints(heading, divider, cta))) {
            Text(
                text = title,
                style = TextStyle(
                    color = Color(0xFF0F1828),
                    fontSize = 15.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = ProximaFonts
                )
            )
            Text(
                text = desc,
                style = TextStyle(
                    color = Color(0xFF6F747E),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = ProximaFonts,
                    lineHeight = 18.2.sp
                )
            )
        }

        // The info icon is composed on every pass. toolTipText is handed to its constraint set
        // instead of being used to leave the icon out.
        Icon(
            imageVector = Icons.Outlined.Info,
            contentDescription = "",
            tint = Color(0xFF6F747E),
            modifier = Modifier
                .size(14.dp)
                .constrainAs(infoIcon, CouponCardInfoIconConstraints(divider, details, toolTipText))
        )

        // A null toolTipText becomes "", so this text is still composed and still takes part in
        // the layout, placed by a constraint set that also receives toolTipText.
        Text(
            text = toolTipText ?: "",
            modifier = Modifier.constrainAs(tooltip, CouponCardTooltipTextConstraints(details, infoIcon, toolTipText)),
            style = TextStyle(
                color = Color(0xFF6F747E),
                fontSize = 12.sp,
                fontWeight = FontWeight(400),
                fontFamily = ProximaFonts
            )
        )
    }
}
