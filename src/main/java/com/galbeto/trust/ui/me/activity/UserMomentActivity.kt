/*
 * Shows one user's moments by hosting a MomentFragment in flContent below a toolbar with a title
 * and back button. The profile id read from the intent is passed to the fragment in its arguments
 * Bundle under the same extra key.
 */
package com.galbeto.trust.ui.me.activity

import android.os.Bundle

import com.galbeto.trust.R
import com.galbeto.trust.base.BaseActivity
import com.galbeto.trust.config.IntentExtraKeyConfig
import com.galbeto.trust.databinding.ActivityUserMomentBinding
import com.galbeto.trust.extend.string
import com.galbeto.trust.ui.moments.fragment.MomentFragment
import com.dalrotia.base.ext.click

/**
 * 用户的动态
 */
class UserMomentActivity : BaseActivity<ActivityUserMomentBinding>(){

    private lateinit var mProfId:String


    override fun initUI() {

        getToolbar().apply {
            center(string(R.string.label_Moments))
            left(R.drawable.icon_back)
                .click { finish() }
        }

        // A missing extra becomes an empty string, so the fragment always receives a non-null id.
        mProfId=intent.getStringExtra(IntentExtraKeyConfig.EXTRA_USER_PROFILE_ID) ?: ""

        val fragment = MomentFragment()
        val bundle = Bundle()
        bundle.putString(IntentExtraKeyConfig.EXTRA_USER_PROFILE_ID, mProfId)
        fragment.arguments = bundle
        val fragmentTransaction =
            supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.flContent, fragment).commitAllowingStateLoss()

    }

}
