/*
 * Stacks a fixed 80dp picture above gray, centred text, while the caller's modifier sizes and
 * places the whole column.
 */
package com.solvoza.user.core.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.ProximaFonts
import com.solvoza.user.core.ui.theme.brandGray

/**
 * The empty-box picture over a one-line message, for lists that have nothing to show.
 */
@Composable
fun EmptyDataInfo(infoText: String, modifier: Modifier = Modifier) {
    // Children are centred across the column's width, with 12dp between the picture and the text.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // contentDescription is null, so accessibility services skip the picture and read only the
        // message.
        Image(
            painter = painterResource(id = SolvozaIcons.emptyBox),
            contentDescription = null,
            modifier = Modifier.size(80.dp)
        )
        // TextAlign.Center centres the text within its width, and no maxLines is set here.
        Text(
            text = infoText,
            style = TextStyle(
                color = brandGray,
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                fontFamily = ProximaFonts,
                textAlign = TextAlign.Center
            )
        )
    }
}
