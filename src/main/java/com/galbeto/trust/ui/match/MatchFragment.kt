/*
 * Hosts the match page and keeps one child fragment in the root container, chosen by the state in
 * a SparkViewModel scoped to this fragment. Loading, empty and error states each get a new
 * LoadingFragment, which does the fetching, and the card state gets a CardFragment. A filter icon
 * opens FilterActivity. An EventBus refresh event sets the state back to loading, and bus
 * registration runs from view creation until onDestroy.
 */
package com.galbeto.trust.ui.match

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.galbeto.trust.R
import com.galbeto.trust.base.BaseFragment
import com.galbeto.trust.databinding.FragmentMatchBinding
import com.galbeto.trust.event.RefreshSearchListEvent
import com.galbeto.trust.ui.match.viewmodel.SparkViewModel
import com.galbeto.trust.ui.search.activity.FilterActivity
import com.galbeto.trust.util.EventUtils
import com.dalrotia.base.ext.click
import org.greenrobot.eventbus.Subscribe

class MatchFragment : BaseFragment<FragmentMatchBinding>() {

    private var loadingFragment: LoadingFragment? = null
    private var cardFragment: CardFragment? = null
    /**
     * Owned here; child fragments reach this same instance through requireParentFragment.
     */
    private val sparkViewModel: SparkViewModel by viewModels()


    override fun viewCreated(view: View, savedInstanceState: Bundle?) {
        sparkViewModel.stateLiveData.observe(this) {
            switchView(it)
        }
        sparkViewModel.state = SparkViewModel.STATE_LOADING
        sparkViewModel.stateLiveData.observe(this) {
            switchView(it)
        }
        sparkViewModel.state = SparkViewModel.STATE_LOADING
        EventUtils.registerEventBus(this)
        initListener()
    }

    private fun initListener() {
        getBinding().ivFilter.click {
            mActivity?.let {
                startActivity(Intent(it, FilterActivity::class.java))
            }
        }
    }


    private fun switchView(state: Int) {
        val beginTransaction = childFragmentManager.beginTransaction()
        when (state) {
            // Each of these three states builds a new LoadingFragment, so its cursor starts over
            // at "0".
            SparkViewModel.STATE_LOADING -> beginTransaction.replace(
                R.id.clRoot,
                LoadingFragment()
            )

            SparkViewModel.STATE_LOADING_EMPTY -> beginTransaction.replace(
                R.id.clRoot,
                LoadingFragment()
            )

            SparkViewModel.STATE_LOADING_ERROR -> beginTransaction.replace(
                R.id.clRoot,
                LoadingFragment()
            )

            SparkViewModel.STATE_CARD -> {
                beginTransaction.replace(
                    R.id.clRoot,
                    CardFragment()
                )
            }
        }
        // Lets the swap go through even after the host has saved its state, though such a swap may
        // then be lost on restore.
        beginTransaction.commitAllowingStateLoss()
    }


    @Subscribe
    fun refreshSearchListEvent(event: RefreshSearchListEvent?) {
        // A null event is ignored; any other event restarts loading whatever it contains.
        if (event == null) return
        sparkViewModel.state = SparkViewModel.STATE_LOADING
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in viewCreated so events stop reaching this destroyed
        // fragment.
        EventUtils.unregisterEventBus(this)
    }

}
