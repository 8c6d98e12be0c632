/*
 * Declares the app's REST surface as a Retrofit interface. Each method maps one endpoint under
 * /rest, and Retrofit generates the implementation that ApiService holds. The annotations decide
 * how each argument travels: @Field and @FieldMap go in a form body, @Query and @QueryMap go in
 * the URL, @Path is spliced into the path, and @Part and @PartMap become multipart sections. Every
 * reply is decoded into the shared HttpResult envelope around a bean type and handed back as an
 * RxJava Flowable for the caller to subscribe to. Most list calls page by a lastId cursor with a
 * limit that defaults to 20; getMessageList pages by a page number instead.
 */
package com.galbeto.trust.http

import com.galbeto.trust.bean.AccessToken
import com.galbeto.trust.bean.BaseBean
import com.galbeto.trust.bean.BlockMemberBean
import com.galbeto.trust.bean.BooleanEntity
import com.galbeto.trust.bean.CommentResultBean
import com.galbeto.trust.bean.ConnectionBean
import com.galbeto.trust.bean.FaqBean
import com.galbeto.trust.bean.MatchBean
import com.galbeto.trust.bean.MessageListBean
import com.galbeto.trust.bean.MomentBean
import com.galbeto.trust.bean.MomentCommentBean
import com.galbeto.trust.bean.NewCountBean
import com.galbeto.trust.bean.NotificationBean
import com.galbeto.trust.bean.ReportBean
import com.galbeto.trust.bean.UploadPhotoBean
import com.galbeto.trust.bean.UserDetailInfoBean
import com.galbeto.trust.bean.UserEntity
import com.galbeto.trust.bean.VerifyCodeBean
import com.galbeto.trust.db.MessageHistoryBean
import com.galbeto.trust.http.result.HttpResult

import io.reactivex.Flowable

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface Api {

    /**
     * 通过邮箱密码，登录
     */
    @FormUrlEncoded
    @POST("/rest/login")
    fun signIn(@Field("username") email: String, @Field("password") password: String): Flowable<HttpResult<UserEntity>>

    /**
     * Sends twelve form fields, all grouped under the userInfo[...] prefix. None of them is
     * nullable, so every field is always present, with empty strings wherever the caller has
     * nothing. Age travels as a string, while gender, seeking and the three location ids are sent
     * as integers.
     */
    @FormUrlEncoded
    @POST("/rest/register")
    fun signUp(@Field("userInfo[username]") username: String,
               @Field("userInfo[email]") email: String,
               @Field("userInfo[password]") password: String,
               @Field("userInfo[age]") age: String,
               @Field("userInfo[gender]") gender: Int,
               @Field("userInfo[seeking]") seeking: Int,
               @Field("userInfo[countryId]") countryId: Int,
               @Field("userInfo[stateId]") stateId: Int,
               @Field("userInfo[cityId]") cityId: Int,
               @Field("userInfo[attachId]") attachId: String,
               @Field("userInfo[about]") about: String,
               @Field("userInfo[matchAbout]") matchAbout: String
    ): Flowable<HttpResult<UserEntity>>


    /**
     * 获取token
     */
    @FormUrlEncoded
    @POST("/rest/oauth")
    fun getToken(@FieldMap params: Map<String, String>): Flowable<HttpResult<AccessToken>>

    /**
     * 刷新获取token
     */
    @FormUrlEncoded
    @POST("/rest/oauth")
    fun refreshAuth(@FieldMap params: Map<String, String>): Flowable<HttpResult<AccessToken>>


    /**
     * One of four methods that call the same /rest/search endpoint; they differ only in which
     * find[...] filters they send and in the default for searchType. For example,
     * getHotMembers(minAge = 18, maxAge = 30, lastId = "") sends find[gender]=0, find[minAge]=18,
     * find[maxAge]=30, find[countryId]=0, find[stateId]=0, find[cityId]=0, lastId=, limit=20 and
     * searchType=browse.
     */
    @GET("/rest/search")
    fun getHotMembers(@Query("find[gender]") genders: Int = 0,
                      @Query("find[minAge]") minAge: Int,
                      @Query("find[maxAge]") maxAge: Int,
                      @Query("find[countryId]") countryId: Int = 0,
                      @Query("find[stateId]") stateId: Int = 0,
                      @Query("find[cityId]") cityId: Int = 0,
                      @Query("lastId") lastId: String,
                      @Query("limit") limit: Int = 20,
                      @Query("searchType") searchType: String = "browse"): Flowable<HttpResult<MutableList<MatchBean>>>

    /**
     * Filters by coordinates instead of by country, state and city ids. Latitude and longitude are
     * strings that default to empty, so leaving them out still sends find[latitude]= and
     * find[longitude]= with no value.
     */
    @GET("/rest/search")
    fun getLocalMember(@Query("find[gender]") genders: Int = 0,
                       @Query("find[minAge]") minAge: Int,
                       @Query("find[maxAge]") maxAge: Int,
                       @Query("find[latitude]") latitude: String = "",
                       @Query("find[longitude]") longitude: String = "",
                       @Query("lastId") lastId: String,
                       @Query("limit") limit: Int = 20,
                       @Query("searchType") searchType: String = "browse"): Flowable<HttpResult<MutableList<MatchBean>>>

    /**
     * Sends the same query as getHotMembers plus one more filter, find[verified], which defaults
     * to 1. Passing any other int changes only that one parameter.
     */
    @GET("/rest/search")
    fun getTrustMember(@Query("find[gender]") genders: Int = 0,
                       @Query("find[minAge]") minAge: Int,
                       @Query("find[maxAge]") maxAge: Int,
                       @Query("find[countryId]") countryId: Int = 0,
                       @Query("find[stateId]") stateId: Int = 0,
                       @Query("find[cityId]") cityId: Int = 0,
                       @Query("lastId") lastId: String,
                       @Query("limit") limit: Int = 20,
                       @Query("searchType") searchType: String = "browse",
                       @Query("find[verified]") verified: Int = 1): Flowable<HttpResult<MutableList<MatchBean>>>

    /**
     * Uses the same filters as getHotMembers, but searchType defaults to spark rather than browse.
     * The result is a read-only List instead of the MutableList that the other search methods
     * return.
     */
    @GET("/rest/search")
    fun getMatchMembers(@Query("find[gender]") genders: Int = 0,
                        @Query("find[minAge]") minAge: Int,
                        @Query("find[maxAge]") maxAge: Int,
                        @Query("find[countryId]") countryId: Int = 0,
                        @Query("find[stateId]") stateId: Int = 0,
                        @Query("find[cityId]") cityId: Int = 0,
                        @Query("lastId") lastId: String,
                        @Query("limit") limit: Int = 20,
                        @Query("searchType") searchType: String = "spark"): Flowable<HttpResult<List<MatchBean>>>

    /**
     * Unread messages decode into MessageHistoryBean from the db package, the same type
     * getMessageHistory returns, so both responses share one record shape.
     */
    @GET("/rest/unread/message")
    fun getUnreadMessage(): Flowable<HttpResult<List<MessageHistoryBean>>>

    /**
     * 举报
     */
    @FormUrlEncoded
    @POST("/rest/report/user/{userId}")
    fun reportUser(@Path("userId") userId: String,
                   @Field("typeId") typeId: String,
                   @Field("typeName") typeName: String,
                   @Field("content") content: String): Flowable<HttpResult<BooleanEntity>>


    /**
     * Takes no arguments and returns a read-only List rather than a MutableList.
     */
    @GET("/rest/report/types")
    fun getReportList(): Flowable<HttpResult<List<ReportBean>>>

    /**
     * 获取常见问题列表
     */
    @GET("/rest/faqs")
    fun getFaqList(): Flowable<HttpResult<List<FaqBean>>>

    /**
     * 获取屏蔽成员
     */
    @GET("/rest/i/blocked/users")
    fun getBlockMember(@Query("lastId")
                       lastId: String,
                       @Query("limit") limit: Int = 20): Flowable<HttpResult<MutableList<BlockMemberBean>>>

    /**
     * 删除 当前用户记录 该喜欢用户的操作记录
     */
    @DELETE("/rest/like/user/{id}")
    fun deleteLikeUser(@Path("id") id: String): Flowable<HttpResult<BooleanEntity>>

    /**
     * 喜欢 该用户
     */
    @POST("/rest/like/user/{id}")
    fun likeUser(@Path("id") id: String): Flowable<HttpResult<BooleanEntity>>

    /**
     * 不喜欢 该用户
     */
    @POST("/rest/unlike/user/{id}")
    fun dislikeUser(@Path("id") id: String): Flowable<HttpResult<BooleanEntity>>


    /**
     * 屏蔽该用户
     */
    @POST("/rest/block/user/{userId}")
    fun blockUser(@Path("userId") userId: String): Flowable<HttpResult<BooleanEntity>>

    /**
     * 取消屏蔽该用户
     */
    @POST("/rest/unblock/user/{userId}")
    fun unblockUser(@Path("userId") userId: String): Flowable<HttpResult<BooleanEntity>>


    /**
     * 清除通知
     */
    @POST("/rest/check/notification")
    @FormUrlEncoded
    fun clearNotification(@Field("noticeId") noticeId: String): Flowable<HttpResult<BaseBean>>


    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("/rest/reset/password")
    fun resetPassword(@Field("key") key: String,
                      @Field("code") code: String,
                      @Field("password") password: String): Flowable<HttpResult<BaseBean>>


    /**
     * 根据邮箱获取重置密码code
     */
    @FormUrlEncoded
    @POST("/rest/forget/password")
    fun getResetCode(@Field("email") email: String): Flowable<HttpResult<VerifyCodeBean>>


    /**
     * 删除账号
     */
    @FormUrlEncoded
    @POST("/rest/delete")
    fun deleteAccount(@Field("reason") reason: String,
                      @Field("password") password: String): Flowable<HttpResult<BaseBean>>


    /**
     * 获取喜欢我的人列表
     */
    @GET("/rest/liked/me/users")
    fun getLikeMeList(@Query("lastId") lastId: String,
                      @Query("limit") limit: Int = 20): Flowable<HttpResult<MutableList<ConnectionBean>>>


    /**
     * 获取我喜欢的人列表
     */
    @GET("/rest/i/liked/users")
    fun getMyLikeList(@Query("lastId") lastId: String,
                      @Query("limit") limit: Int = 20): Flowable<HttpResult<MutableList<ConnectionBean>>>


    /**
     * 获取访客列表
     */
    @GET("/rest/viewed/me/users")
    fun getVisitorList(@Query("lastId") lastId: String,
                       @Query("limit") limit: Int = 20): Flowable<HttpResult<MutableList<ConnectionBean>>>


    @FormUrlEncoded
    @POST("/rest/verify/email")
    fun verifyEmail(@Field("number") number: String,
                    @Field("key") key: String): Flowable<HttpResult<BaseBean>>


    @FormUrlEncoded
    @POST("/rest/verify/email")
    fun verifyPhoneNumber(@Field("number") number: String,
                          @Field("key") key: String): Flowable<HttpResult<BaseBean>>


    /**
     * All three strings are required and are posted together as form fields in one body. The reply
     * is decoded only as the BaseBean envelope.
     */
    @FormUrlEncoded
    @POST("/rest/validate/purchase")
    fun checkPayment(@Field("packageName") packageName: String,
                     @Field("productId") productId: String,
                     @Field("purchaseToken") purchaseToken: String): Flowable<HttpResult<BaseBean>>


    /**
     * Pages by cursor: lastId is sent exactly as given, so an empty string goes out as lastId=
     * with no value. The limit defaults to 20.
     */
    @GET("/rest/notifications")
    fun getNotifications(@Query("lastId") lastId: String, @Query("limit") limit: Int = 20): Flowable<HttpResult<MutableList<NotificationBean>>>

    /**
     * 获取新通知数量
     */
    @GET("/rest/new/notifications")
    fun getNewCount(): Flowable<HttpResult<NewCountBean>>

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("/rest/change/password")
    fun changePassword(@Field("oldpassword") oldpassword: String,
                       @Field("newpassword") newpassword: String): Flowable<HttpResult<BaseBean>>

    /**
     * 修改用户名称
     */
    @FormUrlEncoded
    @POST("/rest/change/username")
    fun changeUsername(@Field("username") username: String): Flowable<HttpResult<BaseBean>>


    /**
     * 获取当前消息列表
     */
    @GET("/rest/chat/list")
    fun getMessageList(@Query("page") page: Int, @Query("limit") limit: Int = 20): Flowable<HttpResult<MutableList<MessageListBean>>>


    /**
     * get历史消息列表
     * @param profId 配對用戶 ID
     * @param messageId 訊息實體 ID
     */
    @GET("/rest/chat/history")
    fun getMessageHistory(@Query("chatRoomId") chatRoomId: String,
                          @Query(HistoryMessagesParamsKey.TYPE_PROF_ID) profId: String,
                          @Query(HistoryMessagesParamsKey.TYPE_MESSAGE_ID) messageId: String,
                          @Query(HistoryMessagesParamsKey.TYPE_NEW) isNew: String,
                          @Query("limit") limit: Int = 20)
            : Flowable<HttpResult<List<MessageHistoryBean>>>

    /**
     * 获取用户详情信息
     */
    @GET("/rest/profile/{userId}")
    fun getProfileInfo(@Path("userId") userId: String): Flowable<HttpResult<UserDetailInfoBean>>

    /**
     * 获取邮箱验证码
     * @param email
     */
    @GET("/rest/email/verify/code")
    fun getVerifyEmailCode(@Query("email") email: String): Flowable<HttpResult<VerifyCodeBean>>

    /**
     * The phone number and the country code go as two separate query parameters, so both appear in
     * the request URL rather than in a body.
     */
    @GET("/rest/phone/verify/code")
    fun getVerifyPhoneCode(@Query("phone") phone: String,
                           @Query("countryCode") countryCode: String): Flowable<HttpResult<VerifyCodeBean>>

    /**
     * 检测邮箱
     */
    @GET("/rest/check/email")
    fun checkEmail(@Query("email") email: String): Flowable<HttpResult<BooleanEntity>>

    /**
     * Has the same shape as checkEmail: one query parameter and a BooleanEntity reply.
     */
    @GET("/rest/check/username")
    fun checkUsername(@Query("username") username: String): Flowable<HttpResult<BooleanEntity>>


    /**
     * 提交个人信息
     */
    @FormUrlEncoded
    @POST("/rest/profile/me")
    fun updateProfile(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<BaseBean>>

    /**
     * 上传视频
     */
    @Multipart
    @POST("/rest/upload/video")
    fun uploadVideo(@Part partList: List<MultipartBody.Part>):
            Flowable<HttpResult<BaseBean>>


    @POST("/rest/notification/message/{status}")
    fun setNotification(@Path("status") status: String): Flowable<HttpResult<BaseBean>>


    /**
     * 删除照片墙指定id 的照片
     */
    @DELETE("/rest/photo/{photoId}")
    fun deletePhoto(@Path("photoId") id: String): Flowable<HttpResult<BooleanEntity>>


    /**
     * 清除新消息提示
     */
    @DELETE("/rest/new/{type}/{id}")
    fun deleteNewPoint(@Path("type") type: String,
                       @Path("id") id: String): Flowable<HttpResult<BaseBean>>


    /**
     * 获取经验列表
     */
    @GET("/rest/moment/list")
    fun getMomentList(@Query("type") type: String = "",
                      @Query("profId") profId: String = "",
                      @Query("gender") gender: Int = 0,
                      @Query("lastId") lastId: String,
                      @Query("limit") limit: Int = 20): Flowable<HttpResult<MutableList<MomentBean>>>


    /**
     * 获取新鲜事详情
     */
    @GET("/rest/moment/{momentId}")
    fun getMomentDetail(@Path("momentId") momentId: String = ""): Flowable<HttpResult<MomentBean>>

    /**
     * 获取 新鲜事评论列表
     */
    @GET("/rest/moment/comments")
    fun getMomentCommentsList(@Query("momentId") momentId: String = "",
                              @Query("lastId") lastId: String,
                              @Query("limit") limit: Int = 20): Flowable<HttpResult<List<MomentCommentBean>>>


    /**
     * 删除新鲜事
     */
    @DELETE("/rest/moment/{momentId}")
    fun deleteMoment(@Path("momentId") momentId: String): Flowable<HttpResult<BooleanEntity>>

    /**
     * 上传照片墙
     */
    @Multipart
    @POST("/rest/upload/photo")
    fun uploadPicture(@Part partList: List<MultipartBody.Part>): Flowable<HttpResult<List<UploadPhotoBean>>>

    /**
     * 上传附件
     */
    @Multipart
    @POST("/rest/upload/attachment")
    fun uploadAttachment(@Part partList: List<MultipartBody.Part>):
            Flowable<HttpResult<UploadPhotoBean>>


    /**
     * 创建经验贴
     */
    @Multipart
    @POST("/rest/upload/moment")
    fun addMoment(@Part partList: List<MultipartBody.Part>,
                  @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>):
            Flowable<HttpResult<BaseBean>>


    /**
     * 点赞新鲜事
     */
    @PUT("/rest/like/moment/{momentId}")
    fun likeMoment(@Path("momentId") momentId: String): Flowable<HttpResult<BooleanEntity>>


    /**
     * 取消点赞新鲜事
     */
    @DELETE("/rest/like/moment/{momentId}")
    fun unlikeMoment(@Path("momentId") momentId: String): Flowable<HttpResult<BooleanEntity>>


    /**
     * 评论经验帖
     */
    @FormUrlEncoded
    @POST("/rest/comment/moment")
    fun commentMoment(@Field("momentId") momentId: String,
                      @Field("content") content: String): Flowable<HttpResult<CommentResultBean>>


    /**
     * 编辑配對描述
     */
    @PUT("/rest/profile/match/about")
    fun updateAboutMatch(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<BaseBean>>

    /**
     * 编辑自我描述
     */
    @PUT("/rest/profile/about")
    fun updateAbout(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<BaseBean>>


}
