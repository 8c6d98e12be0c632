/*
 * Keeps one fragment and one badge per tab, keyed by the tab's view id, and remembers the shown
 * tab in currentTabId. initUI registers for EventBus, wires each tab's click to switchTab, opens
 * the match tab and loads the unread message count. Red points then change from three sources: the
 * NewPointManager LiveData, which onResume refreshes on every resume; the RefreshRedPointEvent
 * handler; and the unread count from the message cache. ChangeTabEvent lets other screens switch
 * tabs through the same switchTab path as a click.
 */
package com.galbeto.trust

import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.dalrotia.base.ext.click
import com.galbeto.trust.base.BaseActivity
import com.galbeto.trust.databinding.ActivityMainBinding
import com.galbeto.trust.db.MessageHistoryRepository
import com.galbeto.trust.event.ChangeTabEvent
import com.galbeto.trust.event.RefreshRedPointEvent
import com.galbeto.trust.manager.NewPointManager
import com.galbeto.trust.manager.UserManager
import com.galbeto.trust.ui.match.MatchFragment
import com.galbeto.trust.ui.me.fragment.MeFragment
import com.galbeto.trust.ui.message.MessageFragment
import com.galbeto.trust.ui.moments.fragment.MomentFragment
import com.galbeto.trust.ui.search.SearchFragment
import com.galbeto.trust.util.EventUtils
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView

/**
 * The signed-in home: five tabs over flContent, each showing its fragment. A fragment is created
 * the first time its tab is chosen and then only hidden and shown.
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {

    /**
     * Entries are never removed, so a fragment lives as long as this activity once made.
     */
    private val fragments = HashMap<Int, Fragment>()
    /**
     * Reusing one badge per tab means repeated counts update it instead of stacking new badges.
     */
    private val badges = HashMap<Int, Badge>()
    /**
     * No resource id is 0, so the first switchTab is not skipped and finds nothing to hide.
     */
    private var currentTabId = 0
    private val messageHistoryRepository = MessageHistoryRepository()

    override fun initUI() {
        EventUtils.registerEventBus(this)
        binding.apply {
            listOf(tvMatch, tvSearch, tvMoment, tvMessage, tvMe).forEach { tab ->
                tab.click { switchTab(tab.id) }
            }
        }
        // Any id createFragment does not know also falls back to MatchFragment.
        switchTab(R.id.tvMatch)
        showUnreadMessageCount()
        // The moments tab's red point follows the notification count; the me tab's the new likes
        // and visitors.
        NewPointManager.getInstance().newCountBeanLiveData.observe(this) {
            if (it != null) {
                showRedPoint(R.id.tvMoment, it.notification)
                showRedPoint(R.id.tvMe, it.likedMe + it.viewedMe)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The result arrives through the observer set up in initUI.
        NewPointManager.getInstance().getNewCount(this)
    }

    override fun onDestroy() {
        // Pairs with the registration in initUI, so events stop reaching this activity once it is
        // destroyed.
        EventUtils.unregisterEventBus(this)
        super.onDestroy()
    }

    private fun createFragment(tabId: Int): Fragment = when (tabId) {
        R.id.tvSearch -> SearchFragment()
        R.id.tvMoment -> MomentFragment()
        R.id.tvMessage -> MessageFragment()
        R.id.tvMe -> MeFragment()
        else -> MatchFragment()
    }

    private fun switchTab(tabId: Int) {
        // Tapping the tab already shown does nothing.
        if (tabId == currentTabId) {
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        fragments[currentTabId]?.let { transaction.hide(it) }
        val fragment = fragments[tabId]
        if (fragment == null) {
            createFragment(tabId).also {
                fragments[tabId] = it
                transaction.add(R.id.flContent, it)
            }
        } else {
            transaction.show(fragment)
        }
        // Allowing state loss lets an event-driven switch go through even after state is saved,
        // though such a change may not survive recreation.
        transaction.commitAllowingStateLoss()
        currentTabId = tabId
        binding.apply {
            // Exactly the chosen tab is marked selected and the rest are cleared.
            listOf(tvMatch, tvSearch, tvMoment, tvMessage, tvMe).forEach { it.isSelected = it.id == tabId }
        }
    }

    /**
     * A count of 0 hides the tab's red point.
     */
    private fun showRedPoint(tabId: Int, count: Int) {
        // An id with no view in this layout shows no badge.
        val tab = findViewById<View>(tabId) ?: return
        val badge = badges[tabId] ?: QBadgeView(this).bindTarget(tab)
            .setBadgeGravity(Gravity.END or Gravity.TOP)
            .setGravityOffset(0F, 0F, false).also { badges[tabId] = it }
        badge.setBadgeNumber(count)
    }

    @Subscribe
    fun changeTabEvent(event: ChangeTabEvent) {
        switchTab(event.viewId)
    }

    /**
     * Without a count the tab's red point is worked out again: the messages tab's from the unread
     * counts in the cache, the others' from the new counts.
     */
    @Subscribe
    fun refreshRedPointEvent(event: RefreshRedPointEvent) {
        if (event.count > 0) {
            showRedPoint(event.viewId, event.count)
        } else if (event.viewId == R.id.tvMessage) {
            showUnreadMessageCount()
        } else {
            NewPointManager.getInstance().getNewCount(this)
        }
    }

    private fun showUnreadMessageCount() {
        // With no signed-in user the cache is asked with an empty id.
        val selfUserId = UserManager.getInstance().user?.userId ?: ""
        // The cache lookup suspends; tying it to lifecycleScope cancels it when the activity is
        // destroyed.
        lifecycleScope.launch {
            showRedPoint(R.id.tvMessage, messageHistoryRepository.getUnreadMessageCount(selfUserId))
        }
    }
}
