/*
 * Names the form fields of a sign-up request, each written in the user[...] bracket form; the
 * values are filled in wherever the request is built.
 */
package com.galbeto.trust.http

/**
 * sign up about key
 */
object SignUpKey {
    const val EMAIL = "user[email]"
    const val PASSWORD = "user[password]"
    const val USERNAME = "user[username]"
    const val FACEBOOK = "user[facebook]"
    const val GOOGLE = "user[googleUid]"
    const val GENDER = "user[gender]"
    const val BIRTHDAY = "user[birthday]"
    const val HEADLINE = "user[headline]"
    const val MATCH_GENDER = "user[matchGender]"
    const val COUNTRY = "user[country]"
    const val STATE = "user[state]"
    const val CITY = "user[city]"
    /**
     * LivingWith names the disability field, the same string as UpdateProfileParamsKey.LivingWith.
     */
    const val LivingWith = "user[disability]"
    const val MATCH_AGE_MAX = "user[matchAgeMax]"
    const val MATCH_AGE_MIN = "user[matchAgeMin]"
    const val INCOME = "user[income]"

    const val userTid = "user[tid]"
    const val userAfJson = "user[afJson]"
    const val AVATAR = "user[avatar]"
}
