package com.galbeto.trust.ui.moments.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbeto.ds.base.LoadDataFragment
import com.galbeto.trust.R
import com.galbeto.trust.bean.BaseBean
import com.galbeto.trust.bean.NotificationBean
import com.galbeto.trust.config.IntentExtraKeyConfig
import com.galbeto.trust.databinding.FragmentBlockMemberBinding
import com.galbeto.trust.event.UpgradeEvent
import com.galbeto.trust.http.ApiService
import com.galbeto.trust.http.exception.ApiException
import com.galbeto.trust.http.helper.RxUtil
import com.galbeto.trust.http.result.HttpResult
import com.galbeto.trust.http.subscriber.HttpResultSubscriber
import com.galbeto.trust.manager.NewPointManager
import com.galbeto.trust.manager.UserManager
import com.galbeto.trust.ui.moments.adapter.NotificationAdapter
import com.galbeto.trust.ui.payment.PaymentActivity
import com.galbeto.trust.ui.profile.ProfileActivity
import com.galbeto.trust.util.EventUtils
import com.galbeto.trust.view.ProgressLoadingView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.Flowable
import org.greenrobot.eventbus.Subscribe

/**
 * 通知
 */
class NotificationFragment : LoadDataFragment<FragmentBlockMemberBinding, NotificationBean>()  {

    private var mLastId = "0"

    private lateinit var mAdapter: NotificationAdapter //adapter

    override fun viewCreated(view: View, savedInstanceState: Bundle?) {
        super.viewCreated(view, savedInstanceState)
        EventUtils.registerEventBus(this)
    }

    /**
     * 获取订阅对象
     */
    override fun getRequestListCall(): Flowable<HttpResult<MutableList<NotificationBean>>> {
        return ApiService.getApi().getNotifications(mLastId)
    }

    /**
     * 加载状态视图
     */
    override fun getProgressCombineView(): ProgressLoadingView {
        return binding.mProgressCombineView
    }

    /**
     * recyclerview
     */
    override fun getRecyclerView(): RecyclerView {
        return binding.mRecyclerView
    }

    /**
     * refreshlayout
     */
    override fun getSmartRefreshLayout(): SmartRefreshLayout {
        return binding.mSmartRefreshLayout
    }

    /**
     * adapter
     */
    override fun getAdapter(): BaseQuickAdapter<NotificationBean, BaseViewHolder> {
        mAdapter = NotificationAdapter(dataList)
        mAdapter.setOnItemClickListener{ adapter, _, position ->
            val notification: NotificationBean = dataList[position]
            //非 "m" 会员点击 type 3、5 通知进入充值页面，其余跳转详情
            val loginUser = UserManager.getInstance().user
            if (loginUser?.membership == "m") {
                goToProfile(notification.userId)
                clearNotification(position)
            } else {
                if (notification.type == 3 || notification.type == 5) {
                    val paymentIntent = Intent(mActivity, PaymentActivity::class.java)
                    startActivity(paymentIntent)
                } else {
                    goToProfile(notification.userId)
                    clearNotification(position)
                }
            }
        }
        return mAdapter
    }

    /**
     * 清除未读
     */
    private fun clearNotification(position: Int) {
        if (dataList[position].isNew == 1) {
            deleteRedPoint(dataList[position].noticeId)
            dataList[position].isNew = 0
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 删除红点
     */
    private fun deleteRedPoint(noticeId: String) {
        ApiService.getApi().clearNotification(noticeId)
            .compose(RxUtil.ioMain())
            .subscribe(HttpResultSubscriber(this, { _: BaseBean ->
                //未读通知数减一
                NewPointManager.getInstance().newCountBeanLiveData.value =
                    NewPointManager.getInstance().newCountBeanLiveData.value?.apply {
                        notification -= 1
                    }
            }, { _: ApiException ->
            }, {
            }))
    }

    /**
     * 查看详情
     */
    private fun goToProfile(userId: String) {
        val intent = Intent(mActivity, ProfileActivity::class.java)
        intent.putExtra(IntentExtraKeyConfig.EXTRA_USER_PROFILE_ID, userId)
        startActivity(intent)
    }

    /**
     * initLayoutManager
     */
    override fun initLayoutManager() {
        val mRecyclerView = binding.mRecyclerView
        mRecyclerView.layoutManager = LinearLayoutManager(mActivity).apply { orientation = LinearLayoutManager.VERTICAL }
        mRecyclerView.addItemDecoration(getRecyclerViewDivider(R.drawable.moment_recyclerview_divider))
    }

    override fun setDatas(response: MutableList<NotificationBean>?) {
        if (!response.isNullOrEmpty()) {
            mLastId = response[response.size - 1].noticeId
            dataList.addAll(response)
            mAdapter.setList(dataList)
        }
    }

    override fun reSetParams() {
        super.reSetParams()
        mLastId = "0"
    }

    override fun onRefreshSuccess(response: MutableList<NotificationBean>?) {
        super.onRefreshSuccess(response)
        if (!response.isNullOrEmpty()) {
            mLastId = response[response.size - 1].noticeId
            mProgressCombineView.showContent()
            dataList.clear()
            dataList.addAll(response)
            mAdapter.setList(dataList)
        } else {
            mProgressCombineView.showCustom()
        }
    }

    @Subscribe
    fun upgradeEvent(event: UpgradeEvent) {
        mAdapter.notifyDataSetChanged()
    }

    /**
     * 解绑
     */
    override fun onDestroy() {
        super.onDestroy()
        EventUtils.unregisterEventBus(this)
    }

}
