/*
 * Sign-up step where the user describes themselves. The next button requires at least 20
 * characters. It then saves the text as aboutMe on the activity-shared signUpBean and advances
 * signUpStep by one so the flow moves to the following step. A TextWatcher keeps a character
 * counter current as the user types.
 */
package com.galbeto.trust.ui.sign.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import com.galbeto.trust.R
import com.galbeto.trust.base.BaseFragment
import com.galbeto.trust.databinding.FragmentSignUpAboutMeBinding
import com.galbeto.trust.extend.string
import com.galbeto.trust.ui.sign.viewmodel.SignUpViewModel
import com.galbeto.trust.util.ToastUtils
import com.dalrotia.base.ext.click

class SignUpAboutMeFragment : BaseFragment<FragmentSignUpAboutMeBinding>() {
    /**
     * Shared with the other sign-up fragments through the activity, so the bean collects answers
     * across steps.
     */
    private val signViewModel: SignUpViewModel by activityViewModels()
    @SuppressLint("SetTextI18n")
    override fun viewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initListener()
    }

    private fun initListener() {
        binding.tvNext.click {
            val content = binding.etContent.text.toString()
            // Length counts characters, including spaces: 19 characters is rejected and 20 is
            // accepted.
            if (content.length >= 20) {
                // A null signUpBean means the text is not kept, though the step still moves on.
                signViewModel.signUpBean.value?.aboutMe = content
                // Nothing changes when signUpStep has no value yet, and otherwise 1 becomes 2.
                signViewModel.signUpStep.value?.let { signViewModel.signUpStep.value = it + 1 }
            } else {
                ToastUtils.textToast(string(R.string.label_about_me_min_tip))
            }
        }
    }

    private fun initView() {
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    val count = s.length
                    // Runs after every edit, so typing 30 characters shows "30 / 2000". The total
                    // is display text only.
                    binding.tvCount.setText("$count / 2000")
                }
            }
        })
    }
}
