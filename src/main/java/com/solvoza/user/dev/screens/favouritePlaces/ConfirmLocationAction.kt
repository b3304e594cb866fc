/*
 * Handles the confirm tap on the location picker by choosing one of three outcomes from its flags:
 * save a new favourite, update an existing one, or pass a coordinate string to the booking
 * callback. The save and update paths store the camera's current target. Their address comes from
 * a shared mutable reference, so anything that fills addressLine must do so before invoke runs.
 */
package com.solvoza.user.dev.screens.favouritePlaces

import android.content.Context
import android.widget.Toast
import com.google.maps.android.compose.CameraPositionState
import com.solvoza.user.core.model.request.AddFavPlace
import com.solvoza.user.dev.viewModel.FavouritesViewModel
import kotlin.jvm.internal.Ref

internal class ConfirmLocationAction(
    private val isFromAddPlaces: Boolean,
    private val name: String,
    private val context: Context,
    private val viewModel: FavouritesViewModel,
    private val cameraPositionState: CameraPositionState,
    private val addressLine: Ref.ObjectRef<String?>,
    private val type: String,
    private val navToFavScreen: () -> Unit,
    private val isToEdit: Boolean,
    private val favouriteId: Int,
    private val title: Ref.ObjectRef<String?>,
    private val lat: String,
    private val long: String,
    private val onBookingLocation: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The branches are tested in order. If both flags are true, only the add path runs. The
        // booking branch runs only when both flags are false.
        when {
            isFromAddPlaces -> {
                // An empty name shows a toast and stops here, with no save and no navigation. A
                // name made only of spaces still passes, because isEmpty does not treat blanks as
                // empty.
                if (name.isEmpty()) {
                    Toast.makeText(context, "Name Field cannot be empty", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    viewModel.addFavPlace(
                        addFavPlace = AddFavPlace(
                            name = name,
                            type = type,
                            location = AddFavPlace.Location(
                                lat = cameraPositionState.position.target.latitude,
                                lng = cameraPositionState.position.target.longitude,
                                address = addressLine.element ?: "",
                            )
                        ),
                    )
                    // The add call's outcome is not checked here. Navigation happens as soon as
                    // the call returns.
                    navToFavScreen()
                }
            }
            isToEdit -> {
                if (name.isEmpty()) {
                    Toast.makeText(context, "Name Field cannot be empty", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    // On update the type is sent as null, while the add path passes the given
                    // type.
                    viewModel.updateFavourite(
                        id = favouriteId,
                        addFavPlace = AddFavPlace(
                            name = name,
                            type = null,
                            location = AddFavPlace.Location(
                                lat = cameraPositionState.position.target.latitude,
                                lng = cameraPositionState.position.target.longitude,
                                address = addressLine.element ?: "",
                            )
                        ),
                    )
                    // The shared title and address references are cleared only after an update, so
                    // the next user of them starts empty. The add path leaves them as they were.
                    title.element = null
                    addressLine.element = null
                    navToFavScreen()
                }
            }
            else -> {
                // Joins the given lat and long with the camera target using plus signs. For
                // example, lat "12.9", long "77.6" and a target of 13.0, 77.5 give
                // "12.9+77.6+13.0+77.5".
                val url = listOf(
                    lat,
                    long,

                    cameraPositionState.position.target.latitude,
                    cameraPositionState.position.target.longitude,

                    ).joinToString("+")
                // This path does no name check and hands the string straight to the callback.
                onBookingLocation(url)
            }
        }
    }
}
