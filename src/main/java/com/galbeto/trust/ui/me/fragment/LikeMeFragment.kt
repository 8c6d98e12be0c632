/*
 * Shows a paged two-column grid of connections returned by the "like me" list request, filling the
 * hooks of LoadDataFragment with this screen's views, request and adapter. Each request sends
 * mLastId as its cursor: a refresh replaces the list and a later page appends to it, and both move
 * the cursor to the last item's likedId. Opening a profile is allowed only for membership "m", and
 * any other user is sent to PaymentActivity. Block and upgrade events from the event bus change
 * the shown list and the unlock banner, and the fragment stays registered from viewCreated until
 * onDestroy.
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
import com.galbeto.trust.databinding.FragmentLikeMeBinding
import com.galbeto.trust.event.BlockEvent
import com.galbeto.trust.event.UpgradeEvent
import com.galbeto.trust.extend.addGridItemDecoration
import com.galbeto.trust.extend.dp2Px
import com.galbeto.trust.extend.gone
import com.galbeto.trust.extend.visible
import com.galbeto.trust.http.ApiService
import com.galbeto.trust.http.helper.RxUtil
import com.galbeto.trust.http.result.HttpResult
import com.galbeto.trust.http.subscriber.HttpResultSubscriber
import com.galbeto.trust.manager.NewPointManager
import com.galbeto.trust.manager.UserManager
import com.galbeto.trust.ui.me.adapter.ConnectionAdapter
import com.galbeto.trust.ui.payment.PaymentActivity
import com.galbeto.trust.ui.profile.ProfileActivity
import com.galbeto.trust.util.EventUtils
import com.galbeto.trust.view.ProgressLoadingView
import com.dalrotia.base.ext.click
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import io.reactivex.Flowable

import org.greenrobot.eventbus.Subscribe

class LikeMeFragment : LoadDataFragment<FragmentLikeMeBinding, ConnectionBean>() {

    // Paging cursor: liked id of the last loaded item
    private var mLastId: String = "0"
    /**
     * Assigned only in getAdapter, so setDatas, onRefreshSuccess and both event handlers must run
     * after it or the lateinit access throws.
     */
    private lateinit var connectionAdapter: ConnectionAdapter

    override fun viewCreated(view: View, savedInstanceState: Bundle?) {
        super.viewCreated(view, savedInstanceState)
        EventUtils.registerEventBus(this)
        initListener()
    }

    private fun initListener() = binding.run {
        // The non-null assertion throws if the progress view's layout has no tvUpgradeNow.
        mProgressCombineView.findViewById<View>(R.id.tvUpgradeNow)!!.click {
            goUpgrade()
        }
        tvUnlockThem.click {
            goUpgrade()
        }
    }

    override fun getRequestListCall(): Flowable<HttpResult<MutableList<ConnectionBean>>> {
        return ApiService.api.getLikeMeList(mLastId)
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
        // dataList is the base class's list, shared with the adapter and changed in place by the
        // other methods here.
        connectionAdapter = ConnectionAdapter(R.layout.item_connection, dataList, true).apply {
            setOnItemClickListener { adapter, view, i ->
                mActivity?.run {
                    // A null user or null membership becomes "", which takes the upgrade branch.
                    val membership = UserManager.getInstance().user?.membership ?: ""
                    if (membership == "m") {
                        val intent = Intent(this, ProfileActivity::class.java)
                        intent.putExtra(IntentExtraKeyConfig.EXTRA_USER_PROFILE_ID, dataList[i].userId)
                        this@LikeMeFragment.startActivity(intent)
                        // Clearing isNew after the server call stops a second tap from
                        // decrementing likedMe again; for example, likedMe 3 becomes 2 once for
                        // that item.
                        if (dataList[i].isNew == 1) {
                            deleteRedPoint(dataList[i].userId)
                            dataList[i].isNew = 0;
                            adapter.notifyDataSetChanged()
                        }
                    } else {
                        goUpgrade()
                    }
                }
            }
        }
        return connectionAdapter
    }

    private fun deleteRedPoint(userId: String) {
        // Success, error and completion callbacks are passed in that order, and only success does
        // anything.
        ApiService.api.deleteNewPoint("likedme", userId).compose(
            RxUtil.ioMain()
        ).subscribe(HttpResultSubscriber(this,
            { baseBean ->
                run {
                    val newCountBean = NewPointManager.getInstance().newCountBeanLiveData.value
                    if (newCountBean != null) {
                        newCountBean.likedMe = newCountBean.likedMe - 1
                    }
                    // Reassigning the same object to the LiveData makes observers see the new
                    // count; when the value was null, null is set back.
                    NewPointManager.getInstance().newCountBeanLiveData.value = newCountBean
                }
            },
            {
            },
            {
            }
        ))
    }

    private fun goUpgrade() {
        startActivity(Intent(mActivity, PaymentActivity::class.java))
    }

    override fun initLayoutManager() {
        binding.mRecyclerView.apply {
            // Two columns with 5dp gaps.
            layoutManager = GridLayoutManager(mActivity, 2)
            addGridItemDecoration(5.dp2Px(), 5.dp2Px(), false, true, true)
        }
    }

    override fun onRefreshSuccess(response: MutableList<ConnectionBean>?) {
        super.onRefreshSuccess(response)
        if (!response.isNullOrEmpty()) {
            // For example, if the last item's likedId is "57", the next page request sends "57".
            mLastId = response.get(response.size - 1).likedId
            binding.mProgressCombineView.showContent()
            dataList.clear()
            dataList.addAll(response)
            connectionAdapter.setList(dataList)
            val user = UserManager.getInstance().user
            // With no logged-in user, the unlock banner keeps whatever visibility it already had.
            if (user != null) {
                if (user.membership == "m") {
                    binding.lnlUnlockThem.gone()
                } else {
                    binding.lnlUnlockThem.visible()
                }
            }
        } else {
            // An empty or null refresh shows the custom state and hides the banner, but leaves
            // mLastId and the old dataList untouched.
            binding.mProgressCombineView.showCustom()
            binding.lnlUnlockThem.gone()
        }
    }

    override fun setDatas(response: MutableList<ConnectionBean>?) {
        // An empty page changes nothing, so the cursor stays on the last page that had items.
        if (response != null && !response.isEmpty()) {
            mLastId = response.get(response.size - 1).likedId
            dataList.addAll(response)
            connectionAdapter.setList(dataList)
        }
    }

    override fun reSetParams() {
        super.reSetParams()
        // Resetting to "0" makes the next request start from the first page.
        mLastId = "0"
    }

    override fun onDestroy() {
        super.onDestroy()

        EventUtils.unregisterEventBus(this)
    }

    @Subscribe
    fun blockEvent(event: BlockEvent) {
        // Only the first item with a matching userId is removed.
        dataList.forEachIndexed { index, item ->
            run {
                if (item.userId == event.userId) {
                    dataList.removeAt(index)
                    connectionAdapter.notifyDataSetChanged()
                    // This returns from blockEvent itself, since forEachIndexed is inline, so the
                    // loop never goes on over a list it has just shrunk.
                    return
                }
            }
        }
    }

    @Subscribe
    fun upgradeEvent(event: UpgradeEvent) {
        // Turns off the adapter's needBlur flag and redraws every item, then hides the unlock
        // banner, since the event takes the place of the membership check.
        connectionAdapter.needBlur = false
        connectionAdapter.notifyDataSetChanged()
        binding.lnlUnlockThem.gone()
    }
}
