/*
 * Same shape as UpdateUserInfoEvent: one UserDetailInfoBean, newly built by default.
 */
package com.galbeto.trust.event

import com.galbeto.trust.bean.UserDetailInfoBean

data class UpdateUsernameEvent(var detailInfoBean: UserDetailInfoBean = UserDetailInfoBean())
