/*
 * Shows the user's referral transactions as a scrolling list of cards, with a centred spinner in
 * place of the list while the view model reports loading. Each row's timestamp is parsed as UTC
 * and shown as a short local date, and its amount is prefixed with a sign from the transaction
 * type; the card then picks green or red from that sign. Paging works in two steps: a scroll
 * watcher sets a flag when scrolling stops with the last item visible, and the next recomposition
 * reads that flag, advances the page counter if pages remain, and asks the view model for that
 * page.
 */
package com.solvoza.user.feature.profile.screens.referNearn

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.solvoza.user.core.ui.components.BackButton
import com.solvoza.user.core.ui.theme.ProximaFonts
import com.solvoza.user.feature.profile.viewModels.ReferTransationHIstoryViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

@Composable
fun TransactionHistoryScreen(
    onBackClick : () -> Unit,
    model: ReferTransationHIstoryViewModel  = hiltViewModel()
) {
    val listState = rememberLazyListState()
    // Written by the scroll watcher below and read by the paging block. It is cleared after each
    // request, so one stop at the bottom asks for just one page.
    val endOfListReached = remember { mutableStateOf(false) }
    // The fraction and trailing 'Z' are left unparsed, so no zone is read from the string. The
    // time is read as UTC, set below.
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
    val cal = Calendar.getInstance()
    // Remembered so the page number survives recomposition. The formatter above is rebuilt on
    // every recomposition, which is harmless because it holds no list state.
    val pageNo = remember { mutableStateOf(1) }

    //reads the parsed time as UTC
    format.timeZone = TimeZone.getTimeZone("UTC")
    cal.timeZone = TimeZone.getDefault()
    // Zero insets stop the scaffold from adding system-bar padding, so contentPadding only makes
    // room for the top bar.
    val windowInsets = WindowInsets(0, 0, 0, 0)
    val context = LocalContext.current

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { 
                    Text(
                        text = "Transaction History"
                    )
                } ,
                navigationIcon = { BackButton(onBackClick) },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = Color.White
                )
            )
        },
        containerColor = Color.White,
        contentWindowInsets = windowInsets
    ) { contentPadding ->
        if (!model.isLoading.value) {
            // The list is composed only while isLoading is false; otherwise the spinner column
            // below takes its whole place.
            LazyColumn(
                modifier = Modifier
                    .padding(contentPadding),
                state = listState,
            ) {
                items(model.referTransactionHistory) {
                    val createdAt = it.createdAt
                    // A null createdAt becomes an empty string, which parse rejects with an
                    // exception; runCatching turns that into null, and the card shows an empty
                    // date. Text after the seconds is ignored, because parse does not need to
                    // consume the whole string.
                    val date = runCatching { format.parse(createdAt ?: "") }.getOrNull()
                    // The type match ignores case, so "credit" also gets '+'. Any other type gets
                    // '-'.
                    TransactionInfoCard(
                        title = it.transactionTitle ?:"",
                        date = if (date != null) {
                            // This formatter uses the device zone, so the shown day can differ
                            // from the UTC day. For example, 20:00 UTC read in a zone five and a
                            // half hours ahead falls on the following calendar day.
                            SimpleDateFormat("dd/MM/yy", Locale.getDefault()).format(date).toString()
                        } else "",
                        amount =
                        if(it.transactionType.equals("CREDIT",true)) "+${it.transactionValue}"
                        else "-${it.transactionValue}",
                        modifier = Modifier
                            .fillParentMaxWidth()
                            .padding(start =16.dp,end = 16.dp,top = 0.dp,bottom = 16.dp)
                    )
                }
            }
        }else {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CircularProgressIndicator(color = Color(0xFF043A87))
                }
            }
    }

    // pagination
    if (endOfListReached.value) {
        // This check runs in the composition body, not in an effect. Once pageNo reaches totalPage
        // the flag stays true and no further request is made.
        if (model.totalPage.value > pageNo.value)
        {
            pageNo.value = pageNo.value + 1
            model.getAllReferralTransaction(pageNo.value)
            endOfListReached.value = false
        }
    }

    // Keyed on listState, so the collector starts once for the screen. snapshotFlow emits only
    // when isScrollInProgress changes, so the bottom check runs each time a scroll settles.
    LaunchedEffect(listState) {
        snapshotFlow { listState.isScrollInProgress }
            .collect { isScrolling ->
                if (!isScrolling) {
                    val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
                    // With 10 items, a last visible index of 9 sets the flag. On an empty list
                    // lastOrNull gives null, which never equals -1, so the flag is cleared.
                    if (lastVisibleItem?.index == listState.layoutInfo.totalItemsCount - 1) {
                        endOfListReached.value = true
                    } else {
                        endOfListReached.value = false
                    }
                }
            }
    }
}
@Composable
private fun TransactionInfoCard(
    title:String,
    date : String,
    amount : String,
    modifier: Modifier = Modifier
){
    val creditTextColor = Color(0xff009D0F)
    val debitTextColor = Color(0xffF1554C)
    // The only caller always prefixes '+' or '-', so first() always has a character to read. '+'
    // selects green and any other character selects red.
    val color = if(amount.first() == '+') creditTextColor else debitTextColor
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .border(
                width = 1.dp,
                shape = RoundedCornerShape(12.dp),
                color = Color(0xffF5F5FA)
            )
            .padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    )
    {
        // Weight 1 gives the title column all width left after the amount. A long title is then
        // cut with an ellipsis instead of pushing the amount off the card.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        )
        {
            Text(
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    fontSize = 20.sp,
                    fontFamily = ProximaFonts,
                    fontWeight = FontWeight(400),
                    color = Color(0xFF232E59),
                    lineHeight = 25.sp,
                )
            )
            Text(
                text = date,
                style = TextStyle(
                    fontSize = 18.sp,
                    fontFamily = ProximaFonts,
                    fontWeight = FontWeight(
                        weight = 400
                    ),
                    color = Color(0xFF6F747E),
                    textAlign = TextAlign.Right,
                    lineHeight = 20.8.sp,
                )
            )
        }
        // This text keeps its natural width at the row's end and uses the sign-based color chosen
        // above.
        Text(
            text = amount,
            style = TextStyle(
                fontSize =24.sp,
                fontFamily = ProximaFonts,
                fontWeight = FontWeight(weight = 600),
                color = color,
                lineHeight = 25.sp,
            )
            )
    }
}
