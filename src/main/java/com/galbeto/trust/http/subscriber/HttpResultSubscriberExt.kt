/*
 * Hands onSuccess the single map entry stored under key. Failed results and missing entries go to
 * onFailed as an ApiException. Errors also go to onFailed, except token errors, which go to
 * tokenError. onFinish is called only from onError, and onComplete does nothing. With an owner,
 * the subscriber disposes itself when that owner is destroyed.
 */
package com.galbeto.trust.http.subscriber

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.galbeto.trust.http.exception.ApiException
import com.galbeto.trust.http.exception.ErrorCode
import com.galbeto.trust.http.helper.error
import com.galbeto.trust.http.helper.isTokenError
import com.galbeto.trust.http.helper.next
import com.galbeto.trust.http.helper.tokenError
import com.galbeto.trust.http.result.HttpResultExt
import io.reactivex.subscribers.DisposableSubscriber

class HttpResultSubscriberExt<T>(
    owner: LifecycleOwner? = null,
    onSuccess: (T) -> Unit = {},
    onFailed: (ApiException) -> Unit = { ErrorCode.handleCode(it.code, it.message) },
    onFinish: () -> Unit = {},
    key: String
) : DisposableSubscriber<HttpResultExt<T>>(), DefaultLifecycleObserver {

    val onSuccess: (T) -> Unit = onSuccess
    val onFailed: (ApiException) -> Unit = onFailed
    val onFinish: () -> Unit = onFinish
    // key has no default and comes after parameters that do, so callers must name it or pass every
    // argument before it.
    val key: String

    init {
        owner?.lifecycle?.addObserver(this)
        this.key = key
    }

    override fun onComplete() {
    }

    override fun onNext(result: HttpResultExt<T>) {
        // A successful result with null data, or without the key in its map, goes to onFailed.
        val value = result.data?.get(key)
        if (next(result) && value != null) {
            onSuccess.invoke(value)
        } else {
            // The exception here carries only the code and message, never the data map.
            onFailed.invoke(
                error(ApiException(result.code, result.msg))
            )
        }
    }

    override fun onError(t: Throwable) {
        var error = error(t)
        if (isTokenError(error)) {
            tokenError()
        } else {
            onFailed.invoke(error)
        }
        onFinish.invoke()
    }
    override fun onDestroy(owner: LifecycleOwner) {
        if (!isDisposed) {
            dispose()
        }
        super.onDestroy(owner)
    }
}
