/*
 * Builds FlowableTransformers that subscribe upstream on a background scheduler and observe on
 * CustomSchedulers.mainThread(), for use with compose().
 */
package com.galbeto.trust.http.helper

import io.reactivex.FlowableTransformer
import io.reactivex.schedulers.Schedulers

/**
 * rxjava操作工具类
 */
object RxUtil {

    fun <T> ioMain(): FlowableTransformer<T, T> {
        return FlowableTransformer<T, T>{
            upstream ->
            upstream.subscribeOn(Schedulers.io()).observeOn(CustomSchedulers.mainThread())
        }
    }

    /**
     * newThread() starts a fresh thread per subscription, where ioMain() uses the pooled io()
     * scheduler.
     */
    fun <T> newMain(): FlowableTransformer<T, T> {
        return FlowableTransformer<T, T>{
            upstream ->
            upstream.subscribeOn(Schedulers.newThread()).observeOn(CustomSchedulers.mainThread())
        }
    }
}
