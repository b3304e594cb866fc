// Stand-in for the OhTeePee library (com.composeuisuite:ohteepee), which no registry here serves:
// only the configuration members that the app calls.
package com.composeuisuite.ohteepee.configuration

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** How one cell is outlined. */
data class OhTeePeeCellConfiguration(
    val shape: Shape,
    val borderColor: Color,
    val borderWidth: Dp
) {
    companion object {
        fun withDefaults(
            shape: Shape = RoundedCornerShape(8.dp),
            borderColor: Color = Color.Gray,
            borderWidth: Dp = 1.dp
        ) = OhTeePeeCellConfiguration(shape, borderColor, borderWidth)
    }
}

/**
 * The look of the whole input: [cellsCount] cells, each drawn with [cellModifier] and the
 * configuration of its state (empty: default, holding a digit: selected, taking the next digit while
 * focused: cursor, any cell while the value is marked invalid: error), with [separator] between
 * neighbouring cells.
 */
class OhTeePeeConfigurations(
    val cellsCount: Int,
    val defaultCellConfiguration: OhTeePeeCellConfiguration,
    val selectedCellConfiguration: OhTeePeeCellConfiguration,
    val errorCellConfiguration: OhTeePeeCellConfiguration,
    val cursorConfiguration: OhTeePeeCellConfiguration,
    val cellModifier: Modifier,
    val cursorColor: Color,
    val separator: String
) {
    companion object {
        fun withDefaults(
            cellsCount: Int,
            defaultCellConfiguration: OhTeePeeCellConfiguration = OhTeePeeCellConfiguration.withDefaults(),
            selectedCellConfiguration: OhTeePeeCellConfiguration = defaultCellConfiguration,
            errorCellConfiguration: OhTeePeeCellConfiguration = defaultCellConfiguration.copy(borderColor = Color.Red),
            cursorConfiguration: OhTeePeeCellConfiguration = selectedCellConfiguration,
            cellModifier: Modifier = Modifier,
            cursorColor: Color = Color.Black,
            separator: String = ""
        ) = OhTeePeeConfigurations(
            cellsCount, defaultCellConfiguration, selectedCellConfiguration, errorCellConfiguration,
            cursorConfiguration, cellModifier, cursorColor, separator
        )
    }
}
