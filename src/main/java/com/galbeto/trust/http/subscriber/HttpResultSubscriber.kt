/*
 * Turns each HttpResult<T> item or error into callbacks. A result that passes next and has
 * non-null data goes to onSuccess. Any other result or error goes to onFailed as an ApiException,
 * except errors flagged by isTokenError, which go to tokenError. onFinish follows every onNext and
 * onError. When an owner is given, the subscriber disposes itself when that owner is destroyed.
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
import com.galbeto.trust.http.result.HttpResult
import io.reactivex.subscribers.DisposableSubscriber

class HttpResultSubscriber<T> constructor(
    owner: LifecycleOwner? = null,
    onSuccess: (T) -> Unit = {},
    onFailed: (ApiException) -> Unit = { ErrorCode.handleCode(it.code, it.message) },
    onFinish: () -> Unit = {}
) : DisposableSubscriber<HttpResult<T>>(), DefaultLifecycleObserver {

    val onSuccess: (T) -> Unit = onSuccess
    val onFailed: (ApiException) -> Unit = onFailed
    val onFinish: () -> Unit = onFinish

    init {
        owner?.lifecycle?.addObserver(this)
    }

    override fun onComplete() {
        dispose()
    }

    override fun onNext(result: HttpResult<T>) {
        if (next(result)) {
            // A passing result with null data still fails, and the null data is carried in the
            // exception.
            if (result.data == null) {
                onFailed.invoke(
                    error(ApiException(result.code, result.msg, result.data))
                )
            } else {
                onSuccess.invoke(result.data!!)
            }
        } else {
            onFailed.invoke(
                error(ApiException(result.code, result.msg, result.data))
            )
        }
        onFinish.invoke()
    }

    override fun onError(t: Throwable) {
        var error = error(t)
        if (isTokenError(error)) {
            // onFailed is skipped here, but onFinish below still runs.
            tokenError()
        } else {
            onFailed.invoke(error)
        }
        onFinish.invoke()
    }

    // Lets code end the subscription directly. It does nothing if the subscription is already
    // disposed.
    fun onDestroy() {
        if (!isDisposed) {
            dispose()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        if (!isDisposed) {
            dispose()
        }
        super.onDestroy(owner)
    }
}
