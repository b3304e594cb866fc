/*
 * Shows a full-width panel saying no cab was found, with an error icon, a heading, a description
 * and two buttons. All text comes from the caller, and the buttons only call the callbacks they
 * are given, so the composable keeps no state. A ConstraintLayout stacks each piece below the one
 * above it.
 */
package com.solvoza.user.feature.booking.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.constraintlayout.compose.ConstraintLayout
import com.solvoza.user.core.ui.components.ButtonType
import com.solvoza.user.core.ui.components.SolvoZaButton
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.GothamFonts
import com.solvoza.user.core.ui.theme.ProximaFonts

/**
 * Since modifier has a default and comes before the required strings, a caller that leaves it out
 * must pass noCab, tryAgainTitle, retryCta and goHomeCta by name.
 */
@Composable
fun NoCabsFoundDialog(
  onGoHomeClick: () -> Unit,
  onRetryClick: () -> Unit,
  modifier: Modifier = Modifier,
  noCab: String,
  tryAgainTitle: String,
  retryCta: String,
  goHomeCta: String,
) {
  // The caller's modifier comes first, so the full width and the padding are added after whatever
  // it already sets.
  ConstraintLayout(modifier
    .fillMaxWidth()
    .padding(horizontal = 16.dp, vertical = 32.dp)) {
    val (icon, title, description, buttonsLayout) = createRefs()
    Image(
      painter = painterResource(id = SolvozaIcons.error),
      contentDescription = "error icon",
      modifier = Modifier
        .constrainAs(icon) {
          top.linkTo(parent.top)
          start.linkTo(parent.start)
          end.linkTo(parent.end)
          centerHorizontallyTo(parent)
        }
        .padding(bottom = 10.dp)
    )
    Text(
      modifier = Modifier.constrainAs(title) {
        top.linkTo(icon.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        // The heading is centred on the icon, not just on the parent.
        centerHorizontallyTo(icon)
      },
      text = noCab,
      textAlign = TextAlign.Center,
      style = TextStyle(
        color = Color(0xFF0F1828),
        fontFamily = GothamFonts,
        fontWeight = FontWeight(500),
        fontSize = 18.sp,
        letterSpacing = 0.03.sp
      )
    )
    Text(
      text = tryAgainTitle,
      style = TextStyle(
        color = Color(0xB20F1828),
        fontFamily = ProximaFonts,
        fontWeight = FontWeight(400),
        fontSize = 16.sp,
        textAlign = TextAlign.Center,
        lineHeight = 20.8.sp
      ),
      modifier = Modifier
        .padding(top = 10.dp)
        .constrainAs(description) {
          top.linkTo(title.bottom)
          start.linkTo(parent.start)
          end.linkTo(parent.end)
        }
    )
    Row(
      modifier = Modifier
        .padding(top = 60.dp)
        .fillMaxWidth()
        .constrainAs(buttonsLayout) {
          // Linking to both the description and the parent bottom makes the buttons the last item,
          // 60 dp below the text.
          top.linkTo(description.bottom)
          bottom.linkTo(parent.bottom)
        },
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.spacedBy(20.dp)
    ) {
      // Equal weights split the width left after the 20 dp gap, so a 328 dp row gives each button
      // 154 dp.
      SolvoZaButton(
        text = retryCta,
        onClick = onRetryClick,
        modifier = Modifier.weight(0.5f),
        buttonType = ButtonType.OUTLINED
      )
      // With no buttonType set, this button takes SolvoZaButton's default type, unlike the
      // outlined retry button.
      SolvoZaButton(
        text = goHomeCta,
        onClick = onGoHomeClick,
        modifier = Modifier.weight(0.5f)
      )
    }
  }
}
