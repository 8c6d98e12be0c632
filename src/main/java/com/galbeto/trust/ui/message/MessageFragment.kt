/*
 * Shows the conversation list, paged through getMessageList(mPageNum), with unread counts from
 * MessageHistoryRepository laid over the server's counts. onRefreshSuccess replaces dataList and
 * setDatas appends to it. Both then go through showUnreadCounts, which updates the adapter and
 * calls showView once the cache has been read. Opening a conversation sets its count to 0 in
 * memory and in the cache, then posts RefreshRedPointEvent. ReceiveNewMessageEvent, taken from
 * EventBus between viewCreated and onDestroy, moves the conversation to the top.
 */
package com.galbeto.trust.ui.message

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbeto.ds.base.LoadDataFragment
import com.galbeto.trust.R
import com.galbeto.trust.bean.MessageListBean
import com.galbeto.trust.config.IntentExtraKeyConfig
import com.galbeto.trust.databinding.FragmentMessageBinding
import com.galbeto.trust.db.MessageHistoryRepository
import com.galbeto.trust.db.UnreadMessageCountBean
import com.galbeto.trust.event.ReceiveNewMessageEvent
import com.galbeto.trust.event.RefreshRedPointEvent
import com.galbeto.trust.http.ApiService
import com.galbeto.trust.http.result.HttpResult
import com.galbeto.trust.manager.UserManager
import com.galbeto.trust.ui.message.activity.MessageActivity
import com.galbeto.trust.ui.message.adapter.MessageListAdapter
import com.galbeto.trust.util.EventUtils
import com.galbeto.trust.view.ProgressLoadingView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.Flowable
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

/**
 * The messages tab: the conversation list, each with its last message and its unread count from
 * the local cache.
 */
class MessageFragment : LoadDataFragment<FragmentMessageBinding, MessageListBean>() {

    private lateinit var messageListAdapter: MessageListAdapter
    private val messageHistoryRepository = MessageHistoryRepository()

    override fun viewCreated(view: View, savedInstanceState: Bundle?) {
        // EventUtils skips an instance that is already registered, so a second viewCreated on the
        // same fragment does not throw.
        EventUtils.registerEventBus(this)
        super.viewCreated(view, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in viewCreated; an instance that is not registered is left
        // alone.
        EventUtils.unregisterEventBus(this)
    }

    /**
     * The page is taken from mPageNum at the moment the call is built.
     */
    override fun getRequestListCall(): Flowable<HttpResult<MutableList<MessageListBean>>> =
        ApiService.getApi().getMessageList(mPageNum)

    override fun getProgressCombineView(): ProgressLoadingView = binding.mProgressCombineView

    override fun getRecyclerView(): RecyclerView = binding.mRecyclerView

    override fun getSmartRefreshLayout(): SmartRefreshLayout = binding.mSmartRefreshLayout

    override fun getAdapter(): BaseQuickAdapter<MessageListBean, BaseViewHolder> {
        // The lateinit is set only here, and showUnreadCounts, openChat and receiveNewMessageEvent
        // all use it; reaching them before getAdapter throws UninitializedPropertyAccessException.
        messageListAdapter = MessageListAdapter(dataList)
        // position indexes dataList, the same list the adapter was built on.
        messageListAdapter.setOnItemClickListener { _, _, position ->
            openChat(dataList[position])
        }
        return messageListAdapter
    }

    override fun initLayoutManager() {
        binding.mRecyclerView.layoutManager = LinearLayoutManager(mActivity)
    }

    override fun onRefreshSuccess(response: MutableList<MessageListBean>?) {
        super.onRefreshSuccess(response)
        // Clearing first makes a refresh replace the list. A null response leaves it empty, but
        // showUnreadCounts still runs, so the adapter and showView are still updated.
        dataList.clear()
        response?.let { dataList.addAll(it) }
        showUnreadCounts()
    }

    override fun setDatas(response: MutableList<MessageListBean>?) {
        // A null or empty page adds nothing and skips showUnreadCounts, so the adapter is not
        // touched.
        if (!response.isNullOrEmpty()) {
            dataList.addAll(response)
            showUnreadCounts()
        }
    }

    /**
     * The cache counts what arrived while the conversation was closed; a conversation the cache
     * knows nothing of keeps the server's count.
     */
    private fun showUnreadCounts() {
        val selfUserId = UserManager.getInstance().user?.userId ?: ""
        // Each item's cache lookup finishes before the next one starts, and setList runs once,
        // after all of them; the coroutine ends with the fragment's lifecycle.
        lifecycleScope.launch {
            dataList.forEach { item ->
                val cached = messageHistoryRepository.getMessageCountById(item.userId, selfUserId)
                if (cached.isNotEmpty()) {
                    // For example, the server says 3 unread, but the conversation was opened and
                    // the cache holds 0, so 0 is shown.
                    item.newNumber = cached[0].count
                }
            }
            messageListAdapter.setList(dataList)
            showView()
        }
    }

    private fun openChat(item: MessageListBean) {
        val intent = Intent(mActivity, MessageActivity::class.java).apply {
            putExtra(IntentExtraKeyConfig.INTENT_CHAT_USER_ID, item.userId)
            putExtra(IntentExtraKeyConfig.INTENT_CHAT_CHAT_USER_NAME, item.userName)
            putExtra(IntentExtraKeyConfig.INTENT_CHAT_CHAT_AVATAR_URL, item.avatarUrl)
            putExtra(IntentExtraKeyConfig.INTENT_CHAT_ROOM_ID, item.chatRoomId)
        }
        startActivity(intent)
        // Opening the conversation reads it: its unread count goes back to 0.
        item.newNumber = 0
        messageListAdapter.notifyDataSetChanged()
        // Writes the 0 to the cache, so the next showUnreadCounts shows 0 instead of the server's
        // count for this conversation.
        val unreadMessageCountBean = UnreadMessageCountBean().apply {
            userId = item.userId
            count = 0
            selfUserId = UserManager.getInstance().user?.userId ?: ""
        }
        lifecycleScope.launch {
            messageHistoryRepository.insertUnreadMessageCount(unreadMessageCountBean)
            // Posted only after insertUnreadMessageCount returns in the same coroutine.
            EventUtils.post(RefreshRedPointEvent(R.id.tvMessage))
        }
    }

    /**
     * The conversation moves to the top with the new last message and count; one not listed yet
     * is added there.
     */
    @Subscribe
    fun receiveNewMessageEvent(event: ReceiveNewMessageEvent) {
        val bean = event.messageListBean
        // Matched by userId; -1 when the conversation is not listed. With [A, B, C] and a message
        // for C, the list becomes [C, A, B].
        val index = dataList.indexOfFirst { it.userId == bean.userId }
        if (index >= 0) {
            // The listed item is kept, with its name, avatar and room id. Only lastMsg, created
            // and newNumber come from the event, and the event's count replaces the old one rather
            // than being added to it.
            val item = dataList.removeAt(index)
            item.lastMsg = bean.lastMsg
            item.created = bean.created
            item.newNumber = bean.newNumber
            dataList.add(0, item)
        } else {
            dataList.add(0, bean)
        }
        // The handler has the default thread mode, so it runs on the posting thread; since it
        // updates the adapter, the event must be posted on the main thread.
        messageListAdapter.setList(dataList)
        showView()
    }
}
