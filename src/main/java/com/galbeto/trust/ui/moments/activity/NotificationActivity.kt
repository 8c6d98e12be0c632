/*
 * Shows a screen with a centered notifications title, a back icon that finishes the activity, and
 * one NotificationFragment placed in the flContent container.
 */
package com.galbeto.trust.ui.moments.activity

import androidx.fragment.app.Fragment
import com.galbeto.trust.R
import com.galbeto.trust.base.BaseActivity
import com.galbeto.trust.databinding.ActivityNotificationBinding
import com.galbeto.trust.extend.string
import com.galbeto.trust.ui.moments.fragment.NotificationFragment
import com.dalrotia.base.ext.click

class NotificationActivity: BaseActivity<ActivityNotificationBinding>() {
    override fun initUI() {
        toolbar.center(string(R.string.label_Notifications))
        toolbar.left(R.drawable.icon_back).click { finish() }
        val tabs: MutableList<Fragment> = mutableListOf(NotificationFragment())
        // Using commitAllowingStateLoss lets the replace go through without throwing even if the
        // activity state was already saved.
        supportFragmentManager.beginTransaction().replace(R.id.flContent, tabs[0]).commitAllowingStateLoss()
    }
}
