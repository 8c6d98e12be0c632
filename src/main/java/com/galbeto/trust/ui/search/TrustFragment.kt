/*
 * Shows a one-column list of members from getTrustMember, filtered by the saved match filter and
 * paged by the searchResultId of the last item received. The base LoadDataFragment drives loading
 * through the overridden hooks: getRequestListCall builds each request from matchFilterBean and
 * mLastId, onRefreshSuccess replaces dataList, and setDatas appends to it. Both result hooks move
 * mLastId forward, and reSetParams puts it back to "0". EventBus events either re-read the filter
 * and trigger a refresh, or drop a blocked user from the list. The subscription lasts from
 * viewCreated to onDestroy.
 */
package com.galbeto.trust.ui.search

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbeto.ds.base.LoadDataFragment
import com.galbeto.trust.R
import com.galbeto.trust.bean.MatchBean
import com.galbeto.trust.bean.MatchFilterBean
import com.galbeto.trust.config.IntentExtraKeyConfig
import com.galbeto.trust.databinding.FragmentTrustBinding
import com.galbeto.trust.event.BlockEvent
import com.galbeto.trust.event.RefreshSearchListEvent
import com.galbeto.trust.extend.addGridItemDecoration
import com.galbeto.trust.extend.dp2Px
import com.galbeto.trust.http.ApiService
import com.galbeto.trust.http.result.HttpResult
import com.galbeto.trust.manager.MatchFilterManager
import com.galbeto.trust.ui.profile.ProfileActivity
import com.galbeto.trust.ui.search.adapter.SearchAdapter
import com.galbeto.trust.util.EventUtils
import com.galbeto.trust.view.ProgressLoadingView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.Flowable
import org.greenrobot.eventbus.Subscribe

class TrustFragment : LoadDataFragment<FragmentTrustBinding, MatchBean>() {

    /**
     * Cursor sent as the last request argument. "0" is the starting value and is restored by
     * reSetParams; after each non-empty response it holds that response's last searchResultId.
     */
    private var mLastId = "0"
    private lateinit var searchAdapter: SearchAdapter
    private lateinit var matchFilterBean: MatchFilterBean

    override fun viewCreated(view: View, savedInstanceState: Bundle?) {
        // Read before super.viewCreated so the lateinit filter is already set if the base setup
        // requests data.
        matchFilterBean = MatchFilterManager.getInstance().getMatchFilterBean()
        super.viewCreated(view, savedInstanceState)
        EventUtils.registerEventBus(this)
    }

    override fun getRequestListCall(): Flowable<HttpResult<MutableList<MatchBean>>> {
        // Location filters are sent as 0 when searching anywhere
        val countryId = if (matchFilterBean.isLocationAnyWhere) 0 else matchFilterBean.countryId
        val stateId = if (matchFilterBean.isLocationAnyWhere) 0 else matchFilterBean.stateId
        val cityId = if (matchFilterBean.isLocationAnyWhere) 0 else matchFilterBean.cityId
        // For example, with isLocationAnyWhere true and countryId 12 in the filter, country, state
        // and city all go out as 0, while genders and ages are still sent.
        return ApiService.api.getTrustMember(
            matchFilterBean.genders,
            matchFilterBean.minAge,
            matchFilterBean.maxAge,
            countryId,
            stateId,
            cityId,
            mLastId
        )
    }

    override fun getProgressCombineView(): ProgressLoadingView = binding.mProgressCombineView

    override fun getRecyclerView(): RecyclerView = binding.mRecyclerView

    override fun getSmartRefreshLayout(): SmartRefreshLayout = binding.mSmartRefreshLayout

    override fun getAdapter(): BaseQuickAdapter<MatchBean, BaseViewHolder> {
        //适配器
        searchAdapter = SearchAdapter(R.layout.item_search_trust, dataList).apply {
            setOnItemClickListener { _, _, position ->
                mActivity?.let { activity ->
                    startActivity(
                        Intent(activity, ProfileActivity::class.java).apply {
                            // The position indexes dataList, the same list handed to the adapter.
                            putExtra(IntentExtraKeyConfig.EXTRA_USER_PROFILE_ID, dataList[position].userId)
                        }
                    )
                }
            }
        }
        return searchAdapter
    }

    override fun initLayoutManager() {
        //列表
        binding.mRecyclerView.apply {
            // A span count of 1 gives a one-column grid.
            layoutManager = GridLayoutManager(mActivity, 1)
            addGridItemDecoration(5.dp2Px(), 5.dp2Px(), false, true, true)
        }
    }

    override fun reSetParams() {
        super.reSetParams()
        mLastId = "0"
    }

    override fun onRefreshSuccess(response: MutableList<MatchBean>?) {
        super.onRefreshSuccess(response)
        when {
            // On a null or empty response the custom view is shown, and mLastId and dataList stay
            // as they were.
            response.isNullOrEmpty() -> mProgressCombineView.showCustom()
            else -> {
                // For example, three items whose last has searchResultId "57" make the next
                // request send "57".
                mLastId = response[response.size - 1].searchResultId
                mProgressCombineView.showContent()
                dataList.clear()
                dataList.addAll(response)
                searchAdapter.setList(dataList)
            }
        }
    }

    override fun setDatas(response: MutableList<MatchBean>?) {
        when {
            // When there are no more items, the list and the cursor are left unchanged.
            response.isNullOrEmpty() -> {}
            else -> {
                mLastId = response[response.size - 1].searchResultId
                dataList.addAll(response)
                searchAdapter.setList(dataList)
            }
        }
    }

    @Subscribe
    fun refreshSearchListEvent(event: RefreshSearchListEvent?) {
        if (event == null) return
        // Re-read here so that the refresh started next builds its request from the new filter.
        matchFilterBean = MatchFilterManager.getInstance().getMatchFilterBean()
        binding.mSmartRefreshLayout.autoRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in viewCreated.
        EventUtils.unregisterEventBus(this)
    }

    @Subscribe
    fun blockEvent(event: BlockEvent) {
        dataList.forEachIndexed { index, matchBean ->
            if (matchBean.userId == event.userId) {
                // The return exits blockEvent, so only the first item with that userId is removed
                // and iteration stops right after the list changes.
                dataList.removeAt(index)
                searchAdapter.notifyDataSetChanged()
                return
            }
        }
    }
}
