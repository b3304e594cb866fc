/*
 * Draws one suggestion chip in a lazy list. Tapping the chip sends its text through onClickSend.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solvoza.user.core.ui.theme.SolvozaTheme
import com.solvoza.user.core.ui.theme.secondaryHeadline
import com.solvoza.user.core.ui.theme.suggestionListColor

internal class SuggestionItem(private val suggestions: List<String>, private val onClickSend: (String) -> Unit) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // get throws if the index is outside the suggestions list.
        val suggestion = suggestions.get(index)
        // Modifier order matters here. The 10 dp end padding sits outside the rounded background,
        // and the 14/8 dp padding sits inside it. Because clickable comes after the inner padding,
        // only the text bounds react to taps. remember, keyed on the callback and the text, keeps
        // the same handler across recompositions.
        Text(text = suggestion, modifier = Modifier.padding(end = 10.dp).background(color = suggestionListColor, shape = RoundedCornerShape(42.dp)).padding(horizontal = 14.dp, vertical = 8.dp).clickable(onClick = remember(onClickSend, suggestion) { SendSuggestionAction(onClickSend,suggestion) }), color = secondaryHeadline, style = SolvozaTheme.typography.titleSmall)
    }
}
