/*
 * Runs a two-step phone verification screen. The user picks a dialing code from a list loaded
 * through PhoneNumberManager and enters a number. Tapping verify or resend asks the server for a
 * code. On success, the screen stores the returned key, swaps to the step-two layout and starts a
 * 60-second resend countdown. Filling the code view sends the code with that key; success posts
 * VerifyPhoneEvent and closes the screen.
 */
package com.galbeto.trust.ui.me.activity

import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.galbeto.trust.R
import com.galbeto.trust.base.BaseActivity
import com.galbeto.trust.bean.PhoneNumberBean
import com.galbeto.trust.databinding.ActivityVerifyPhoneBinding
import com.galbeto.trust.event.VerifyPhoneEvent
import com.galbeto.trust.extend.string
import com.galbeto.trust.http.ApiService
import com.galbeto.trust.http.helper.RxUtil
import com.galbeto.trust.http.subscriber.HttpResultSubscriber
import com.galbeto.trust.manager.PhoneNumberManager
import com.galbeto.trust.ui.me.adapter.PhoneNumberAdapter
import com.galbeto.trust.util.EventUtils
import com.galbeto.trust.util.ToastUtils
import com.galbeto.trust.util.ViewUtils
import com.galbeto.trust.view.VerificationCodeView
import com.dalrotia.base.ext.click

class VerifyPhoneActivity : BaseActivity<ActivityVerifyPhoneBinding>() {

    private lateinit var phoneNumberManager: PhoneNumberManager

    private lateinit var phoneNumberAdapter: PhoneNumberAdapter

    /**
     * Set from the manager's local entry at startup, then replaced on each list click; its code is
     * sent with a "+" prefix.
     */
    private var selectPhoneNumber: PhoneNumberBean = PhoneNumberBean()
    private val dataList: MutableList<PhoneNumberBean> = mutableListOf()
    /**
     * Filled only from a successful code request and sent back with the typed code, so a code
     * request must succeed before verification.
     */
    private var verifyKey = ""

    override fun initUI() {
        toolbar.center(string(R.string.label_phone_verify))
        toolbar.left(R.drawable.icon_back)
            .click {
                finish()
            }
        initPhoneNumberCode()
        initView()
        initListener()
    }

    private fun initListener() {
        binding.apply {
            tvVerify.click {
                getVerifyCode()
            }
            tvResend.click {
                getVerifyCode()
            }
            // Only reveals the list; picking an item hides it again.
            tvCode.click {
                rvCodeData.visibility = View.VISIBLE
            }
        }
    }

    private fun initView() {
        binding.apply {
            // Stays unclickable until the countdown's onFinish enables it.
            tvResend.isClickable = false
            verifyCode.setOnCodeFinishListener(object : VerificationCodeView.OnCodeFinishListener {
                override fun onComplete(view: View, content: String) {
                    // Fires once the code view is full, so the code is submitted without a
                    // separate button.
                    verifyPhoneNumber(content)
                }

                override fun onTextChange(view: View, content: String) {

                }

            })
        }
    }

    private fun verifyPhoneNumber(content: String) {
        openLoadingDialog()
        ApiService.api.verifyPhoneNumber(content, verifyKey)
            .compose(RxUtil.ioMain())
            .subscribe(HttpResultSubscriber(onFailed = {
                ToastUtils.textToast(it.message)
            }, onSuccess = {
                EventUtils.post(VerifyPhoneEvent())
                finish()
            }, onFinish = {
                closeLoadingDialog()
            }))
    }
    /**
     * Ticks every 1000 ms for 60000 ms. With totalTime at 60, ticks show 59, 58 and so on.
     * onFinish resets totalTime to 60, so a later start counts from 59 again.
     */
    private val countDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Decrements before display, so the first tick shows 59.
            totalTime--
            binding.tvResend.text = String.format(string(R.string.label_resend), "$totalTime")
            binding.tvResend.isClickable = false
        }

        override fun onFinish() {
            binding.tvResend.text = string(R.string.label_resend)
            binding.tvResend.isClickable = true
            totalTime = 60
        }
    }

    /**
     * Declared after the timer but read only inside its callbacks, which run after construction.
     */
    private var totalTime = 60
    private fun getVerifyCode() {
        val phone = binding.etPhoneNumber.text.toString()
        // Only blank input is rejected; the number's format is left to the server.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.textToast(ViewUtils.getString(R.string.tips_item_is_requested,string(R.string.label_Phone_number)))
            return
        }
        openLoadingDialog()
        // Both verify and resend land here, so a successful resend restarts the countdown.
        ApiService.api.getVerifyPhoneCode(phone, "+${selectPhoneNumber.code}")
            .compose(RxUtil.ioMain())
            .subscribe(HttpResultSubscriber(onFailed = {
                ToastUtils.textToast(it.message)
            }, onSuccess = {
                verifyKey = it.key
                binding.clPhoneNumber.visibility = View.GONE
                binding.lnlStepTwo.visibility = View.VISIBLE
                binding.tvPhoneNumber.text = phone
                countDownTimer.start()
            }, onFinish = {
                closeLoadingDialog()
            }))
    }

    private fun initPhoneNumberCode() {
        phoneNumberManager = PhoneNumberManager.getInstance()
        phoneNumberManager.init(this,"phone_code.json")
        selectPhoneNumber = phoneNumberManager.localPhoneNumberBean
        binding.tvCode.text = "+${selectPhoneNumber.code}"
        dataList.addAll(phoneNumberManager.dataList)
        phoneNumberAdapter = PhoneNumberAdapter(dataList)
        phoneNumberAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // This local shadows the field; the qualified assignment below is what updates the
                // selection used by getVerifyCode.
                val selectPhoneNumber = dataList[position]
                binding.tvCode.text = "+${selectPhoneNumber.code}"
                binding.rvCodeData.visibility = View.GONE
                this@VerifyPhoneActivity.selectPhoneNumber = selectPhoneNumber
            }
        })
        binding.rvCodeData.layoutManager = LinearLayoutManager(this)
        binding.rvCodeData.adapter = phoneNumberAdapter
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops pending ticks from writing to the views after the activity is gone.
        countDownTimer.cancel()
    }
}
