/*
 * Hosts the visitors list. It sets a toolbar title and a back icon that finishes the activity,
 * then puts a new VisitorFragment in flContent.
 */
package com.galbeto.trust.ui.me.activity

import androidx.fragment.app.FragmentTransaction

import com.galbeto.trust.R
import com.galbeto.trust.base.BaseActivity
import com.galbeto.trust.databinding.ActivityVisitorBinding
import com.galbeto.trust.extend.string
import com.galbeto.trust.ui.me.fragment.VisitorFragment
import com.dalrotia.base.ext.click

/**
 * 访客
 */
class VisitorActivity: BaseActivity<ActivityVisitorBinding>() {
    override fun initUI() {
        toolbar.apply {
            center(string(R.string.label_VISITORS))
            left(id = R.drawable.icon_back).click {
                finish()
            }
        }

        //替换fragment
        val supportFragment = VisitorFragment()
        val fragmentManager = supportFragmentManager
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        // commitAllowingStateLoss lets the commit go through even after state is saved, but this
        // change can be lost on restore.
        transaction.replace(R.id.flContent, supportFragment).commitAllowingStateLoss()
    }
}
