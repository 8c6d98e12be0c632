/*
 * Shows a paged list of moments: the general feed, or one profile's moments when a profile id
 * argument is given. In the profile case the title bar is hidden. The overrides supply the
 * request, views and adapter that LoadDataFragment works with. mLastId is carried between pages as
 * a cursor, and momentFilterBean supplies the gender filter. EventBus events from other screens
 * keep the shown rows in step: blocks remove rows, likes and comments adjust counts, and uploads
 * or filter changes start a refresh. The fragment registers in viewCreated and unregisters in
 * onDestroy.
 */
package com.galbeto.trust.ui.moments.fragment

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbeto.ds.base.LoadDataFragment
import com.galbeto.trust.R
import com.galbeto.trust.bean.MomentBean
import com.galbeto.trust.bean.MomentFilterBean
import com.galbeto.trust.config.IntentExtraKeyConfig
import com.galbeto.trust.databinding.FragmentMomentBinding
import com.galbeto.trust.dialog.BlockAndReportDialog
import com.galbeto.trust.event.BlockEvent
import com.galbeto.trust.event.MomentCommentEvent
import com.galbeto.trust.event.MomentLikeEvent
import com.galbeto.trust.event.RefreshMomentListEvent
import com.galbeto.trust.event.UploadMomentEvent
import com.galbeto.trust.extend.visible
import com.galbeto.trust.http.ApiService
import com.galbeto.trust.http.helper.RxUtil
import com.galbeto.trust.http.result.HttpResult
import com.galbeto.trust.http.subscriber.HttpResultSubscriber
import com.galbeto.trust.manager.MomentFilterManager
import com.galbeto.trust.manager.NewPointManager
import com.galbeto.trust.manager.UserManager
import com.galbeto.trust.ui.moments.activity.AddMomentActivity
import com.galbeto.trust.ui.moments.activity.MomentDetailActivity
import com.galbeto.trust.ui.moments.activity.MomentFilterActivity
import com.galbeto.trust.ui.moments.activity.NotificationActivity
import com.galbeto.trust.ui.moments.adapter.MomentAdapter
import com.galbeto.trust.ui.profile.ProfileActivity
import com.galbeto.trust.ui.profile.ReportActivity
import com.galbeto.trust.util.EventUtils
import com.galbeto.trust.view.ProgressLoadingView
import com.dalrotia.base.ext.click
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.Flowable
import org.greenrobot.eventbus.Subscribe
import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView

class MomentFragment : LoadDataFragment<FragmentMomentBinding, MomentBean>() {
    private lateinit var momentAdapter: MomentAdapter
    /**
     * Paging cursor sent as lastId. "0" asks for the first page. After each non-empty page it
     * becomes that page's last momentId, so a page ending in momentId "812" makes the next request
     * send lastId "812".
     */
    private var mLastId = "0"
    /**
     * Empty when no profile id argument was passed. Empty means feed mode with the title bar
     * shown; otherwise the list is limited to that profile.
     */
    private lateinit var mProfId: String
    /**
     * Its genders value goes into every list request. It is read when the view is created and read
     * again on RefreshMomentListEvent.
     */
    private lateinit var momentFilterBean: MomentFilterBean
    private var notificationBadge: Badge? = null

    override fun viewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before super.viewCreated so that it is already initialised if that call leads
        // to getRequestListCall. Reading an unset lateinit property throws.
        momentFilterBean = MomentFilterManager.getInstance().getMomentFilterBean()
        super.viewCreated(view, savedInstanceState)
        EventUtils.registerEventBus(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before super.onViewCreated for the same reason as the filter: the request reads it,
        // and a missing argument falls back to the empty feed value.
        mProfId = arguments?.getString(IntentExtraKeyConfig.EXTRA_USER_PROFILE_ID) ?: ""
        super.onViewCreated(view, savedInstanceState)
        initListener()
        binding.flTitle.visible(mProfId.isEmpty())
        initRedPointListener()
    }

    private fun initRedPointListener() {
        mActivity?.apply {
            // The observer is tied to this view's lifecycle, and a new view gets its own badge.
            notificationBadge = null
            // Null values are skipped, and only the notification count of the bean is shown on the
            // badge.
            NewPointManager.getInstance().newCountBeanLiveData.observe(viewLifecycleOwner) {
                it?.apply {
                    binding.apply {
                        showRedPoint(notification)
                    }
                }
            }
        }
    }

    private fun showRedPoint(newCount: Int) {
        // The badge is bound to this view's ivNotification only once. Later counts only update its
        // number.
        if (notificationBadge == null) {
            notificationBadge = QBadgeView(mActivity)
                .bindTarget(binding.ivNotification)
                .setBadgeGravity(Gravity.END or Gravity.TOP)
                .setGravityOffset(0F, 0F, false)
                .setBadgeNumber(newCount)
        } else {
            notificationBadge!!.setBadgeNumber(newCount)
        }
    }

    private fun initListener() {
        binding.apply {
            ivAddMoment.click {
                addMoment()
            }
            // The progress view's layout must contain tvAddMoment, because the !! throws if
            // findViewById finds nothing. It gives the same add action as ivAddMoment.
            mProgressCombineView.findViewById<View>(R.id.tvAddMoment)!!.click {
                addMoment()
            }
            ivNotification.click {
                mActivity?.apply {
                    startActivity(Intent(this, NotificationActivity::class.java))
                }
            }
            ivFilter.click {
                mActivity?.apply {
                    startActivity(Intent(this, MomentFilterActivity::class.java))
                }
            }
        }
    }

    private fun addMoment() {
        mActivity?.apply {
            startActivity(Intent(this, AddMomentActivity::class.java))
        }
    }

    override fun getRequestListCall(): Flowable<HttpResult<MutableList<MomentBean>>> {
        // The first and last parameters keep their defaults
        return ApiService.api.getMomentList(
            profId = mProfId,
            gender = momentFilterBean.genders,
            lastId = mLastId
        )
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
     * The adapter shares dataList with this fragment. The first two callbacks receive a row
     * position (more menu, like toggle). The third receives a profile id and opens that profile.
     */
    override fun getAdapter(): BaseQuickAdapter<MomentBean, BaseViewHolder> {
        momentAdapter = MomentAdapter(
            dataList,
            {
                showMoreDialog(it)
            },
            {
                // Only isLiked == 1 counts as liked. Any other value is treated as not liked, so
                // tapping it likes the moment.
                if (dataList[it].isLiked == 1) {
                    unlikeMoment(it)
                } else {
                    likeMoment(it)
                }
            },
            {
                val intent = Intent(mActivity, ProfileActivity::class.java)
                intent.putExtra(IntentExtraKeyConfig.EXTRA_USER_PROFILE_ID, it)
                startActivity(intent)
            }
        )
        momentAdapter.setOnItemClickListener { _, _, position ->
            mActivity?.apply {
                startActivity(Intent(this, MomentDetailActivity::class.java).apply {
                    putExtra(IntentExtraKeyConfig.EXTRA_MOMENT_DETAIL_ID, dataList[position].momentId)
                })
            }
        }
        return momentAdapter
    }

    /**
     * Updates the row before the request, so likedNum 6 shows 5 at once. The subscriber callbacks
     * are empty, so the local change stays whatever the server answers.
     */
    private fun unlikeMoment(position: Int) {
        dataList[position].apply {
            isLiked = 0
            likedNum -= 1
        }
        momentAdapter.notifyDataSetChanged()
        ApiService.api.unlikeMoment(dataList[position].momentId)
            .compose(RxUtil.ioMain())
            .subscribe(
                HttpResultSubscriber(
                    this,
                    { },
                    { },
                    {}
                )
            )
    }

    /**
     * Puts the cursor back to the first page along with the base class's own reset.
     */
    override fun reSetParams() {
        super.reSetParams()
        mLastId = "0"
    }

    /**
     * Mirror of unlikeMoment: sets isLiked to 1 and raises likedNum, for example from 5 to 6, then
     * sends the request without acting on its result.
     */
    private fun likeMoment(position: Int) {
        dataList[position].apply {
            isLiked = 1
            likedNum += 1
        }
        momentAdapter.notifyDataSetChanged()
        ApiService.api.likeMoment(dataList[position].momentId)
            .compose(RxUtil.ioMain())
            .subscribe(
                HttpResultSubscriber(
                    this,
                    { },
                    { },
                    {}
                )
            )
    }

    /**
     * The dialog offers block and report for the author. The fourth argument is true only when the
     * logged-in user's id equals the author's id; a null user gives false. That flag goes with the
     * delete callback.
     */
    private fun showMoreDialog(position: Int) {
        val bean = dataList[position]
        mActivity?.apply {
            val user = UserManager.getInstance().user
            BlockAndReportDialog(
                this,
                { doBlock(bean.userId) },
                { goToReportUser(bean.userId) },
                user?.userId == bean.userId,
                {
                    deleteMoment(position)
                }
            ).show()
        }
    }

    /**
     * Uses the position captured when the dialog opened, so the row is removed by index only after
     * the server reports success. The third callback closes the loading dialog opened here.
     */
    private fun deleteMoment(position: Int) {
        val bean = dataList[position]
        openLoadingDialog()
        ApiService.api.deleteMoment(
            bean.momentId
        ).compose(
            RxUtil.ioMain()
        )
            .subscribe(
                HttpResultSubscriber(
                    this,
                    {
                        momentAdapter.removeAt(position)
                    },
                    { },
                    {
                        closeLoadingDialog()
                    }
                )
            )
    }

    /**
     * On success it posts BlockEvent. This fragment also receives that event in blockEvent, which
     * removes every moment by that user.
     */
    private fun doBlock(userId: String) {
        openLoadingDialog()
        ApiService.api.blockUser(userId)
            .compose(RxUtil.ioMain())
            .subscribe(
                HttpResultSubscriber(
                    this,
                    {
                        EventUtils.post(BlockEvent(userId))
                    },
                    {
                    },
                    {
                        closeLoadingDialog()
                    }
                )
            )
    }

    private fun goToReportUser(userId: String) {
        mActivity?.apply {
            val intent = Intent(this, ReportActivity::class.java)
            intent.putExtra(IntentExtraKeyConfig.EXTRA_USER_PROFILE_ID, userId)
            startActivity(intent)
        }
    }

    /**
     * Vertical list with the moment divider drawable between rows.
     */
    override fun initLayoutManager() {
        binding.apply {
            mRecyclerView.apply {
                layoutManager = LinearLayoutManager(mActivity).apply {
                    orientation = RecyclerView.VERTICAL
                }
                addItemDecoration(getRecyclerViewDivider(R.drawable.moment_recyclerview_divider))
            }
        }
    }

    /**
     * Appends a later page and moves the cursor to its last momentId. A null or empty page leaves
     * both the list and the cursor unchanged.
     */
    override fun setDatas(response: MutableList<MomentBean>?) {
        if (!response.isNullOrEmpty()) {
            mLastId = response[response.size - 1].momentId
            dataList.addAll(response)
            momentAdapter.setList(dataList)
        }
    }

    /**
     * A refresh replaces the rows with the first page and resets the cursor to its last id. An
     * empty or null result shows the custom state instead, and the old rows in dataList are not
     * cleared.
     */
    override fun onRefreshSuccess(response: MutableList<MomentBean>?) {
        super.onRefreshSuccess(response)
        if (!response.isNullOrEmpty()) {
            mLastId = response[response.size - 1].momentId
            mProgressCombineView.showContent()
            dataList.clear()
            dataList.addAll(response)
            momentAdapter.setList(dataList)
        } else {
            mProgressCombineView.showCustom()
        }
    }

    @Subscribe
    fun blockEvent(event: BlockEvent) {
        // Drops every row whose author matches the blocked user id, then redraws the whole list.
        momentAdapter.data.removeAll {
            it.userId == event.userId
        }
        momentAdapter.notifyDataSetChanged()
    }

    @Subscribe
    fun momentLikeEvent(event: MomentLikeEvent) {
        // Every row with the event's momentId is updated. isLike true sets isLiked to 1 and adds
        // one to likedNum; false sets it to 0 and subtracts one.
        dataList.forEach {
            if (it.momentId == event.momentId) {
                if (event.isLike) {
                    it.isLiked = 1
                    it.likedNum += 1
                } else {
                    it.isLiked = 0
                    it.likedNum -= 1
                }
            }
        }
        momentAdapter.notifyDataSetChanged()
    }

    @Subscribe
    fun momentCommentEvent(event: MomentCommentEvent) {
        dataList.forEach {
            if (it.momentId == event.momentId) {
                // Each event adds exactly one to the matching rows' commentNum, so two events for
                // a moment at 3 comments give 5.
                it.commentNum += 1
            }
        }
        momentAdapter.notifyDataSetChanged()
    }

    @Subscribe
    fun uploadMomentEvent(event: UploadMomentEvent) {
        // Starts a refresh through the layout so that the newly uploaded moment can appear at the
        // top of the list.
        binding.mSmartRefreshLayout.autoRefresh()
    }

    @Subscribe
    fun refreshMomentListEvent(event: RefreshMomentListEvent) {
        // The filter is read again before the refresh so that the new request carries the changed
        // genders.
        momentFilterBean = MomentFilterManager.getInstance().getMomentFilterBean()
        binding.mSmartRefreshLayout.autoRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in viewCreated so that events stop reaching this fragment
        // once it is destroyed.
        EventUtils.unregisterEventBus(this)
    }
}
