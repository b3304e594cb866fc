package com.solvoza.user.core.util.rxjava

import android.os.Handler
import android.os.Looper
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

private val mainHandler = Handler(Looper.getMainLooper())
private val mainThread: Scheduler = Schedulers.from { mainHandler.post(it) }

/**
 * Runs the Single on the io scheduler and delivers its result on the main thread.
 */
fun <T : Any> singleIo(): SingleTransformer<T, T> = SingleTransformer { upstream ->
    upstream.subscribeOn(Schedulers.io()).observeOn(mainThread)
}

/**
 * Adds the disposable to the bag, so it is disposed when the bag is cleared.
 */
infix fun Disposable.addTo(bag: CompositeDisposable): Disposable {
    bag.add(this)
    return this
}

fun addTo(disposable: Disposable, bag: CompositeDisposable) {
    bag.add(disposable)
}
