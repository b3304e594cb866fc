/*
 * Shows a price as a currency symbol followed by the price in bold, laid out with
 * ConstraintLayout. When strike is enabled, it also shows a faded, struck-through old price at the
 * bottom. Each text is positioned by constraints to the end of another, so the order on screen
 * comes from the links and not from the order of the Text calls.
 */
package com.solvoza.user.feature.booking.components

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.solvoza.user.core.ui.theme.GothamFonts
import com.solvoza.user.core.ui.theme.ProximaFonts

/**
 * strikedPrice must be passed even when isStrikeEnabled is false, in which case it is never shown.
 */
@Composable
fun PriceWithCurrencyText(
    price: String,
    modifier: Modifier=Modifier,
    currencySymbol: String="₹",
    // Dividing by the font scale keeps the size independent of the system font scaling
    priceFontSize: TextUnit=(24 / LocalDensity.current.fontScale).sp,
    isStrikeEnabled: Boolean=false,
    strikedPrice: String
) {
    ConstraintLayout (modifier=modifier){
        val (currency, priceText, strikedCurrency,strikedPriceText) = createRefs()
        Text(
            text = currencySymbol,
            modifier = Modifier.constrainAs(currency){
                top.linkTo(parent.top,margin=4.dp)
                // The symbol is linked after the struck price, so when strike is enabled the old
                // price comes first.
                start.linkTo(strikedPriceText.end, margin = 4.dp)
            },
            fontSize = (24 / LocalDensity.current.fontScale).sp,
            fontWeight = FontWeight.W400,
            fontFamily = GothamFonts,
        )
        Text(
            text = price,
            modifier = Modifier.constrainAs(priceText){
                // Symbol and price share the same 4 dp top offset, so their tops line up even when
                // priceFontSize differs from 24.
                top.linkTo(parent.top,margin=4.dp)
                start.linkTo(currency.end, margin = 4.dp)
            },
            fontSize = priceFontSize,
            fontWeight = FontWeight.W700,
            fontFamily = ProximaFonts,
        )
        if(isStrikeEnabled){
            Text(
                text = "$currencySymbol $strikedPrice",
                modifier = Modifier.constrainAs(strikedPriceText){
                    start.linkTo(strikedCurrency.end, margin = 4.dp)
                    bottom.linkTo(parent.bottom,margin=4.dp)
                },
                color = LocalTextStyle.current.color.copy(alpha = 0.3f),
                fontSize = (16 / LocalDensity.current.fontScale).sp,
                fontWeight = FontWeight.W400,
                fontFamily = ProximaFonts,
                style = TextStyle(textDecoration = TextDecoration.LineThrough)
            )
        }

    }

}
