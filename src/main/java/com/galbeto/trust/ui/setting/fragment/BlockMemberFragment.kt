/*
 * Shows the paginated list of blocked members and lets the user unblock them. Pages are requested
 * through getBlockMember with mLastId as the cursor. It is "0" for the first page or after a
 * reset, and otherwise the blockedId of the last item received. Refresh results replace the
 * contents of dataList, while load-more results are appended. dataList is the same list the
 * adapter was built on, so setList keeps the two in step.
 */
package com.galbeto.trust.ui.setting.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbeto.ds.base.LoadDataFragment
import com.galbeto.trust.R
import com.galbeto.trust.bean.BlockMemberBean
import com.galbeto.trust.databinding.FragmentBlockMemberBinding
import com.galbeto.trust.http.ApiService
import com.galbeto.trust.http.helper.RxUtil
import com.galbeto.trust.http.result.HttpResult
import com.galbeto.trust.http.subscriber.HttpResultSubscriber
import com.galbeto.trust.ui.setting.adapter.BlockMemberAdapter
import com.galbeto.trust.view.ProgressLoadingView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.Flowable

class BlockMemberFragment : LoadDataFragment<FragmentBlockMemberBinding, BlockMemberBean>() {
    private var mLastId: String = "0"

    override fun getRequestListCall(): Flowable<HttpResult<MutableList<BlockMemberBean>>> {
        return ApiService.api.getBlockMember(mLastId)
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

    /**
     * This is assigned only in getAdapter. setDatas, onRefreshSuccess and unBlockUser all use it,
     * so they must run after getAdapter.
     */
    private lateinit var mAdapter: BlockMemberAdapter

    override fun getAdapter(): BaseQuickAdapter<BlockMemberBean, BaseViewHolder> {
        mAdapter = BlockMemberAdapter(dataList) {
            unBlockUser(it)
        }
        return mAdapter
    }

    private fun unBlockUser(position: Int) {
        // The row at position is removed only through the first callback. The request runs through
        // ioMain, and the last callback closes the loading dialog opened here.
        val bean = dataList[position]
        openLoadingDialog()
        ApiService.api.unblockUser(bean.userId)
            .compose(RxUtil.ioMain())
            .subscribe(HttpResultSubscriber(this, {
                mAdapter.removeAt(position)
            }, {}, {
                closeLoadingDialog()
            }))
    }

    override fun initLayoutManager() {
        binding.mRecyclerView.apply {
            val manager = LinearLayoutManager(mActivity)
            manager.orientation = LinearLayoutManager.VERTICAL
            layoutManager = manager
            addItemDecoration(getRecyclerViewDivider(R.drawable.moment_recyclerview_divider))
        }
    }

    override fun setDatas(response: MutableList<BlockMemberBean>?) {
        if (!response.isNullOrEmpty()) {
            // Advances the cursor. For example, a page whose last item has blockedId "57" makes
            // the next getBlockMember call pass "57".
            mLastId = response[response.size - 1].blockedId
            dataList.addAll(response)
            mAdapter.setList(dataList)
        }
    }

    override fun reSetParams() {
        super.reSetParams()
        mLastId = "0"
    }

    override fun onRefreshSuccess(response: MutableList<BlockMemberBean>?) {
        super.onRefreshSuccess(response)
        if (!response.isNullOrEmpty()) {
            mLastId = response[response.size - 1].blockedId
            mProgressCombineView.showContent()
            dataList.clear()
            dataList.addAll(response)
            mAdapter.setList(dataList)
        } else {
            // A null or empty refresh result shows the custom state instead of the list.
            mProgressCombineView.showCustom()
        }
    }
}
