/*
 * Lets the user change their username. The profile bean arrives in the intent, and the input field
 * is limited by a custom filter plus a 16-character cap. Tapping Save checks the text before
 * calling the rename API. On success the new name goes into the bean, is posted as an event, is
 * stored on the cached user and saved, and then the screen closes; a failure shows a toast
 * instead. initUI must run first, because both the prompt and the success path read
 * detailInfoBean.
 */
package com.galbeto.trust.ui.me.activity

import android.graphics.Rect
import android.text.InputFilter
import android.text.TextUtils
import android.widget.TextView

import com.galbeto.trust.R
import com.galbeto.trust.base.BaseActivity
import com.galbeto.trust.bean.UserDetailInfoBean
import com.galbeto.trust.config.IntentExtraKeyConfig
import com.galbeto.trust.databinding.ActivityChangeUsernameBinding
import com.galbeto.trust.event.UpdateUsernameEvent
import com.galbeto.trust.extend.string
import com.galbeto.trust.http.ApiService
import com.galbeto.trust.http.helper.RxUtil
import com.galbeto.trust.http.subscriber.HttpResultSubscriber
import com.galbeto.trust.manager.UserManager
import com.galbeto.trust.util.EventUtils
import com.galbeto.trust.util.ToastUtils
import com.galbeto.trust.util.ViewUtils
import com.dalrotia.base.ext.click

import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * 修改用户名
 */
class ChangeUsernameActivity : BaseActivity<ActivityChangeUsernameBinding>() {

    /**
     * Cast from the intent extra, so a missing extra or one of another type throws here.
     */
    private lateinit var detailInfoBean: UserDetailInfoBean
    private lateinit var tvSave: TextView

    override fun initUI() {
        detailInfoBean =
            intent.getSerializableExtra(IntentExtraKeyConfig.EXTRA_USER_PROFILE_DETAIL) as UserDetailInfoBean
        getToolbar().apply {
            center(string(R.string.label_change_username))
            left(R.drawable.icon_back)
                .click { finish() }

            tvSave = right(
                getString(R.string.label_Save),
                R.color.colorPrimary,
                Rect(0, 0, 13, 0)
            ).apply {
                click {
                    changeUsername()
                }
            }
        }

        initView()
    }
    private fun initView() {
        binding.apply {
            // Runs on every edit: returning "" drops the inserted text, returning a string
            // replaces it, and returning null keeps it as typed.
            val filter = InputFilter { source, start, end, dest, dstart, dend ->
                //如果source为空，直接返回""
                if (TextUtils.isEmpty(source)) {
                    return@InputFilter ""
                }
                val pattern: Pattern = Pattern.compile(
                    "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]"
                )
                val matcher: Matcher = pattern.matcher(source.toString())
                // Once the edit ends at or past position 16, the insert is passed through cut to
                // 16 characters and skips the symbol check; for example, 20 pasted characters
                // become the first 16, which the LengthFilter after this one still caps to the
                // field's 16-character total.
                if (dend >= 16) {
                    return@InputFilter if (source!!.length >= 16) {
                        // 是否删除多余部分
                        "${
                            source.toString().substring(0, 16)
                        }"
                    } else {
                        "${
                            source.toString().substring(0, source.length)
                        }"
                    }
                }
                // An insert that is exactly one space, or that contains any listed symbol, is
                // rejected as a whole, so pasting "ab#c" inserts nothing.
                if (matcher.find() or " ".contentEquals(source)) { //是否是特殊字符
                    return@InputFilter ""
                }
                null
            }
            // Order matters here: the custom filter runs first, then LengthFilter limits the whole
            // field to 16 characters.
            etName.filters = arrayOf(filter, InputFilter.LengthFilter(16))

            tvPrompt.text = String.format(
                string(R.string.label_current_username),
                detailInfoBean.username
            )
        }
    }

    /**
     * 修改用户名
     */
    private fun changeUsername() {
        val username = binding.etName.text.toString()

        /**
         * 校验用户名规则
         */
        var message = ""

        // The checks run in a fixed order: empty first, then shorter than 6, then the
        // usernameFormat rule. For example, "abc" gets the too-short message even if its format is
        // also invalid.
        message = if (TextUtils.isEmpty(username) || !ViewUtils.usernameFormat(username) || username.length < 6) {
            when {
                TextUtils.isEmpty(username) -> {
                    ViewUtils.getString(
                        R.string.tips_item_is_requested,
                        string(R.string.label_username)
                    )
                }

                username.length < 6 ->{
                    string(R.string.tips_nickname_Less)
                }

                else -> {
                    string(R.string.tips_username_format)
                }

            }
        } else {
            ""
        }

        if (!TextUtils.isEmpty(message)) {
            ToastUtils.textToast(message)
            return
        }


        // The dialog opened here is closed in the subscriber's onFinish callback.
        openLoadingDialog()
        ApiService.api.changeUsername(username)
            .compose(RxUtil.ioMain())
            .subscribe(HttpResultSubscriber(
                onSuccess = {
                    detailInfoBean.username = username
                    EventUtils.post(UpdateUsernameEvent(detailInfoBean))
                    UserManager.getInstance().user?.let {
                        // The cached user is updated only when one is present, but saveUser is
                        // called either way.
                        it.userName = username
                    }
                    UserManager.getInstance().saveUser()
                    finish()
                },
                onFailed = {
                    ToastUtils.textToast(it.message)
                },
                onFinish = {
                    closeLoadingDialog()
                }
            ))

    }

}
