/*
 * Wraps the given back callback so invoking this object simply calls it.
 */
package com.solvoza.user.feature.profile.screens.paymentMethod

class OnClickBackAction(private val onClickBack: () -> Unit) : () -> Unit {
  override fun invoke() {
    onClickBack()
  }
}
