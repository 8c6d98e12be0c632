/*
 * Lists hot members in a two-column grid, fetched with the current match filter and a cursor taken
 * from the last loaded result. The LoadDataFragment overrides supply the request, views and
 * adapter. onRefreshSuccess replaces the list and setDatas appends to it, and both move mLastId
 * forward. Event bus messages either re-read the filter and refresh, or drop a blocked user.
 * Registration happens in viewCreated and is undone in onDestroy.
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
import com.galbeto.trust.databinding.FragmentHotBinding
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

class HotFragment : LoadDataFragment<FragmentHotBinding, MatchBean>() {
    //搜索结果筛选对象
    private lateinit var matchFilterBean: MatchFilterBean

    /**
     * Paging cursor sent with each request. reSetParams sets it back to "0", and after each
     * non-empty load it holds the searchResultId of the last item received.
     */
    private var mLastId: String = "0"

    private lateinit var searchAdapter: SearchAdapter

    override fun viewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before super.viewCreated, so the lateinit filter is set if the base class
        // requests data during that call; reading it before assignment throws.
        matchFilterBean = MatchFilterManager.getInstance().getMatchFilterBean()
        super.viewCreated(view, savedInstanceState)
        EventUtils.registerEventBus(this)
    }

    override fun getRequestListCall(): Flowable<HttpResult<MutableList<MatchBean>>> =
        ApiService.api
            .getHotMembers(
                matchFilterBean.genders,
                matchFilterBean.minAge,
                matchFilterBean.maxAge,
                matchFilterBean.countryId,
                matchFilterBean.stateId,
                matchFilterBean.cityId,
                mLastId
            )

    override fun getProgressCombineView(): ProgressLoadingView = binding.mProgressCombineView

    override fun getRecyclerView(): RecyclerView = binding.mRecyclerView

    override fun getSmartRefreshLayout(): SmartRefreshLayout = binding.mSmartRefreshLayout

    override fun getAdapter(): BaseQuickAdapter<MatchBean, BaseViewHolder> {
        searchAdapter = SearchAdapter(R.layout.item_search, dataList)
        // position indexes dataList, the list the adapter was built on, so the tapped item's
        // userId is sent to the profile screen.
        searchAdapter.setOnItemClickListener { adapter, view, position ->
            if (mActivity != null) {
                val intent = Intent(mActivity, ProfileActivity::class.java)
                intent.putExtra(IntentExtraKeyConfig.EXTRA_USER_PROFILE_ID, dataList[position].userId)
                startActivity(intent)
            }
        }
        return searchAdapter
    }

    override fun initLayoutManager() {
        binding.mRecyclerView.apply {
            layoutManager = GridLayoutManager(mActivity, 2)
            // Leaves 5dp gaps between cells in both directions and also draws dividers on the top
            // and bottom edges.
            addGridItemDecoration(
                5.dp2Px(),
                5.dp2Px(),
                drawTopEdgeDivider = true,
                drawBottomEdgeDivider = true
            )
        }
    }

    override fun reSetParams() {
        super.reSetParams()
        // Resetting the cursor makes the next request start over instead of continuing after the
        // old last item.
        mLastId = "0"
    }

    override fun onRefreshSuccess(response: MutableList<MatchBean>?) {
        super.onRefreshSuccess(response)
        //加载数据
        if (response.isNullOrEmpty()) {
            mProgressCombineView.showCustom()
        } else {
            // For example, a page of 20 results sets mLastId to the 20th item's searchResultId for
            // the next load.
            mLastId = response[response.size - 1].searchResultId
            mProgressCombineView.showContent()
            dataList.clear()
            dataList.addAll(response)
            searchAdapter.setList(dataList)
        }
    }

    override fun setDatas(response: MutableList<MatchBean>?) {
        // A null or empty page leaves both the list and the cursor unchanged.
        if (!response.isNullOrEmpty()) {
            mLastId = response[response.size - 1].searchResultId
            dataList.addAll(response)
            searchAdapter.setList(dataList)
        }
    }

    /**
     * Fires when search filters change. It picks up the new filter from MatchFilterManager and
     * then starts a pull-to-refresh, so the next request uses the updated criteria.
     */
    @Subscribe
    fun refreshSearchListEvent(refreshSearchListEvent: RefreshSearchListEvent?) {
        if (refreshSearchListEvent == null) return
        //更新筛选对象
        matchFilterBean = MatchFilterManager.getInstance().getMatchFilterBean()
        //下拉刷新
        binding.mSmartRefreshLayout.autoRefresh()
    }

    @Subscribe
    fun blockEvent(blockEvent: BlockEvent) {
        dataList.forEachIndexed { index, matchBean ->
            if (matchBean.userId == blockEvent.userId) {
                // Only the first entry with the blocked userId is removed. The return right after
                // it ends the whole function, so the list is not iterated again after being
                // changed.
                dataList.removeAt(index)
                searchAdapter.notifyDataSetChanged()
                return
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in viewCreated, so the bus stops delivering events to this
        // fragment.
        EventUtils.unregisterEventBus(this)
    }

}
