/*
 * Shows the waiting screen while a ride request is being matched. It has a looping Lottie
 * animation, rotating status lines, a cancel control, and overlays for the no-driver case and for
 * a cancel confirmation. Two local flags drive the overlays: driverEmptyMutable controls the scrim
 * and no-driver cards, and showDialog controls the confirmation box. Ride outcomes arrive through
 * BookingViewModel state: a created ride is handed to confirmRide, and a cancelled-ride flag is
 * cleared and turned into onClickCancel. Labels come from the first entry of viewModel.staticFiles
 * metadata, with fallbacks when that data is null.
 */
package com.solvoza.user.feature.booking.screens

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.TextButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.solvoza.user.core.model.response.CreateRideResponse
import com.solvoza.user.core.ui.R
import com.solvoza.user.core.ui.components.Scrim
import com.solvoza.user.feature.booking.components.BackClickDialog
import com.solvoza.user.feature.booking.components.DriverBusy
import com.solvoza.user.feature.booking.components.DriverBusyArrangeAnyCab
import com.solvoza.user.feature.booking.state.BookARideState
import com.solvoza.user.feature.booking.viewModel.BookingViewModel
import kotlinx.coroutines.delay

/**
 * Composable entry point; rideId is the ride cancelled when the user confirms the dialog, and
 * driverEmpty sets whether the no-driver overlay starts out shown.
 */
@Composable
fun FindingRideScreen(
    viewModel: BookingViewModel,
    confirmRide: (CreateRideResponse) -> Unit = {},
    onClickCancel: () -> Unit,
    driverEmpty:Boolean,
    minPrice:Int,
    rideId:Int,
    onBookAnyCab: () -> Unit,
    navigateToBookingScreen: () -> Unit,

    ) {

    // Seeded once from driverEmpty. Because remember has no key, a later different driverEmpty
    // argument does not reset it. Only the back handler and the retry and notify callbacks below
    // change it, always setting it to false.
    val driverEmptyMutable = remember {
        mutableStateOf(driverEmpty)
        }

    // True while the cancel confirmation overlay is up; set by the cancel button and by a back
    // press when nothing else is open.
    val showDialog = remember {
        mutableStateOf(false)
    }

    // Loads the animation from a raw resource; composition.value stays null until the resource has
    // been parsed.
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.finding_ride_animation))
       // Reruns only when bookARideState changes by equality, so an unchanged state is not handled
       // again on recomposition.
       LaunchedEffect(key1 = viewModel.bookARideState){
           when(val response = viewModel.bookARideState){
               // Loading and RideFareBumped take no action on this screen; only a created ride is
               // acted on.
               BookARideState.Loading -> {
               }
               is BookARideState.RideCreatedSuccess-> {
                  // Passes the created ride response up to the caller.
                  confirmRide(response.response)
               }

               is BookARideState.RideFareBumped -> {

               }

               else -> {
               }

           }
       }

         // Later children draw over earlier ones, so the scrim, the no-driver cards and finally
         // the dialog overlay stack above the animation in that order.
         ConstraintLayout(modifier = Modifier.fillMaxSize().background(Color.White)) {

               // Refs can be linked before their composable appears, which lets the title anchor
               // to buttonRef above the button's declaration.
               val (lottieRef, backDialogRef, cancelButtonRef, gradientRef, titleRef, buttonRef,dialogBackgroundRef,scrimRef,driverBusyRef,anyCabRef) = createRefs()

               // Always enabled, so every system back press is consumed here. Presses resolve in
               // priority order: an open no-driver overlay cancels outright, an open dialog is
               // closed, and otherwise the dialog opens.
               BackHandler(
                   enabled = true,
                  onBack = {
                        when {
                            // Checked first, so when the no-driver overlay and the dialog are both
                            // open, back cancels rather than just closing the dialog.
                            driverEmptyMutable.value -> {
                                driverEmptyMutable.value = false
                                onClickCancel() // User cancelled ride
                            }
                            showDialog.value -> {
                                showDialog.value = false // Close dialog
                            }
                            else -> {
                                showDialog.value = true // Ask for confirmation before cancelling
                            }
                        }
                    }
               )

             // Spans the full layout and loops forever; FillBounds stretches the animation to its
             // bounds regardless of aspect ratio.
             LottieAnimation(
                 composition = composition.value,
                 modifier = Modifier.constrainAs(lottieRef) {
                     top.linkTo(parent.top)
                     bottom.linkTo(parent.bottom)
                     start.linkTo(parent.start)
                     end.linkTo(parent.end)

                 }.fillMaxHeight(),
                 iterations = LottieConstants.IterateForever,
                 contentScale = ContentScale.FillBounds
             )

             // A 130dp band pinned to the animation's top edge, painted with a vertical gradient
             // over the animation.
             Box(
                 modifier = Modifier
                     .constrainAs(gradientRef) {
                         top.linkTo(lottieRef.top)
                         start.linkTo(lottieRef.start)
                         end.linkTo(lottieRef.end)
                     }
                     .fillMaxWidth()
                     .height(130.dp)

                     .background(
                         brush = Brush.verticalGradient(
                             colors = listOf(
                                 Color(0x1FFFFFFF),
                                 Color(0xFFFFFFFF),
                                 Color(0xFFFFFFFF),
                                 Color(0xFFFFFFFF)
                             )
                         ),
                         shape = RectangleShape
                     )
             )

             // Status lines shown above the cancel button. The three built-in lines are used when
             // staticFiles, its data, the first entry's metadata or findingRideTitle is null or empty.
             val findingRideList = viewModel.staticFiles?.data?.firstOrNull()?.metadata?.findingRideTitle?.takeIf { it.isNotEmpty() }  ?: listOf(
                 "Verifying your trip.",
                 "Providing you with the fastest journey to your desired location.",
                 "Reaching out to drivers in your vicinity")

             // Index into findingRideList; remember keeps it across recompositions.
             val currentIndex = remember { mutableIntStateOf(0) }


              // Keyed on Unit, so it starts once when the screen enters composition and runs until
              // it leaves, using the list captured on that first run.
              LaunchedEffect(Unit) {
                  while (true) {
                      // The modulo wraps the index. With the three default lines it moves from 0
                      // to 1 at launch, to 2 after 3 s, back to 0 after 6 s, and repeats.
                      currentIndex.intValue = (currentIndex.intValue + 1) % findingRideList.size
                    delay(3000)
                }
            }

               // Each new line fades in over 300 ms while the previous one fades out in parallel.
               // The string itself is the target state, so two equal adjacent lines would not
               // animate.
               AnimatedContent(
                   targetState = findingRideList[currentIndex.intValue], label = "text animation",
                   transitionSpec = {
                       fadeIn(animationSpec = tween(300)) togetherWith
                               fadeOut(animationSpec = tween(300))
                   },
                   modifier = Modifier
                       .constrainAs(titleRef) {
                           // The title sits 50dp above the cancel button and stretches between
                           // 24dp side margins, so its position follows the button rather than the
                           // animation.
                           bottom.linkTo(buttonRef.top, margin = 50.dp)
                           start.linkTo(parent.start, margin = 24.dp)
                           end.linkTo(parent.end, margin = 24.dp)
                           width = Dimension.fillToConstraints
                       }

               ) { text ->
                   Text(
                       text = text,
                       style = MaterialTheme.typography.titleLarge.copy(
                           fontSize = 22.sp,
                           lineHeight = 30.sp,
                           color = Color.Black
                       ),
                       textAlign = TextAlign.Center,
                       modifier = Modifier.fillMaxWidth()
                   )
               }
               // Tapping only opens the confirmation dialog; the search is cancelled only after
               // the user confirms there.
               TextButton(
                   onClick = {
                       showDialog.value = true
                   },
                   modifier = Modifier
                       .constrainAs(buttonRef) {
                           // Pinned 32dp from the bottom at full width; navigationBarsPadding
                           // keeps the label clear of the system navigation bar.
                           bottom.linkTo(parent.bottom, margin = 32.dp)
                           start.linkTo(parent.start)
                           end.linkTo(parent.end)
                           width = Dimension.fillToConstraints
                       }
                       .navigationBarsPadding()
                       .clickable { showDialog.value = true }

               ) {
                   // With null or empty static data the hard-coded label is used. Otherwise the
                   // metadata label is shown, falling back to an empty string if cancelSearch is
                   // null.
                   if(viewModel.staticFiles?.data.isNullOrEmpty()){
                       Text(
                           text = "Cancel Search",
                           style = TextStyle(
                               fontWeight = FontWeight.Bold,
                               color = Color.Black,
                               textDecoration = TextDecoration.Underline
                           )
                       )
                   }
                   else{
                       Text(
                           text = viewModel.staticFiles?.data?.get(0)?.metadata?.cancelSearch ?: "",
                           style = TextStyle(
                               fontWeight = FontWeight.Bold,
                               color = Color.Black,
                               textDecoration = TextDecoration.Underline
                           )
                       )


                   }
               }
                // Dims the whole screen while driverEmptyMutable is true; the onClose passed here
                // does nothing.
                Scrim(
                    onDismiss = {},
                    visible = driverEmptyMutable.value,
                    color = Color.Black.copy(alpha = 0.5f),
                    modifier = Modifier
                        .constrainAs(scrimRef) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                            bottom.linkTo(parent.bottom)
                            top.linkTo(parent.top)
                            height = Dimension.fillToConstraints
                        }

                )

                // Card for the no-driver case, placed 72dp from the top with 12dp side margins,
                // the same region as the any-cab card. Retry clears driverEmptyMutable before
                // calling onBookAnyCab, so the scrim hides. Its labels come from metadata with
                // empty-string fallbacks.
                DriverBusy(
                onCancelClick = {
                    onClickCancel()
                },
                onBookAnyCabClick = {
                    driverEmptyMutable.value = false
                    onBookAnyCab()
                },
                modifier = Modifier
                    .constrainAs(driverBusyRef, VisibleWhenNoDriver(driverEmptyMutable, rideId)),

                driverNotFoundTitle =  viewModel.staticFiles?.data?.firstOrNull()?.metadata?.driverNotFoundTitle ?: "",
                driverNotFoundDesc = viewModel.staticFiles?.data?.firstOrNull()?.metadata?.driverNotFoundDesc ?: "",
                retryCta= viewModel.staticFiles?.data?.firstOrNull()?.metadata?.retryCta ?: "",
                goHomeCta= viewModel.staticFiles?.data?.firstOrNull()?.metadata?.goHomeCta ?: ""
            )

                    val cabsList = viewModel.cabsList.value

                    // Card built from cabsList. Booking any entry ignores all ten callback
                    // arguments and only navigates to the booking screen, while notify behaves
                    // like retry above. Its description comes from replacePlaceholders, given the
                    // "carType" key, the anyCabFlowDesc template and the current carType.
                    DriverBusyArrangeAnyCab(
                    listOfCabs = cabsList,
                    modifier = Modifier
                        .constrainAs(anyCabRef, VisibleWhenDriver(driverEmptyMutable, rideId)),
                    onCabSelection = { _, _, _, _, _, _, _, _, _, _ ->
                    navigateToBookingScreen()
                        },

                    onClickHome = {
                        onClickCancel()
                    },
                          timeAwayTitle = viewModel.staticFiles?.data?.firstOrNull()?.metadata?.timeAwayTitle ?: "",
                         onClickRetry={
                             driverEmptyMutable.value = false
                             onBookAnyCab()
                         },
                        availableSolvoZaTitle =  viewModel.staticFiles?.data?.firstOrNull()?.metadata?.availableSolvoZaTitle ?: "",
                        noParticularDriverFound =  viewModel.replacePlaceholders("carType",viewModel.staticFiles?.data?.firstOrNull()?.metadata?.anyCabFlowDesc ?: "",viewModel.carType.value),
                        retryCta = viewModel.staticFiles?.data?.firstOrNull()?.metadata?.retryCta ?: "",
                        goHomeCta = viewModel.staticFiles?.data?.firstOrNull()?.metadata?.goHomeCta ?: ""
                    )



               // The darkening box and the dialog exist only while showDialog is true. Declared
               // last, they draw above everything else, including the no-driver overlay.
               if(showDialog.value) {

                   Box(
                       modifier = Modifier
                           .constrainAs(dialogBackgroundRef) {
                               top.linkTo(parent.top)
                               bottom.linkTo(parent.bottom)
                               start.linkTo(parent.start)
                               end.linkTo(parent.end)
                               width = Dimension.fillToConstraints
                               height = Dimension.fillToConstraints
                           }
                           .background(Color.Black.copy(alpha = 0.5f)) // Add darkening effect
                   )

                   // The first lambda confirms the cancellation and the second dismisses the
                   // dialog.
                   BackClickDialog(
                       "The Following Action Will Cancel Ride Search",
                       // On confirm, the dialog closes, the ride id is stored and the matching flow is
                       // cancelled for rideId; the rideCancelled effect below then calls onClickCancel.
                       CancelAndClearRide(HideDialog(showDialog), rideId, viewModel),
                       {
                           // Dismiss only hides the dialog; the search animation and status lines
                           // keep running.
                           showDialog.value = false
                       },
                       modifier = Modifier
                           .constrainAs(backDialogRef) {
                               bottom.linkTo(parent.bottom)
                               start.linkTo(parent.start, margin = 16.dp)
                               end.linkTo(parent.end, margin = 16.dp)
                               width = Dimension.fillToConstraints
                           },
                   )
               }




               // Keyed on the flag, so it reruns each time rideCancelled changes. When the flag is
               // true it is reset before onClickCancel runs, so the next true value counts as a
               // change and fires again.
               LaunchedEffect(key1 = viewModel.rideCancelled.value) {
                   if (viewModel.rideCancelled.value) {
                         viewModel.rideCancelled.value = false
                         onClickCancel()
                   }
               }

         }




}
