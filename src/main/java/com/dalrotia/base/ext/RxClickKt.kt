/*
 * Runs onClick on the view for the first click in each delayTime-millisecond window and drops
 * later clicks in that window.
 */
package com.dalrotia.base.ext

import android.view.View
import java.util.concurrent.TimeUnit

fun View.click(
        delayTime : Long = 500,
        onClick: View.() -> Unit
){
    RxClick(this)
            .throttleFirst(delayTime,TimeUnit.MILLISECONDS)
            .subscribe {
                onClick(this)
            }
}
