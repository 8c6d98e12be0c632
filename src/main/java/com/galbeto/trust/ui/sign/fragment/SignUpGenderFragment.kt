/*
 * Offers female and male choices, starting with female. Each choice toggles the selected state of
 * the two views and writes a gender and the opposite match gender into the shared sign-up bean.
 * The next button moves the shared step counter on by one.
 */
package com.galbeto.trust.ui.sign.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.galbeto.trust.base.BaseFragment
import com.galbeto.trust.databinding.FragmentSignUpGenderBinding
import com.galbeto.trust.ui.sign.viewmodel.SignUpViewModel
import com.dalrotia.base.ext.click

class SignUpGenderFragment : BaseFragment<FragmentSignUpGenderBinding>() {

    private val signViewModel: SignUpViewModel by activityViewModels()
    /**
     * Paired by index with the list below: female (0) stores gender 1 and matchGender 2, male (1)
     * stores gender 2 and matchGender 1.
     */
    private val genderValueList = intArrayOf(1, 2)
    private val matchGenderValueList = intArrayOf(2, 1)
    override fun viewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initListener()
    }

    private fun initListener() {
        binding.tvFemale.click {
            selectGender(0)
        }
        binding.tvMale.click {
            selectGender(1)
        }
        binding.tvNext.click {
            // When the step has no value yet, the tap does nothing.
            signViewModel.signUpStep.value?.let {
                signViewModel.signUpStep.value = it + 1
            }
        }
    }

    private fun initView() {
        // Defaulting to female puts values in the bean before any tap.
        selectGender(0)
    }

    private fun selectGender(index: Int) {
        if (index == 0) {
            binding.tvFemale.isSelected = true
            binding.tvMale.isSelected = false
        } else {
            binding.tvFemale.isSelected = false
            binding.tvMale.isSelected = true
        }
        // Both writes are skipped when the bean is null.
        signViewModel.signUpBean.value?.apply {
            gender = genderValueList[index]
        }
        signViewModel.signUpBean.value?.apply {
            matchGender = matchGenderValueList[index]
        }
    }
}
