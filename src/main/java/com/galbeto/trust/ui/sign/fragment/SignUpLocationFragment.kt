/*
 * Runs the sign-up step where the user picks a location. The user picks it in a dialog, and the
 * choice is shown as a comma-joined label. When Next is tapped, the choice is stored in the
 * activity-scoped sign-up data and the step counter moves up by one. The dialog callback writes
 * chooseLocationBean, and the Next handler reads it, so Next does nothing until a location has
 * been chosen.
 */
package com.galbeto.trust.ui.sign.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.galbeto.trust.base.BaseFragment
import com.galbeto.trust.bean.ChooseLocationBean
import com.galbeto.trust.databinding.FragmentSignUpLocationBinding
import com.galbeto.trust.dialog.ChooseLocationDialog
import com.galbeto.trust.ui.sign.viewmodel.SignUpViewModel
import com.dalrotia.base.ext.click

class SignUpLocationFragment : BaseFragment<FragmentSignUpLocationBinding>() {

    /**
     * Scoped to the host activity, so the other sign-up fragments see the same signUpBean and
     * signUpStep.
     */
    private val signViewModel by activityViewModels<SignUpViewModel>()

    /**
     * Stays null until the dialog returns a choice, which keeps the Next button inert.
     */
    private var chooseLocationBean : ChooseLocationBean? = null

    override fun viewCreated(view: View, savedInstanceState: Bundle?) {
        initListener()
    }

    private fun initListener(){
        binding.tvContent.click {
            // No dialog opens if the fragment has no activity reference.
            mActivity?.let {
                ChooseLocationDialog(it, lifecycleScope){
                    binding.tvContent.text = getLocationStr(it)
                    chooseLocationBean = it
                }.show()
            }
        }

        binding.tvNext.click {
            chooseLocationBean?.let {
                signViewModel.signUpBean.value?.locationBean = it
                // The step moves forward only when signUpStep already holds a value.
                signViewModel.signUpStep.value?.let {
                    signViewModel.signUpStep.value = it + 1
                }
            }
        }
    }

    /**
     * Joins the non-empty city, state and country in that order, with ", " only between parts.
     * TextUtils.isEmpty also treats null as empty. For example, an empty city, state "A" and
     * country "B" give "A, B", and all three empty give "".
     */
    private fun getLocationStr(locationBean: ChooseLocationBean) : String{
        val stringBuffer = StringBuffer()
        if(!TextUtils.isEmpty(locationBean.cityName)){
            stringBuffer.append(locationBean.cityName)
        }

        if(!TextUtils.isEmpty(locationBean.stateName)){
            if(TextUtils.isEmpty(stringBuffer.toString())){
                stringBuffer.append(locationBean.stateName)
            }else {
                stringBuffer.append(", ")
                stringBuffer.append(locationBean.stateName)
            }
        }

        if(!TextUtils.isEmpty(locationBean.countryName)){
            if(TextUtils.isEmpty(stringBuffer.toString())){
                stringBuffer.append(locationBean.countryName)
            }else {
                stringBuffer.append(", ")
                stringBuffer.append(locationBean.countryName)
            }
        }

        return stringBuffer.toString()
    }
}
