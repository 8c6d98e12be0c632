/*
 * Posts Android notifications built from push payload maps while the app is in the background, and
 * later cancels them by group or by package. showOfflineNotification reads the payload, picks a
 * push type and group, makes sure a channel exists for the type, takes a free id from getNewNId
 * and posts the message. When the group already has active notifications, it also posts a silent
 * group summary keyed by the group name. The helpers read the live list of active notifications
 * from the system NotificationManager, so their results follow whatever is posted at that moment.
 */
package com.galbeto.trust.notification

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.galbeto.trust.MainActivity
import com.galbeto.trust.R
import com.galbeto.trust.application.TrustApp
import com.galbeto.trust.fcm.PushEnum
import com.galbeto.trust.fcm.PushGroupEnum
import com.galbeto.trust.manager.UserManager
import com.galbeto.trust.util.AppUtil
import com.galbeto.trust.util.ViewUtils
import com.galbeto.trust.util.json.JsonUtil
import com.google.gson.JsonSyntaxException

import java.util.HashMap
import java.util.HashSet

object NotificationUtil {

    /**
     * Ids are only ever added to this set, never removed, so an id freed by a dismissed
     * notification is not handed out again while the process lives.
     */
    private val existingNIdSet = HashSet<Int>()//已经存在的id
    fun getNewNId(): Int {
        val mNotificationManager = TrustApp.sInstance
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notifications = mNotificationManager.activeNotifications//所有通知
        for (notification in notifications) {
            existingNIdSet.add(notification.id)
        }
        // Finds the lowest non-negative id not in the set. For example, with {0, 1, 3} the loop
        // stops at 2.
        var index = 0
        while (existingNIdSet.contains(index))
            index++
        return index
    }

    @SuppressLint("WrongConstant")
    fun showOfflineNotification(data: HashMap<String, String>, checkLogin: Boolean = true) {
        //data为空、应用在前台或者没有登录的时候，不显示
        if (data.isEmpty()
                || AppUtil.isAppOnForeground
                || (checkLogin && !UserManager.instance.isLogin())) {
            // Nothing is posted for an empty payload or while the app is in the foreground. When
            // checkLogin is true, nothing is posted while no user is logged in either.
            return
        }

        //消息类型
        val type = data["type"]
        //需要显示的消息体
        val msg = data["message"]
        //消息参数
        val extra = data["extra"]

        // If parsing extra throws JsonSyntaxException, hashMap stays null and the title falls back
        // to the app name.
        var hashMap: HashMap<*, *>? = null
        try {
            hashMap = JsonUtil.fromJson(extra, HashMap::class.java)
        } catch (ignored: JsonSyntaxException) {
        }
        val context = TrustApp.sInstance
        // A missing or unknown type falls back to PushEnum.Default. Its pushType then serves as
        // both the channel id and the builder's channel.
        val pushEnum = PushEnum.values().firstOrNull { it.pushType == type } ?: PushEnum.Default
        // The group is chosen by matching the push type's groupName, with PushGroupEnum.Default
        // when none matches.
        val pushGroupEnum = PushGroupEnum.values().firstOrNull { pushEnum.groupName == it.groupName } ?: PushGroupEnum.Default
        // The channel must exist before posting, because on Android O and later a notification
        // sent to a channel that does not exist is not shown.
        createNotificationChannel(pushEnum.pushType)

        //用户会话ID
        val senderId = data["sender_id"]

        var groupId = pushGroupEnum.groupId
        var groupName: String? = pushGroupEnum.groupName//分组名
        // Messages are grouped per sender. For example, sender_id "42" gives groupId 42 and
        // groupName "42", while "ab12" gives groupId 0 and groupName "ab12".
        if (!TextUtils.isEmpty(senderId) && pushGroupEnum.groupName == "Messages") {//如果是消息，则使用用户Id分组
            // A groupId of 0 makes groupShown false, so no summary is posted for that sender.
            groupId = if (TextUtils.isDigitsOnly(senderId)) senderId!!.toInt() else 0
            groupName = senderId.toString()
        }

        val notifyId = NotificationUtil.getNewNId()//取一个未使用的id
        val contentIntent = Intent(context, MainActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("extra", data)
        contentIntent.putExtras(bundle)
        // groupId is the request code. PendingIntent matching ignores extras, so notifications
        // that share a groupId share one PendingIntent, and FLAG_UPDATE_CURRENT replaces its
        // extras with the newest payload.
        val resultPendingIntent = PendingIntent.getActivity(context, groupId, contentIntent, flagUpdateCurrent(true))

        val builder = NotificationCompat.Builder(context, pushEnum.pushType)
                .setDefaults(Notification.DEFAULT_ALL)
                .setCategory(NotificationCompat.CATEGORY_REMINDER)
                .setSmallIcon(R.mipmap.ic_launcher) //设置图标
                .setContentText(msg)                   //消息详细内容
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setStyle(NotificationCompat.BigTextStyle().bigText(msg))
                .setAutoCancel(true) //打开程序后图标消失
                .setGroup(groupName) //分组
                .setContentIntent(resultPendingIntent)

        // The title is the userName entry of the parsed extra, so a map without that key gives a
        // null title.
        if (hashMap != null) {
            builder.setContentTitle(hashMap["userName"] as CharSequence?) //设置标题
        } else {
            builder.setContentTitle(ViewUtils.getString(R.string.app_name)) //设置标题
        }

        //显示通知
        val showNotification = {
            val notificationManager = NotificationManagerCompat.from(context)
            val groupShown = groupId != 0 && NotificationUtil.showedThisGroup(groupName)//已经显示的分组不再发出声音
            if (groupShown) {
                // Children stay silent, and so does the summary below.
                builder.setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY)
            }
            notificationManager.notify(notifyId, builder.build())//每条消息一个新的id
            if (groupShown) {
                // The summary reuses this builder, so it shows the same text. Its content intent
                // is removed so tapping it does not open MainActivity with this message's data,
                // it alerts for its children only (so not at all), and its tag (the group) keeps
                // it apart from a message notification with the same id.
                builder.setGroupSummary(true)
                    .setContentIntent(null)
                    .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
                // The summary always uses the same tag and id for a group, so later messages
                // replace it rather than adding another summary.
                notificationManager.notify(groupName, groupId, builder.build())
            }
        }
        // The lambda runs right away, so the notification is posted synchronously within this
        // call.
        showNotification.invoke()
    }

    private fun createNotificationChannel(channelId: String) {
        // Channels only exist from API 26 on. Creating a channel whose id already exists does not
        // add a second one, so this runs on every push.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = TrustApp.sInstance
                    .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // There is one channel per push type, named by its id.
            val notificationChannel = NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(notificationChannel)

        }
    }

    /**
     * With mutable true, API 31 and later get FLAG_MUTABLE added, because those versions require
     * an explicit mutability flag. Older versions get FLAG_UPDATE_CURRENT alone.
     */
    private fun flagUpdateCurrent(mutable: Boolean): Int {
        return if (mutable) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {//Android12 包含 PendingIntent.FLAG_MUTABLE / PendingIntent.FLAG_IMMUTABLE
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        }
    }

    /**
     * 这个group是否已经显示过
     * 已经显示的分组将不再发出声音
     */
    internal fun showedThisGroup(groupName: String?): Boolean {
        // Returns true as soon as any active notification carries this group. A null groupName
        // matches notifications that have no group.
        val mNotificationManager = TrustApp.sInstance
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notifications = mNotificationManager.activeNotifications//所有通知
        for (notification in notifications) {
            if (notification.notification.group == groupName) {
                return true
            }
        }
        return false
    }

    /**
     * 取消指定分组的通知
     */
    fun cancelGroupNotification(groupName: String) {
        val mNotificationManager = TrustApp.sInstance
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notifications = mNotificationManager.activeNotifications//所有通知
        for (notification in notifications) {
            if (notification.notification.group == groupName) {
                // Cancelling by tag and id also removes summaries posted with the group name as
                // their tag, which cancel(id) alone would miss.
                mNotificationManager.cancel(notification.tag, notification.id)
            }
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun cancelAllNotification() {
        val mNotificationManager = TrustApp.sInstance
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notifications = mNotificationManager.activeNotifications//所有通知
        for (notification in notifications) {
            // Only notifications whose packageName equals AppUtil.getPackageName() are cancelled,
            // each by its tag and id.
            if (notification.packageName == AppUtil.getPackageName()) {
                mNotificationManager.cancel(notification.tag, notification.id)
            }
        }
    }
}
