/*
 * Edits the gender filter for the moment list. It loads the stored filter, edits a copy and saves
 * that copy only when Done is tapped, then posts RefreshMomentListEvent; leaving by the back
 * button saves nothing. Two encodings meet here: the stored gender code and the index of the
 * matching view in genderViewList.
 */
package com.galbeto.trust.ui.moments.activity

import android.widget.TextView
import com.galbeto.trust.R
import com.galbeto.trust.base.BaseActivity
import com.galbeto.trust.bean.MomentFilterBean
import com.galbeto.trust.databinding.ActivityMomentFilterBinding
import com.galbeto.trust.event.RefreshMomentListEvent
import com.galbeto.trust.extend.string
import com.galbeto.trust.manager.MomentFilterManager
import com.galbeto.trust.util.EventUtils
import com.dalrotia.base.ext.click

class MomentFilterActivity : BaseActivity<ActivityMomentFilterBinding>() {

    private lateinit var oldMomentFilterBean: MomentFilterBean
    private lateinit var momentFilterBean: MomentFilterBean

    private val genderViewList = ArrayList<TextView>()

    override fun initUI() {

        toolbar.apply {
            center(string(R.string.label_Filter))
            left(R.drawable.icon_back).click {
                finish()
            }
        }

        initView()
        initListener()
    }

    private fun initView() {
        oldMomentFilterBean = MomentFilterManager.instance.getMomentFilterBean()
        // Changes go to the copy, so the stored filter is replaced only through saveMomentFilter.
        momentFilterBean = oldMomentFilterBean.copy()

        // Insertion order defines the view indices used by selectedGender: 0 is female, 1 is male
        // and 2 is other.
        genderViewList.apply {
            add(binding.tvFemale)
            add(binding.tvMale)
            add(binding.tvOther)
        }

        // genders: 1 = female, 2 = male, 0 = other
        if (1 == momentFilterBean.genders){
            selectedGender(0)
        }else {

            // Any code other than 1 or 2, including 0, selects Other.
            if (2 == momentFilterBean.genders){
                selectedGender(1)
            }else {
                selectedGender(2)
            }

        }
    }

    private fun initListener() {
        // Each option updates both the highlighted view (by index) and the stored code, which
        // differ: male is index 1 but code 2.
        binding.tvMale.click {
            selectedGender(1)
            momentFilterBean.genders = 2
        }

        binding.tvFemale.click {
            selectedGender(0)
            momentFilterBean.genders = 1
        }

        binding.tvOther.click {
            selectedGender(2)
            momentFilterBean.genders = 0
        }

        // The filter is saved before the event is posted, so the list refresh reads the new value.
        binding.tvDone.click {
            MomentFilterManager.instance.saveMomentFilter(momentFilterBean)
            EventUtils.post(RefreshMomentListEvent())
            finish()
        }
    }

    /**
     * Selects exactly one view and clears the rest. For example, position 1 selects tvMale and
     * deselects tvFemale and tvOther.
     */
    private fun selectedGender(position: Int){
        for (index in genderViewList.indices) {
            genderViewList[index].isSelected = index == position
        }
    }

}
