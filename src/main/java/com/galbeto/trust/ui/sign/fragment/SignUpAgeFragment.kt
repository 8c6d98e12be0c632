/*
 * Fills a vertical list with ages 18 to 99, preselects the first one and writes the chosen age as
 * a string into the sign-up bean shared through the activity-scoped view model. Tapping a row
 * clears every flag, marks that row, redraws the list and stores its age. The next button moves
 * the shared step counter on by one.
 */
package com.galbeto.trust.ui.sign.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galbeto.trust.R
import com.galbeto.trust.base.BaseFragment
import com.galbeto.trust.bean.DataItemBean
import com.galbeto.trust.databinding.FragmentSignUpAgeBinding
import com.galbeto.trust.extend.addLinearItemDecoration
import com.galbeto.trust.extend.dp2Px
import com.galbeto.trust.ui.sign.adapter.SignAgeAdapter
import com.galbeto.trust.ui.sign.viewmodel.SignUpViewModel
import com.dalrotia.base.ext.click

class SignUpAgeFragment : BaseFragment<FragmentSignUpAgeBinding>() {

    /**
     * Activity-scoped, so each sign-up step fragment reads and writes the same step counter and
     * bean.
     */
    private val signViewModel: SignUpViewModel by activityViewModels()
    private lateinit var ageAdapter: SignAgeAdapter
    private val ageList: MutableList<DataItemBean> = mutableListOf()
    override fun viewCreated(view: View, savedInstanceState: Bundle?) {
        initAgeList()
        initListener()
    }

    private fun initListener() {
        binding.tvNext.click {
            // When the step has no value yet, the tap does nothing.
            signViewModel.signUpStep.value?.let {
                signViewModel.signUpStep.value = it + 1
            }
        }
    }

    private fun initAgeList() {
        binding.rvAgeList.layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }
        // The range is inclusive, giving 82 rows; each row's id is the age itself, e.g. 25 becomes
        // id 25L.
        for (index in 18..99) {
            val age = DataItemBean()
            age.id = index.toLong()
            ageList.add(age)
        }
        // Row 0 is age 18; it is marked and stored so the bean holds an age even if the user never
        // taps.
        ageList[0].isSelected = true
        // Skipped when the bean is null.
        signViewModel.signUpBean.value?.apply {
            age =  ageList[0].id.toString()
        }
        ageAdapter = SignAgeAdapter(R.layout.item_sign_age, ageList)
        ageAdapter.setOnItemClickListener { _, _, position ->
            for (age in ageList) {
                age.isSelected = false
            }
            ageList[position].isSelected = true
            // A full redraw covers both the old and the new selected row.
            ageAdapter.notifyDataSetChanged()
            signViewModel.signUpBean.value?.apply {
                age =  ageList[position].id.toString()
            }
        }
        binding.rvAgeList.adapter = ageAdapter
        binding.rvAgeList.addLinearItemDecoration(endPadding = 10.dp2Px())
    }

}
