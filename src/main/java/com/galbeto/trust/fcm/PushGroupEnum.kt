/*
 * Assigns a numeric id to each notification group name, and PushEnum entries refer to these groups
 * by the same name.
 */
package com.galbeto.trust.fcm

enum class PushGroupEnum(val groupName: String, val groupId: Int) {
    Default(PushConstants.GROUP_DEFAULT, 0),
    Connections(PushConstants.GROUP_CONNECTIONS, 1001),
    Activities(PushConstants.GROUP_ACTIVITIES, 1002),
    /**
     * Messages uses id 0, the same as Default, so the two groups cannot be told apart by id.
     */
    Messages(PushConstants.GROUP_MESSAGES, 0),
    ProfileTips(PushConstants.GROUP_PROFILE_TIPS, 1003),
    Survey(PushConstants.GROUP_SURVEY, 1004),
    NewUserTips(PushConstants.GROUP_NEW_USER_TIPS, 2001)
}
