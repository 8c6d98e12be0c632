/*
 * Shows one moment with its author, text, time, location, photos, like count and a paged comment
 * list, and lets the user like it, comment on it, or block or report users. initUI reads the
 * moment id, registers for events and fetches the detail; only a successful fetch fills
 * currentMoment and runs initView, which builds the photo grid and the comment list. Likes and
 * comments change currentMoment and the views before their requests are sent; a refused comment is
 * rolled back, but like requests have empty callbacks. A BlockEvent either closes the screen or
 * strips that user's comments from the list.
 */
package com.galbeto.trust.ui.moments.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.galbeto.trust.R
import com.galbeto.trust.base.BaseActivity
import com.galbeto.trust.bean.MomentBean
import com.galbeto.trust.bean.MomentCommentBean
import com.galbeto.trust.bean.MomentLocationBean
import com.galbeto.trust.config.IntentExtraKeyConfig
import com.galbeto.trust.databinding.ActivityDetailMomentBinding
import com.galbeto.trust.dialog.BlockAndReportDialog
import com.galbeto.trust.dialog.LookUserPhotoDialog
import com.galbeto.trust.event.BlockEvent
import com.galbeto.trust.event.MomentCommentEvent
import com.galbeto.trust.event.MomentLikeEvent
import com.galbeto.trust.extend.gone
import com.galbeto.trust.extend.string
import com.galbeto.trust.extend.visible
import com.galbeto.trust.http.ApiService
import com.galbeto.trust.http.helper.RxUtil
import com.galbeto.trust.http.subscriber.HttpResultSubscriber
import com.galbeto.trust.manager.UserManager
import com.galbeto.trust.ui.moments.adapter.MomentCommentAdapter
import com.galbeto.trust.ui.moments.adapter.MomentPhotoAdapter
import com.galbeto.trust.ui.profile.ProfileActivity
import com.galbeto.trust.ui.profile.ReportActivity
import com.galbeto.trust.util.EventUtils
import com.galbeto.trust.util.LoadPhotoUtils
import com.galbeto.trust.util.ScreenUtils
import com.galbeto.trust.util.TimeUtils
import com.galbeto.trust.util.ToastUtils
import com.galbeto.trust.util.ViewUtils
import com.dalrotia.base.ext.click
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import org.greenrobot.eventbus.Subscribe

/**
 * @Des: 查看动态详情
 */
class MomentDetailActivity : BaseActivity<ActivityDetailMomentBinding>() , OnLoadMoreListener {

    /**
     * Built in initCommentList, so it exists only after the detail has loaded; postComment,
     * getCommentList and blockEvent all rely on it.
     */
    private lateinit var commentAdapter : MomentCommentAdapter
    private var momentId : String = ""
    /**
     * Paging cursor for the comment request: the id of the last comment held, or "0" when the list
     * is empty.
     */
    private var lastId : String = "0"
    lateinit var currentMoment : MomentBean
    /**
     * Passed by reference to the adapter, so changes here followed by a notify call show up in the
     * list. Local posts go in at index 0 and loaded pages are added at the end.
     */
    val commentList = mutableListOf<MomentCommentBean>()
    /**
     * Starts true, so Send does nothing until the first detail load sets it false. A retry sets it
     * true again, and it stays true while the detail keeps failing.
     */
    var isLoading : Boolean = true

    override fun initUI() {
        toolbar.apply {
            center(string(R.string.label_Detail))
            left(R.drawable.icon_back).click {
                finish()
            }
        }
        // With no extra the id is an empty string, which is still sent to the detail request as
        // is.
        momentId = intent.getStringExtra(IntentExtraKeyConfig.EXTRA_MOMENT_DETAIL_ID) ?: ""
        getMomentDetail()
        initListener()
        // Lets blockEvent receive BlockEvents, including the one doBlock posts; onDestroy undoes
        // this.
        EventUtils.registerEventBus(this)
    }

    private fun initListener(){
        binding.apply {
            sdvPhoto.click {
                val intent = Intent(this@MomentDetailActivity, ProfileActivity::class.java)
                intent.putExtra(IntentExtraKeyConfig.EXTRA_USER_PROFILE_ID, currentMoment.userId)
                startActivity(intent)
            }

            tvLike.click {
                // isLiked() is compared to 1, so any other value counts as not liked and a tap
                // sends a like.
                if (currentMoment.isLiked() == 1) {
                    unlikeMoment()
                } else {
                    likeMoment()
                }

            }
            ivMore.click {
                showMoreDialog(currentMoment.userId)
            }
            //发送
            tvSend.click {
                val content = etComment.getText().toString()
                // Blank text is ignored. The isLoading check also keeps postComment from touching
                // commentAdapter and currentMoment before they are set.
                if (!TextUtils.isEmpty(content) && !isLoading) {
                    postComment(content)
                }
            }
        }
    }

    /**
     * Adds the comment to the list and raises the count before the request, so the UI updates at
     * once. The same comment object is later filled with the server id, or removed on failure.
     */
    fun postComment(content : String){
        binding.apply {
            //本地添加假数据到集合中
            var comment  = MomentCommentBean()
            val user = UserManager.getInstance().user
            // With no signed-in user no local row is added, but the count still rises and the
            // request is still sent.
            if(user!=null){
                comment.userId = user.userId
                comment.commentDesc = content
                comment.avatarUrl = user.avatar
                comment.userName = user.userName
                // Stored in seconds, the same unit as momentDate, which initView multiplies by
                // 1000 before formatting.
                comment.commentDate = System.currentTimeMillis() / 1000
                commentList.add(0,comment)
                commentAdapter.notifyDataSetChanged()
            }
            currentMoment.commentNum = currentMoment.commentNum + 1
            binding.tvComment.text = currentMoment.commentNum.toString()
            ScreenUtils.hideSoftKeyboardIfShow(this@MomentDetailActivity)
            etComment.setText("")
            ApiService.getApi()
                .commentMoment(momentId, content)
                .compose(RxUtil.ioMain())
                .subscribe(
                    HttpResultSubscriber(
                        this@MomentDetailActivity, {
                            //添加真是数据
                            comment.commentId = it.commentId
                            // The moment now shares the list the adapter displays, local post
                            // included.
                            currentMoment.comments = commentList
                            // After a successful post, the local increment stands: the total is at
                            // least the number of comments listed, and more when not all are loaded.
                            currentMoment.commentNum = maxOf(currentMoment.commentNum, commentList.size)
                            // Posted only after the server accepts the comment, carrying the
                            // moment id.
                            EventUtils.post(MomentCommentEvent(currentMoment.momentId))
                        }, {
                            // Refused: the local comment and the raised count are taken back.
                            commentList.remove(comment)
                            commentAdapter.notifyDataSetChanged()
                            currentMoment.commentNum = currentMoment.commentNum - 1
                            binding.tvComment.text = currentMoment.commentNum.toString()
                            ToastUtils.textToast(it.message)
                        }
                    )
                )
        }

    }

    fun showMoreDialog(userId : String){
        // With no mActivity no dialog is shown. The first callback blocks the user and the second
        // opens the report screen.
        mActivity?.let {
            BlockAndReportDialog(it,
                {
                    doBlock(userId)
                },
                {
                    goToReportUser(userId)
                }
            ).show()
        }
    }

    private fun doBlock(userId: String)  {
        // Only the third callback closes this dialog, so it has to run on both success and failure
        // for the dialog to go away; the error callback itself is empty.
        openLoadingDialog()
        ApiService.getApi()
            .blockUser(userId)
            .compose(RxUtil.ioMain())
            .subscribe(
                HttpResultSubscriber(
                    this,
                    {
                        // This activity gets the event too: blocking the author closes the screen,
                        // and blocking a commenter removes their comments.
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
        mActivity?.let {
            val intent = Intent(it, ReportActivity::class.java)
            intent.putExtra(IntentExtraKeyConfig.EXTRA_USER_PROFILE_ID, userId)
            startActivity(intent)
        }
    }

    /**
     * Turns the like off locally and tells other subscribers before the request, e.g. likedNum 3
     * becomes 2. The callbacks are empty, so a failed request leaves the local change in place.
     */
    private fun unlikeMoment() {
        currentMoment.setLiked( 0)
        currentMoment.likedNum = currentMoment.likedNum - 1
        EventUtils.post(MomentLikeEvent(currentMoment.momentId,false))
        initLikeView()
        ApiService.getApi()
            .unlikeMoment(currentMoment.momentId)
            .compose(RxUtil.ioMain())
            .subscribe(
                HttpResultSubscriber(
                    this, {
                    }, {
                    }, {
                    }
                )
            )
    }


    /**
     * Mirrors unlikeMoment: marks the moment liked and adds one, e.g. 2 becomes 3, then sends the
     * request and ignores its result.
     */
    private fun likeMoment() {
        currentMoment.setLiked(1)
        currentMoment.likedNum = currentMoment.likedNum + 1
        EventUtils.post(MomentLikeEvent(currentMoment.momentId,true))
        initLikeView()
        ApiService.getApi()
            .likeMoment(currentMoment.momentId)
            .compose(RxUtil.ioMain())
            .subscribe(
                HttpResultSubscriber(
                    this, {
                    }, {
                    }, {
                    }
                )
            )
    }


    fun getMomentDetail(){
        isLoading = true
        // On error the view shows a network error whose retry calls this method again; isLoading
        // stays true until a load succeeds.
        binding.mProgressCombineView.showLoading()
        ApiService.getApi()
            .getMomentDetail(momentId)
            .compose(RxUtil.ioMain())
            .subscribe(
                HttpResultSubscriber(
                    this,
                    {
                        binding.mProgressCombineView.showContent()
                        // Must be set before initView, which reads currentMoment throughout.
                        currentMoment = it
                        initView()
                        isLoading = false
                    },
                    {
                        binding.mProgressCombineView.showNetworkError {
                            getMomentDetail()
                        }
                    },
                )
            )
    }


    /**
     * Runs after each successful detail load and fills every view from currentMoment.
     */
    fun initView(){
        binding.apply {
            //禁止下拉刷新
            mSmartRefreshLayout.setEnableRefresh(false)
            // Pulling up calls onLoadMore, which asks for the next comment page.
            mSmartRefreshLayout.setOnLoadMoreListener(this@MomentDetailActivity)
            val mHeaderView = MaterialHeader(mActivity)
            mHeaderView.setColorSchemeColors(
                ViewUtils.getColor(R.color.colorPrimary),
                ViewUtils.getColor(R.color.colorPrimary),
                ViewUtils.getColor(R.color.colorPrimary),
                ViewUtils.getColor(R.color.colorPrimary)
            )
            mSmartRefreshLayout.setRefreshHeader(mHeaderView)

            LoadPhotoUtils.loadImage(sdvPhoto, currentMoment.avatarUrl)
            tvName.text = currentMoment.userName
            // Seconds times 1000 gives milliseconds. The "hh:mm aa" pattern shows only a 12-hour
            // time with an AM/PM marker, not the day.
            tvTime.text = TimeUtils.dateToStringEnglish(currentMoment.momentDate * 1000, "hh:mm aa")

            if (currentMoment.momentDescr.isNotEmpty()) {
                tvContent.text =currentMoment.momentDescr
                tvContent.visible(true)
            }
            else {
                tvContent.visible(false)
            }
            tvLocation.text = getLocation(currentMoment.location)
            //赞
            initLikeView()
            //评论总数
            if (currentMoment.commentNum > 0) tvComment.text = currentMoment.commentNum.toString()
            else tvComment.text = ""

            //单张图片一列，多张两列
            if (currentMoment.attachments.size > 0) {
                // Inside this branch the size is at least 1, so one photo gives one column and
                // three photos give two columns over two rows.
                val columns: Int = if (currentMoment.attachments.size <= 1) 1 else 2
                rvPhotoList.layoutManager = GridLayoutManager(this@MomentDetailActivity, columns)
                val adapter = MomentPhotoAdapter(currentMoment.attachments)
                adapter.setOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                    ) {
                        // Opens the photo viewer at the tapped position; its callback offers block
                        // or report against the moment's author.
                        val dialog = LookUserPhotoDialog(
                            this@MomentDetailActivity,
                            currentMoment.attachments
                        ) { showMoreDialog(currentMoment.userId) }
                        dialog.setCurrentPosition(position)
                        dialog.show()
                    }
                })
                rvPhotoList.adapter = adapter
                rvPhotoList.visible()
            } else {
                rvPhotoList.gone()
            }
            //评论列表

            initCommentList()
        }

    }

    /**
     * Adds a new divider each time it runs, and it runs once per successful detail load.
     */
    private fun initCommentList() {
        binding.apply {
            //评论列表
            val layoutManager = LinearLayoutManager(mActivity)
            layoutManager.orientation = RecyclerView.VERTICAL
            mRecyclerView.layoutManager = layoutManager
            //分割线
            mRecyclerView.addItemDecoration(getRecyclerViewDivider(R.drawable.moment_recyclerview_divider))
            // With null comments the title and list are hidden, but the adapter is still built on
            // the empty list so posts and paging can use it.
            if (currentMoment.comments != null) commentList.addAll(currentMoment.comments)
            else {
                tvCommentTitle.visibility = View.GONE
                mRecyclerView.visibility = View.GONE
            }

            // The callback gets a position and looks it up in commentList, which works because the
            // adapter shows this same list.
            commentAdapter = MomentCommentAdapter(commentList) {
                val item = commentList[it]
                showMoreDialog(item.userId)
            }
            mRecyclerView.adapter = commentAdapter
            mRecyclerView.isNestedScrollingEnabled = true
        }

    }

    private fun getRecyclerViewDivider(@DrawableRes drawable: Int): RecyclerView.ItemDecoration {
        val decoration = DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL)
        decoration.setDrawable(resources.getDrawable(drawable))
        return decoration
    }

    private fun initLikeView() {
        binding.apply {
            // A count of zero or below shows an empty label instead of a number.
            if (currentMoment.likedNum > 0) tvLike.text =
                currentMoment.likedNum.toString()
            else tvLike.text = ""
            // The selected state of the like view follows the liked flag.
            tvLike.isSelected = currentMoment.isLiked() == 1
        }
    }

    /**
     * Picks the first non-empty of city, state and country name; if the city and state are both
     * empty, the country name is returned as is, even when empty.
     */
    private fun getLocation(momentLocationBean: MomentLocationBean): String {
        return if (!TextUtils.isEmpty(momentLocationBean.citName)) momentLocationBean.citName else if (!TextUtils.isEmpty(
                momentLocationBean.sttName
            )
        ) momentLocationBean.sttName else momentLocationBean.couName
    }

    private fun getCommentList() {
        // The last element is the oldest comment held, e.g. with 10 comments the cursor is
        // commentList[9].commentId.
        if (commentList.size > 0) lastId = commentList[commentList.size - 1].commentId else lastId =
            "0"

        ApiService.getApi()
            .getMomentCommentsList(momentId, lastId)
            .compose(RxUtil.ioMain())
            .subscribe(
                HttpResultSubscriber(
                    this, {
                        // New pages are added after the held comments, so the cursor moves on with
                        // each page.
                        commentList.addAll(it)
                        commentAdapter.notifyDataSetChanged()
                    }, {
                    }, {
                        // The third callback stops the load-more indicator; the error callback is
                        // empty.
                        binding.mSmartRefreshLayout.finishLoadMore()
                    }
                )
            )
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getCommentList()
    }

    /**
     * If the blocked user wrote the moment the screen closes; otherwise only that user's comments
     * are removed from the adapter's data.
     */
    @Subscribe
    fun blockEvent(event: BlockEvent) {
        if (event.userId==currentMoment.userId) {
            finish()
        }else{
            commentAdapter.data.removeAll { it.userId == event.userId }
            commentAdapter.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initUI.
        EventUtils.unregisterEventBus(this)
    }

}
