/*
 * Lays out the pickup confirmation sheet for a booking: a cab image picked from the cab type, an
 * ETA element, a title row with a passenger count, a descriptive line, a coupon card and a price
 * box, all positioned with ConstraintLayout references. The top-level composable keeps no booking
 * logic beyond choosing which price string goes into which slot of the price box. It takes every
 * string and flag from the caller and passes the callbacks on unchanged. CouponCard switches
 * between a points mode with a checkbox and a coupon mode that depends on whether code is empty,
 * and it reports taps back through onClickChange and onClickCheckBox.
 */
package com.solvoza.user.feature.booking.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.GothamFonts
import com.solvoza.user.core.ui.theme.ProximaFonts

/**
 * The checkbox state belongs to the caller: after onClickCheckBox fires, the caller must pass the
 * new isCheckBoxClicked back in before the points discount shows in the price box.
 */
@Composable
fun CabSolvoZaConfirmPickupBottomSheetContent(
    modifier: Modifier = Modifier,
    onSwipe: () -> Unit = {},
    price: String,
    duration: Int,
    maxPassengers: Int,
    cabType: String,
    onClickCheckBox: (Boolean) -> Unit,
    code: String,
    desc: String,
    onClickChange: () -> Unit,
    onClickChangePayment: () -> Unit,
    paymentMethod: String,
    isPointsApplied: Boolean,
    isCouponApplied: Boolean,
    strikedPrice: String,
    isCheckBoxClicked: Boolean,
    comfyText: String,
    solvozaText: String,
    swipeToSolvoZaCta: String
) {
    // Keyed on price, so a later change to the price parameter resets the state to the new
    // value.
    val updatedPrice = remember(price) { mutableStateOf(price) }
    // Like updatedPrice, this is keyed on strikedPrice and follows later values of the
    // parameter.
    val updatedStrikedPrice = remember(strikedPrice) { mutableStateOf(strikedPrice) }

  ConstraintLayout(modifier = modifier.fillMaxWidth()) {
    // Each of the six references goes to exactly one child, and each constrainAs must use its own
    // reference. The coupon card's bottom is tied to priceCard's top, so it sits in the space
    // between the descriptive text and the price box.
    val (cabIcon, cabEta, cabTypeRef, comfyChoice, priceCard, couponCard) = createRefs()

    // Matching ignores case, so "TAXI" and "Taxi" both pick the taxi image. Any other type, an
    // empty string included, falls through to the luxury image.
    val image = if (cabType.equals("taxi", true)) {
      SolvozaIcons.taxi
    } else if (cabType.equals("compact", true)) {
      SolvozaIcons.compact
    } else if (cabType.equals("executive", true)) {
      SolvozaIcons.executive
    } else {
      SolvozaIcons.luxury
    }

    // Linking both top and bottom to the parent centres the image vertically over the whole sheet
    // height, so it sits beside the rows on its right rather than above them.
    Image(
        modifier =
            Modifier.constrainAs(cabIcon) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }.width(170.dp).height(141.dp),
        painter = painterResource(image),
        contentDescription = "cab type",
    )

    // With start and end both linked to the parent, a horizontalBias of 0.57 puts the element a
    // little right of centre, where 0.5 would centre it exactly.
    CabZapETA(
        duration = duration,
        modifier =
            Modifier.constrainAs(cabEta) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                horizontalBias = 0.57f
            }.width(59.dp).height(56.dp),
    )

    // The row is anchored from the icon's end to the parent's end with a bias of 0.34, so it sits
    // nearer the image than the right edge within the width that is left.
    Row(
        modifier =
            Modifier.constrainAs(cabTypeRef) {
                top.linkTo(parent.top)
                start.linkTo(cabIcon.end)
                end.linkTo(parent.end)
                horizontalBias = 0.34f
            },
        verticalAlignment = Alignment.Bottom,
        horizontalArrangement = Arrangement.Start,
    ) {
      // The text joins the two strings with a single space, so solvozaText "Go" and cabType "taxi"
      // give "Go taxi". cabType keeps its original casing here, even though the image match above
      // ignored case.
      Text(
          text = "$solvozaText $cabType",
          color = Color(0xFF0F1828),
          style =
              TextStyle(
                  fontSize = 24.sp,
                  fontFamily = GothamFonts,
                  fontWeight = FontWeight(700),
                  letterSpacing = 0.04.sp,
              ),
      )

      NoOfPaxPerCar(
          maxPassengers.toString(),
          modifier = Modifier.padding(start = 4.dp, bottom = 2.dp),
          iconTint = Color(0xFF0F1828),
      )
    }

    // Starting at cabTypeRef.start keeps this line aligned with the left edge of the title row
    // above it.
    Text(
        modifier =
            Modifier.constrainAs(comfyChoice) {
                top.linkTo(cabTypeRef.bottom)
                start.linkTo(cabTypeRef.start)
                end.linkTo(parent.end)
            },
        text =comfyText,
        color = Color(0xB20F1828),
        style =
            TextStyle(
                fontSize = 15.sp,
                lineHeight = 20.sp,
                fontFamily = ProximaFonts,
                fontWeight = FontWeight(400),
            ),
    )

    CouponCard(
        modifier =
            Modifier.constrainAs(couponCard) {
                top.linkTo(comfyChoice.bottom)
                bottom.linkTo(priceCard.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
        code = code,
        description = desc,
        onClickChange = onClickChange,
        isPointsApplied = isPointsApplied,
        isCheckBoxClicked = isCheckBoxClicked,
        onClickCheckBox = onClickCheckBox,
    )

    // Whenever the discount condition holds, the box gets strikedPrice's value as price and
    // price's value as strikedPrice; otherwise both slots carry the regular price. Strike-through
    // is asked for under that same condition but never for a taxi, with case ignored.
    BookingPriceConfirmBox(
        modifier =
            Modifier.constrainAs(priceCard) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
        // Show the discounted price once points or a coupon apply
        price =
            if (isPointsApplied && isCheckBoxClicked || isCouponApplied) {
              updatedStrikedPrice.value
            } else {
              updatedPrice.value
            },
        onClickChangePayment = onClickChangePayment,
        paymentMethod = paymentMethod,
        isStrikeEnable = (isCouponApplied || (isPointsApplied && isCheckBoxClicked)) && !cabType.equals("taxi", true),
        onSwipe = onSwipe,
        strikedPrice = updatedPrice.value,
        swipeToSolvozaCta = swipeToSolvoZaCta
    )
  }
}


/**
 * Renders one of three looks: points mode when isPointsApplied is true, coupon mode when code is
 * not empty, and an empty-code mode otherwise. Points mode wins even when a code is also present.
 */
@Composable
fun CouponCard(
    modifier: Modifier,
    code: String,
    description: String,
    onClickChange: () -> Unit,
    isPointsApplied: Boolean,
    isCheckBoxClicked: Boolean,
    onClickCheckBox: (Boolean) -> Unit
) {
  // The fill uses the same base colour as sideColor at 10% alpha, so the border and the background
  // always match the chosen mode.
  val cardColor =
      if (isPointsApplied) Color(0xFF0A3E8A).copy(alpha = 0.10f)
      else if (code.isNotEmpty()) Color(0xFF01800D).copy(alpha = 0.10f) else Color(0xFF4225EE).copy(alpha = 0.1f)
  val sideColor = if (isPointsApplied) Color(0xFF0A3E8A) else if (code.isNotEmpty()) Color(0xFF01800D) else Color(0xFF4225EE)

  ConstraintLayout(
      modifier =
          modifier
              .fillMaxWidth()
              .wrapContentHeight()
              .background(cardColor, RoundedCornerShape(14.dp))
              .border(1.dp, sideColor, shape = RoundedCornerShape(14.dp))
              .clickable {
                // The whole card only opens the coupon picker while no code is set
                if (code.isEmpty()) {
                  onClickChange()
                }
              }) {
        // check is created even when no Checkbox is placed. Other children only link to it when
        // isPointsApplied is true, which is exactly when the Checkbox exists.
        val (icon, couponCode, changeCta, couponDesc, discount, check) = createRefs()

        Image(
            painter = painterResource(id = SolvozaIcons.coupon),
            contentDescription = "",
            modifier =
                Modifier.size(40.dp).constrainAs(icon) {
                  // The top margin is 8dp in points mode and 7dp otherwise, so the icon lines up
                  // with the text offsets that differ between the modes.
                  top.linkTo(parent.top,  if(isPointsApplied) 8.dp else 7.dp)
                  start.linkTo(parent.start, 16.dp)
                  bottom.linkTo(parent.bottom, 8.dp)
                },
        )

        // The box is fixed at 10.5dp square. Toggling it only calls onClickCheckBox with the new
        // value; the tick shown changes only when the caller passes a new isCheckBoxClicked.
        if (isPointsApplied) {
          Checkbox(
              modifier =
                  Modifier.constrainAs(check) {
                    top.linkTo(parent.top, 8.5.dp)
                    end.linkTo(parent.end)
                    height = Dimension.value(10.5.dp)
                    width = Dimension.value(10.5.dp)
                  },
              checked = isCheckBoxClicked,
              onCheckedChange = { onClickCheckBox(it) },
          )

        }

        // The spans are appended back to back, with no separator added here. In coupon mode the
        // code "SAVE" gives “SAVE”applied. In points mode the text is "Use" followed directly by
        // code.
        val partialSpan = buildAnnotatedString {
          if (!isPointsApplied) {
            withStyle(
                SpanStyle(
                    color = Color(0xFF0F1828),
                    fontSize = 18.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = ProximaFonts,
                ),
            ) {
              append("\u201c$code\u201d")
            }
            withStyle(
                SpanStyle(
                    color = Color(0xFF0F1828),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = ProximaFonts,
                ),
            ) {
              append("applied")
            }
          } else {
            withStyle(
                SpanStyle(
                    color = Color(0xFF0F1828),
                    fontSize = 18.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = ProximaFonts,
                ),
            ) {
              append("Use")
            }
            withStyle(
                SpanStyle(
                    color = Color(0xFF0F1828),
                    fontSize = 18.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = ProximaFonts,
                ),
            ) {
              append(code)
            }
          }
        }

        // The top offset is 11.5dp in points mode and 10.5dp otherwise. In points mode the text is
        // held between the icon and the checkbox. With a non-empty code, a bias of 0 left-aligns
        // it between its anchors instead of centring it.
        Text(
            modifier =
                Modifier.constrainAs(couponCode) {
                  top.linkTo(parent.top, if(isPointsApplied) 11.5.dp else 10.5.dp)
                  if (isPointsApplied) {
                    end.linkTo(check.start, 6.dp)
                  }
                  start.linkTo(icon.end)
                  if (code.isNotEmpty()) {
                    horizontalBias = 0f
                  }
                },
            text = partialSpan,
        )

        // This headline is composed in every mode at a fixed 6dp from the top. When code is empty,
        // couponDesc is placed below it.
        Text(
            text = "Get a Discounted Fare",
            modifier = Modifier.constrainAs(discount) {
              top.linkTo(parent.top,  6.dp)
              if(isPointsApplied){
                end.linkTo(check.start)
              }

              start.linkTo(icon.end)
              if (code.isNotEmpty()) {
                horizontalBias = 0f
              }
            },
            style = TextStyle(
                fontSize = 15.sp,
                fontWeight = FontWeight(600),
                fontFamily = ProximaFonts,
                color = Color(0xFF4225ED),
            )
        )

        // Centred vertically on couponCode and placed 9dp after it. Its own clickable calls
        // onClickChange in every mode, unlike the card-wide click, which needs an empty code.
        Text(
            modifier =
                Modifier.constrainAs(changeCta) {
                  top.linkTo(couponCode.top)
                  bottom.linkTo(couponCode.bottom)
                  start.linkTo(couponCode.end, 9.dp)
                  end.linkTo(parent.end, 9.dp)
                  width = Dimension.wrapContent
                  if (code.isNotEmpty()) {
                    horizontalBias = 0f
                  }

                }
                .clickable { onClickChange() },
            text = "Change",
            style =
                TextStyle(
                    fontSize = 14.sp,
                    fontFamily = ProximaFonts,
                    fontWeight = FontWeight(600),
                    color = Color(0xFFF1554C),
                ),
        )

        // When a code is set, the description goes below the code line; when code is empty, it
        // goes below the discount headline. preferredWrapContent lets it shrink to fit between its
        // anchors, and maxLines 1 with an ellipsis cuts long text. The 11dp bottom padding leaves
        // space under the last line of the card.
        Text(
            modifier =
                Modifier.constrainAs(couponDesc) {
                  if (isPointsApplied) {
                      end.linkTo(check.start, 6.dp)
                  }
                  start.linkTo(icon.end)
                  if (code.isNotEmpty()) {
                      top.linkTo(couponCode.bottom)
                  } else {
                      top.linkTo(discount.bottom)
                  }
                  width = Dimension.preferredWrapContent
                  horizontalBias = 0f

                }
                .padding(bottom = 11.dp),
            text = description,
            style =
                TextStyle(
                    fontSize = 14.sp,
                    fontFamily = ProximaFonts,
                    fontWeight = FontWeight(400),
                    color = Color(0xFF00800C),
                    lineHeight = 18.2.sp,
                ),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
      }
}
