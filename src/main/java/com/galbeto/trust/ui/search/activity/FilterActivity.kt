/*
 * Lets the user edit the match search filter (gender, age range, location or anywhere) on a copy
 * of the stored filter, and keeps the changes only when Done is tapped. initUI calls initView
 * first, which loads the filter, fills the views and attaches the age and anywhere listeners, then
 * initListener, whose click handlers write into the same copy. Done saves the copy through
 * MatchFilterManager and posts RefreshSearchListEvent so the search list reloads; leaving through
 * the back icon discards the edits.
 */
package com.galbeto.trust.ui.search.activity

import android.text.TextUtils
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.galbeto.trust.R
import com.galbeto.trust.base.BaseActivity
import com.galbeto.trust.bean.ChooseLocationBean
import com.galbeto.trust.bean.MatchFilterBean
import com.galbeto.trust.databinding.ActivityFilterBinding
import com.galbeto.trust.dialog.ChooseLocationDialog
import com.galbeto.trust.event.RefreshSearchListEvent
import com.galbeto.trust.extend.string
import com.galbeto.trust.manager.MatchFilterManager
import com.galbeto.trust.util.EventUtils
import com.galbeto.trust.view.rangebar.OnRangeChangedListener
import com.galbeto.trust.view.rangebar.RangeSeekBar
import com.galbeto.trust.view.toolbar.ToolbarView
import com.dalrotia.base.ext.click

class FilterActivity : BaseActivity<ActivityFilterBinding>() {
    private lateinit var matchFilterBean:MatchFilterBean
    private lateinit var oldMatchFilterBean : MatchFilterBean
    /**
     * The order in which initView adds views sets the indices selectedGender uses: 0 is female, 1
     * is male, 2 is other.
     */
    private val genderViewList:MutableList<TextView> = mutableListOf()
    override fun initUI() {
        getToolbar().apply {
            center(string(R.string.label_Filter))
            left(R.drawable.icon_back).click { finish() }
        }

       initView()
       // Must run after initView, because these handlers write to matchFilterBean, which initView
       // initializes.
       initListener()

    }

    private fun initListener()=binding.run {
        // The view index and the stored genders code differ: male is index 1 but code 2, female is
        // index 0 with code 1, and other is index 2 with code 0.
        tvMale.click {
            selectedGender(1)
            matchFilterBean.genders = 2
        }
        tvFemale.click {
            selectedGender(0)
            matchFilterBean.genders = 1
        }
        tvOther.click {
            selectedGender(2)
            matchFilterBean.genders = 0
        }
        tvDone.click {
            MatchFilterManager.instance.saveMatchFilterBean(matchFilterBean)
            EventUtils.post(RefreshSearchListEvent())
           finish()
        }
        lnlLocation.click {
            // The dialog hands the chosen location back through getLocationInfoBack.
            ChooseLocationDialog(this@FilterActivity,lifecycleScope,true,this@FilterActivity::getLocationInfoBack).show()
        }
    }

    /**
     * Choosing a specific location turns anywhere off in both the filter and the checkbox.
     */
    private fun getLocationInfoBack(chooseLocationBean: ChooseLocationBean)=binding.run {
        tvLocation.text = getLocationInfo(chooseLocationBean.countryName,chooseLocationBean.stateName,chooseLocationBean.cityName)
        matchFilterBean.countryName = chooseLocationBean.countryName
        matchFilterBean.countryId = chooseLocationBean.countryId
        matchFilterBean.stateName = chooseLocationBean.stateName
        matchFilterBean.stateId = chooseLocationBean.stateId
        matchFilterBean.cityName = chooseLocationBean.cityName
        matchFilterBean.cityId = chooseLocationBean.cityId
        matchFilterBean.isLocationAnyWhere = false
        cbAnywhere.isChecked = false
    }


    /**
     * Joins the non-empty parts from city to country with ", " between them, skipping null or
     * empty ones. For example, a null city, state "A" and country "B" give "A, B", and all three
     * empty give "".
     */
    fun getLocationInfo(countryName:String?,stateName:String?,cityName:String?) : String{
        val sBuffer = StringBuffer()
        if (!TextUtils.isEmpty(cityName)){
            sBuffer.append(cityName)
        }
        if (!TextUtils.isEmpty(stateName)){
            if (!TextUtils.isEmpty(sBuffer.toString())){
                sBuffer.append(", ")
            }
            sBuffer.append(stateName)
        }
        if (!TextUtils.isEmpty(countryName)){
            if (!TextUtils.isEmpty(sBuffer.toString())){
                sBuffer.append(", ")
            }
            sBuffer.append(countryName)
        }
        return sBuffer.toString()
    }

    private fun initView()=binding.run{
        oldMatchFilterBean = MatchFilterManager.instance.getMatchFilterBean()
        // Edits go to a copy; it is only saved when the user taps Done
        matchFilterBean = oldMatchFilterBean.copy()
        genderViewList.add(tvFemale)
        genderViewList.add(tvMale)
        genderViewList.add(tvOther)
        ageSeekbar.setProgress(matchFilterBean.minAge.toFloat(),matchFilterBean.maxAge.toFloat())
        tvAge.text = "${matchFilterBean.minAge} - ${matchFilterBean.maxAge}"
        // Maps the stored genders code back to a view index, the reverse of the click handlers;
        // any code other than 1 or 2 shows Other as selected.
        if (1==matchFilterBean.genders){
            selectedGender(0)
        }else if (2==matchFilterBean.genders){
            selectedGender(1)
        }else{
            selectedGender(2)
        }
        tvLocation.text =  getLocationInfo(matchFilterBean.countryName,matchFilterBean.stateName,matchFilterBean.cityName)
        cbAnywhere.isChecked = matchFilterBean.isLocationAnyWhere
        // Attached only after the seek bar and checkbox get their starting values, so setting them
        // up does not reach these listeners.
        ageSeekbar.setOnRangeChangedListener(object : OnRangeChangedListener{
            override fun onRangeChanged(
                view: RangeSeekBar?,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                tvAge.text = "${leftValue.toInt()} - ${rightValue.toInt()}"
                // toInt truncates, so a thumb at 25.9 stores and shows 25.
                matchFilterBean.maxAge = rightValue.toInt()
                matchFilterBean.minAge = leftValue.toInt()
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }
        })
        cbAnywhere.setOnCheckedChangeListener { _, isChecked ->
            matchFilterBean.isLocationAnyWhere = isChecked
        }
    }

    /**
     * Marks only the view at selectedPosition as selected and clears the rest, so exactly one
     * gender view is highlighted.
     */
    private fun selectedGender(selectedPosition: Int) {
        for (index in 0 until genderViewList.size) {
            genderViewList[index].isSelected = (index == selectedPosition)
        }
    }

}
