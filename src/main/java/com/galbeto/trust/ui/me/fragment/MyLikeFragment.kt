/*
 * Shows the user's liked connections as a two-column grid, with LoadDataFragment calling the
 * overridden hooks to fetch, refresh and append pages. Paging uses a cursor: each non-empty result
 * stores the last item's likedId in mLastId, getRequestListCall sends it with the next request,
 * and reSetParams resets it. The fragment listens on the event bus from viewCreated until
 * onDestroy, so a BlockEvent removes the blocked user's card.
 */
package com.galbeto.trust.ui.me.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbeto.ds.base.LoadDataFragment
import com.galbeto.trust.R
import com.galbeto.trust.bean.ConnectionBean
import com.galbeto.trust.config.IntentExtraKeyConfig
import com.galbeto.trust.databinding.FragmentMyLikeBinding
import com.galbeto.trust.event.BlockEvent
import com.galbeto.trust.event.ChangeTabEvent
import com.galbeto.trust.extend.addGridItemDecoration
import com.galbeto.trust.extend.dp2Px
import com.galbeto.trust.http.ApiService
import com.galbeto.trust.http.result.HttpResult
import com.galbeto.trust.ui.me.adapter.ConnectionAdapter
import com.galbeto.trust.ui.profile.ProfileActivity
import com.galbeto.trust.util.EventUtils
import com.galbeto.trust.view.ProgressLoadingView
import com.dalrotia.base.ext.click
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.Flowable
import org.greenrobot.eventbus.Subscribe

class MyLikeFragment : LoadDataFragment<FragmentMyLikeBinding, ConnectionBean>() {

    // Paging cursor: liked id of the last loaded item
    private var mLastId = "0"
    private lateinit var connectionAdapter: ConnectionAdapter

    override fun viewCreated(view: View, savedInstanceState: Bundle?) {
        super.viewCreated(view, savedInstanceState)
        EventUtils.registerEventBus(this)
        initListener()
    }

    private fun initListener() {
        // The view must exist inside the progress view, or the !! throws.
        binding.mProgressCombineView.findViewById<View>(R.id.tvSearchNow)!!.click {
            mActivity?.finish()
            EventUtils.post(ChangeTabEvent(R.id.tvSearch))
        }
    }

    override fun getRequestListCall(): Flowable<HttpResult<MutableList<ConnectionBean>>> {
        return ApiService.getApi().getMyLikeList(mLastId)
    }

    override fun getProgressCombineView(): ProgressLoadingView {
        return binding.mProgressCombineView
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.mRecyclerView
    }

    override fun getSmartRefreshLayout(): SmartRefreshLayout {
        return binding.mSmartRefreshLayout
    }

    override fun getAdapter(): BaseQuickAdapter<ConnectionBean, BaseViewHolder> {
        // Kept in a field because onRefreshSuccess, setDatas and blockEvent all update the list
        // through it; a click reads dataList at the tapped position for the userId.
        connectionAdapter = ConnectionAdapter(R.layout.item_connection, dataList).apply {
            setOnItemClickListener { _, _, position ->
                mActivity?.run {
                    val intent = Intent(this, ProfileActivity::class.java)
                    intent.putExtra(IntentExtraKeyConfig.EXTRA_USER_PROFILE_ID, dataList[position].userId)
                    this@MyLikeFragment.startActivity(intent)
                }
            }
        }
        return connectionAdapter
    }

    override fun initLayoutManager() {
        binding.mRecyclerView.run {
            layoutManager = GridLayoutManager(mActivity, 2)
            addGridItemDecoration(
                5.dp2Px(),
                5.dp2Px(),
                drawLREdgesDivider = true
            )
        }
    }

    override fun onRefreshSuccess(response: MutableList<ConnectionBean>?) {
        super.onRefreshSuccess(response)
        // A null or empty first page shows the custom state and leaves mLastId and the old rows
        // untouched.
        if (response.isNullOrEmpty()) {
            mProgressCombineView.showCustom()
            return
        }
        // For example, if the last item's likedId is "57", the next page request sends "57".
        mLastId = response[response.size - 1].likedId
        mProgressCombineView.showContent()
        // Clearing first replaces the old rows, whereas setDatas appends.
        dataList.clear()
        dataList.addAll(response)
        connectionAdapter.setList(dataList)
    }

    override fun setDatas(response: MutableList<ConnectionBean>?) {
        // An empty page changes nothing, so the cursor stays where it was.
        if (response.isNullOrEmpty()) return
        mLastId = response[response.size - 1].likedId
        dataList.addAll(response)
        connectionAdapter.setList(dataList)
    }

    override fun reSetParams() {
        super.reSetParams()
        // "0" is the first-page cursor, so a refresh starts over.
        mLastId = "0"
    }

    override fun onDestroy() {
        super.onDestroy()
        EventUtils.unregisterEventBus(this)
    }

    @Subscribe
    fun blockEvent(event: BlockEvent) {
        // Only the first card with a matching userId is removed, and returning right after
        // removeAt stops iterating the list it just changed.
        dataList.forEachIndexed { index, it ->
            if (it.userId == event.userId) {
                dataList.removeAt(index)
                connectionAdapter.notifyDataSetChanged()
                return
            }
        }
    }
}
