/*
 * Sign-in screen: it sets a transparent status bar, wires the click handlers and builds an
 * agreement line with two tappable links, each of which opens WebViewActivity with its own
 * target-page extra. Tapping sign in passes the typed username and password to login. If the
 * username or password is empty, or the agreement box is unchecked, login shows a toast and sends
 * no request. Otherwise it opens a loading dialog and calls signIn through RxUtil.ioMain, and both
 * the success and the error callback close that dialog. On success the returned user goes into
 * UserManager, the activity stack is cleared and MainActivity is started.
 */
package com.galbeto.trust.ui.sign

import android.content.Intent
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.galbeto.trust.MainActivity
import com.galbeto.trust.R
import com.galbeto.trust.WebViewActivity
import com.galbeto.trust.base.BaseActivity
import com.galbeto.trust.bean.UserEntity
import com.galbeto.trust.config.IntentExtraKeyConfig
import com.galbeto.trust.databinding.ActivitySignInBinding
import com.galbeto.trust.extend.color
import com.galbeto.trust.extend.string
import com.galbeto.trust.http.ApiService
import com.galbeto.trust.http.helper.RxUtil
import com.galbeto.trust.http.subscriber.HttpResultSubscriber
import com.galbeto.trust.manager.ActivityStackManager
import com.galbeto.trust.manager.UserManager
import com.galbeto.trust.util.ToastUtils
import com.galbeto.trust.util.buildSpannableString
import com.dalrotia.base.ext.click
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX

class SignInActivity : BaseActivity<ActivitySignInBinding>() {

    override fun initUI() {
        with(UltimateBarX.with(this)) {
            transparent()
            light(false)
            applyStatusBar()
        }
        initListener()
        initAgreeService()
    }

    private fun initAgreeService() {
        val color = color(R.color.text_theme)
        // The text is appended in order: prefix, service agreement link, connector text, privacy
        // policy link; only the two link pieces get the theme colour and a click action through
        // config.
        getBinding().tvAgreement.buildSpannableString {
            addText(string(R.string.tips_privacy_and_agreement), true)
            addText(string(R.string.label_service_agreement), true) {
                config(color, true, false) {
                    // 服务协议
                    startActivity(
                        Intent(
                            mActivity,
                            WebViewActivity::class.java
                        ).putExtra(
                            IntentExtraKeyConfig.EXTRA_TARGET_PAGE,
                            IntentExtraKeyConfig.EXTRA_SETTINGS_TERM_OF_USE
                        )
                    )
                }
            }
            addText(string(R.string.tips_privacy_and_agreement_and), true)
            addText(string(R.string.label_privacy_policy), true) {
                config(color, true, false) {
                    // 隐私政策
                    startActivity(
                        Intent(
                            mActivity,
                            WebViewActivity::class.java
                        ).putExtra(
                            IntentExtraKeyConfig.EXTRA_TARGET_PAGE,
                            IntentExtraKeyConfig.EXTRA_SETTINGS_PRIVACY_POLICY
                        )
                    )
                }
            }
        }
    }

    private fun initListener() {
        getBinding().run {
            ivBack.click {
                finish()
            }
            tvSignIn.click {
                login(etUsername.text.toString(), etPassword.text.toString())
            }
            ivShowPassword.click {
                // Each tap sets the transformation method and the selected flag together, so
                // selected stays paired with plain-text display and unselected with masked
                // display.
                if (ivShowPassword.isSelected) {
                    etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                    ivShowPassword.isSelected = false
                } else {
                    etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    ivShowPassword.isSelected = true
                }
            }
            tvForgotPassword.click {
                val intent = Intent(this@SignInActivity, ForgotPasswordActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * The checks run in order and return at the first failure, so only one tip shows; for example,
     * an empty username with an unchecked box shows only the email-empty tip.
     */
    fun login(username: String, password: String) {
        if (TextUtils.isEmpty(username)) {
            ToastUtils.textToast(string(R.string.label_email_empty_tip))
            return
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.textToast(string(R.string.label_password_empty_tip))
            return
        }
        if (!binding.checkbox.isChecked) {
            ToastUtils.textToast(string(R.string.tips_agreement_is_requested))
            return
        }
        // The dialog opens only after every check has passed, so the early returns never leave it
        // showing.
        openLoadingDialog()
        ApiService.getApi().signIn(username, password)
            .compose(RxUtil.ioMain())
            .subscribe(HttpResultSubscriber<UserEntity>(
                this@SignInActivity,
                {
                    closeLoadingDialog()
                    // The user is stored before the stack is cleared and MainActivity is started.
                    UserManager.getInstance().user = it
                    ActivityStackManager.getInstance().clearTask()
                    startActivity(Intent(mActivity, MainActivity::class.java))
                },
                {
                    closeLoadingDialog()
                    // On failure the user stays on this screen and sees the error's message as a
                    // toast.
                    ToastUtils.textToast(it.message)
                }))
    }
}
