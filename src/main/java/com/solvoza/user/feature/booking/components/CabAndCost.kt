/*
 * Draws one fare tile for a cab type in a ConstraintLayout. The type string, matched without
 * regard to case, picks the cab icon, and isFastest picks the background image. The background is
 * pinned to the right edge, the cab icon sits to the left of the fare column, and the column holds
 * the price plus, when discountedFare is non-empty, a coupon mark beside that amount struck
 * through. The taxi type changes the layout: the 80dp side icon is hidden, a 60dp icon is drawn
 * above a smaller price inside the column, and the column stays top-anchored instead of centring
 * on the icon.
 */
package com.solvoza.user.feature.booking.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Visibility
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.brandGray
import com.solvoza.user.core.ui.theme.ProximaFonts

@Composable
fun CabAndCost(
    cabType:String = "Taxi",
    fare:String = "123",
    discountedFare:String = "123",
    isFastest:Boolean =  true,
    modifier: Modifier = Modifier
){
   // Any string that is not taxi, compact or executive, including an empty one, falls through to
   // the luxury icon.
   val icon = when{
       cabType.equals("taxi", ignoreCase=true)-> SolvozaIcons.taxi
       cabType.equals("compact", ignoreCase=true)-> SolvozaIcons.compact
       cabType.equals("executive", ignoreCase=true)-> SolvozaIcons.executive
       else-> SolvozaIcons.luxury
   }

    val background =if (isFastest) {
        SolvozaIcons.fastBg
    } else{
        SolvozaIcons.cabBackground
    }

    ConstraintLayout(modifier = modifier) {
        // The icon links to fareRef.start, so where the fare column ends up decides where the side
        // icon lands.
        val (backgroundRef,cabIcon,fareRef)= createRefs()
        Image(
            painter = painterResource(background),
            contentDescription = "background",
            modifier = Modifier.constrainAs(backgroundRef){
                // No start link is set, so the background hugs the right edge at its own width,
                // and FillBounds stretches the image to the bounds it is given.
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
                top.linkTo(parent.top)
            },
            contentScale = ContentScale.FillBounds
            )

       Image(painter = painterResource(icon),
           contentDescription = "cab type",
           modifier = Modifier
               .size(80.dp)
               .constrainAs(cabIcon) {
               // The icon's end meets the column's start, which places it directly left of the
               // price.
               end.linkTo(fareRef.start)
               top.linkTo(parent.top)
               bottom.linkTo(parent.bottom)
                   // Taxis show their icon inside the fare column instead
                   if (cabType.equals("taxi", ignoreCase=true)) {
                       // Gone collapses the 80dp image so it takes no layout space, and Visible
                       // restores it for every other type.
                       visibility = Visibility.Gone
                   }else{
                       visibility = Visibility.Visible
                   }
           })

        Column(
            modifier = Modifier.constrainAs(fareRef){
                end.linkTo(parent.end, margin = 10.dp)
                top.linkTo(parent.top)
                // Other types centre the column on the 80dp icon; a taxi keeps only its top link,
                // because the icon it would centre on is gone.
                if (!cabType.equals("taxi", ignoreCase=true)) {
                    centerVerticallyTo(cabIcon)
                }
            },
            horizontalAlignment = Alignment.End,
            verticalArrangement =Arrangement.Top
        ) {
            // This uses the same check as the visibility block above, so any cab type shows
            // exactly one of the two icon images.
            if (cabType.equals("taxi", ignoreCase=true)) {
                Image(painter = painterResource(icon),
                    contentDescription = "cab type",
                    modifier = Modifier
                        .size(60.dp))
            }
                // A taxi's price drops to 16sp so it sits under the 60dp icon, while other types
                // use 20sp.
                Text(
                text = fare,
                color = Color(4282147757),
                style = TextStyle(
                    fontSize = if (cabType.equals("taxi", ignoreCase=true)) 16.sp else 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = ProximaFonts,
                    textAlign = TextAlign.Right,
                ),

                )
            // Passing "" hides both the coupon and the struck amount; the default "123" shows
            // them.
            if (discountedFare.length > 0) {
                    Row(
                        modifier = Modifier,
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // The 4dp horizontal padding sits inside the 24dp size, leaving a
                        // 16dp-wide area for the coupon drawing.
                        Image(
                            painter = painterResource(SolvozaIcons.coupon),
                            contentDescription = "",
                            modifier = Modifier
                                .size(24.dp)
                                .padding(horizontal = 4.dp)
                        )
                        Text(
                            text = discountedFare,
                            textDecoration = TextDecoration.LineThrough,
                            style = TextStyle(
                                color = brandGray,
                                fontSize = 14.sp,
                                lineHeight = 18.2.sp,
                                fontWeight = FontWeight(400),
                                fontFamily = ProximaFonts,
                                textAlign = TextAlign.Right,
                            ),

                            )
                    }
            }

        }

    }
}
