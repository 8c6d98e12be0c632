/*
 * Runs a two-step password reset screen. The user enters an email, and the server returns a key;
 * the step-one layout is then hidden and step two is shown, where the user enters a reset code and
 * a new password twice. getResetCode stores the returned key in verifyKey, and resetPassword sends
 * it back with the code and the new password. Both requests go through RxUtil.ioMain and show a
 * loading dialog while they are pending. Each eye icon toggles password visibility and uses its
 * own selected state as the flag.
 */
package com.galbeto.trust.ui.sign

import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import com.galbeto.trust.R
import com.galbeto.trust.base.BaseActivity
import com.galbeto.trust.databinding.ActivityForgotPasswordBinding
import com.galbeto.trust.extend.string
import com.galbeto.trust.extend.visible
import com.galbeto.trust.http.ApiService
import com.galbeto.trust.http.helper.RxUtil
import com.galbeto.trust.http.subscriber.HttpResultSubscriber
import com.galbeto.trust.util.ToastUtils
import com.galbeto.trust.util.ViewUtils
import com.dalrotia.base.ext.click

class ForgotPasswordActivity : BaseActivity<ActivityForgotPasswordBinding>() {

    /**
     * Set only in getResetCode's success callback and read only by resetPassword.
     */
    private var verifyKey = ""

    override fun initUI() {
        toolbar.center(string(R.string.label_forgot_password_title))
        toolbar.left(R.drawable.icon_back).click {
            finish()
        }
        initListener()
    }

    private fun initListener() {
        binding.tvSend.click {
            getResetCode()
        }

        binding.ivNewShowPassword.click {
            // isSelected records whether plain text is showing. The transformation and the flag
            // are flipped together so that they stay in step.
            if (binding.ivNewShowPassword.isSelected) {
                binding.etNewPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.ivNewShowPassword.isSelected = false
            } else {
                binding.etNewPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.ivNewShowPassword.isSelected = true
            }
        }

        // This is the same toggle for the confirm field, driven by its own icon's state, so each
        // field's visibility is independent.
        binding.ivConfirmShowPassword.click {
            if (binding.ivConfirmShowPassword.isSelected) {
                binding.etConfirmPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.ivConfirmShowPassword.isSelected = false
            } else {
                binding.etConfirmPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.ivConfirmShowPassword.isSelected = true
            }
        }

        binding.tvSave.click {
            resetPassword()
        }
    }

    private fun resetPassword() {
        val resetCode = binding.etResetCode.text.toString()
        val confirmPassword = binding.etConfirmPassword.text.toString()
        val newPassword = binding.etNewPassword.text.toString()

        // The checks run in order and stop at the first failure, so only one toast appears. For
        // example, a 5-character password that also mismatches reports only the length problem.
        if (TextUtils.isEmpty(resetCode)) {
            ToastUtils.textToast(ViewUtils.getString(R.string.tips_item_is_requested, string(R.string.label_reset_code)))
            return
        }

        if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.textToast(ViewUtils.getString(R.string.tips_item_is_requested, string(R.string.label_new_password)))
            return
        }

        // The accepted length is 6 to 30 characters inclusive: 6 and 30 pass, while 5 and 31 are
        // rejected.
        if (newPassword.length < 6) {
            ToastUtils.textToast(string(R.string.tips_password_less))
            return
        }

        if (newPassword.length > 30 ) {
            ToastUtils.textToast(string(R.string.tips_password_too_long))
            return
        }

        if (TextUtils.isEmpty(confirmPassword)) {
            ToastUtils.textToast(ViewUtils.getString(R.string.tips_item_is_requested, string(R.string.label_confirm_password)))
            return
        }

        if (newPassword != confirmPassword) {
            ToastUtils.textToast(string(R.string.label_password_not_match))
            return
        }

        openLoadingDialog()
        ApiService.api.resetPassword(verifyKey, resetCode, newPassword)
            .compose(RxUtil.ioMain())
            .subscribe(HttpResultSubscriber(null, {
                ToastUtils.textToast(string(R.string.label_change_password_success), toastLevel = ToastUtils.TOAST_LEVEL_SUCCESS)
                // Finishing the activity after the success toast takes the user off this screen.
                finish()
            }, {
                ToastUtils.textToast(it.message)
            },{
                closeLoadingDialog()
            }))
    }

    private fun getResetCode() {
        val email = binding.etEmail.text.toString()
        if (TextUtils.isEmpty(email)) {
            ToastUtils.textToast(ViewUtils
                .getString(R.string.tips_item_is_requested, ViewUtils.getString(R.string.label_Email)))
            return
        }

        if (!isValidEmail(email)) {
            ToastUtils.textToast(ViewUtils
                .getString(R.string.tips_email_format_invalid))
            return
        }

        openLoadingDialog()
        ApiService.api.getResetCode(email)
            .compose(RxUtil.ioMain())
            .subscribe(HttpResultSubscriber(this, {
                closeLoadingDialog()
                // The key is saved before the layouts are swapped, so the step-two Save button has
                // it available.
                verifyKey = it.key
                binding.lnlStepOne.visible(false)
                binding.lnlStepTwo.visible(true)
            }, {
                closeLoadingDialog()
                ToastUtils.textToast(it.message)
            }))

    }

    /**
     * A null value returns false. Otherwise matches() requires the whole string to fit Android's
     * EMAIL_ADDRESS pattern, so extra surrounding characters such as spaces make it fail.
     */
    private fun isValidEmail(target: CharSequence?): Boolean {
        return if (target == null) {
            false
        } else {
            Patterns.EMAIL_ADDRESS.matcher(target).matches()
        }
    }
}
