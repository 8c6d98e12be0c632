/*
 * A feed post with author details, text, date and location, plus like and comment counts and lists
 * of comments and photo attachments.
 */
package com.galbeto.trust.bean

class MomentBean : BaseBean() {
    //类型（0：都能看，1：只有会员能看，2：只有自己能看）
    var momentType: Int = 0
    var momentId: String = ""
    var userId: String = ""
    var avatarUrl: String = ""
    var gender: Int = 0
    var age: Int = 0
    var userName: String = ""
    var momentTitle: String = ""
    var momentDescr: String = ""
    var momentDate: Long = 0

    //地址
    var location: MomentLocationBean = MomentLocationBean()

    //点赞
    var isLiked: Int = 0
    /**
     * Explicit JVM names keep these functions from clashing with the isLiked() getter and
     * setLiked() setter that Kotlin generates for the property.
     */
    @JvmName("likedFlag") fun isLiked() = isLiked
    @JvmName("changeLiked") fun setLiked(value: Int) { isLiked = value }
    var likedNum: Int = 0
    var commentNum: Int = 0

    //评论列表
    var comments: MutableList<MomentCommentBean> = mutableListOf()

    //图片列表
    var attachments: MutableList<UploadPhotoBean> = mutableListOf()
    var chatRoomId: String = ""

}
