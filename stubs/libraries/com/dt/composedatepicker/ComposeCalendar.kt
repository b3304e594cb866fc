// Stand-in for the compose-date-picker library (com.dt.composedatepicker), which no registry here
// serves: only ComposeCalendar, CalendarType, MonthViewType and SelectDateListener as the app calls them.
package com.dt.composedatepicker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Date

/** Gets the picked date, or hears that the picker was cancelled. */
interface SelectDateListener {
    fun onDateSelected(date: Date)
    fun onCanceled()
}

/** What is picked: a month (of the starting date's year) or a year. */
enum class CalendarType { ONLY_MONTH, ONLY_YEAR }

/** How the month page shows: month names only, or with a row to change the year above them. */
enum class MonthViewType { ONLY_MONTH, MONTH_AND_YEAR }

/**
 * A card with [title], a grid of months or years and a Cancel button. Tapping a cell reports the
 * first day of that month or year (other fields taken from [date]) to [listener]; Cancel reports
 * onCanceled.
 */
@Composable
fun ComposeCalendar(
    date: Date = Date(),
    title: String = "",
    listener: SelectDateListener,
    calendarType: CalendarType = CalendarType.ONLY_MONTH,
    monthViewType: MonthViewType = MonthViewType.ONLY_MONTH
) {
    val start = remember(date) { Calendar.getInstance().apply { time = date } }
    // The year the month page picks in, or the first year of the year page (12 years a page).
    var year by remember(date) { mutableIntStateOf(start.get(Calendar.YEAR)) }
    fun pick(field: Int, value: Int) {
        val picked = (start.clone() as Calendar).apply {
            set(Calendar.DAY_OF_MONTH, 1)
            if (field == Calendar.MONTH) set(Calendar.YEAR, year)
            set(field, value)
        }
        listener.onDateSelected(picked.time)
    }

    Surface(shape = RoundedCornerShape(16.dp), color = Color.White) {
        Column(Modifier.padding(16.dp)) {
            Text(title, fontSize = 20.sp, fontWeight = FontWeight.Medium)
            val pagesYears = calendarType == CalendarType.ONLY_YEAR
            if (pagesYears || monthViewType == MonthViewType.MONTH_AND_YEAR) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    val step = if (pagesYears) 12 else 1
                    TextButton(onClick = { year -= step }) { Text("<") }
                    Text(
                        if (pagesYears) "$year – ${year + 11}" else "$year",
                        Modifier.weight(1f),
                        textAlign = TextAlign.Center
                    )
                    TextButton(onClick = { year += step }) { Text(">") }
                }
            }
            val labels = if (pagesYears) {
                (year until year + 12).map { it.toString() }
            } else {
                DateFormatSymbols.getInstance().shortMonths.take(12)
            }
            labels.chunked(3).forEachIndexed { row, cells ->
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                    cells.forEachIndexed { column, label ->
                        val index = row * 3 + column
                        Text(
                            label,
                            Modifier
                                .weight(1f)
                                .clickable {
                                    if (pagesYears) pick(Calendar.YEAR, year + index)
                                    else pick(Calendar.MONTH, index)
                                }
                                .padding(vertical = 14.dp),
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
            TextButton(onClick = { listener.onCanceled() }, Modifier.align(Alignment.End)) {
                Text("Cancel")
            }
        }
    }
}
