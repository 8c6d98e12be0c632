/*
 * Wraps a UserDetailInfoBean, freshly constructed when none is passed in.
 */
package com.galbeto.trust.event

import com.galbeto.trust.bean.UserDetailInfoBean

data class UpdateUserInfoEvent(var detailInfoBean: UserDetailInfoBean = UserDetailInfoBean())
