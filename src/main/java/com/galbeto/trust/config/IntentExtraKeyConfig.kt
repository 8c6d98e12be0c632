package com.galbeto.trust.config

/**
 * Names of the Intent extras the screens pass to each other. Each value must stay distinct, or two
 * extras would overwrite each other in one Intent.
 */
object IntentExtraKeyConfig {

    // String: id of the user whose profile is shown
    const val EXTRA_USER_PROFILE_ID = "extra_user_profile_id"

    // Serializable UserDetailInfoBean of the signed-in user
    const val EXTRA_USER_PROFILE_DETAIL = "extra_user_profile_detail"

    // String: id of the moment to show
    const val EXTRA_MOMENT_DETAIL_ID = "extra_moment_detail_id"

    /**
     * WebViewActivity's page: a URL, or one of the two page keys below, which it swaps for the
     * fixed page and title.
     */
    const val EXTRA_TARGET_PAGE = "extra_target_page"
    const val EXTRA_SETTINGS_TERM_OF_USE = "extra_settings_term_of_use"
    const val EXTRA_SETTINGS_PRIVACY_POLICY = "extra_settings_privacy_policy"

    // The chat partner for MessageActivity
    const val INTENT_CHAT_USER_ID = "intent_chat_user_id"
    const val INTENT_CHAT_CHAT_USER_NAME = "intent_chat_chat_user_name"
    const val INTENT_CHAT_CHAT_AVATAR_URL = "intent_chat_chat_avatar_url"
    const val INTENT_CHAT_ROOM_ID = "intent_chat_room_id"

    // Int flags, 1 when set: the signed-in user likes the partner, the partner likes the user
    const val INTENT_CHAT_CHAT_I_LIKE = "intent_chat_chat_i_like"
    const val INTENT_CHAT_CHAT_LIKE_ME = "intent_chat_chat_like_me"
}
