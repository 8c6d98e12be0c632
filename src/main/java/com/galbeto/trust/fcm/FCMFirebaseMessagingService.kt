/*
 * Receives Firebase Cloud Messaging pushes and hands their key/value data payload to
 * NotificationUtil, which builds the notification shown to the user.
 */
package com.galbeto.trust.fcm

import com.galbeto.trust.notification.NotificationUtil
import com.galbeto.trust.util.Flog
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class FCMFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        const val TAG = "FCMFirebaseMessagingService"
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Flog.d(TAG, remoteMessage.data.toString())
        // HashMap(...) copies the payload map into a mutable HashMap before it is passed on.
        NotificationUtil.showOfflineNotification(HashMap(remoteMessage.data))
    }
}
