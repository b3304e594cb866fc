/*
 * Gives view models one lazily created disposable bag, cleared when the view model is cleared.
 */
package com.solvoza.user.core.util.viewModel

import androidx.lifecycle.ViewModel

import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class BaseViewModel : ViewModel() {

    val bag: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    override fun onCleared() {
        bag.clear()
        super.onCleared()
    }

}
