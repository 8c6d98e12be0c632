/*
 * Runs a two-step email verification screen. In step one the typed address is checked and a code
 * is requested; a successful reply stores its key, swaps the step-one layout for step two, shows
 * the address and starts the resend countdown. In step two, filling the code view sends the code
 * with that key, and success posts VerifyEmailEvent and closes the screen. Verification depends on
 * a prior successful code request, since only that request sets verifyKey.
 */
package com.galbeto.trust.ui.me.activity

import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import com.galbeto.trust.R
import com.galbeto.trust.base.BaseActivity
import com.galbeto.trust.databinding.ActivityVerifyEmailBinding
import com.galbeto.trust.event.VerifyEmailEvent
import com.galbeto.trust.extend.string
import com.galbeto.trust.http.ApiService
import com.galbeto.trust.http.helper.RxUtil
import com.galbeto.trust.http.subscriber.HttpResultSubscriber
import com.galbeto.trust.util.EventUtils
import com.galbeto.trust.util.ToastUtils
import com.galbeto.trust.util.ViewUtils
import com.galbeto.trust.view.VerificationCodeView
import com.dalrotia.base.ext.click

class VerifyEmailActivity : BaseActivity<ActivityVerifyEmailBinding>() {

    /**
     * Seconds left, shown on the resend label; only the timer callbacks change it.
     */
    private var time = 60
    /**
     * Key from the last successful code request; each resend replaces it, and verifyEmail sends it
     * with the typed code.
     */
    private var verifyKey = ""

    /**
     * Fires 60 one-second ticks. Each tick decrements time, so from 60 the label reads 59, 58,
     * and so on, and resend stays unclickable until onFinish.
     */
    private val countDownTimer = object : CountDownTimer(1000 * 60, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            time--
            binding.tvResend.text = String.format(string(R.string.label_resend), "$time")
            binding.tvResend.isClickable = false
        }

        override fun onFinish() {
            binding.tvResend.text = string(R.string.label_resend)
            binding.tvResend.isClickable = true
            // Restores the start value so the next run counts down from 60 again.
            time = 60
        }
    }


    override fun initUI() {
        toolbar.center(string(R.string.label_email_verify))
        toolbar.left(R.drawable.icon_back).click { finish()}
        initView()
        initListener()
    }

    private fun initView() {
        // Resend starts disabled and becomes clickable only in the timer's onFinish.
        binding.tvResend.isClickable = false
        binding.verifyCode.setOnCodeFinishListener(object :
            VerificationCodeView.OnCodeFinishListener {
            override fun onTextChange(view: View, content: String) {
            }

            // Called with the full entered code, which goes straight to the server with no local
            // check.
            override fun onComplete(view: View, content: String) {
                verifyEmail(content)
            }
        })
    }

    private fun verifyEmail(content: String) {
        // The fourth lambda given to HttpResultSubscriber closes this dialog.
        openLoadingDialog()
        ApiService.api.verifyEmail(content, verifyKey)
            .compose(RxUtil.ioMain())
            .subscribe(HttpResultSubscriber(null, {
                // Posting before finish lets listening screens react to the verified email.
                EventUtils.post(VerifyEmailEvent())
                finish()
            }, { itFailed -> ToastUtils.textToast(itFailed.message) }, {
                closeLoadingDialog()
            }))
    }

    private fun getVerifyEmailCode() {
        val email = binding.etEmail.text.toString()
        // Blank input gets the required-field toast, so the format toast covers only non-empty
        // text; for example, "user@" fails the pattern and sends no request.
        if (TextUtils.isEmpty(email)) {
            ToastUtils.textToast(
                ViewUtils.getString(
                    R.string.tips_item_is_requested,
                    string(R.string.label_Email)
                )
            )
            return
        }
        if (!isValidEmail(email)) {
            ToastUtils.textToast(
                string(R.string.tips_email_format_invalid)
            )
            return
        }
        openLoadingDialog()
        ApiService.api.getVerifyEmailCode(email)
            .compose(RxUtil.ioMain())
            .subscribe(HttpResultSubscriber(null, {
                // Saved before the views switch, so the code entered in step two pairs with the
                // key from the most recent request.
                verifyKey = it.key
                binding.clStepOne.visibility = View.GONE
                binding.lnlStepTwo.visibility = View.VISIBLE
                binding.tvEmail.text = email
                // A resend is only clickable after onFinish, so time is back at 60 when the timer
                // starts again.
                countDownTimer.start()
            }, { itFailed -> ToastUtils.textToast(itFailed.message) }, {
                closeLoadingDialog()
            }))
    }

    private fun isValidEmail(target: CharSequence?): Boolean {
        // A null target is rejected here because the matcher is never given null.
        return if (target == null) {
            false
        } else {
            Patterns.EMAIL_ADDRESS.matcher(target).matches()
        }
    }

    private fun initListener() {
        // Both buttons run the same request; resending repeats the checks and replaces the key.
        binding.tvVerify.click {
            getVerifyEmailCode()
        }
        binding.tvResend.click {
            getVerifyEmailCode()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops ticks from writing to the binding after the activity is destroyed.
        countDownTimer.cancel()
    }

}
