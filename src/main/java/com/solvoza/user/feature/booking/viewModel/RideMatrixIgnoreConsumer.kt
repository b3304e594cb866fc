/*
 * Accepts a Unit result and discards it, doing nothing.
 */
package com.solvoza.user.feature.booking.viewModel

import io.reactivex.rxjava3.functions.Consumer
import kotlin.Unit

object RideMatrixIgnoreConsumer : Consumer<Unit> {

    override fun accept(it: Unit) {

    }

}
