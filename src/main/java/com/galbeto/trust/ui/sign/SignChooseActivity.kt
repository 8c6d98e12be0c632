/*
 * Serves as the entry screen where a user picks sign-in or sign-up. initUI makes the status bar
 * transparent, wires both buttons, builds the agreement line and starts an asynchronous Firebase
 * token fetch. The agreement line links to two web pages shown in WebViewActivity. Each button
 * opens its screen only while the agreement checkbox is ticked. A successfully fetched token is
 * saved to shared preferences.
 */
package com.galbeto.trust.ui.sign

import android.content.Intent
import com.galbeto.trust.R
import com.galbeto.trust.WebViewActivity
import com.galbeto.trust.base.BaseActivity
import com.galbeto.trust.config.IntentExtraKeyConfig
import com.galbeto.trust.databinding.ActivitySignChooseBinding
import com.galbeto.trust.extend.color
import com.galbeto.trust.extend.string
import com.galbeto.trust.util.SharedPreferenceUtil
import com.galbeto.trust.util.ToastUtils
import com.galbeto.trust.util.buildSpannableString
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.dalrotia.base.ext.click
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX

class SignChooseActivity : BaseActivity<ActivitySignChooseBinding>() {
    override fun initUI() {
        UltimateBarX.with(this)
            .transparent()
            .light(false)
            .applyStatusBar()
        initListener()
        initAgreeService()
        getFirebaseDeviceToken()
    }

    /**
     * The listener runs after initUI has returned. On failure it writes nothing, so any token
     * already stored under the key stays unchanged.
     */
    private fun getFirebaseDeviceToken() {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    return@OnCompleteListener
                }
                SharedPreferenceUtil.put("KEY_FIRE_BASE_TOKEN", task.result)
            })
    }


    /**
     * Joins four strings in order: lead-in text, service agreement link, connector text, privacy
     * policy link. The two links differ only in the EXTRA_TARGET_PAGE value passed to
     * WebViewActivity.
     */
    private fun initAgreeService() {
        binding.apply {
            // Both links share this one highlight color.
            val highLightTextColor = this@SignChooseActivity.color(R.color.white)
            tvAgreement.buildSpannableString {
                addText(string(R.string.tips_privacy_and_agreement), true)
                addText(string(R.string.label_service_agreement), true) {
                    config(highLightTextColor, true, false) {
                        startActivity(Intent(mActivity, WebViewActivity::class.java).apply {
                            putExtra(IntentExtraKeyConfig.EXTRA_TARGET_PAGE, IntentExtraKeyConfig.EXTRA_SETTINGS_TERM_OF_USE)
                        })
                    }
                }
                addText(string(R.string.tips_privacy_and_agreement_and), true)
                addText(string(R.string.label_privacy_policy), true) {
                    config(highLightTextColor, true, false) {
                        startActivity(Intent(mActivity, WebViewActivity::class.java).apply {
                            putExtra(IntentExtraKeyConfig.EXTRA_TARGET_PAGE, IntentExtraKeyConfig.EXTRA_SETTINGS_PRIVACY_POLICY)
                        })
                    }
                }
            }
        }
    }

    private fun initListener() {
        binding.apply {
            tvSignIn.click {
                // The box is read on each click rather than at setup, so ticking it later unblocks
                // the button. While it is unticked, a toast is shown and the user stays here.
                if(!checkbox.isChecked){
                    ToastUtils.textToast(string(R.string.tips_agreement_is_requested))
                    return@click
                }
                startActivity(Intent(mActivity, SignInActivity::class.java))
            }
            //注册
            tvSignUp.click {

                // Same agreement gate and toast as sign-in.
                if(!checkbox.isChecked){
                    ToastUtils.textToast(string(R.string.tips_agreement_is_requested))
                    return@click
                }
                startActivity(Intent(mActivity, SignUpActivity::class.java))
            }
        }
    }
}
