/*
 * Renders the body of an account status error screen: an error icon, a heading and, for deleted
 * accounts only, a description, all centred in a tinted full-size column. The texts come from the
 * first entry of the static-file response metadata, and the userType string chooses between the
 * deleted and blocked wording. The instance is itself a composable lambda over ColumnScope, so it
 * can be passed wherever column content of that type is expected.
 */
package com.solvoza.user.dev.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvoza.user.core.model.response.StaticFileResponse
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.ProximaFonts

/**
 * userType is tested against "delete" twice, once for the heading and once for the description; a
 * null staticFiles makes every text empty without failing.
 */
internal class ErrorMessageColumnContent(
    private val userType: String,
    private val staticFiles: StaticFileResponse?,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(c: ColumnScope) {
        c.run {
            // The background comes before the padding in the modifier chain, so the tint also
            // covers the 60 dp gap at the top. Children stack from the top and are centred
            // horizontally.
            Column(
                modifier = Modifier
                    .background(Color(0xFFFFF8F8))
                    .fillMaxSize()
                    .padding(top = 60.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = SolvozaIcons.error),
                    contentDescription = "",
                    modifier = Modifier.size(46.dp)
                )


                // userType "delete" matches in any case; every other value, including empty,
                // shows the blocked text. Missing text falls back to an empty string, and an empty
                // data list throws on get(0).
                Text(
                    text = if (userType.equals(other = "delete", ignoreCase = true)) {
                        staticFiles?.data?.get(0)?.metadata?.yourAccountHasDeletedText ?: ""
                    } else {
                        staticFiles?.data?.get(0)?.metadata?.yourAccountHasBlockedText ?: ""
                    },
                    modifier = Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp),
                    style = TextStyle(
                        fontSize = 20.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = ProximaFonts,
                    ),
                    color = Color(0xFF232E59),
                    textAlign = TextAlign.Center,
                    lineHeight = 29.sp,
                )

                // This is the same case-insensitive test as the heading's, so the description
                // appears only with the deleted heading. For example, "DELETE" shows both texts,
                // while "blocked" shows only the heading.
                if (userType.equals(other = "delete", ignoreCase = true)) {
                    // Smaller regular-weight body text sits 2 dp under the heading and keeps the
                    // same 16 dp side insets and 29 sp line height.
                    Text(
                        text = staticFiles?.data?.get(0)?.metadata?.yourAccountHasDeletedDesc
                            ?: "",
                        modifier = Modifier.padding(start = 16.dp, top = 2.dp, end = 16.dp),
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W400,
                            fontFamily = ProximaFonts
                        ),
                        color = Color(0xFF0F1828),
                        textAlign = TextAlign.Center,
                        lineHeight = 29.sp,
                    )
                }
            }
        }
    }
}
