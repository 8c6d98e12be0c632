/*
 * A shell screen for the people the user likes. It sets the toolbar title and back button, then
 * places a MyLikeFragment in flContent, using commitAllowingStateLoss so the commit does not throw
 * after state is saved.
 */
package com.galbeto.trust.ui.me.activity

import com.galbeto.trust.R
import com.galbeto.trust.base.BaseActivity
import com.galbeto.trust.databinding.ActivityMyLikeBinding
import com.galbeto.trust.extend.string
import com.galbeto.trust.ui.me.fragment.MyLikeFragment
import com.dalrotia.base.ext.click

/**
 * 我喜欢的人列表
 */
class MyLikeActivity : BaseActivity<ActivityMyLikeBinding>() {

    override fun initUI() {

        getToolbar().apply {
            center(string(R.string.label_MY_LIKES))
            left(R.drawable.icon_back)
                .click { finish() }
        }

        val fragment = MyLikeFragment()
        val fragmentTransaction =
            supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.flContent, fragment).commitAllowingStateLoss()

    }

}
