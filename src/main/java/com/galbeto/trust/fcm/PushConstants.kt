/*
 * Holds the string keys used to read push payloads and intent extras, along with the group names
 * that link PushEnum types to PushGroupEnum groups.
 */
package com.galbeto.trust.fcm

class PushConstants {

    companion object {
        /**
         * Keys for the extras that identify the sender, room, timeline, blog and user.
         */
        const val EXTRA_PARAMS_USER_ID = "sender_id"
        const val EXTRA_PARAMS_ROOM_ID = "roomId"
        const val EXTRA_PARAMS_TIMELINE_ID = "timelineId"
        const val EXTRA_PARAMS_BLOG_ID = "blogId"
        const val EXTRA_PARAMS_AVATAR_URL = "avatarUrl"
        const val EXTRA_PARAMS_USER_NAME = "userName"

        /**
         * Keys read from the push payload map itself.
         */
        const val PUSH_PARAMS_TYPE = "type"
        const val PUSH_PARAMS_COUNT = "count"
        const val PUSH_PARAMS_EXTRA = "extra"
        const val PUSH_PARAMS_USERNAME = "nickname"
        const val PUSH_PARAMS_MESSAGE = "message"

        /**
         * Group names, which are matched by value between PushEnum.groupName and
         * PushGroupEnum.groupName.
         */
        const val GROUP_DEFAULT = "Default"
        const val GROUP_MESSAGES = "Messages"
        const val GROUP_CONNECTIONS = "Connections"
        const val GROUP_ACTIVITIES = "Activities"
        const val GROUP_PROFILE_TIPS = "ProfileTips"
        const val GROUP_NEW_USER_TIPS = "NewUserTips"
        const val GROUP_SURVEY = "Survey"
    }
}
