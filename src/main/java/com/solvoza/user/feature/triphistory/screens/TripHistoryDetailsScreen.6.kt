/*
 * Renders a trip's route as two side-by-side columns: markers on the left and address texts on the
 * right. The optional stop adds an extra marker, text and separator only when it is non-null and
 * non-empty. The same check guards both columns so they gain or lose the stop together. When
 * showShimmer is true, each address text gets a grey shimmering box behind it as a loading
 * placeholder. The text itself is still drawn with whatever strings are passed in.
 */
package com.solvoza.user.feature.triphistory.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.GothamFonts
import com.solvoza.user.core.ui.theme.ProximaFonts
import com.valentinilk.shimmer.shimmer

/**
 * Draws the trip location block: a title, the pickup and drop-off texts with
 * their icons, and an optional stop, with shimmer placeholders when loading.
 */
@Composable
private fun TripLocationInfo(
    fromAdd: String,
    toAdd: String,
    stop: String?,
    showShimmer: Boolean,
    modifier: Modifier = Modifier
) {
    // Background comes before padding in the chain, so the white fill covers the whole block,
    // including the 20dp inset around the content.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The heading is fixed text, not a parameter, and is drawn in the same dark colour that
        // the address texts use at reduced alpha.
        Text(
            text = "Trip Location",
            style = TextStyle(
                fontSize = 16.sp,
                fontFamily = GothamFonts,
                fontWeight = FontWeight(500),
                color = Color(0xFF0F1828),
                letterSpacing = 0.02.sp,
            )
        )
        // CenterVertically lines the marker column up against the text column. That alignment only
        // holds while both columns have matching entries.
        Row(modifier = Modifier.padding(top = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start) {
            // Markers run top to bottom: start logo, connector, drop-off marker, then optionally a
            // second connector and a stop marker. Drop-off therefore comes second here, even
            // though the right-hand column shows the stop text before the drop-off text.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = SolvozaIcons.appLogoWithBg),
                    contentDescription = "",
                    modifier = Modifier
                        .size(20.dp)

                )
                // A 30dp by 3dp Divider is drawn as a short vertical orange bar that links two
                // markers. The rounded clip is applied after sizing, so its corners are cut from
                // that 3dp-wide box.
                Divider(modifier = Modifier
                    .height(30.dp)
                    .width(3.dp)
                    .clip(RoundedCornerShape(10.dp)), color = Color(0xFFF98244))
                // This marker sits beside the second text row. Without a stop, that row is the
                // drop-off address.
                Image(
                    painter = painterResource(id = SolvozaIcons.orangeRect),
                    contentDescription = "",
                    modifier = Modifier
                        .size(20.dp)
                )
                // The same isNullOrEmpty test appears again in the text column. Both must change
                // together or the markers and texts fall out of step.
                if (!stop.isNullOrEmpty()){
                    Divider(modifier = Modifier
                        .height(30.dp)
                        .width(3.dp)
                        .clip(RoundedCornerShape(10.dp)), color = Color(0xFFF98244))
                    Image(
                        painter = painterResource(id = SolvozaIcons.orangeRect),
                        contentDescription = "",
                        modifier = Modifier
                            .size(20.dp)
                    )
                }
            }
            // The horizontal 8dp padding keeps the addresses away from the markers and the block
            // edge. Each row below is a single line, ellipsized when too long.
            Column(modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {

                // Modifier order decides the placeholder shape. The 20dp padding insets the grey
                // shimmering box, and the trailing 24dp padding sits inside that box, insetting
                // the text further. For example, 20 plus 24 puts the text 44dp in from each side
                // of its slot.
                Text(text = fromAdd,
                    modifier = Modifier
                        .fillMaxWidth()

                        .then(
                            if (showShimmer) Modifier.width(90.dp)
                                .padding(horizontal =20.dp).shimmer().background(Color.LightGray)
                            else Modifier
                     )
                          .padding(horizontal = 24.dp),overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(fontSize = 15.sp,
                    lineHeight = 20.sp,
                    fontFamily = ProximaFonts,
                    fontWeight = FontWeight(400),
                    color = Color(0xB20F1828)
                    ))

                // The light-grey tinted curved image, stretched to full width, separates each
                // address from the next one.
                Image(
                    painter = painterResource(id = SolvozaIcons.curvedDivider),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth(),
                    colorFilter = ColorFilter.tint(Color.LightGray)
                )
                if (!stop.isNullOrEmpty()){
                    // Unlike the other two texts, this one has no fillMaxWidth. Its shimmer box is
                    // therefore sized by the 90dp width rather than by the full column.
                    Text(text = stop,
                        modifier = Modifier
                            .then(
                                if (showShimmer) Modifier.width(90.dp)
                                    .padding(horizontal =20.dp).shimmer().background(Color.LightGray)
                                else Modifier
                            )
                            .padding(horizontal = 24.dp),overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(fontSize = 15.sp,
                            lineHeight = 20.sp,
                            fontFamily = ProximaFonts,
                            fontWeight = FontWeight(400),
                            color = Color(0xB20F1828)
                        )
                    )
                    // This separator is drawn only when a stop exists, so it never appears below
                    // the final address.
                    Image(
                        painter = painterResource(id = SolvozaIcons.curvedDivider),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth(),
                        colorFilter = ColorFilter.tint(Color.LightGray)
                    )
                }
                // The drop-off placeholder has no width limit, so its grey box spans the full
                // column minus the 20dp padding on each side.
                Text(text = toAdd,
                    modifier = Modifier
                        .fillMaxWidth()
                        .then(
                            if (showShimmer) Modifier
                                .padding(horizontal = 20.dp).shimmer().background(Color.LightGray)
                            else Modifier
                        )
                        .padding(horizontal = 24.dp),overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(fontSize = 15.sp,
                    lineHeight = 20.sp,
                    fontFamily = ProximaFonts,
                    fontWeight = FontWeight(400),
                    color = Color(0xB20F1828)))

            }

        }

    }
}
