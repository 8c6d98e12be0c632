package com.galbeto.trust.util

import org.greenrobot.eventbus.EventBus

/**
 * EventBus 的封装，统一使用默认总线
 */
object EventUtils {

    /**
     * Registering twice is skipped, since EventBus would throw for an already registered
     * subscriber. The subscriber must declare at least one @Subscribe method.
     */
    @JvmStatic
    fun registerEventBus(subscriber: Any) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber)
        }
    }

    /**
     * A subscriber that is not registered is left alone.
     */
    @JvmStatic
    fun unregisterEventBus(subscriber: Any) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber)
        }
    }

    /**
     * Delivers the event to every registered subscriber whose @Subscribe method takes its type.
     */
    @JvmStatic
    fun post(event: Any) {
        EventBus.getDefault().post(event)
    }
}
