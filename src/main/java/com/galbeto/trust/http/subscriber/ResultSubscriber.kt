/*
 * Consumes plain Result items that have no payload. A result that passes next is handed whole to
 * onSuccess, and any other result becomes an ApiException for onFailed. Errors go through
 * error(t), and those flagged by isTokenError go to tokenError instead. There is no finish
 * callback, and the subscription is disposed when the optional owner is destroyed.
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
import com.galbeto.trust.http.result.Result
import io.reactivex.subscribers.DisposableSubscriber

class ResultSubscriber constructor(
    owner: LifecycleOwner? = null,
    onSuccess: (Result) -> Unit = {},
    onFailed: (ApiException) -> Unit = { ErrorCode.handleCode(it.code, it.message) }
) : DisposableSubscriber<Result>(), DefaultLifecycleObserver {

    val onSuccess: (Result) -> Unit = onSuccess
    val onFailed: (ApiException) -> Unit = onFailed

    // Registering here means the owner's onDestroy below disposes this subscriber if it is still
    // active.
    init {
        owner?.lifecycle?.addObserver(this)
    }

    override fun onComplete() {
    }

    override fun onDestroy(owner: LifecycleOwner) {
        if (!isDisposed) {
            dispose()
        }
        super.onDestroy(owner)
    }

    override fun onNext(result: Result) {
        if (next(result)) {
            onSuccess.invoke(result)
        } else {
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
    }
}
