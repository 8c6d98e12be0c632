/*
 * Lets the user change their password. initUI sets up the toolbar and calls initView, which wires
 * a show/hide toggle for each of the three password fields and the save button. changePassword
 * checks the fields, stops at the first problem with a toast, and then sends the current and new
 * passwords to the server. On success it shows a toast and closes the screen; on failure it shows
 * the error's message.
 */
package com.galbeto.trust.ui.setting.activity

import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.galbeto.trust.R
import com.galbeto.trust.base.BaseActivity
import com.galbeto.trust.databinding.ActivityChangePasswordBinding
import com.galbeto.trust.extend.string
import com.galbeto.trust.http.ApiService
import com.galbeto.trust.http.helper.RxUtil
import com.galbeto.trust.http.subscriber.HttpResultSubscriber
import com.galbeto.trust.util.ToastUtils
import com.galbeto.trust.util.ViewUtils
import com.dalrotia.base.ext.click

class ChangePasswordActivity : BaseActivity<ActivityChangePasswordBinding>() {

    override fun initUI() {
        toolbar.center(string(R.string.label_change_password))
        toolbar.left(R.drawable.icon_back).click { finish() }
        initView()
    }

    private fun initView() {
        // Each toggle keeps the field's state in its icon's selected flag: selected means plain
        // text, unselected means masked. The three blocks differ only in which icon and field they
        // change.
        binding.ivShowPassword.click {
            if (binding.ivShowPassword.isSelected) {
                binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.ivShowPassword.isSelected = false
            } else {
                // HideReturnsTransformationMethod shows the typed characters, so the password
                // becomes readable.
                binding.etPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                binding.ivShowPassword.isSelected = true
            }

        }
        binding.ivNewShowPassword.click {
            if (binding.ivNewShowPassword.isSelected) {
                binding.etNewPassword.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                binding.ivNewShowPassword.isSelected = false
            } else {
                binding.etNewPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                binding.ivNewShowPassword.isSelected = true
            }

        }
        binding.ivConfirmShowPassword.click {
            if (binding.ivConfirmShowPassword.isSelected) {
                binding.etConfirmPassword.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                binding.ivConfirmShowPassword.isSelected = false
            } else {
                binding.etConfirmPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                binding.ivConfirmShowPassword.isSelected = true
            }

        }
        binding.tvSave.click { changePassword() }
    }

    /**
     * The checks run in a fixed order, so at most one toast shows per tap. The order is: current
     * password present, new password present, new password length, confirmation present, and
     * confirmation matching. For example, a new password of "abc12" (5 characters) fails the
     * length check even when the confirmation is empty.
     */
    private fun changePassword() {
        val password = binding.etPassword.text.toString()
        val confirmPassword = binding.etConfirmPassword.text.toString()
        val newPassword = binding.etNewPassword.text.toString()
        if (TextUtils.isEmpty(password)) {
            ToastUtils.textToast(
                ViewUtils.getString(
                    R.string.tips_item_is_requested,
                    string(R.string.label_password)
                )
            )
            return
        }
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.textToast(
                ViewUtils.getString(
                    R.string.tips_item_is_requested,
                    string(R.string.label_new_password)
                )
            )
            return
        }
        // The bounds are inclusive: 6 and 30 characters pass, while 5 and 31 fail.
        if (newPassword.length < 6) {
            ToastUtils.textToast(string(R.string.tips_password_less))
            return
        }
        if (newPassword.length > 30) {
            ToastUtils.textToast(string(R.string.tips_password_too_long))
            return
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            ToastUtils.textToast(
                ViewUtils.getString(
                    R.string.tips_item_is_requested,
                    string(R.string.label_confirm_password)
                )
            )
            return
        }
        // The comparison is exact, including case and spaces. The current password is not compared
        // with the new one here.
        if (newPassword != confirmPassword) {
            ToastUtils.textToast(string(R.string.label_password_not_match))
            return
        }
        // The dialog is opened only after every check passes. It is closed in onFinish.
        openLoadingDialog()
        // Only the current and new passwords are sent; the confirmation is used only for the local
        // check. On success the toast is shown before finish closes the activity. On failure the
        // typed fields stay filled, so the user can tap save again.
        ApiService.getApi().changePassword(password, newPassword)
            .compose(RxUtil.ioMain()).subscribe(HttpResultSubscriber(onSuccess = {
                ToastUtils.textToast(
                    string(R.string.label_change_password_success),
                    toastLevel = ToastUtils.TOAST_LEVEL_SUCCESS
                )
                finish()
            }, onFailed = {
                ToastUtils.textToast(it.message)
            }, onFinish = {
                closeLoadingDialog()
            }))
    }

}
