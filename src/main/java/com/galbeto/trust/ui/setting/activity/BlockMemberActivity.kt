/*
 * Shows the block-member screen: the toolbar gets a title and a back button that finishes the
 * activity, and a new BlockMemberFragment fills the flContent container.
 */
package com.galbeto.trust.ui.setting.activity

import com.galbeto.trust.R
import com.galbeto.trust.base.BaseActivity
import com.galbeto.trust.databinding.ActivityBlockMemberBinding
import com.galbeto.trust.extend.string
import com.galbeto.trust.ui.setting.fragment.BlockMemberFragment
import com.dalrotia.base.ext.click

class BlockMemberActivity : BaseActivity<ActivityBlockMemberBinding>() {
    override fun initUI() {
        toolbar.center(string(R.string.label_Block_members))
        toolbar.left(R.drawable.icon_back).click { finish() }
        val fragment = BlockMemberFragment()
        val beginTransaction = supportFragmentManager.beginTransaction()
        // Using replace rather than add leaves one fragment in the container.
        // commitAllowingStateLoss commits even after the activity's state is saved, but the change
        // may be lost on restore.
        beginTransaction.replace(R.id.flContent, fragment)
            .commitAllowingStateLoss()
    }

}
