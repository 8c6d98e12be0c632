/*
 * Base fragment for a paged list screen, with pull-to-refresh and load-more. On view creation it
 * wires the subclass's refresh layout, RecyclerView, adapter and loading view, then starts the
 * first refresh. Refresh sets the page to 1 and runs the subclass's request; load-more raises the
 * page and runs the same request, sending results to onRefreshSuccess or onLoadMoreSuccess. A
 * network failure in either path shows a retry that restarts from a refresh.
 */
package com.galbeto.ds.base

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbeto.trust.R
import com.galbeto.trust.base.BaseFragment
import com.galbeto.trust.bean.BaseBean
import com.galbeto.trust.extend.color
import com.galbeto.trust.http.exception.ApiException
import com.galbeto.trust.http.helper.RxUtil
import com.galbeto.trust.http.result.HttpResult
import com.galbeto.trust.http.subscriber.HttpResultSubscriber
import com.galbeto.trust.view.ProgressLoadingView
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.Flowable

abstract class LoadDataFragment<T : ViewDataBinding, I : BaseBean> : BaseFragment<T>(), OnRefreshListener,
    OnLoadMoreListener {

    /**
     * One-based page index that the subclass's request is expected to read; reSetParams puts it
     * back to 1, and onLoadMore raises it by one before each request.
     */
    protected var mPageNum = 1

    protected lateinit var mBaseAdapter: BaseQuickAdapter<I, BaseViewHolder>

    protected var dataList: MutableList<I> = mutableListOf()

    protected var lastId:String? = null

    protected lateinit var mSmartRefreshLayout: SmartRefreshLayout

    protected lateinit var mRecyclerView: RecyclerView

    protected lateinit var mProgressCombineView: ProgressLoadingView

    /**
     * Cleared when a refresh request finishes.
     */
    protected var isLoading = false

    /**
     * The fields are set before onRefresh runs, because the request callbacks use
     * mSmartRefreshLayout and mProgressCombineView, and reading an unset lateinit field throws.
     */
    override fun viewCreated(view: View, savedInstanceState: Bundle?) {
        mProgressCombineView = getProgressCombineView()
        mProgressCombineView.showLoading()

        mRecyclerView = getRecyclerView()

        mSmartRefreshLayout = getSmartRefreshLayout()
        mSmartRefreshLayout.setOnRefreshListener(this)
        mSmartRefreshLayout.setOnLoadMoreListener(this)
        // All four spinner colours are the same primary colour, so the header shows one colour
        // throughout.
        val header = MaterialHeader(activity)
        header.setColorSchemeColors(color(
            R.color.colorPrimary),
            color(R.color.colorPrimary),
            color(R.color.colorPrimary),
            color(R.color.colorPrimary)
        )
        mSmartRefreshLayout.setRefreshHeader(header)

        mBaseAdapter = getAdapter()
        mRecyclerView.adapter = mBaseAdapter

        initLayoutManager()

        // The first load takes the same path as a pull-to-refresh, starting at page 1.
        onRefresh(mSmartRefreshLayout)

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        reSetParams()
        getList()

    }

    protected abstract fun getProgressCombineView() : ProgressLoadingView

    protected abstract fun setDatas(response: MutableList<I>?)

    /**
     * Both gestures are enabled again on success and on failure. The retry on the error view
     * restarts with a full refresh. The last callback clears isLoading and stops the refresh
     * animation.
     */
    protected open fun getList() {
        getRequestListCall()
            .compose(RxUtil.ioMain())
            .subscribe(HttpResultSubscriber(this, { list: MutableList<I> ->
                setCanRefreshOrLoadMore(true)
                onRefreshSuccess(list)
            }, { it: ApiException ->
                setCanRefreshOrLoadMore(true)
                mProgressCombineView.showNetworkError {
                    mProgressCombineView.showLoading()
                    onRefresh(mSmartRefreshLayout)
                }
            }, {
                isLoading = false
                mSmartRefreshLayout.finishRefresh()
            }))
    }

    protected abstract fun getRequestListCall(): Flowable<HttpResult<MutableList<I>>>
    protected abstract fun getAdapter(): BaseQuickAdapter<I, BaseViewHolder>

    protected open fun setCanRefreshOrLoadMore(canDo:Boolean){
        mSmartRefreshLayout.setEnableRefresh(canDo)
        mSmartRefreshLayout.setEnableLoadMore(canDo)
    }

    /**
     * By default this only resets the page and does not touch dataList, so subclasses must
     * override it to show page-1 data.
     */
    protected open fun onRefreshSuccess(response: MutableList<I>?) {
        reSetParams()

    }

    /**
     * Does nothing when the fragment has no activity. An empty dataList hides the list and shows
     * the custom state; otherwise the list and content are shown.
     */
    open fun showView(){
        if (activity == null){
            return
        }
        if (dataList.isEmpty()){
            mRecyclerView.visibility = View.GONE

            mProgressCombineView.showCustom()

        }else{
            mRecyclerView.visibility = View.VISIBLE

            mProgressCombineView.showContent()
        }
    }

    protected open fun reSetParams(){
        mPageNum = 1
    }

    protected abstract fun getSmartRefreshLayout(): SmartRefreshLayout

    /**
     * The page goes up before the request, for example from 1 to 2, so getRequestListCall asks for
     * the next page. A failure here retries through onRefresh, which restarts at page 1.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPageNum++
        getRequestListCall()
            .compose(RxUtil.ioMain())
            .subscribe(HttpResultSubscriber(this, { list: MutableList<I> ->
                setCanRefreshOrLoadMore(true)
                onLoadMoreSuccess(list)
            }, { it: ApiException ->
                setCanRefreshOrLoadMore(true)
                mProgressCombineView.showNetworkError {
                    mProgressCombineView.showLoading()
                    onRefresh(mSmartRefreshLayout)
                }
            }, {
                mSmartRefreshLayout.finishLoadMore()
            }))

    }

    /**
     * Passes each loaded page, which may be null by the signature, straight to the subclass's
     * setDatas.
     */
    protected open fun onLoadMoreSuccess(response: MutableList<I>?) {
        setDatas(response)
    }

    protected abstract fun initLayoutManager()

    protected abstract fun getRecyclerView(): RecyclerView

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }
}
