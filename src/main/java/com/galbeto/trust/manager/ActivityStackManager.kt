package com.galbeto.trust.manager

import com.galbeto.trust.base.BaseActivity

class ActivityStackManager {

    private val sActivities = arrayListOf<BaseActivity<*>>()

    companion object {
        val instance: ActivityStackManager by lazy {
            ActivityStackManager()
        }
        @JvmName("instance") fun getInstance() = instance
    }

    fun addActivity(activity: BaseActivity<*>) {
        sActivities.add(activity)
    }

    fun removeActivity(activity: BaseActivity<*>) {
        sActivities.remove(activity)
    }

    fun getActiveActivity(): BaseActivity<*>? {
        for (i in sActivities.indices.reversed()) {
            val activity = sActivities[i]
            if (!(activity.isFinishing || activity.isDestroyed)) {
                return activity
            }
        }

        return null
    }

    /**
     * 获取任务栈
     */
    fun getActivityStack(): List<BaseActivity<*>> {
        return sActivities
    }


    /**
     * 清楚任务
     */
    fun clearTask() {
        for (i in sActivities.indices.reversed()) {
            val activity = sActivities[i]
            if (!activity.isFinishing) {
                sActivities.removeAt(i)
                activity.finish()
            }
        }
    }

    /**
     * 当前Activity
     */
    fun currentActivity(): BaseActivity<*>? {
        return if (sActivities.isNotEmpty())
            sActivities.last()
        else
            null
    }

    /**
     * 清楚任务，保留某个activity
     */
    fun clearTask(activity: BaseActivity<*>) {
        for (i in sActivities.indices.reversed()) {
            val stackActivity = sActivities[i]
            if (stackActivity.javaClass.simpleName != activity.javaClass.simpleName && !stackActivity.isFinishing) {
                sActivities.removeAt(i)
                stackActivity.finish()
            }
        }
    }

    // 判断activityStack中是否包含当前activity
    fun containActivity(activityName: String): Boolean {
        val allSize = sActivities.size
        for (i in allSize - 1 downTo 0) {
            val activity = sActivities[i]
            if (activity.javaClass.name == activityName) {
                return true
            }
        }
        return false
    }

    fun getActivitySize(): Int {
        return sActivities.size
    }
}
