package com.galbeto.trust.bean

/**
 * A user's full profile. Screens hand it on as a Serializable extra, so every field type must be
 * Serializable too. The verified flags, noticeMessage and isLiked are Int flags, 1 for yes.
 */
class UserDetailInfoBean : BaseBean() {
    var userId: String = ""
    var username: String = ""
    var avatarUrl: String = ""
    // "m" for a member
    var membership: String = ""
    var age: Int = 0
    var gender: DataItemBean = DataItemBean()
    var height: DataItemBean = DataItemBean()
    var marital: DataItemBean = DataItemBean()
    var occupation: DataItemBean = DataItemBean()
    var location: ProfileLocationBean = ProfileLocationBean()
    var aboutMe: String = ""
    var matchAbout: String = ""
    var photos: MutableList<PhotosBean> = mutableListOf()

    // video verification
    var verified: Int = 0
    var emailVerified: Int = 0
    var phoneVerified: Int = 0

    // message notifications switched on
    var noticeMessage: Int = 0

    // the signed-in user likes this user
    var isLiked: Int = 0
    var chatRoomId: String = ""
}
