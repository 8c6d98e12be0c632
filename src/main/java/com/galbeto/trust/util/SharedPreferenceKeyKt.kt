/*
 * Declares compile-time string key constants, reachable from Java as static fields of
 * SharedPreferenceKeyKt.
 */
@file:JvmName("SharedPreferenceKeyKt")

package com.galbeto.trust.util

const val KEY_USER_ID_SAVE = "(user_id)"

const val KEY_LAST_LOGIN_EMAIL = "key_last_login_email"

const val KEY_FIRE_BASE_TOKEN = "KEY_FIRE_BASE_TOKEN"

const val KEY_MOMENT_FILTER = "KEY_MOMENT_FILTER"

const val KEY_MATCH_FILTER = "KEY_MATCH_FILTER"
