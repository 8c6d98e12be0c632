/*
 * Turns clicks on one View into an RxJava Observable. Subscribing on the main thread installs a
 * Listener as the view's click listener and also hands that Listener to the observer as its
 * Disposable. Each click then emits the single Notification value, and disposing removes the click
 * listener. Subscribing from any other thread gets an error instead.
 */
package com.dalrotia.base.ext

import android.os.Looper
import android.view.View
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable
import io.reactivex.disposables.Disposables

class RxClick(private val view: View) : Observable<Any>() {

    override fun subscribeActual(observer: Observer<in Any>) {
        if (!checkMainThread(observer)) {
            return
        }
        val listener = Listener(view, observer)
        observer.onSubscribe(listener)
        view.setOnClickListener(listener)
    }

    private fun checkMainThread(observer: Observer<*>): Boolean {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The Observable contract needs onSubscribe before onError, so an empty Disposable is
            // handed over first.
            observer.onSubscribe(Disposables.empty())
            observer.onError(
                    IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name)
            )
            return false
        }

        return true
    }

    class Listener(private val view: View, private val observer: Observer<in Any>) : MainThreadDisposable(), View.OnClickListener {

        override fun onClick(v: View) {
            if (!isDisposed) { observer.onNext(Notification.INSTANCE) }
        }

        override fun onDispose() { view.setOnClickListener(null) }
    }

    enum class Notification {
        INSTANCE
    }
}
