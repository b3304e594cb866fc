/*
 * Renders a tappable row of a map icon and an underlined "Select from map" label, and passes each
 * click to the caller's onClick. The row clips to rounded corners before becoming clickable, so
 * the bounded ripple stays inside the 12dp corners, and only then adds padding around the content.
 */
package com.solvoza.user.core.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.GothamFonts

@Composable
fun SelectFromMapBtn(
    onClick:()->Unit,
    modifier: Modifier = Modifier

) {
    // Remembered so the same interaction source survives recomposition, and the ripple indication
    // reads press states from it.
    val MutableInteractionSource=remember {
        MutableInteractionSource()
    }
    // Modifier order matters: clip, then clickable, then padding, so the whole padded area takes
    // taps and shows the ripple while the content sits 16dp by 12dp inside; the children are 5dp
    // apart and centered.
    Row(modifier = modifier
        .clip(shape = RoundedCornerShape(12.dp))
        .clickable(
            indication = ripple(
                bounded = true,
                color = Color(0x8F2196F3)
            ), interactionSource = MutableInteractionSource,
            onClick = onClick,

            )
        .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp,Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically) {
        // ContentScale.None draws the icon at its own size without scaling it.
        Image(
            painter = painterResource(id = SolvozaIcons.selectFromMap),
            contentDescription = "image description",
            contentScale = ContentScale.None,

            )
        // The label text and its style are fixed here, so callers cannot change them.
        Text(
            text = "Select from map",
            color = Color(0xFF043A87),
            style = TextStyle(
                fontFamily = GothamFonts,
                fontWeight = FontWeight(500),
                fontSize = 16.sp,
                textDecoration = TextDecoration.Underline,
                textAlign = TextAlign.Center,
                letterSpacing = 0.02.sp,
            ),
            )
    }
}
