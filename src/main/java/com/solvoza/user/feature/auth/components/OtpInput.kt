/*
 * Renders a four-cell one-time-code field on top of the OhTeePee input library and forwards every
 * edit to the caller. The caller owns the code string and passes it back in as `otp`, so the field
 * shows only what the caller stores. The focused cell reuses the default look, an error shows a
 * primary-colour border, and the cursor cell gets a red border. Each cell has an orange rounded
 * backing drawn behind it.
 */
package com.solvoza.user.feature.auth.components

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.composeuisuite.ohteepee.OhTeePeeInput
import com.composeuisuite.ohteepee.configuration.OhTeePeeCellConfiguration
import com.composeuisuite.ohteepee.configuration.OhTeePeeConfigurations
import com.solvoza.user.core.ui.theme.SolvozaTheme
import com.solvoza.user.core.ui.theme.brandOrange

@Composable
fun OtpInput(
    otp: String,
    onValueChange: (newString: String, isComplete: Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // All other cell states are built from this one, so they share its 12dp corners.
    val cellDefaultConfiguration = OhTeePeeCellConfiguration.withDefaults(
        shape = RoundedCornerShape(12.dp),
        borderColor = Color(0x0F182833),
        borderWidth = 2.dp
    )

    val cellCursorConfiguration =
        cellDefaultConfiguration.copy(borderColor = Color.Red, borderWidth = 2.dp)

    // `onValueChange` passes the library's value and completion flag through unchanged.
    OhTeePeeInput(
        otp,
        onValueChange = { newValue, isComplete -> onValueChange(newValue, isComplete) },
        configuration =
        OhTeePeeConfigurations.withDefaults(
            4,
            defaultCellConfiguration = cellDefaultConfiguration,
            selectedCellConfiguration = cellDefaultConfiguration,
            errorCellConfiguration = cellDefaultConfiguration.copy(
                borderColor = SolvozaTheme.colors.primary,
                borderWidth = 2.dp
            ),
            cursorConfiguration = cellCursorConfiguration,
            cellModifier =
            Modifier
                .padding(horizontal = 9.dp)
                .width(60.dp)
                .height(65.dp)
                .drawBehind {
                    // The rectangle fills the cell's own bounds and uses the 12dp radius of the
                    // cell shape. The offset that follows lifts the cell 3dp but not this backing,
                    // so an orange strip about 3dp high shows along the bottom.
                    drawRoundRect(
                        brandOrange,
                        topLeft = Offset(0f, 0f),
                        cornerRadius = CornerRadius(12.dp.toPx())
                    )
                }
                .offset(y = (-3).dp),
            cursorColor = SolvozaTheme.colors.primary,
            separator = "-"
        ),
        modifier = modifier
    )
}
