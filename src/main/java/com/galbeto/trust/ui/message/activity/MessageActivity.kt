/*
 * Runs a one-to-one chat screen. History is kept newest-first in the adapter's data list and shown
 * in a reversed RecyclerView. The first page comes from the local cache, and each pull-to-refresh
 * loads an older page: from the cache first, then from the server once the cache runs out. Text
 * and images are sent over the WebSocket connection inherited from AbsWebSocketActivity. Each
 * outgoing row gets a random local_id, and onMessageResponse uses that id to match the server's
 * echo to the local row. The cache, the network callbacks and the socket handler all read and
 * change the same adapter list, where index 0 is always treated as the newest message.
 */
package com.galbeto.trust.ui.message.activity

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galbeto.trust.R
import com.galbeto.trust.bean.MessageBaseBean
import com.galbeto.trust.bean.MessageReceiveBean
import com.galbeto.trust.bean.MessageSendBean
import com.galbeto.trust.config.IntentExtraKeyConfig
import com.galbeto.trust.databinding.ActivityMessageBinding
import com.galbeto.trust.db.MessageHistoryBean
import com.galbeto.trust.db.MessageHistoryRepository
import com.galbeto.trust.db.MessageSenderBean
import com.galbeto.trust.db.UnreadMessageCountBean
import com.galbeto.trust.dialog.ChoosePhotoDialog
import com.galbeto.trust.event.ReceiveNewMessageEvent
import com.galbeto.trust.event.RefreshRedPointEvent
import com.galbeto.trust.extend.color
import com.galbeto.trust.extend.gone
import com.galbeto.trust.http.ApiService
import com.galbeto.trust.http.helper.RxUtil
import com.galbeto.trust.http.subscriber.HttpResultSubscriber
import com.galbeto.trust.manager.UserManager
import com.galbeto.trust.ui.message.adapter.ChatItemAdapter
import com.galbeto.trust.ui.payment.PaymentActivity
import com.galbeto.trust.util.EventUtils
import com.galbeto.trust.util.GlideEngine
import com.galbeto.trust.util.ImageFileCompressEngine
import com.galbeto.trust.util.SoftKeyBoardListener
import com.galbeto.trust.util.TimeUtils
import com.galbeto.trust.util.ToastUtils
import com.galbeto.trust.util.json.JsonUtil
import com.galbeto.trust.websocket.ErrorResponse
import com.galbeto.trust.websocket.Response
import com.galbeto.trust.websocket.page.AbsWebSocketActivity
import com.galbeto.trust.websocket.status.MessageTypeEnum
import com.galbeto.trust.websocket.status.MessageTypeIdEnum
import com.galbeto.trust.websocket.util.MessageUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.dalrotia.base.ext.click
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Registers itself as the refresh listener, so every pull on the swipe layout ends up in
 * onRefresh.
 */
class MessageActivity : AbsWebSocketActivity<ActivityMessageBinding>(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Key for cache pages and server history queries; an empty string when the intent extra is
     * missing.
     */
    private lateinit var mRoomId: String
    private lateinit var username: String
    /**
     * Id of the other participant, sent as to_uid and compared with from_uid to tell this
     * conversation's incoming messages apart.
     */
    private lateinit var userId: String
    private lateinit var avatarUrl: String
    private lateinit var chatItemAdapter: ChatItemAdapter
    private lateinit var messageHistoryRepository: MessageHistoryRepository
    /**
     * Launched coroutines run on the main dispatcher under this job, and onDestroy cancels the job
     * so pending cache work stops with the screen.
     */
    private val viewModelJob = Job()
    private val viewModelScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    /**
     * Zero-based cache page index, raised by onRefresh only while isCacheHasData is still true.
     */
    private var page = 0
    /**
     * Expected cache page size: a page shorter than this means the cache is used up, so 20 rows
     * keeps the cache path while 7 rows switches later refreshes to the network.
     */
    private val DB_OFFSET_SIZE = 20
    /**
     * Ensures the list jumps to the newest row only after the first successful load, so loading
     * older pages later does not yank the scroll position.
     */
    private var isFirstLoad = true
    /**
     * Last picked image, set by the picker callback and read by buildImageMessage and uploadPhoto.
     */
    private var localMedia: LocalMedia? = null
    /**
     * likeMe and iLike both equal to 1 means a mutual like, which isCanSendMessage accepts as
     * permission to send.
     */
    private var likeMe = 0
    private var iLike = 0
    private var isCacheHasData = true

    /**
     * Reads the conversation extras before any list work, because the cache query and the adapter
     * depend on mRoomId and avatarUrl.
     */
    override fun initUI() {

        username = intent.getStringExtra(IntentExtraKeyConfig.INTENT_CHAT_CHAT_USER_NAME) ?: ""
        userId = intent.getStringExtra(IntentExtraKeyConfig.INTENT_CHAT_USER_ID) ?: ""
        mRoomId = intent.getStringExtra(IntentExtraKeyConfig.INTENT_CHAT_ROOM_ID) ?: ""
        avatarUrl = intent.getStringExtra(IntentExtraKeyConfig.INTENT_CHAT_CHAT_AVATAR_URL) ?: ""
        likeMe = intent.getIntExtra(IntentExtraKeyConfig.INTENT_CHAT_CHAT_LIKE_ME, 0)
        iLike = intent.getIntExtra(IntentExtraKeyConfig.INTENT_CHAT_CHAT_I_LIKE, 0)
        messageHistoryRepository = MessageHistoryRepository()
        toolbar.center(username)
        toolbar.left(R.drawable.icon_back).click {
            finish()
        }
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        binding.swipeRefreshLayout.setColorSchemeColors(color(R.color.colorPrimary))
        binding.etContent.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // A null Editable falls into the else branch and shows the send button.
            override fun afterTextChanged(s: Editable?) {
                // Empty input shows the photo button, otherwise the send button
                if (s != null && s.toString().isEmpty()){
                    binding.ivAddPhoto.visibility = View.VISIBLE
                    binding.tvSend.visibility= View.GONE
                }else{
                    binding.ivAddPhoto.visibility = View.GONE
                    binding.tvSend.visibility= View.VISIBLE
                }
            }

        })
        initListener()
        // initMessageList must run before the cache request, because that coroutine reads the
        // lateinit chatItemAdapter.
        initMessageList()
        requestMessageHistoryFromCache()
        initSoftKeyBoardListener()
    }

    /**
     * Queries one cache page for the room; a non-empty page is merged and then followed by a
     * server sync for newer rows, while an empty page marks the cache exhausted and falls back to
     * the server.
     */
    private fun requestMessageHistoryFromCache() {
        viewModelScope.launch {
            val historyList = messageHistoryRepository.getConversationListByRoomId(mRoomId, page)
            // The dedupe check scans the shown rows for each cached row, so its cost grows with
            // both list sizes.
            if (historyList.isNotEmpty()) {
                val datas = chatItemAdapter.data
                // Newer rows that a sync put in the cache shift its pages, so a row already shown
                // is not added again.
                datas.addAll(historyList.filter { row -> datas.none { it.chatHistoryId == row.chatHistoryId } })
                chatItemAdapter.setList(datas)
                if (isFirstLoad) {
                    isFirstLoad = false
                    binding.rvMessageList.scrollToPosition(0)
                }
                if (historyList.size < DB_OFFSET_SIZE) {
                    isCacheHasData = false
                }
                binding.swipeRefreshLayout.isRefreshing=false
                // Runs after every non-empty cache page, including pages loaded by refresh, so
                // newer server rows are picked up each time.
                syncNewestMessage()
            } else {
                isCacheHasData = false
                requestMessageHistoryFromNet()
            }
        }
    }

    /**
     * Requests rows older than the last adapter entry, which is the oldest because index 0 holds
     * the newest, using direction flag "0" as opposed to "1" in syncNewestMessage.
     */
    private fun requestMessageHistoryFromNet() {
        // Load older messages than the oldest one shown
        val chatId = if (chatItemAdapter.data.size>0){
            // With an empty list the anchor becomes "0". Results are appended to the end without
            // the dedupe used on the cache path, then written to the cache.
            chatItemAdapter.data[chatItemAdapter.data.size - 1].chatHistoryId
        }else{
            "0"
        }
        // A failure leaves the list unchanged, but onFinish still closes the loading dialog and
        // stops the refresh spinner.
        ApiService.getApi().getMessageHistory(mRoomId, userId,chatId, "0")
            .compose(RxUtil.ioMain())
            .subscribe(HttpResultSubscriber(onSuccess = {

                val datas = chatItemAdapter.data
                datas.addAll(it)
                chatItemAdapter.setList(datas)
                if (isFirstLoad) {
                    isFirstLoad = false
                    binding.rvMessageList.scrollToPosition(0)
                }
                saveMessageToCache(it)
            }, onFailed = {

            }, onFinish = {
                closeLoadingDialog()
                binding.swipeRefreshLayout.isRefreshing=false
            }))
    }

    /**
     * Needs an anchor id, so it does nothing on an empty list. Server rows newer than data[0] are
     * inserted at index 0 in the order received, then cached.
     */
    private fun syncNewestMessage() {
        if (chatItemAdapter.data.size==0){
            return
        }
        // Fetch messages newer than the newest one shown
        val chatId = chatItemAdapter.data[0].chatHistoryId
        ApiService.getApi().getMessageHistory(mRoomId, userId,chatId, "1")
            .compose(RxUtil.ioMain())
            .subscribe(HttpResultSubscriber(onSuccess = {
                if (it.isNotEmpty()){
                    val datas = chatItemAdapter.data
                    datas.addAll(0, it)
                    chatItemAdapter.setList(datas)
                    binding.rvMessageList.scrollToPosition(0)
                    saveMessageToCache(it)
                }
            }, onFailed = {

            }, onFinish = {
                closeLoadingDialog()
            }))
    }

    /**
     * An empty list skips the coroutine; otherwise rows are inserted asynchronously in the
     * activity scope and are lost if the screen is destroyed first.
     */
    private fun saveMessageToCache(it: List<MessageHistoryBean>) {
        if (it.isNotEmpty()) {
            viewModelScope.launch {
                messageHistoryRepository.insertMessageHistoryList(it)
            }
        }
    }

    private fun initSoftKeyBoardListener() {
        SoftKeyBoardListener(mActivity).setOnSoftKeyBoardChangeListener(object :
            SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            // With a reversed layout, position 0 sits at the bottom, so this keeps the newest
            // message visible above the keyboard.
            override fun keyBoardShow(height: Int) {
                binding.rvMessageList.scrollToPosition(0)
            }

            override fun keyBoardHide(height: Int) {
            }

        })
    }

    private fun initMessageList() {
        // reverseLayout true draws adapter position 0 at the bottom, so appending older rows to
        // the end of the list grows the list upward.
        val layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, true)
        layoutManager.stackFromEnd = true
        binding.rvMessageList.layoutManager = layoutManager
        chatItemAdapter = ChatItemAdapter(avatarUrl)
        binding.rvMessageList.adapter = chatItemAdapter
        binding.rvMessageList.scrollToPosition(0)
    }

    /**
     * Send and add-photo both pass through the same permission check; a user who fails it is sent
     * to PaymentActivity instead.
     */
    private fun initListener() {
        binding.tvDisconnectTip.click {
            reconnectMessage()
        }
        binding.tvSend.click {
            if (isCanSendMessage()) {
                sendTextMessage()
            } else {
                goToUpgrade()
            }
        }
        binding.ivAddPhoto.click {
            if (isCanSendMessage()) {
                showChoosePhotoDialog()
            } else {
                goToUpgrade()
            }
        }
    }

    /**
     * The first callback opens the camera and the second opens a single-choice gallery that
     * returns straight away. Both compress the image and report to onResultCallbackListener.
     */
    private fun showChoosePhotoDialog() {
        ChoosePhotoDialog(this,{
            PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setCompressEngine(ImageFileCompressEngine())
                .forResult(onResultCallbackListener)
        },{
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDirectReturnSingle(true)
                .setCompressEngine(ImageFileCompressEngine())
                .forResult(onResultCallbackListener)
        }).show()
    }

    private fun buildImageMessage() {
        // One localId is shared by the placeholder row, the upload and the socket message, so the
        // server echo can be matched to the placeholder.
        val localId = UUID.randomUUID().toString()
        // Prefers the compressed file and falls back to the original path; the row gets an empty
        // path when both are null.
        val compressPath = if (!TextUtils.isEmpty(localMedia?.compressPath)) {
            localMedia?.compressPath
        } else {
            localMedia?.realPath
        }
        buildLocalSendMessage(MessageTypeIdEnum.IMAGE.value, "[photo]", localId, compressPath ?: "")
        uploadPhoto(localId)
    }

    /**
     * Re-reads localMedia with the same compressed-then-real preference and posts it as a
     * multipart form part named "file" typed image/jpeg.
     */
    private fun uploadPhoto(sendLocalId:String){
        localMedia?.let {
            val path = if (!TextUtils.isEmpty(it.compressPath)) it.compressPath else it.realPath
            val file = File(path)
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            val requestBody = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
            builder.addFormDataPart("file", file.name, requestBody)
            // On success the returned url and attachId go out over the WebSocket with the original
            // localId; on failure the placeholder row goes and the reason is shown.
            ApiService.getApi().uploadAttachment(builder.build().parts)
                .compose(RxUtil.ioMain())
                .subscribe(HttpResultSubscriber(onSuccess = {
                    sendImageMessage(it.url,it.attachId,sendLocalId)
                }, onFailed = {
                    val index = chatItemAdapter.data.indexOfFirst { row -> row.local_id == sendLocalId }
                    if (index >= 0) chatItemAdapter.removeAt(index)
                    ToastUtils.textToast(it.message)
                }))
        }
    }

    /**
     * Uses the same SAY envelope as text, but with IMAGE as message_type and the uploaded url and
     * attach_id attached, so the echo can be matched by local_id.
     */
    private fun sendImageMessage(imageUrl: String,attachId:String,sendLocalId: String) {
        val requestBean = MessageSendBean()
        requestBean.type = MessageTypeEnum.SAY.value
        requestBean.message_type = MessageTypeIdEnum.IMAGE.value
        requestBean.to_uid = userId
        requestBean.content = "[photo]"
        requestBean.url = imageUrl
        requestBean.attach_id = attachId
        requestBean.local_id = sendLocalId
        sendText(JsonUtil.toJson(requestBean))
    }

    // Shows the outgoing message right away; images stay loading until the server echoes them back
    private fun buildLocalSendMessage(messageType: Int, sendText: String,localId:String,localPhotoPath:String="") {
        if (messageType == MessageTypeIdEnum.TEXT.value) {
            binding.etContent.setText("")
        }
        val messageHistoryBean = MessageHistoryBean()
        messageHistoryBean.chatRoomId = mRoomId
        messageHistoryBean.message = sendText
        messageHistoryBean.created = TimeUtils.getTimeStamp(System.currentTimeMillis()).toLong()
        messageHistoryBean.type = messageType
        messageHistoryBean.isLocalData = messageType == MessageTypeIdEnum.IMAGE.value
        messageHistoryBean.showLoading = messageType == MessageTypeIdEnum.IMAGE.value
        messageHistoryBean.local_id = localId
        val messageSender = MessageSenderBean()
        val user = UserManager.getInstance().user
        messageSender.avatarUrl = user?.avatar ?: ""
        messageSender.userId = user?.userId ?: ""
        // When the user or their gender is null, gender defaults to 1.
        messageSender.gender = user?.gender?:1
        messageHistoryBean.sender = messageSender
        messageHistoryBean.localUrl=localPhotoPath
        chatItemAdapter.data.add(0, messageHistoryBean)
        chatItemAdapter.notifyItemInserted(0)
        binding.rvMessageList.scrollToPosition(0)
    }

    private fun sendTextMessage() {
        // The text is read before buildLocalSendMessage clears the input; otherwise an empty
        // string would be sent.
        val sendText = binding.etContent.text.toString()
        val localId = UUID.randomUUID().toString()
        buildLocalSendMessage(MessageTypeIdEnum.TEXT.value, sendText,localId)
        sendTextMessage(sendText,localId)
        binding.etContent.setText("")
    }

    /**
     * Overload that only builds and sends the socket payload, so the visible row and the sent
     * message share the same localId.
     */
    private fun sendTextMessage(sendText: String,localId:String) {
        val requestBean = MessageSendBean()
        requestBean.type = MessageTypeEnum.SAY.value
        requestBean.message_type = MessageTypeIdEnum.TEXT.value
        requestBean.to_uid = userId
        requestBean.content = sendText
        requestBean.local_id=localId
        sendText(JsonUtil.toJson(requestBean))
    }

    private fun goToUpgrade() {
        startActivity(Intent(mActivity, PaymentActivity::class.java))
    }

    /**
     * Three cases: with the service not bound it calls onCreate to bind, bound and connected only
     * hides the tip, and bound but disconnected asks for a reconnect. It runs from onResume, from
     * a tap on the tip and from onDisconnected.
     */
    private fun reconnectMessage() {
        if (mConnectManager.isWebSocketServiceBindSuccess) {
            if (mConnectManager.isConnected) {
                binding.tvDisconnectTip.visibility = View.GONE
            } else {
                mConnectManager.reconnect()
            }
        } else {
            mConnectManager.onCreate()
        }
    }

    override fun onDestroy() {
        // Cancelled before super so no scope coroutine resumes against a destroyed screen.
        viewModelJob.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        reconnectMessage()
    }

    // Members, mutual likes or an existing conversation allow sending
    private fun isCanSendMessage(): Boolean {
        val user = UserManager.getInstance().user
        // Any row in the list counts, including loaded history. For example, a non-member with
        // likeMe 1, iLike 0 and an empty list gets false and is sent to payment.
        if ("m" == user?.membership || (likeMe == 1 && iLike == 1) || chatItemAdapter.data.size > 0) {
            return true
        }
        return false
    }

    /**
     * page is raised before the query, so the first refresh reads cache page 1 after the initial
     * page 0. Once the cache is used up, every refresh asks the server for rows older than the
     * current oldest.
     */
    override fun onRefresh() {
        if (isCacheHasData){
            page++
            requestMessageHistoryFromCache()
        }else{
            requestMessageHistoryFromNet()
        }
    }

    /**
     * Only SAY messages are handled, and responseEntity is cast to the receive bean. The sender
     * picks one of three paths: this user's echo, the open peer, or any other conversation.
     */
    override fun onMessageResponse(message: Response<*>?) {
        if (message != null && message.responseEntity != null) {
            if (MessageTypeEnum.SAY.value == (message.responseEntity as MessageBaseBean).type) {
                val messageBean = message.responseEntity as MessageReceiveBean
                val user = UserManager.getInstance().user
                val selfUserId = user?.userId?:""
                val messageListBean = MessageUtils.getMessageListFromReceive(messageBean)
                var isFindSelf = false
                var findSelfIndex = 0
                if (messageBean.from_uid == selfUserId) {
                    // Echo of a message sent by this user: match it to the local copy by local_id
                    val messageHistoryBean =
                        MessageUtils.getMessageHistoryFromReceive(messageBean)
                    // Linear scan by local_id; the first match wins.
                    for (index in chatItemAdapter.data.indices) {
                        if (messageHistoryBean.local_id == chatItemAdapter.data[index].local_id){
                            isFindSelf = true
                            findSelfIndex=index
                            break
                        }
                    }
                    if (isFindSelf){
                        // Only image and voice messages clear the spinner and rewrite the cached row;
                        // a matched echo of any other type leaves the local row as it is.
                        if (messageBean.message_type==MessageTypeIdEnum.IMAGE.value||messageBean.message_type==MessageTypeIdEnum.VOICE.value){
                            chatItemAdapter.data[findSelfIndex].showLoading = false
                            // The echo carries the server url, and the local file path is copied
                            // onto it before the cached row is rewritten.
                            messageHistoryBean.localUrl=chatItemAdapter.data[findSelfIndex].localUrl
                            updateMessageCache(messageHistoryBean)
                            // The TYPE_REFRESH_LOADING payload lets the adapter rebind only that part of the
                            // row instead of the whole item.
                            chatItemAdapter.notifyItemChanged(findSelfIndex,ChatItemAdapter.TYPE_REFRESH_LOADING)
                        }
                    }else{
                        // An echo with no matching local row, for example a message sent from
                        // elsewhere under the same account, is added as a new top row.
                        chatItemAdapter.data.add(0, messageHistoryBean)
                        chatItemAdapter.notifyItemInserted(0)
                        binding.rvMessageList.scrollToPosition(0)
                    }
                    messageListBean.userName = username
                    messageListBean.avatarUrl = avatarUrl
                    EventUtils.post(ReceiveNewMessageEvent(messageListBean))
                } else if (messageBean.from_uid == userId) {
                    val messageHistoryBean =
                        MessageUtils.getMessageHistoryFromReceive(messageBean)
                    // The peer's message is shown at the top, and the list event carries this
                    // screen's name and avatar rather than the ones in the message.
                    chatItemAdapter.data.add(0, messageHistoryBean)
                    chatItemAdapter.notifyItemInserted(0)
                    binding.rvMessageList.scrollToPosition(0)
                    messageListBean.userName = username
                    messageListBean.avatarUrl = avatarUrl
                    EventUtils.post(ReceiveNewMessageEvent(messageListBean))
                } else {
                    // Message from another conversation: bump its unread count
                    val unreadMessageCountBean = UnreadMessageCountBean()
                    unreadMessageCountBean.userId = messageListBean.userId
                    viewModelScope.launch {
                        var messageCount = 1
                        val messageCountById =
                            messageHistoryRepository.getMessageCountById(
                                messageListBean.userId,
                                selfUserId
                            )
                        if (messageCountById.isNotEmpty()) {
                            messageCount += messageCountById[0].count
                        }
                        unreadMessageCountBean.count = messageCount
                        unreadMessageCountBean.selfUserId = selfUserId
                        messageHistoryRepository.insertUnreadMessageCount(unreadMessageCountBean)
                        messageListBean.newNumber = messageCount
                        messageListBean.userName = messageBean.from_name
                        messageListBean.avatarUrl = messageBean.avatar
                        EventUtils.post(ReceiveNewMessageEvent(messageListBean))
                        EventUtils.post(RefreshRedPointEvent(R.id.tvMessage))
                    }
                }
            }
        }
    }

    /**
     * Runs in the activity scope, so an update still pending when the screen is destroyed is
     * cancelled.
     */
    private fun updateMessageCache(historyBean: MessageHistoryBean) {
        viewModelScope.launch {
            messageHistoryRepository.updateMessageHistory(historyBean)
        }
    }

    override fun onDisconnected() {
        super.onDisconnected()
        // Shows the tip first, then tries to reconnect at once; onConnected hides the tip again.
        binding.tvDisconnectTip.visibility = View.VISIBLE
        reconnectMessage()
    }

    override fun onConnected() {
        super.onConnected()
        binding.tvDisconnectTip.gone()
    }

    override fun onSendMessageError(error: ErrorResponse?) {

    }

    /**
     * Uses only the first picked item and ignores a null or empty result; cancelling the picker
     * does nothing.
     */
    private val onResultCallbackListener = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) {
            if (result != null && result.size > 0) {
                localMedia = result[0]
                buildImageMessage()
            }
        }

        override fun onCancel() {
        }
    }
}
