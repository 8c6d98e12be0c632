/*
 * Builds the search tab's pager: three child fragments, each with a tab that uses a custom title
 * view, plus the filter button that opens FilterActivity.
 */
package com.galbeto.trust.ui.search

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dalrotia.base.ext.click
import com.galbeto.trust.R
import com.galbeto.trust.base.BaseFragment
import com.galbeto.trust.databinding.FragmentSearchBinding
import com.galbeto.trust.databinding.ItemTabSearchBinding
import com.galbeto.trust.extend.string
import com.galbeto.trust.ui.search.activity.FilterActivity
import com.galbeto.trust.view.FragmentPagerAdapter

/**
 * The search tab: the Hot, Local and Trust member lists under tabs, with the filter screen behind
 * ivFilter.
 */
class SearchFragment : BaseFragment<FragmentSearchBinding>() {

    override fun viewCreated(view: View, savedInstanceState: Bundle?) {
        // Titles are listed in the same order as the fragments passed to the pager, so title i
        // labels page i.
        val titles = listOf(R.string.label_Hot, R.string.label_Local, R.string.label_Trust)
        binding.mViewPager.adapter = FragmentPagerAdapter(childFragmentManager, listOf(HotFragment(), LocalFragment(), TrustFragment()))
        // With a limit of 3 and only three pages, every page stays alive while the user switches
        // tabs.
        binding.mViewPager.offscreenPageLimit = titles.size
        // The tabs are created from the pager here, so getTabAt returns them only after this line.
        binding.tabLayout.setupWithViewPager(binding.mViewPager)
        titles.forEachIndexed { index, title ->
            val tabBinding = ItemTabSearchBinding.inflate(layoutInflater)
            tabBinding.tvTitle.text = string(title)
            // The custom view takes the place of the tab's default label; a missing tab is
            // skipped.
            binding.tabLayout.getTabAt(index)?.customView = tabBinding.root
        }
        binding.ivFilter.click {
            // Nothing happens while mActivity is null.
            mActivity?.let { startActivity(Intent(it, FilterActivity::class.java)) }
        }
    }
}
