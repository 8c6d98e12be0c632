/*
 * Match or search result entry with profile, media, chat-room and location fields; flags such as
 * isLiked, isLikedMe, isOnline and isWinked are Int values.
 */
package com.galbeto.trust.bean

class MatchBean : BaseBean() {

    var age: Int = 0
    var avatarUrl: String = ""
    var chatRoomId: String = ""
    var created: Long = 0
    var gender: Int = 0
    var hasMoment: Int = 0
    var height: Int = 0
    var isLiked: Int = 0
    var isLikedMe: Int = 0
    /**
     * Returns the same Int as the isLikedMe property; the JvmName keeps its JVM name apart from
     * the property getter, so Java sees it as likedMeFlag.
     */
    @JvmName("likedMeFlag") fun isLikedMe() = isLikedMe
    var isOnline: Int = 0
    var isWinked: Int = 0
    var location: MatchLocationBean = MatchLocationBean()
    var membership: String = ""
    var searchResultId: String = ""
    var userId: String = ""
    var userName: String = ""
    var videoUrl: String = ""
}
