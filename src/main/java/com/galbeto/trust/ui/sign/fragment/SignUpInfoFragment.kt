/*
 * Collects a username, email and password, checks them locally in a fixed order, then confirms
 * username and email with the server before advancing the sign-up step. The next-button handler
 * stops at the first failing field and shows one message. When all fields pass, it stores the
 * password in the activity-scoped SignUpViewModel's signUpBean and calls checkUsername. On success
 * that calls checkEmail, which increments signUpStep. The username field gets an input filter,
 * installed when the view is created, that limits length and rejects special characters.
 */
package com.galbeto.trust.ui.sign.fragment

import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.View
import androidx.fragment.app.activityViewModels
import com.galbeto.trust.R
import com.galbeto.trust.base.BaseFragment
import com.galbeto.trust.databinding.FragmentSignUpInfoBinding
import com.galbeto.trust.extend.string
import com.galbeto.trust.http.ApiService
import com.galbeto.trust.http.helper.RxUtil
import com.galbeto.trust.http.subscriber.HttpResultSubscriber
import com.galbeto.trust.ui.sign.viewmodel.SignUpViewModel
import com.galbeto.trust.util.ToastUtils
import com.galbeto.trust.util.ViewUtils
import com.dalrotia.base.ext.click
import java.util.regex.Pattern

class SignUpInfoFragment : BaseFragment<FragmentSignUpInfoBinding>() {

    /**
     * Scoped to the host activity, so the bean and step are shared with other fragments of that
     * activity; the ?. writes below do nothing while signUpBean holds null.
     */
    private val signViewModel by activityViewModels<SignUpViewModel>()

    override fun viewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initListener()
    }

    private fun initListener() {
        binding.ivShowPassword.click {
            // isSelected holds the visibility state: selected means the password shows as plain
            // text, so each tap flips the transformation and the flag together.
            if (binding.ivShowPassword.isSelected) {
                binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.ivShowPassword.isSelected = false
            } else {
                binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.ivShowPassword.isSelected = true
            }
        }

        binding.tvNext.click {
            var tip = ""
            val nickname = binding.etUsername.text.toString()
            // The message is chosen as empty, then too short, then bad format, so an empty name
            // gets the required message and "abc" gets the too-short one whatever usernameFormat
            // returns.
            tip = if (TextUtils.isEmpty(nickname) || !ViewUtils.usernameFormat(nickname) || nickname.length < 6) {
                if (TextUtils.isEmpty(nickname)) {
                    ViewUtils.getString(R.string.tips_item_is_requested,string(R.string.label_username))
                }else if(nickname.length < 6){
                    string(R.string.tips_nickname_Less)
                }else {
                    string(R.string.tips_username_format)
                }
            }else {
                ""
            }
            if (!TextUtils.isEmpty(tip)) {
                ToastUtils.textToast(tip)
                return@click
            }

            val email = binding.etEmail.text.toString()
            if (TextUtils.isEmpty(email)) {
                tip = ViewUtils.getString(R.string.tips_item_is_requested,string(R.string.label_Email))
                ToastUtils.textToast(tip)
                return@click
            }
            if (!isValidEmail(email)) {
                tip = string(R.string.tips_email_format_invalid)
                ToastUtils.textToast(tip)
                return@click
            }
            val pwd = binding.etPassword.text.toString()
            // The password must be 6 to 30 characters inclusive: lengths 6 and 30 pass, while 5
            // and 31 stop here.
            if (TextUtils.isEmpty(pwd)) {
                tip = string(R.string.tips_password_request)
                showErrorPrompt(tip)
                return@click
            }
            // 密码小于 六位
            if (pwd.length < 6 ) {
                tip = string(R.string.tips_password_less)
                showErrorPrompt(tip)
                return@click
            }
            // 密码大于30位
            if (pwd.length > 30) {
                tip = string(R.string.tips_password_too_long)
                showErrorPrompt(tip)
                return@click
            }
            // The password is saved before the server checks, so it stays in the bean even if the
            // username or email is then rejected.
            signViewModel.signUpBean.value?.password = pwd
            checkUsername(nickname,email)
        }
    }

    private fun checkEmail(email:String){
        ApiService.api.checkEmail(email).compose(RxUtil.ioMain()).subscribe(
            HttpResultSubscriber(mActivity, onSuccess = {
                closeLoadingDialog()
                signViewModel.signUpBean.value?.email = email
                signViewModel.signUpStep.value?.let {
                    // Adds one to the shared step; if signUpStep holds null, let is skipped and
                    // the step stays unchanged.
                    signViewModel.signUpStep.value = it.plus(1)
                }
            }, onFailed = {
                closeLoadingDialog()
                ToastUtils.textToast(it.message)
            })
        )
    }

    /**
     * Opens the loading dialog that only checkEmail's callbacks or this call's onFailed close. The
     * email is checked only after the username passes, so the step advances only when both
     * succeed.
     */
    private fun checkUsername(username:String,email: String){
        openLoadingDialog()
        ApiService.api.checkUsername(username).compose(RxUtil.ioMain()).subscribe(
            HttpResultSubscriber(mActivity, onSuccess = {
                signViewModel.signUpBean.value?.username = username
                checkEmail(email)
            }, onFailed = {
                closeLoadingDialog()
                ToastUtils.textToast(it.message)
            })
        )
    }

    private fun initView() {
        // source is the text being inserted; returning null keeps it, returning "" drops it, and
        // any other string replaces it.
        val inputFilter = InputFilter { source, start, end, dest, dstart, dend ->
            if (TextUtils.isEmpty(source)) return@InputFilter ""
            var specialCharacters = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]" //要筛选的特殊符号
            val pattern = Pattern.compile(specialCharacters)
            val matcher = pattern.matcher(source.toString())

            // dend is the end of the replaced range in the existing text; once it reaches 16, the
            // insert is returned capped at 16 characters without the special-character check.
            if (dend >= 16) {
                return@InputFilter if (source.length >= 16) {
                    source.toString().substring(0, 16)
                } else {
                    source.toString().substring(0, source.length)
                }
            }

            // One special character anywhere rejects the whole insert, so pasting "ab!c" adds
            // nothing; a lone space is rejected, but a space inside longer text passes.
            if (matcher.find() || " ".contentEquals(source)) {
                return@InputFilter ""
            }
            return@InputFilter null
        }
        // Filters run in array order, so LengthFilter(16) limits the field after this filter has
        // run.
        binding.etUsername.filters = arrayOf(inputFilter, InputFilter.LengthFilter(16))
    }


    fun isValidEmail(target: CharSequence?): Boolean {
        // The whole text must match Android's built-in email pattern, and null counts as invalid.
        return if (target == null) false else Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }
}
