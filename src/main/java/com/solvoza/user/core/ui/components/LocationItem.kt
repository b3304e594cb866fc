/*
 * Renders one tappable location row with an icon, an optional one-line title and a one-line
 * address, placed by ConstraintLayout. An empty route turns the row into a recent-entry form: the
 * recent icon is shown, the title is dropped from layout, and the address is anchored beside the
 * icon instead of under the title. The caller supplies the click handler, and enabled gates only
 * the click, not the colors.
 */
package com.solvoza.user.core.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.SolvozaTheme

@Composable
fun LocationItem(
    route: String,
    routeAddress: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // Clip comes before clickable so the ripple stays inside the 10dp rounded corners, and padding
    // comes after it so the 5dp inset is still part of the touch area.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .clickable(enabled = enabled, onClick = onClick)
            .padding(vertical = 5.dp)
    ) {
        val (iconRef, routeRef, addressRef) = createRefs()
        // For example, route "" with address "Main St" shows the recent icon and only the address
        // line.
        val icon = if (route.isEmpty())
            SolvozaIcons.recent else SolvozaIcons.location
        // A tint of Color.Unspecified draws the drawable in its own colors.
        Icon(
            painter = painterResource(icon),
            contentDescription = "icon",
            modifier = Modifier
                .height(18.dp)
                .constrainAs(iconRef) {
                    start.linkTo(parent.start, margin = 8.dp)
                    top.linkTo(parent.top, margin = 4.dp)
                },
            tint = Color.Unspecified
        )
        Text(
            text = route,
            modifier = Modifier
                .constrainAs(routeRef) {
                    top.linkTo(parent.top)
                    start.linkTo(iconRef.end, margin = 10.dp)
                    end.linkTo(parent.end, margin = 16.dp)
                    width = Dimension.fillToConstraints
                    // Gone takes the title out of layout entirely, which is why the address
                    // constraints below also branch on route.isEmpty().
                    visibility = if (route.isEmpty()) Visibility.Gone else Visibility.Visible
                },
            color = SolvozaTheme.colors.primaryText,
            fontWeight = FontWeight.W600,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = SolvozaTheme.typography.titleMedium
        )
        Text(
            text = routeAddress,
            modifier = Modifier
                .constrainAs(addressRef) {
                    // Without a route title the address sits next to the icon
                    if (route.isEmpty()) {
                        start.linkTo(iconRef.end, margin = 10.dp)
                        // With no title above it, the address is centered on the 18dp icon's
                        // height.
                        centerVerticallyTo(iconRef)
                    } else {
                        // Sharing the title's start keeps both texts at the same 10dp inset after
                        // the icon.
                        start.linkTo(routeRef.start)
                        top.linkTo(routeRef.bottom)
                    }
                    end.linkTo(parent.end)
                    // fillToConstraints lets long addresses ellipsize on one line, though unlike
                    // the title there is no 16dp end margin.
                    width = Dimension.fillToConstraints
                },
            color = SolvozaTheme.colors.secondaryText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = SolvozaTheme.typography.titleSmall
        )
    }

}
