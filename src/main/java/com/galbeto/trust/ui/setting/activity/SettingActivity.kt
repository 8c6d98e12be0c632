/*
 * Settings screen that reads the user's detail bean from the launching intent, shows the
 * notification switch from its noticeMessage flag, and sends each row tap to another screen, a web
 * page, or sign-out. The notification switch changes the local flag first, posts
 * UpdateUserInfoEvent, then sends the value to the server. If the server refuses it, the failure
 * callback flips the flag back and posts the event again.
 */
package com.galbeto.trust.ui.setting.activity

import android.content.Intent
import android.net.Uri
import com.galbeto.trust.R
import com.galbeto.trust.WebViewActivity
import com.galbeto.trust.base.BaseActivity
import com.galbeto.trust.bean.BaseBean
import com.galbeto.trust.bean.UserDetailInfoBean
import com.galbeto.trust.config.IntentExtraKeyConfig
import com.galbeto.trust.databinding.ActivitySettingBinding
import com.galbeto.trust.extend.string
import com.galbeto.trust.http.ApiService
import com.galbeto.trust.http.helper.RxUtil
import com.galbeto.trust.http.subscriber.HttpResultSubscriber
import com.galbeto.trust.manager.UserManager
import com.galbeto.trust.event.UpdateUserInfoEvent
import com.galbeto.trust.util.EventUtils
import com.galbeto.trust.util.ToastUtils
import com.dalrotia.base.ext.click

/**
 * 设置
 */
class SettingActivity : BaseActivity<ActivitySettingBinding>() {

    /**
     * Assigned once in initUI from the intent extra; every click handler and initView read it, so
     * it must be set before they run.
     */
    lateinit var detailInfoBean: UserDetailInfoBean

    override fun initUI() {
        toolbar.run {
            center(string(R.string.label_Setting))
            left(R.drawable.icon_back).click {
                finish()
            }
        }

        // A missing extra or one of another type makes this cast throw, which ends the screen
        // before any listener is attached.
        detailInfoBean = intent.getSerializableExtra(IntentExtraKeyConfig.EXTRA_USER_PROFILE_DETAIL) as UserDetailInfoBean

        initListener()
        initView()
    }

    private fun initView() {
        binding.run {
            // Only the value 1 shows the switch on; 0 or any other number shows it off.
            cbNotification.isChecked = detailInfoBean.noticeMessage == 1
        }
    }

    private fun initListener() {
        binding.run {
            //修改密码
            lnlChangePassword.click {
                Intent(this@SettingActivity,ChangePasswordActivity::class.java).run{
                    startActivity(this)
                }
            }
            //取消订阅
            lnlManageSubscription.click {
                Intent(Intent.ACTION_VIEW).run{
                    // The address comes from a string resource and is opened by whichever app
                    // handles ACTION_VIEW for it.
                    data = Uri.parse(string(R.string.label_play_store_subscription_url))
                    startActivity(this)
                }
            }
            //用户协议
            lnlTerms.click {
                Intent(mActivity, WebViewActivity::class.java).run{
                    // Both the terms and privacy rows open the same WebViewActivity and differ
                    // only in this target page extra.
                    putExtra(IntentExtraKeyConfig.EXTRA_TARGET_PAGE,IntentExtraKeyConfig.EXTRA_SETTINGS_TERM_OF_USE)

                    startActivity(this)
                }
            }
            //隐私协议
            lnlPrivacy.click {
                Intent(mActivity, WebViewActivity::class.java).run{
                    putExtra(IntentExtraKeyConfig.EXTRA_TARGET_PAGE,IntentExtraKeyConfig.EXTRA_SETTINGS_PRIVACY_POLICY)

                    startActivity(this)
                }
            }
            //屏蔽用户
            lnlBlockMembers.click {
                Intent(this@SettingActivity,BlockMemberActivity::class.java).run{
                    startActivity(this)
                }
            }
            //FAQ
            lnlFaq.click {
                Intent(this@SettingActivity,FaqActivity::class.java).run{
                    startActivity(this)
                }
            }
            //删除账户
            lnlDeleteAccout.click {
                Intent(this@SettingActivity,DeleteAccountActivity::class.java).run{
                    startActivity(this)
                }
            }
            //注销
            tvLogout.click {
                UserManager.getInstance().signOut(this@SettingActivity)
            }

            //消息通知
            cbNotification.click {
                // The new state comes from the stored flag, not from the switch's own toggle, so
                // the two stay in step: a flag of 1 gives unchecked, the flag becomes 0, and "0"
                // is sent.
                cbNotification.isChecked = detailInfoBean.noticeMessage != 1
                //更新本地数据
                detailInfoBean.noticeMessage = if (cbNotification.isChecked) 1 else 0
                // Posted before the request is sent; if the server refuses it, the old value is
                // posted again.
                EventUtils.post(UpdateUserInfoEvent(detailInfoBean))
                //是否通知消息
                setNotification(detailInfoBean.noticeMessage)
            }
        }
    }

    /**
     * 设置消息通知
     */
    private fun setNotification(status: Int) {
        // The third callback runs on failure and undoes the change; the other callbacks do
        // nothing.
        ApiService.api.setNotification(status.toString()).compose(RxUtil.ioMain()).subscribe(
            HttpResultSubscriber<BaseBean>(
                null,{},{
                    // Not stored: the switch, the local flag and listeners go back, and why is shown.
                    detailInfoBean.noticeMessage = if (status == 1) 0 else 1
                    // The switch is redrawn from the reverted flag: for a failed status of 1 the
                    // flag returns to 0 and the switch is unchecked.
                    binding.cbNotification.isChecked = detailInfoBean.noticeMessage == 1
                    EventUtils.post(UpdateUserInfoEvent(detailInfoBean))
                    // Shows the failure's message.
                    ToastUtils.textToast(it.message)
                },{}
            )
        )
    }
}
