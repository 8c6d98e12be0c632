package com.galbeto.trust.http

/**
 * Each value is the literal string sent for a privacy type, so changing one changes what the
 * request carries, not only the local name.
 */
object ProfilePrivacy {
    // hidden all.
    const val TYPE_HIDDEN_ALL = "hidden_all"

    // hidden login
    const val TYPE_HIDDEN_LOGIN = "hidden_login"

    // hidden online
    const val TYPE_HIDDEN_ONLINE = "hidden_online"

    // hidden view
    const val TYPE_HIDDEN_VIEW = "hidden_view"

    // hidden current location
    const val TYPE_HIDDEN_CURRENT_LOCATION = "hidden_current_location"

    // hidden except same disability
    const val TYPE_HIDDEN_EXCEPT_SAME_DISABILITY = "hidden_except_same_disability"

    // hidden except I liked
    const val TYPE_HIDDEN_EXCEPT_LIKED = "hidden_except_liked"

    // hidden Gender
    const val TYPE_HIDDEN_GENDER = "hidden_gender"

    const val TYPE_HIDDEN_ACTIVITY = "hidden_activity"
}
