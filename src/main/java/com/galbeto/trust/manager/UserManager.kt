package com.galbeto.trust.manager

import android.app.Activity
import android.content.Intent
import com.galbeto.trust.bean.AccessToken
import com.galbeto.trust.bean.UserEntity
import com.galbeto.trust.ui.sign.SignChooseActivity
import com.galbeto.trust.util.SharedPreferenceUtil
import com.galbeto.trust.util.json.JsonUtil

class UserManager private constructor() {

    var user: UserEntity? = null
        get() {
            if (field == null) {
                val json = SharedPreferenceUtil.get(KEY_USER, "")
                field = if (json.isNotEmpty()) {
                    JsonUtil.fromJson(json, UserEntity::class.java)
                } else {
                    null
                }
            }
            return field

        }
        set(value) {
            field = value
            if (field == null) {
                clear()
            } else {
                //保存对象
                saveUser()
                //保存token
                saveToken()
            }
        }

    var accessToken: AccessToken? = null
        get() {
            if (field == null) {
                val json = SharedPreferenceUtil.get(KEY_TOKEN, "")
                field = if (json.isNotEmpty()) {
                    JsonUtil.fromJson(json, AccessToken::class.java)
                } else {
                    null
                }
            }
            return field
        }
        set(value) {
            field = value
            if (value == null) {
                clear()
            } else {
                if (user != null) {
                    //保存token
                    saveToken()
                }

            }
        }


    @JvmName("currentUser") fun getUser() = user
    @JvmName("changeUser") fun setUser(value: UserEntity?) { user = value }
    @JvmName("changeAccessToken") fun setAccessToken(value: AccessToken?) { accessToken = value }

    fun isLogin(): Boolean {
        return accessToken != null && user != null
    }

    fun saveUser() {
        user?.let {
            SharedPreferenceUtil.put(KEY_USER, JsonUtil.toJson(it))
        }
    }

    private fun saveToken() {
        accessToken?.let {
            SharedPreferenceUtil.put(KEY_TOKEN, JsonUtil.toJson(it))
        }
    }

    private fun clear() {
        SharedPreferenceUtil.remove(KEY_TOKEN)
        SharedPreferenceUtil.remove(KEY_USER)
    }

    fun signOut(activity: Activity) {
        accessToken = null
        user = null
        clear()
        NewPointManager.instance.newCountBeanLiveData.value?.apply {
            likedMe = 0
            notification = 0
            requested = 0
            requestedMe = 0
            viewedMe = 0
        }

        ActivityStackManager.instance.clearTask()
        activity.startActivity(
            Intent(
                activity,
                SignChooseActivity::class.java
            )
        )
    }


    companion object {
        val instance: UserManager by lazy {
            UserManager()
        }
        @JvmName("instance") fun getInstance() = instance

        private const val KEY_USER: String = "KEY_CACHE_USER"
        private const val KEY_TOKEN: String = "KEY_CACHE_TOKEN"

        /**
         * 支持保存的最大个数
         */
        private const val MAX_USER_INFO_SIZE: Int = 100

        /**
         * 保存获取过用户信息的id
         */
        private const val KEY_CACHE_USER_IDS = "key_cache_user_ids_"

        /**
         * 保存获取过用户信息
         */
        private const val KEY_CACHE_USER_INFO = "key_cache_user_info_"

        /**
         * 最新显示弹窗的时间
         */
        private const val KEY_CACHE_LAST_SHOW_NOTIFICATION_DIALOG_TIME =
            "key_cache_last_show_notification_dialog_time"

    }
}
