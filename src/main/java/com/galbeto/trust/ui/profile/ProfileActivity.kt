/*
 * Shows another user's profile: photo pager with page dots, name, location, verification badges,
 * optional profile rows and that user's moments, plus like, message, block and report actions.
 * initUI reads the user id and starts getProfileInfo; its success stores detailInfoBean and calls
 * getMomentList, whose success fills momentList and calls initView, which fills the views and then
 * initMomentList. detailInfoBean is set only by that first success, and the click handlers,
 * initView and createIndicator all read it. Coroutines run in viewModelScope on the main
 * dispatcher and are cancelled in onDestroy.
 */
package com.galbeto.trust.ui.profile

import android.content.Intent
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.galbeto.trust.R
import com.galbeto.trust.base.BaseActivity
import com.galbeto.trust.bean.MomentBean
import com.galbeto.trust.bean.PhotosBean
import com.galbeto.trust.bean.ProfileLocationBean
import com.galbeto.trust.bean.UserDetailInfoBean
import com.galbeto.trust.config.IntentExtraKeyConfig
import com.galbeto.trust.databinding.ActivityProfileBinding
import com.galbeto.trust.db.MessageHistoryRepository
import com.galbeto.trust.db.UnreadMessageCountBean
import com.galbeto.trust.dialog.BlockAndReportDialog
import com.galbeto.trust.dialog.MatchDialog
import com.galbeto.trust.event.BlockEvent
import com.galbeto.trust.event.RefreshRedPointEvent
import com.galbeto.trust.extend.dp2Px
import com.galbeto.trust.extend.drawable
import com.galbeto.trust.extend.gone
import com.galbeto.trust.extend.visible
import com.galbeto.trust.http.ApiService
import com.galbeto.trust.http.helper.RxUtil
import com.galbeto.trust.http.subscriber.HttpResultSubscriber
import com.galbeto.trust.manager.UserManager
import com.galbeto.trust.ui.message.activity.MessageActivity
import com.galbeto.trust.ui.moments.adapter.MomentAdapter
import com.galbeto.trust.ui.profile.adapter.ProfilePhotoPagerAdapter
import com.galbeto.trust.util.EventUtils
import com.galbeto.trust.util.ToastUtils
import com.dalrotia.base.ext.click
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ProfileActivity : BaseActivity<ActivityProfileBinding>() {

    /**
     * Taken from the intent extra and used for the profile, moment and report requests and for
     * BlockEvent.
     */
    private lateinit var userId: String
    private var currentPhotoPosition = 0
    /**
     * Assigned only when getProfileInfo succeeds; every later reader depends on that request
     * having finished.
     */
    private lateinit var detailInfoBean: UserDetailInfoBean
    private val indicatorImages: MutableList<ImageView> = mutableListOf()
    /**
     * Most dots shown at once; photos are grouped into blocks of this size for the indicator.
     */
    private val INDICATOR_COUNT = 6
    private val mIndicatorSelectedResId = R.drawable.shape_selected_radius //圆点选中效果
    private val mIndicatorUnselectedResId = R.drawable.shape_unselected_radius //圆点未选中效果
    /**
     * Width and height in pixels of each indicator dot.
     */
    private var indicatorSize = 10.dp2Px()

    lateinit var messageHistoryRepository: MessageHistoryRepository

    private lateinit var momentAdapter: MomentAdapter
    /**
     * Shared with MomentAdapter; the moment like handlers change items in place by adapter
     * position.
     */
    val momentList = mutableListOf<MomentBean>()

    /**
     * Parent of every coroutine launched in viewModelScope; cancelling it in onDestroy stops any
     * still running.
     */
    private val viewModelJob = Job()

    private val viewModelScope = CoroutineScope(Dispatchers.Main + viewModelJob)


    override fun initUI() {
        UltimateBarX.with(this)
            .transparent()
            .light(false)
            .applyStatusBar()

        messageHistoryRepository = MessageHistoryRepository()

        // A missing extra gives an empty id, which is still sent in the requests.
        userId = intent.getStringExtra(IntentExtraKeyConfig.EXTRA_USER_PROFILE_ID) ?: ""

        getProfileInfo()

        // Listeners are attached while the profile request is still pending.
        initListener()
    }

    private fun initListener() {
        binding.ivBack.click {
            finish()
        }
        binding.ivLike.click {
            // The like icon changes right away, before the request answers; detailInfoBean.isLiked
            // follows once the request succeeds.
            if (detailInfoBean.isLiked == 1) {
                unlikeUser()
                binding.ivLike.isSelected = false
            } else {
                likeUser()
                binding.ivLike.isSelected = true
            }
        }
        binding.ivMore.click {
            showMoreDialog()
        }

        binding.ivMessage.click {
            val intent = Intent(mActivity, MessageActivity::class.java).apply {
                putExtra(IntentExtraKeyConfig.INTENT_CHAT_USER_ID, detailInfoBean.userId)
                putExtra(IntentExtraKeyConfig.INTENT_CHAT_CHAT_USER_NAME, detailInfoBean.username)
                putExtra(IntentExtraKeyConfig.INTENT_CHAT_CHAT_AVATAR_URL, detailInfoBean.avatarUrl)
                putExtra(IntentExtraKeyConfig.INTENT_CHAT_ROOM_ID, detailInfoBean.chatRoomId)
            }
            startActivity(intent)

            // A count of 0 stored for this user and the signed-in user clears the unread badge for
            // the chat; selfUserId is empty when no user is stored.
            val unreadMessageCountBean = UnreadMessageCountBean().apply {
                userId = detailInfoBean.userId
                count = 0
                selfUserId = UserManager.getInstance().user?.userId ?: ""
            }

            // 清零该会话的未读数并刷新红点
            viewModelScope.launch(){
                messageHistoryRepository.insertUnreadMessageCount(unreadMessageCountBean)
                EventUtils.post(RefreshRedPointEvent(R.id.tvMessage))
            }
        }
    }

    private fun showMoreDialog() {
        BlockAndReportDialog(this, {
            // 拉黑某人
            doBlock()

        }, {
            // 举报某人
            goToReportUser()
        }).show()
    }

    private fun doBlock() {
        // The third callback closes the loading dialog; on success a BlockEvent with the intent's
        // userId is posted and the screen closes, while failure does nothing else.
        openLoadingDialog()
        ApiService.api
            .blockUser(detailInfoBean.userId)
            .compose(RxUtil.ioMain())
            .subscribe(HttpResultSubscriber(this, {
                EventUtils.post(BlockEvent(userId))
                finish()
            }, {}, {
                closeLoadingDialog()
            }))
    }

    private fun goToReportUser() {
        val intent = Intent(this, ReportActivity::class.java).apply {
            putExtra(IntentExtraKeyConfig.EXTRA_USER_PROFILE_ID, userId)
        }

        startActivity(intent)
    }

    private fun likeUser() {
        // 点赞某人
        ApiService.api
            .likeUser(detailInfoBean.userId)
            .compose(RxUtil.ioMain())
            .subscribe(HttpResultSubscriber(this, {
                if (detailInfoBean.isLiked == 1) {
                    showMatchDialog()
                }
                // After success the flag is 1, so the next tap on the like icon goes to
                // unlikeUser.
                detailInfoBean.isLiked = 1
            }, {}))
    }

    // 点赞，match的人的流程中，匹配弹框
    private fun showMatchDialog() {
        MatchDialog(
            this, detailInfoBean.avatarUrl, detailInfoBean.userId, detailInfoBean.username, 
            detailInfoBean.chatRoomId
        ).show()
    }

    private fun unlikeUser() {
        // 取消点赞某人
        ApiService.api
            .deleteLikeUser(detailInfoBean.userId)
            .compose(RxUtil.ioMain())
            .subscribe(HttpResultSubscriber(this, { detailInfoBean.isLiked = 0 }, {}))
    }

    internal fun getProfileInfo() {
        // Failure replaces the content with a network error view whose retry calls this method
        // again.
        binding.mProgressCombineView.showLoading()

        ApiService.api
            .getProfileInfo(userId)
            .compose(RxUtil.ioMain())
            .subscribe(HttpResultSubscriber(this, {
                detailInfoBean = it

                getMomentList()
            }, {
                binding.mProgressCombineView.showNetworkError {
                    getProfileInfo()
                }
            }))
    }

    /**
     * 获取详情页动态列表
     */
    private fun getMomentList() {
        // Only this single request for the profile's moments is made here. On failure the retry
        // restarts at getProfileInfo, so the profile is fetched again as well.
        ApiService.api
            .getMomentList(profId = userId, lastId = "0")
            .compose(RxUtil.ioMain())
            .subscribe(HttpResultSubscriber(this, {
                binding.mProgressCombineView.showContent()

                // Filled before initView so initMomentList sees the moments when deciding whether
                // to show the list.
                momentList.addAll(it)

                initView()
            }, {
                binding.mProgressCombineView.showNetworkError {
                    getProfileInfo()
                }
            }))
    }

    internal fun initView() {
        val photoList = ArrayList<PhotosBean>().apply {
            addAll(detailInfoBean.photos)
        }

        binding.mViewPager.adapter = ProfilePhotoPagerAdapter(this, photoList) {
            showMoreDialog()
        }

        binding.mViewPager.addOnPageChangeListener(onPageChangeListener)

        // Draws the first block of dots with dot 0 selected.
        createIndicator(0)

        binding.tvUsername.text = detailInfoBean.username
        // The gold icon shows only when membership equals "m".
        binding.ivGold.visible(detailInfoBean.membership == "m")
        binding.tvLocation.text = getLocationStr(detailInfoBean.location)

        binding.tvVideoVerify.isSelected = detailInfoBean.verified == 1
        binding.tvEmailVerify.isSelected = detailInfoBean.emailVerified == 1
        binding.tvPhoneVerify.isSelected = detailInfoBean.phoneVerified == 1

        // Becomes true if any of the five optional fields has text; when all are empty, the
        // profile title is hidden too.
        var isExistProfile = false
        if (detailInfoBean.height.label.isNotEmpty()) {
            binding.tvHeight.text = detailInfoBean.height.label
            isExistProfile = true
        } else {
            // Height, occupation and relationship rows hide their divider with the row; the two
            // about rows have no divider.
            binding.lnlHeight.gone()
            binding.divideHeight.gone()
        }

        if (detailInfoBean.occupation.label.isNotEmpty()) {
            binding.tvOccupation.text = detailInfoBean.occupation.label
            isExistProfile = true
        } else {
            binding.lnlOccupation.gone()
            binding.divideOccupation.gone()
        }
        if (detailInfoBean.marital.label.isNotEmpty()) {
            binding.tvRelationshipStatus.text = detailInfoBean.marital.label
            isExistProfile = true
        } else {
            binding.lnlRelationStatus.gone()
            binding.divideRelationshipStatus.gone()
        }
        if (detailInfoBean.aboutMe.isNotEmpty()) {
            binding.tvAboutMe.text = detailInfoBean.aboutMe
            isExistProfile = true
        } else {
            binding.lnlAboutMe.gone()
        }
        if (detailInfoBean.matchAbout.isNotEmpty()) {
            binding.tvAboutMatch.text = detailInfoBean.matchAbout
            isExistProfile = true
        } else {
            binding.lnlAboutMatch.gone()
        }
        binding.tvProfileTitle.visible(isExistProfile)
        // The like icon starts from the loaded state; the like click handler relies on the same
        // isLiked value.
        binding.ivLike.isSelected = detailInfoBean.isLiked == 1

        initMomentList()
    }

    private fun initMomentList() {
        // 有动态的话，显示一行title：Moments，否则不显示
        if (momentList.size > 0) {
            binding.rvMomentList.isNestedScrollingEnabled = false
            binding.rvMomentList.layoutManager = LinearLayoutManager(this).apply {
                orientation = LinearLayoutManager.VERTICAL
            }

            binding.rvMomentList.addItemDecoration(getRecyclerViewDivider(R.drawable.moment_recyclerview_divider))

            // The first callback opens the block/report dialog; the second gets a row position and
            // toggles that moment's like.
            momentAdapter = MomentAdapter(momentList, {
                showMoreDialog()
            }, {
                if (momentList[it].isLiked == 1) {
                    unlikeMoment(it)
                } else {
                    likeMoment(it)
                }
            })

            binding.rvMomentList.adapter = momentAdapter

            binding.tvMomentTitle.visible()
            binding.rvMomentList.visible()
        } else {
            binding.tvMomentTitle.gone()
            binding.rvMomentList.gone()
        }
    }

    /**
     * 取消点赞帖子
     */
    private fun unlikeMoment(position: Int) {
        // The moment's flag and list change before the request; a failure puts them back and
        // shows why.
        momentList[position].isLiked = 0
        // notifyDataSetChanged rebinds every row, not only the changed one.
        momentAdapter.notifyDataSetChanged()

        ApiService.api
            .unlikeMoment(momentList[position].momentId)
            .compose(RxUtil.ioMain())
            .subscribe(HttpResultSubscriber(this, {

            }, {
                // The position captured at tap time is reused here, so the restore targets the
                // same list index.
                momentList[position].isLiked = 1
                momentAdapter.notifyDataSetChanged()
                ToastUtils.textToast(it.message)
            }, {

            }))
    }

    /**
     * 点赞帖子
     */
    private fun likeMoment(position: Int) {
        // The moment's flag and list change before the request; a failure puts them back and
        // shows why.
        momentList[position].isLiked = 1
        momentAdapter.notifyDataSetChanged()

        ApiService.api
            .likeMoment(momentList[position].momentId)
            .compose(RxUtil.ioMain())
            .subscribe(HttpResultSubscriber(this, {

            }, {
                momentList[position].isLiked = 0
                momentAdapter.notifyDataSetChanged()
                ToastUtils.textToast(it.message)
            }, {

            }))
    }

    /**
     * RecyclerView 分割线 drawable 自定义图片
     */
    private fun getRecyclerViewDivider(drawableId: Int): RecyclerView.ItemDecoration {
        val itemDecoration = DividerItemDecoration(
            mActivity,
            DividerItemDecoration.VERTICAL
        )
        // The drawable must exist; the !! throws if drawable returns null.
        itemDecoration.setDrawable(drawable(drawableId)!!)

        return itemDecoration
    }

    /**
     * Joins non-empty city, state and country with ", ". Example: city "Lyon", empty state,
     * country "France" gives "Lyon, France"; all empty gives "".
     */
    private fun getLocationStr(locationBean: ProfileLocationBean): String {
        val builder = StringBuffer()
        if (!TextUtils.isEmpty(locationBean.city.text)) {
            builder.append(locationBean.city.text)
        }
        if (!TextUtils.isEmpty(locationBean.state.text)) {
            if (TextUtils.isEmpty(builder.toString())) {
                builder.append(locationBean.state.text)
            } else {
                builder.append(", ").append(locationBean.state.text)
            }
        }
        if (!TextUtils.isEmpty(locationBean.country.text)) {
            if (TextUtils.isEmpty(builder.toString())) {
                builder.append(locationBean.country.text)
            } else {
                builder.append(", ").append(locationBean.country.text)
            }
        }
        return builder.toString()
    }

    /**
     * 创建圆点指示器
     */
    private fun createIndicator(currentPosition: Int) {
        // Old dots are cleared first, so each call rebuilds the whole indicator for the block
        // holding currentPosition.
        indicatorImages.clear()
        // 移除以前的
        binding.circleIndicator.removeAllViews()
        // One params object is shared by every dot, each with an 8dp right margin.
        val params = LinearLayout.LayoutParams(indicatorSize, indicatorSize)
        params.rightMargin = 8.dp2Px()
        // Over six photos, the last block shows only the leftover count, and other blocks show
        // six. Example: 14 photos, page 13: 13/6 = 2 equals 14/6 = 2, so 14 % 6 = 2 dots with dot
        // 13 % 6 = 1 selected; page 3 gives 6 dots with dot 3 selected. With 7 photos, page 6
        // leaves one dot, so none are drawn.
        var count = detailInfoBean.photos.size
        if (count > INDICATOR_COUNT) {
            if (currentPosition / INDICATOR_COUNT == count / INDICATOR_COUNT) {
                count %= INDICATOR_COUNT
            } else {
                count = INDICATOR_COUNT
            }
        }
        // Returning after the views were removed leaves the indicator empty.
        if (count <= 1) { // 若只有1个，则不显示指示器
            return
        }
        for (i in 0 until count) {
            val imageView = ImageView(mContext)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            // The selected dot is the page's index within its block of six.
            if (i == currentPosition % INDICATOR_COUNT) {
                imageView.setImageDrawable(
                    drawable(
                        mIndicatorSelectedResId
                    )
                )
            } else {
                imageView.setImageDrawable(
                    drawable(
                        mIndicatorUnselectedResId
                    )
                )
            }
            indicatorImages.add(imageView)
            // 添加圆点
            binding.circleIndicator.addView(imageView, params)
        }
    }

    /**
     *  ViewPager 页面切换监听
     */
    private val onPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            // Every page change rebuilds the dots instead of swapping drawables on existing ones.
            createIndicator(position)
            currentPhotoPosition = position
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy so no launched coroutine outlives the activity.
        viewModelJob.cancel()
        super.onDestroy()
    }
}
