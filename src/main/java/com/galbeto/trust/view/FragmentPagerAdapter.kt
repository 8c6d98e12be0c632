package com.galbeto.trust.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter as PagerAdapterOfFragments

/**
 * Pages a fixed list of fragments in a ViewPager, one page per fragment in list order. Only the
 * current page is resumed; the others are kept started.
 */
class FragmentPagerAdapter(
    fm: FragmentManager,
    private val fragments: List<Fragment>
) : PagerAdapterOfFragments(fm, PagerAdapterOfFragments.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size
}
