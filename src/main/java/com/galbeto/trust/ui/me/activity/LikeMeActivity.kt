/*
 * A shell screen for the people who liked the user. It sets the toolbar title and back button,
 * then places a LikeMeFragment in flContent, using commitAllowingStateLoss so the commit does not
 * throw after state is saved.
 */
package com.galbeto.trust.ui.me.activity

import com.galbeto.trust.R
import com.galbeto.trust.base.BaseActivity
import com.galbeto.trust.databinding.ActivityLikeMeBinding
import com.galbeto.trust.extend.string
import com.galbeto.trust.ui.me.fragment.LikeMeFragment
import com.dalrotia.base.ext.click

/**
 * 喜欢我的人
 */
class LikeMeActivity : BaseActivity<ActivityLikeMeBinding>() {

    override fun initUI() {

        getToolbar().apply {
            center(string(R.string.label_LIKE_ME))
            left(R.drawable.icon_back)
                .click { finish() }
        }

        val fragment = LikeMeFragment()
        val fragmentTransaction =
            supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.flContent, fragment).commitAllowingStateLoss()

    }

}
