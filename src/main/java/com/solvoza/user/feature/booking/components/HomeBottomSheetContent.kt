/*
 * Draws the booking home bottom sheet. It shows a banner image, a card of Home, Work and Others
 * shortcuts, up to two recent or popular addresses and a "where to" card. A separate sliding
 * dialog lets the user choose among other saved places, each shown as a custom radio row. Nothing
 * here keeps its own business state: lists, titles and flags come in as parameters, and every tap
 * goes back through callbacks, so the caller decides what changes. HomeBottomSheetContent hands
 * the shortcut row to FavouriteCard, which builds three LocationBlocks, and OtherFavouritePlaces
 * collects a Flow of places and draws one OtherRadioRow, each holding a RadioButton, per entry.
 */
package com.solvoza.user.feature.booking.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ripple
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.solvoza.user.core.model.OtherFavouritePlaces
import com.solvoza.user.core.model.SearchedAddress
import com.solvoza.user.core.ui.components.ButtonType
import com.solvoza.user.core.ui.components.LocationItem
import com.solvoza.user.core.ui.components.SolvoZaButton
import com.solvoza.user.core.ui.components.Scrim
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.SolvozaTheme
import com.solvoza.user.core.ui.theme.brandBlue
import com.solvoza.user.core.ui.theme.GothamFonts
import com.solvoza.user.core.ui.theme.onPrimary
import com.solvoza.user.core.ui.theme.ProximaFonts
import kotlinx.coroutines.flow.Flow

/**
 * Stacks the banner, favourites card, optional address list and where-to card from top to bottom
 * in a white column. Only the top two corners of its background are rounded, to match a bottom
 * sheet. Null titles are shown as empty text through orEmpty, so the sheet can draw before its
 * strings arrive.
 */
@Composable
fun HomeBottomSheetContent(
    modifier: Modifier = Modifier,
    onClickWhereTo: () -> Unit= {},
    onHomeClick: () -> Unit,
    onWorkClick: () -> Unit,
    onOthersClick: () -> Unit,
    isWhereToEnabled: Boolean = true,
    showHomeAdd:Boolean,
    showWorkAdd:Boolean,
    showOthersAdd:Boolean= true,
    popularList: List<SearchedAddress>?,
    otherList:List<OtherFavouritePlaces>,
    onClickPopularAddress:(String,String,String)->Unit,
    onClickOthersAdded:()->Unit,
    fastReliableImage: String?,
    recentTitle:String?,
    popularPlacesTitle:String?,
    whereToTitle: String?,
    favouritePLacesTitle: String?,
) {
    Column(
        modifier
            .background(Color.White, RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp))
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // Loads the banner through Coil from the given model. It has a fixed 195dp height, so the
        // layout below does not move while the image loads.
        Image(
            painter = rememberAsyncImagePainter(model = fastReliableImage),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .height(195.dp)
        )
        // The first eight arguments are positional and must keep FavouriteCard's parameter order.
        // Swapping two callbacks or two flags would still compile but would wire the wrong
        // shortcut.
        FavouriteCard(
            onHomeClick,
            onWorkClick,
            onOthersClick,
            showHomeAdd,
            showWorkAdd,
            showOthersAdd,
            otherList,
            onClickOthersAdded,
            favouritePLacesTitle = favouritePLacesTitle
        )
        // The whole address section, title included, is skipped when the list is null or empty.
        // After this check popularList is smart-cast to non-null, which makes the index reads
        // below valid.
        if (!popularList.isNullOrEmpty()){
            // Only the first item decides the section heading. If its heading is empty, as in ("",
            // "12 Main St"), the list is treated as recent entries and recentTitle is used;
            // otherwise popularPlacesTitle is used.
            val title = if (popularList[0].heading.isEmpty()) recentTitle.orEmpty() else popularPlacesTitle.orEmpty()
            Text(
                text = title,
                modifier = Modifier
                    .padding(start = 16.dp, top = 21.dp)
                    .fillMaxWidth(),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontFamily = GothamFonts,
                    fontWeight = FontWeight(500),
                    color = Color(0xFF0F1828),
                    letterSpacing = 0.02.sp,
                ),
                textAlign = TextAlign.Start,
            )
            // Shows no more than two addresses. A list of five draws only indices 0 and 1, and the
            // else branch covers the single-item case.
            if (popularList.size>=2){
                (0..1).forEach { index ->
                    val item = popularList[index]
                    // The click passes latitude, longitude and a display label. Heading "Mall"
                    // with desc "Main St" gives "Mall,Main St" with no space, while an empty
                    // heading passes only "Main St".
                    LocationItem(
                        item.heading,
                        item.desc,
                        onClick = { onClickPopularAddress(item.lat,item.long,if (item.heading.isNotEmpty()) "${item.heading},${item.desc}" else item.desc) },
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                    // Puts a divider only between the two rows, not after the second.
                    if (index==0) Divider(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    )
                }
            }
            else {
                // Reached only when the list has exactly one item, because the empty case was
                // already excluded above. Here a divider follows the single row.
                val item = popularList[0]
                LocationItem(
                    item.heading,
                    item.desc,
                    onClick = { onClickPopularAddress(item.lat,item.long,if (item.heading.isNotEmpty()) "${item.heading},${item.desc}" else item.desc) },
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
                Divider(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                )
            }

        }
        // The where-to card. When isWhereToEnabled is false, the clickable modifier is disabled,
        // so taps and the ripple are ignored while the card stays visible. The orange border,
        // shadow and ripple all share the same hue at different alpha values.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp)
                .clip(RoundedCornerShape(12.dp))
                .border(1.dp, color = Color(0x2BF98244), RoundedCornerShape(12.dp))
                .drawBehind { }
                .offset(0.dp, (-4).dp)
                .shadow(
                    elevation = 10.dp,
                    RoundedCornerShape(12.dp),
                    clip = false,
                    ambientColor = Color(0xFFF98244),
                    spotColor = Color(0xFFF98244)
                )
                .clickable(
                    remember { MutableInteractionSource() },
                    enabled = isWhereToEnabled,
                    indication = ripple(
                        true,
                        color = Color(0x3FF98244)
                    ),
                    onClick = remember(onClickWhereTo) { { onClickWhereTo() } }
                ),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.elevatedCardColors(
                containerColor = Color(0xFFFFFFFF)
            ),
            border = BorderStroke(1.dp, Color(0x2BF98244))
        ) {
            Row(
                Modifier
                    .padding(horizontal = 24.dp, vertical = 4.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Fixed 80 by 70dp box with FillHeight, so the car icon scales to the box height
                // and is centred horizontally.
                Image(
                    painter = painterResource(id = SolvozaIcons.whereToCar),
                    contentDescription = "Add Stop",
                    modifier = Modifier
                        .width(80.dp)
                        .height(70.dp),
                    contentScale = ContentScale.FillHeight
                )
                Spacer(modifier = Modifier.size(10.dp))
                Text(
                    text = whereToTitle.orEmpty(),
                    style = TextStyle(
                        fontSize = 20.sp,
                        fontFamily = GothamFonts,
                        fontWeight = FontWeight(500),
                        color = Color(0xFF0F1828),
                        letterSpacing = 0.03.sp,
                    )
                )
            }
        }

    }

}

/**
 * Draws the elevated card titled favouritePLacesTitle with the three shortcut blocks. It forwards
 * each flag and callback to the matching block. The Others block needs otherList only to choose
 * which callback runs.
 */
@Composable
private fun FavouriteCard(
    onHomeClick: () -> Unit,
    onWorkClick: () -> Unit,
    onOthersClick: () -> Unit,
    showHomeAdd: Boolean,
    showWorkAdd: Boolean,
    showOthersAdd: Boolean= true,
    otherList: List<OtherFavouritePlaces>,
    onClickOthersAdded: () -> Unit,
    favouritePLacesTitle: String?
) {
    Card(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFFFFFFFF)),
        elevation = CardDefaults.cardElevation(defaultElevation = 3.dp)
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = favouritePLacesTitle.orEmpty(),
                modifier = Modifier.fillMaxWidth().padding(start = 17.dp, top = 20.dp),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontFamily = GothamFonts,
                    fontWeight = FontWeight(500),
                    color = Color(0xFF0F1828),
                    letterSpacing = 0.02.sp,
                ),
                textAlign = TextAlign.Start,
            )
            // SpaceEvenly splits the free width equally around the three blocks. Each block wraps
            // its own width, so longer labels shift the gaps rather than the order.
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = 20.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top,
            ) {
                LocationBlock(
                    name = "Home",
                    icon = SolvozaIcons.homePlant,
                    showHomeAdd,
                    onClick = onHomeClick
                )
                LocationBlock(
                    name = "Work",
                    icon = SolvozaIcons.workDoc,
                    showWorkAdd,
                    onClick = onWorkClick
                )
                // Routes the Others tap by saved count. With no saved places it calls
                // onClickOthersAdded; with one or more it calls onOthersClick.
                LocationBlock(
                    name = "Others",
                    icon = SolvozaIcons.newLocation,
                    showOthersAdd,
                    onClick = {
                        if (otherList.isEmpty()) onClickOthersAdded() else onOthersClick()
                    }
                )
            }
        }
    }
}
/**
 * One shortcut: an icon above an optional green plus and a label. The whole column is the click
 * target, with a bounded ripple in the theme primary colour at 0.8 alpha. It is at least 60dp tall
 * so taps land easily.
 */
@Composable
private fun LocationBlock(
    name: String, icon: Int, showAdd: Boolean = true, onClick: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .defaultMinSize(minHeight = 60.dp)
            .wrapContentWidth()
            .clickable(
                remember { MutableInteractionSource() },
                ripple(
                    false,
                    color = SolvozaTheme.colors.primary.copy(alpha = 0.8f)
                ),
                onClick = onClick,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Image(
            painter = painterResource(id = icon),
            contentDescription = "favourite icon",
            modifier = Modifier.height(55.dp),
            contentScale = ContentScale.Crop
        )
        Row(
            Modifier.padding(top = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The plus icon appears only when showAdd is true. The 5dp spacer is drawn in both
            // cases, so the label keeps a small left gap even without the icon.
            if (showAdd) Image(
                painter = painterResource(id = SolvozaIcons.green_add),
                contentDescription = "image description",
                modifier = Modifier.size(14.dp),
                contentScale = ContentScale.FillBounds
            )
            Spacer(modifier = Modifier.size(5.dp))
            Text(
                text = name,
                color = SolvozaTheme.colors.secondaryText,
                fontWeight = FontWeight.Bold,
                style = SolvozaTheme.typography.labelMedium
            )
        }
    }
}
/**
 * Slides up a 430dp dialog over a dimmed scrim. It lists the collected places as radio rows and
 * shows Add new and Confirm buttons under the list. It does not track which row is chosen:
 * selection comes from each place's isEnabled, and a row tap only reports the place id through
 * onClickRadio.
 */
@Composable
fun OtherFavouritePlaces(
    isVisible: Boolean,
    otherList: Flow<List<OtherFavouritePlaces>>,
    onClickConfirm:()->Unit,
    onClickAddNew:()->Unit,
    onClickRadio:(Int)->Unit,
    onClickOthersAdded:()->Unit,
    modifier: Modifier = Modifier,
    otherFavouriteTitle:String?,
    addNewCta:String?,
    confirmCta:String?,
) {
    // Starting from null rather than an empty list means nothing is listed until the Flow first
    // emits. Collection keeps running while isVisible is false, because it sits outside the
    // visibility check.
    val otherPlaces=otherList.collectAsState(initial = null)
    // The scrim lies outside AnimatedVisibility and has its own visible flag. Tapping it calls
    // onClickOthersAdded, which is this dialog's only dismiss path besides the buttons.
    Scrim(visible = isVisible, color = Color.Black.copy(alpha = 0.4f), modifier = Modifier.fillMaxSize(), onDismiss = remember(onClickOthersAdded) { { onClickOthersAdded() } } )
    // Both the enter and exit offsets equal the content's full height, so the panel slides in from
    // just below its final place and leaves the same way over 500ms.
    AnimatedVisibility(
        visible = isVisible,
        enter = slideInVertically(tween(500),
            initialOffsetY = { it }
        ),
        exit = slideOutVertically(tween(500), targetOffsetY = { it })
    ) {
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Has a fixed height, so the title and both buttons keep their size, and the weighted
            // list in between takes whatever is left.
            Column(
                Modifier
                    .fillMaxWidth()
                    .height(430.dp)
                    .background(
                        Color(0xFFFFFFFF),
                        shape = RoundedCornerShape(20.dp)
                    ),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text =otherFavouriteTitle.orEmpty(),
                    modifier = Modifier.padding(horizontal = 20.dp,vertical = 25.dp),
                    style = TextStyle(
                        fontSize = 20.sp,
                        fontFamily = GothamFonts,
                        fontWeight = FontWeight(500),
                        color = Color(0xFF0F1828),
                        letterSpacing = 0.03.sp,
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // weight(1F) limits the list to the remaining height, and verticalScroll lets
                // longer lists scroll inside it. Without the weight, the scroll column would try
                // to fill the full 430dp.
                Column(
                    Modifier
                        .padding(bottom = 12.dp)
                        .weight(1F)
                        .verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top,
                ) {
                    // A null value, meaning no emission yet, or an empty list leaves the scroll
                    // area blank. No placeholder text is shown.
                    otherPlaces.value?.let { list ->
                        if (list.isNotEmpty()) {
                            list.forEach {
                                // A row is drawn as selected when its place has isEnabled true.
                                // More than one row can look selected if the list marks several
                                // places that way.
                                OtherRadioRow(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(bottom = 10.dp),
                                    isSubmitted = it.isEnabled,
                                    onClick = {
                                        onClickRadio(it.id)
                                    },
                                    text = it.title
                                )
                            }
                        }
                    }
                }
                // Outlined secondary action, placed directly under the list with side padding
                // only.
                SolvoZaButton(
                    addNewCta.orEmpty(),
                    remember(onClickAddNew) { { onClickAddNew() } },
                    Modifier.padding(horizontal = 20.dp),
                    buttonType = ButtonType.OUTLINED
                )
                // Full-width primary action. Its 25dp vertical padding also acts as the bottom
                // margin of the panel.
                SolvoZaButton(
                    confirmCta.orEmpty(),
                    remember(onClickConfirm) { { onClickConfirm() } },
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 20.dp,
                            vertical = 25.dp
                        ),
                )
            }
        }
    }
}

/**
 * A rounded, tinted row holding a radio circle and one ellipsized line of text. The row and the
 * circle both call the same onClick, so a tap anywhere on the row reports it once. The outer
 * padding comes before clip, so the 20dp side inset lies outside the tinted shape.
 */
@Composable
fun OtherRadioRow(modifier: Modifier ,
                  isSubmitted:Boolean,
                  onClick:()->Unit,
                  text:String
) {
    Row(
        modifier
            .padding(horizontal = 20.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(
                Color(0xFFF7F9FC),
                RoundedCornerShape(12.dp)
            )
            .clickable(onClick = remember(onClick) { { onClick() } })
            .padding(horizontal = 8.dp, vertical = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The circle is 20dp, and its fill is inset by 4dp when selected. Removing 4dp from each
        // side leaves a 12dp filled dot inside a 2dp ring.
        RadioButton(isSubmitted, Modifier, remember(onClick) { { onClick() } },20.dp,4.dp)
        Text(text =text,
            modifier = Modifier.padding(horizontal = 10.dp),
            style = TextStyle(
                fontSize = 16.sp,
                fontFamily = ProximaFonts,
                fontWeight = FontWeight(400),
                color= Color(0xFF0F1828),
                lineHeight = 20.8.sp,
            ),
            overflow = TextOverflow.Ellipsis ,
            maxLines = 1
        )
    }
}

/**
 * A custom radio circle. It is selected with a brandBlue ring and an inset brandBlue fill, and
 * unselected with a theme border ring and an onPrimary fill with no inset. Modifier order matters
 * here: the border is drawn before the padding, so the ring keeps the full size, while the
 * background comes after the padding, which shrinks only the fill.
 */
@Composable
fun RadioButton(isClicked: Boolean, modifier: Modifier, onClick: () -> Unit, size: Dp, isClickedDp: Dp) {
    Box(
        modifier
            .clip(CircleShape)
            .size(size)
            .border(2.dp, if (isClicked) brandBlue else SolvozaTheme.colors.border, CircleShape)
            .padding(if (isClicked) isClickedDp else 0.dp)
            .background(if (isClicked) brandBlue else onPrimary, CircleShape)
            .clickable(onClick = remember(onClick) { { onClick() } })
    )
}
