/*
 * Builds the saved-places screen: a Scaffold with a centred title bar and back button wraps a
 * LazyColumn. The first item holds the add shortcuts, and one row follows for each entry of
 * model.favList. FavPlacesItem draws both kinds of row, and only list rows pass isEditable = true,
 * which adds the address, edit and trash controls. Adding and editing go back to the caller
 * through callbacks, while deleting calls the view model directly. The list and the Home/Work
 * flags are read from the view model during composition.
 */
package com.solvoza.user.dev.screens.favouritePlaces

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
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
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import com.solvoza.user.core.ui.components.BackButton
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.ProximaFonts
import com.solvoza.user.dev.viewModel.FavouritesViewModel
import com.solvoza.user.feature.profile.screens.myTickets.stringToTitleCase

/**
 * onEditClick receives the entry's title-cased type, its latitude and longitude as strings, and
 * its id. onClickAddNew receives one of the literals "Home", "Work" or "Others". The view model
 * comes from Hilt unless a caller supplies one.
 */
@Composable
fun FavouritesScreen(
    onBackClick: () -> Unit,
    onEditClick : (String , String  ,String , Int) -> Unit,
    onClickAddNew : (String) -> Unit,
    model: FavouritesViewModel = hiltViewModel()
) {

    Scaffold (
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text(
                    "Favourites and Private Location",
                    style = TextStyle(
                    fontSize = 18.sp,
                    lineHeight = 20.sp,
                    fontWeight = FontWeight(700),
                    textAlign = TextAlign.Center,
                ),
                ) },
                navigationIcon = { BackButton(onBackClick) },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = Color.White)
            )
        },
        containerColor = Color.White
    ){paddingValues ->
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues)
                .padding(16.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Putting all the shortcuts in one item keeps them 12dp apart. The outer LazyColumn
            // spaces its own items 16dp apart, so that wider gap applies only between this block
            // and the saved places.
            item {
                Column(
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The "Add Home" shortcut is shown only while isHomeMissing is true, so the
                    // view model's flag decides it, not a scan of favList here; reading .value
                    // inside composition makes this item recompose when the flag changes.
                    if (model.isHomeMissing.value)
                        FavPlacesItem(
                            favIcon = SolvozaIcons.homePlant,
                            text = "Add Home",
                            modifier=Modifier.clickable {
                                onClickAddNew("Home")
                            }
                        )
                    // Mirrors the Home shortcut: the view model's isWorkMissing flag decides
                    // whether "Add Work" appears.
                    if (model.isWorkMissing.value)
                        FavPlacesItem(
                            favIcon = SolvozaIcons.workDoc,
                            text = "Add Work",
                            modifier=Modifier.clickable {
                                onClickAddNew("Work")
                            }
                        )
                    // Appears no matter what the view model's flags hold, so there is always an
                    // entry point for adding a place of type "Others".
                    FavPlacesItem(
                        favIcon = SolvozaIcons.newLocation,
                        text = "Add New",
                        modifier=Modifier.clickable {
                            onClickAddNew("Others")
                        }
                    )
                }
            }

            // Each saved place becomes one row, and its icon is chosen by the upper-case type.
            // "OTHERS" and any unrecognised type both fall back to the newLocation icon. For
            // example, a place of type "WORK" gets workDoc, and its edit callback passes
            // stringToTitleCase("WORK") along with its coordinates.
            items(model.favList) { data ->
                FavPlacesItem(
                    favIcon = when (data.type){
                        "HOME" -> SolvozaIcons.homePlant
                        "WORK" -> SolvozaIcons.workDoc
                        "OTHERS" -> SolvozaIcons.newLocation
                        else -> SolvozaIcons.newLocation
                    },
                    text = data.name,
                    address = data.location.addressText,
                    onEditClick = {
                        onEditClick(stringToTitleCase(data.type),data.location.latitude.toString(), data.location.longitude.toString(), data.id?:0)
                    },
                    onTrashClick = {
                        model.run {
                            // A null id is sent as 0, the same substitution the edit callback
                            // makes. The row leaves the screen only when model.favList changes.
                            deleteFavPlace(data.id?:0)
                        }
                    },
                    isEditable = true
                )
            }
        }
    }
}

/**
 * The caller's modifier comes first in the chain, so a clickable passed in covers the whole
 * bordered card. The defaults give a plain row with no address and no icons, which is how the add
 * shortcuts are drawn.
 */
@Composable
fun FavPlacesItem(favIcon: Int, text: String, modifier: Modifier = Modifier, address: String="", onEditClick : () -> Unit = {}, onTrashClick : () -> Unit={}, isEditable:Boolean=false) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .border(1.dp, Color(0xFFE3E7EF), RoundedCornerShape(12.dp))
            .background(
                color = Color(0xFFFFFFFF),
                shape = RoundedCornerShape(size = 12.dp)
            )
            .padding(horizontal = 10.dp, vertical = 15.dp)
    ) {
        // All five references are created on every call, but addressValue, edit and delete are
        // placed only when isEditable is true.
        val(fIcon, addressValue, title, edit, delete) = createRefs()
        Image(
            painter = painterResource(id = favIcon),
            contentDescription = "icon",
            modifier = Modifier
                .constrainAs(fIcon) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .size(25.dp)
        )

        Text(
            text,
            modifier = Modifier
                .constrainAs(title) {
                    // The title sits 16dp after the icon. Its top is linked to the parent top and
                    // its bottom to the icon's bottom, so it is centred within the 25dp icon's
                    // height.
                    start.linkTo(fIcon.end, 16.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(fIcon.bottom)
                },
            style = TextStyle(
                fontSize = 16.sp,
                fontFamily = ProximaFonts,
                fontWeight = FontWeight(600),
                color = Color(0xFF0F1828),
            )
        )

        // Editable rows add the address line plus the edit and trash icons under it, so the card
        // grows taller than a shortcut row.
        if (isEditable){
            Text(
                text = address,
                modifier = Modifier
                    .padding(end = 12.dp)
                    .constrainAs(addressValue) {
                        start.linkTo(title.start)
                        // fillToConstraints stretches the address from the title's start to 12dp
                        // before the parent's end. A long address therefore wraps inside the card
                        // instead of running past the edge. The extra 12dp end padding narrows the
                        // text further.
                        width = Dimension.fillToConstraints
                        end.linkTo(parent.end, 12.dp)
                        top.linkTo(title.bottom, 5.dp)
                    }
                ,
                style = TextStyle(
                    fontSize = 14.sp,
                    lineHeight = 18.2.sp,
                    fontFamily = ProximaFonts,
                    fontWeight = FontWeight(400),
                    color = Color(0xB20F1828),

                )
            )

            Image(
                painter = painterResource(id = SolvozaIcons.edit),
                contentDescription = "icon",
                modifier = Modifier
                    .constrainAs(edit){
                        // The edit icon sits 20dp below the address and 16dp before the trash
                        // icon. The trash icon's top is tied to this icon's top, so the two share
                        // a row on the right.
                        top.linkTo(addressValue.bottom, 20.dp)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(delete.start, 16.dp)
                    }
                    .size(25.dp)
                    .clickable {
                        // Only the icons respond to taps on saved-place rows. The list rows pass
                        // no modifier, so tapping the card body does nothing.
                        onEditClick()
                    }
            )

            Image(
                painter = painterResource(id = SolvozaIcons.outlinedRedTrash),
                contentDescription = "icon",
                modifier = Modifier
                    .constrainAs(delete){
                        top.linkTo(edit.top)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }
                    .size(25.dp)
                    .clickable { onTrashClick() }
            )
        }
    }

}
