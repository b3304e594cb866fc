/*
 * Registers the FAQ destination in a navigation graph and renders it from a view model. While the
 * view model reports loading, only a centred spinner is shown. After that, a lazy list shows the
 * header followed by one expandable row per FAQ entry. Each row's open or closed state comes from
 * its data's expanded flag, so the composables keep no state of their own. A tap sends the
 * question text and the current list back to the view model's selectFaq.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.solvoza.user.core.model.FaqItemData
import com.solvoza.user.core.ui.components.BackButton
import com.solvoza.user.core.ui.theme.SolvozaTheme
import com.solvoza.user.core.ui.theme.darkBlue
import com.solvoza.user.core.ui.theme.onPrimary
import com.solvoza.user.feature.booking.viewModel.FaqViewModel

/**
 * Both the graph registration below and any navigate call must use this exact string to reach the
 * screen.
 */
const val FAQ_ROUTE = "faq"

/**
 * The caller supplies the back action, so this screen never pops the back stack itself.
 */
fun NavGraphBuilder.faqScreen(onClickBack:()->Unit) {
    composable(FAQ_ROUTE){
        FaqScreen(onClickBack = onClickBack)
    }
}

@Composable
fun FaqScreen(viewModel: FaqViewModel = hiltViewModel(), onClickBack: () -> Unit) {

    // The FAQ flow is only collected in the other branch, so nothing subscribes to it while
    // loading is shown.
    if(viewModel.isLoading.value){
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally) {
            CircularProgressIndicator(color = Color(0xFF043A87))
        }
    }else{
        // This is a StateFlow collection, so each new list emitted by the view model recomposes
        // the rows below.
        val faqList = viewModel.allFaqState.collectAsState()
        LazyColumn(modifier = Modifier
            .fillMaxSize()
            .background(onPrimary)){
            // The header is a list item rather than a fixed bar, so it scrolls away with the
            // questions.
            item {
                FaqScreenHeader(onClickBack)
            }
            // Without a key, rows are matched by position. Each click passes the list as it was in
            // this composition.
            items(faqList.value){item ->
                FaqItem(item = item, onItemClick = { viewModel.selectFaq(it, faqList.value) })
            }
        }
    }



}

/**
 * The row identifies itself to the callback only by its question text. Two entries with the same
 * question would therefore look identical to the handler.
 */
@Composable
fun FaqItem(item: FaqItemData, onItemClick: (String) -> Unit) {
    // Padding is applied before background and clickable. As a result, both the tinted card and
    // its tap area sit 16dp inside the row's outer bounds.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(Color(0xFFFBFBFD), RoundedCornerShape(10.dp))
            .clickable { onItemClick(item.question) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The weight lets the question take all width left over by the arrow, so long
            // questions wrap instead of pushing the arrow off screen.
            Text(
                text = item.question,
                modifier = Modifier.weight(1f),
                fontSize = 28.sp,
                style = SolvozaTheme.typography.primarySubtextSmall
            )
            Image(
                imageVector = if(item.expanded) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                contentDescription = null,
                colorFilter = ColorFilter.tint(Color(0xFF1C274C)),
            )

        }

        // The answer is composed only while expanded, so collapsing removes it from the layout
        // entirely.
        if(item.expanded){
            Text(
                text = item.answer,
                modifier = Modifier.padding(start = 8.dp, top = 8.dp, bottom = 0.dp, end = 8.dp),
                fontSize = 25.sp,
                style = SolvozaTheme.typography.headlineMedium,
                color = Color(0xFF6F747E)
            )
        }
    }
}

/**
 * Back button and the screen title, in the style of the other support screens.
 */
@Composable
fun FaqScreenHeader(onClickBack: () -> Unit) {
    // Status bar padding is needed because the header is the first list item and would otherwise
    // draw under the system bar.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        BackButton(onClickBack)
        Text(
            modifier = Modifier.padding(start = 16.dp),
            text = "FAQ's",
            color = darkBlue,
            style = SolvozaTheme.typography.headlineLarge
        )
    }
}
