/*
 * Shows a paged two-column grid of users who viewed the current user's profile, built on
 * LoadDataFragment with mLastId as the paging cursor. onRefreshSuccess replaces dataList with a
 * fresh page, while setDatas appends one. Both advance mLastId to the last item's viewedId, and
 * reSetParams rewinds it to "0". Membership "m" lets a user open profiles and hides the unlock
 * banner; other users are sent to PaymentActivity. EventBus handlers for block and upgrade events
 * edit the shared dataList and adapter.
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
import com.galbeto.trust.bean.BaseBean
import com.galbeto.trust.bean.ConnectionBean
import com.galbeto.trust.config.IntentExtraKeyConfig
import com.galbeto.trust.databinding.FragmentVisitorBinding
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

class VisitorFragment : LoadDataFragment<FragmentVisitorBinding, ConnectionBean>() {

    /**
     * Cursor sent to getVisitorList: "0" asks for the first page, and afterwards it holds the
     * viewedId of the last item received.
     */
    private var mLastId: String = "0"
    /**
     * Assigned only in getAdapter; onRefreshSuccess, setDatas and both event handlers use it, so
     * they throw if they run before getAdapter.
     */
    private lateinit var connectionAdapter: ConnectionAdapter

    override fun viewCreated(view: View, savedInstanceState: Bundle?) {
        super.viewCreated(view, savedInstanceState)
        // Paired with the unregister in onDestroy, so the @Subscribe handlers below receive events
        // for the fragment's whole life.
        EventUtils.registerEventBus(this)
        initListener()
    }

    private fun initListener() {
        // The !! throws if the progress view's layout has no tvUpgradeNow.
        binding.mProgressCombineView.findViewById<View>(R.id.tvUpgradeNow)!!.click {
            goUpgrade()
        }
        binding.tvUnlockThem.click {
            goUpgrade()
        }
    }


    /**
     * mLastId is read when the request is built, so the cursor must already be updated by then.
     */
    override fun getRequestListCall(): Flowable<HttpResult<MutableList<ConnectionBean>>> {
        return ApiService.getApi().getVisitorList(mLastId)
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
        connectionAdapter =
            ConnectionAdapter(R.layout.item_connection, dataList, true)
        connectionAdapter.setOnItemClickListener { adapter, view, i ->

            val activity = mActivity
            if (activity != null) {
                val user = UserManager.getInstance().getUser()
                // A missing user becomes "" and is treated as a non-member.
                val membership = user?.membership ?: ""
                // Only membership "m" opens the profile; any other value leads to payment.
                if (membership == "m") {
                    startActivity(
                        Intent(activity, ProfileActivity::class.java).apply {
                            putExtra(
                                IntentExtraKeyConfig.EXTRA_USER_PROFILE_ID,
                                dataList[i].userId
                            )//传递用户id
                        }
                    )
                    // Clears the new marker both on the server and locally; the local change and
                    // redraw happen at once and don't wait for the request.
                    if(dataList[i].isNew==1){
                        deleteRedPoint(dataList[i].userId)
                        dataList[i].isNew=0
                        connectionAdapter.notifyDataSetChanged()
                    }
                } else {
                    goUpgrade()
                }

            }
        }
        return connectionAdapter

    }

    /**
     * On success, lowers viewedMe in the shared count LiveData by one; if the LiveData holds no
     * value, bean is null and null is written back.
     */
    private fun deleteRedPoint(id: String) {
        ApiService.getApi()
            .deleteNewPoint("viewedme", id)
            .compose(RxUtil.ioMain())
            .subscribe(
                HttpResultSubscriber<BaseBean>(
                    this,
                    onSuccess = {
                        val bean = NewPointManager.getInstance().getNewCountBeanLiveData().value?.apply {
                            // For example, viewedMe 3 becomes 2; the bean is changed in place, and
                            // the reassignment below is what notifies observers.
                            viewedMe -= 1
                        }
                        NewPointManager.getInstance().getNewCountBeanLiveData().value = bean
                    },
                    onFailed = {

                    },
                    onFinish = {

                    }
                )
            )
    }

    private fun goUpgrade() {
        startActivity(
            Intent(mActivity, PaymentActivity::class.java)
        )
    }

    override fun initLayoutManager() {
        val recyclerView = binding.mRecyclerView
        recyclerView.layoutManager = GridLayoutManager(mActivity, 2)
        // Gives 5dp gaps between cells and along every outer edge of the two-column grid.
        recyclerView.addGridItemDecoration(
            5.dp2Px(),
            5.dp2Px(), drawLREdgesDivider = true, drawTopEdgeDivider = true, drawBottomEdgeDivider = true
        )
    }

    override fun onRefreshSuccess(response: MutableList<ConnectionBean>?) {
        super.onRefreshSuccess(response)
        // A non-empty page replaces the list; a null or empty one shows the custom state and hides
        // the banner.
        if (response != null && response.isNotEmpty()) {
            // For example, if the last item's viewedId is "812", the next request asks for items
            // after "812".
            mLastId = response[response.size - 1].viewedId
            binding.mProgressCombineView.showContent()
            dataList.clear()
            dataList.addAll(response)
            connectionAdapter.setList(dataList)
            val user = UserManager.getInstance().getUser()
            // With no user, the banner visibility is left as it was.
            user?.let {
                if (it.membership == "m") {
                    binding.lnlUnlockThem.gone()
                } else {
                    binding.lnlUnlockThem.visible()
                }
            }
        } else {
            binding.mProgressCombineView.showCustom()
            binding.lnlUnlockThem.gone()
        }
    }

    override fun setDatas(response: MutableList<ConnectionBean>?) {
        response?.let {
            // An empty page changes nothing and leaves the cursor in place.
            if (it.isNotEmpty()) {
                mLastId = it[it.size - 1].viewedId
                dataList.addAll(it)
                connectionAdapter.setList(dataList)
            }
        }

    }

    override fun reSetParams() {
        super.reSetParams()
        // Rewinds the cursor so that the next request fetches from the start.
        mLastId = "0"
    }

    override fun onDestroy() {
        super.onDestroy()
        EventUtils.unregisterEventBus(this)
    }


    @Subscribe
    fun blockEvent(event: BlockEvent) {
        // Removes only the first entry for the blocked user, then returns at once, so the loop
        // never steps over the shortened list.
        dataList.forEachIndexed { index, bean ->
            if (bean.userId == event.userId) {
                //找到了
                dataList.removeAt(index)
                connectionAdapter.notifyDataSetChanged()
                return
            }
        }
    }

    @Subscribe
    fun upgradeEvent(event: UpgradeEvent) {
        // Only the display changes here: items are drawn without blur and the banner is hidden,
        // while click gating still reads membership from UserManager.
        connectionAdapter.needBlur = false
        connectionAdapter.notifyDataSetChanged()
        binding.lnlUnlockThem.gone()
    }
}
