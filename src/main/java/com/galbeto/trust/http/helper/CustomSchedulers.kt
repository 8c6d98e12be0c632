/*
 * Supplies a main-thread Scheduler that marks its posted messages asynchronous, so sync barriers
 * do not hold them, and still routes through any RxAndroidPlugins main-thread hooks.
 */
package com.galbeto.trust.http.helper

import android.os.Looper

import io.reactivex.Scheduler
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * get MainThread Scheduler.
 */
object CustomSchedulers {

    private val MAIN_THREAD = RxAndroidPlugins.initMainThreadScheduler { MainHolder.DEFAULT }

    /**
     * 生成主线程
     */
    fun mainThread(): Scheduler = RxAndroidPlugins.onMainThreadScheduler(MAIN_THREAD)

    private object MainHolder {
        val DEFAULT: Scheduler = AndroidSchedulers.from(Looper.getMainLooper(), true)
    }
}
