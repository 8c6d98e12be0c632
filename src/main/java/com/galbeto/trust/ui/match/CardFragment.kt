/*
 * Shows a stack of swipeable match cards whose data comes from a SparkViewModel shared with the
 * parent fragment. Each list the view model publishes replaces the contents of cardDataList, which
 * the SwipeCardAdapter is built on. A right swipe sends a like request and a left swipe sends a
 * dislike request. If the liked user's isLikedMe() is 1, a match dialog opens. The top card's menu
 * offers block or report, and a successful block is posted as a BlockEvent that this fragment
 * receives itself through the event bus it joins in viewCreated and leaves in onDestroy.
 */
package com.galbeto.trust.ui.match

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import com.galbeto.trust.R
import com.galbeto.trust.base.BaseFragment
import com.galbeto.trust.bean.MatchBean
import com.galbeto.trust.config.IntentExtraKeyConfig
import com.galbeto.trust.databinding.FragmentCardBinding
import com.galbeto.trust.dialog.BlockAndReportDialog
import com.galbeto.trust.dialog.MatchDialog
import com.galbeto.trust.event.BlockEvent
import com.galbeto.trust.http.ApiService
import com.galbeto.trust.http.helper.RxUtil
import com.galbeto.trust.http.subscriber.HttpResultSubscriber
import com.galbeto.trust.ui.match.viewmodel.SparkViewModel
import com.galbeto.trust.ui.message.activity.MessageActivity
import com.galbeto.trust.ui.profile.ProfileActivity
import com.galbeto.trust.ui.profile.ReportActivity
import com.galbeto.trust.ui.spark.adapter.SwipeCardAdapter
import com.galbeto.trust.util.EventUtils
import com.galbeto.trust.view.swipeFlingView.SwipeFlingView
import org.greenrobot.eventbus.Subscribe

class CardFragment : BaseFragment<FragmentCardBinding>() {
    /**
     * These are the action types that doAction dispatches on; a string matching neither is
     * ignored.
     */
    companion object {
        const val ACTION_TYPE_LIKE = "ACTION_TYPE_LIKE"
        const val ACTION_TYPE_DISLIKE = "ACTION_TYPE_DISLIKE"
    }

    /**
     * The owner is the parent fragment, so the card list and the loading state set in
     * onAdapterEmpty belong to the parent's view model.
     */
    private val sparkViewModel: SparkViewModel by viewModels({ requireParentFragment() })

    /**
     * The same list object is handed to the adapter and is only changed in place by
     * addSpecialCard, never reassigned.
     */
    private val cardDataList: MutableList<MatchBean> = mutableListOf()

    /**
     * It is lazy, so requireContext() first runs when viewCreated assigns the adapter.
     */
    private val swipeAdapter: SwipeCardAdapter by lazy {
        SwipeCardAdapter(requireContext(), cardDataList,
            onMoreBtnClick = { showMoreDialog() },
            onMessageBtnClick = { goToChat() }
        )
    }

    private fun goToChat() {
        binding.apply {
            mActivity?.let {
                // curPosition indexes cardDataList for every action on the top card: click, chat,
                // block and report.
                val matchBean = cardDataList[sfvCard.curPosition]
                val intent = Intent(it, MessageActivity::class.java).apply {
                    putExtra(
                        IntentExtraKeyConfig.INTENT_CHAT_CHAT_USER_NAME,
                        matchBean.userName
                    )
                    putExtra(
                        IntentExtraKeyConfig.INTENT_CHAT_ROOM_ID,
                        matchBean.chatRoomId
                    )
                    putExtra(
                        IntentExtraKeyConfig.INTENT_CHAT_USER_ID,
                        matchBean.userId
                    )
                    putExtra(
                        IntentExtraKeyConfig.INTENT_CHAT_CHAT_I_LIKE,
                        matchBean.isLiked
                    )
                    putExtra(
                        IntentExtraKeyConfig.INTENT_CHAT_CHAT_LIKE_ME,
                        matchBean.isLikedMe()
                    )
                    putExtra(
                        IntentExtraKeyConfig.INTENT_CHAT_CHAT_AVATAR_URL,
                        matchBean.avatarUrl
                    )
                }
                startActivity(intent)
            }

        }
    }

    override fun viewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            sfvCard.apply {
                adapter = swipeAdapter
                // A tap opens the profile of the user at curPosition, the same index that the
                // chat, block and report actions use.
                setOnItemClickListener { _, _ ->
                    mActivity?.let {
                        val intent = Intent(it, ProfileActivity::class.java).apply {
                            putExtra(
                                IntentExtraKeyConfig.EXTRA_USER_PROFILE_ID,
                                cardDataList[sfvCard.curPosition].userId
                            )
                        }
                        startActivity(intent)
                    }
                }
                setOnSwipeFlingListener(onFlingListener)
                // Each list the parent's view model publishes replaces the whole card list.
                sparkViewModel.cardList.observe(this@CardFragment) {
                    addSpecialCard(it)
                }
            }
        }
        EventUtils.registerEventBus(this)
    }


    /**
     * This replaces the contents of the list. When the new list is empty, the old cards are still
     * cleared but notifyDataSetChanged is skipped.
     */
    private fun addSpecialCard(list: List<MatchBean>) {
        cardDataList.clear()
        cardDataList.addAll(list)
        if (cardDataList.isEmpty()) return
        swipeAdapter.notifyDataSetChanged()
    }

    private val onFlingListener = object : SwipeFlingView.OnSwipeFlingListener {

        override fun canLeftCardExit(): Boolean {
            return true
        }

        override fun canRightCardExit(): Boolean {
            return true
        }

        override fun onLeftCardExit(selectedView: View?, index: Int, trigger: Boolean) {
            // The exited card is read at index - 1. With 3 cards, index 3 reads position 2, and
            // index 4 returns early because it is larger than the size.
            if (index > cardDataList.size) return
            val item = cardDataList[index - 1]
            doAction(ACTION_TYPE_DISLIKE, item)
        }

        override fun onRightCardExit(selectedView: View?, index: Int, trigger: Boolean) {
            if (index > cardDataList.size) return
            val item = cardDataList[index - 1]
            doAction(ACTION_TYPE_LIKE, item)
        }

        override fun onAdapterEmpty() {
            // After the last card leaves, the shared state is set to loading.
            sparkViewModel.state = SparkViewModel.STATE_LOADING
        }

        override fun onScroll(selectedView: View, scrollProgressPercent: Float) {
            val ivLove = selectedView.findViewById<ImageView>(R.id.ivLike)!!
            val ivCross = selectedView.findViewById<ImageView>(R.id.ivDislike)!!

            // The like icon fades in only past +0.1 progress, and the cross only past -0.1. For
            // example, 0.5 gives alpha 127 (127.5 truncated), -0.4 gives the cross 102, and 0.05
            // leaves both icons at 0.
            ivLove.imageAlpha =
                if (scrollProgressPercent > 0.1) {
                    (Math.abs(scrollProgressPercent) * 255).toInt()
                } else {
                    0
                }
            ivCross.imageAlpha =
                if (scrollProgressPercent < -0.1) {
                    (Math.abs(scrollProgressPercent) * 255).toInt()
                } else {
                    0
                }
        }

        override fun onTopCardViewFinish() {
        }
    }

    private fun doAction(actionType: String, item: MatchBean) {
        when (actionType) {
            ACTION_TYPE_LIKE -> doLike(item)
            ACTION_TYPE_DISLIKE -> doDislike(item)
        }
    }

    private fun doLike(item: MatchBean) {
        // The error callback is empty, so nothing here reacts to a failed like.
        ApiService.api.likeUser(item.userId).compose(RxUtil.ioMain())
            .subscribe(HttpResultSubscriber(mActivity, {
                // The dialog opens only when the like succeeds and the other user's isLikedMe()
                // equals 1.
                if (item.isLikedMe() == 1) {
                    showMatchDialog(item)
                }
            }, {

            }))
    }

    private fun doDislike(item: MatchBean) {
        // Both callbacks are empty, so the result of a dislike is not used here.
        ApiService.api.dislikeUser(item.userId).compose(RxUtil.ioMain())
            .subscribe(HttpResultSubscriber(mActivity, {}, {}))
    }

    private fun showMoreDialog() {
        mActivity?.let {
            BlockAndReportDialog(
                it,
                onBlockClick = { doBlock() },
                onReportClick = { goToReportUser() }
            ).show()
        }
    }

    private fun doBlock() {
        binding.apply {
            // The id is read before the request, so the event names the user who was on top when
            // the block was asked for.
            val currentUserId = cardDataList[sfvCard.curPosition].userId
            // The loading dialog opened here is closed in the onFinish callback below.
            openLoadingDialog()
            ApiService.api.blockUser(currentUserId).compose(RxUtil.ioMain()).subscribe(
                HttpResultSubscriber(
                    mActivity,
                    {
                        // The event reaches every registered subscriber, including this fragment's
                        // blockEvent.
                        EventUtils.post(BlockEvent(currentUserId))
                    },
                    {
                    },
                    onFinish = {
                        closeLoadingDialog()
                    }
                )
            )
        }
    }

    private fun goToReportUser() {
        binding.apply {
            mActivity?.let {
                val currentItem = cardDataList[sfvCard.curPosition]
                val intent = Intent(it, ReportActivity::class.java).apply {
                    putExtra(IntentExtraKeyConfig.EXTRA_USER_PROFILE_ID, currentItem.userId)
                }
                startActivity(intent)
            }
        }
    }

    private fun showMatchDialog(itemBean: MatchBean) {
        // The dialog is built only while the fragment has an activity; otherwise nothing is shown.
        val dialog = activity?.let {
            MatchDialog(
                it,
                itemBean.avatarUrl,
                itemBean.userId,
                itemBean.userName,
                itemBean.chatRoomId
            )
        }
        dialog?.show()
    }

    @Subscribe
    fun blockEvent(event: BlockEvent) {
        binding.apply {
            val currentItem = cardDataList[sfvCard.curPosition]
            // selectLeft is called only if the blocked user is still the top card. A block event
            // for any other user leaves the stack untouched.
            if (event.userId == currentItem.userId) {
                sfvCard.selectLeft(true)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registerEventBus call in viewCreated, so blockEvent stops receiving
        // events once the fragment is destroyed.
        EventUtils.unregisterEventBus(this)
    }
}
