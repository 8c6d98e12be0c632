/*
 * Names the form fields of profile update requests, all in the user[...] bracket form. Some
 * strings, such as user[gender], user[birthday], user[email] and user[matchAgeMin], are identical
 * to keys in SignUpKey, so both objects name the same field, and renaming one needs the same
 * change in the other to keep them aligned. The match keys describe the partner a user is looking
 * for rather than the user, and each Max/Min pair bounds a range.
 */
package com.galbeto.trust.http

object UpdateProfileParamsKey {
    const val WEIGHT = "user[weight]"
    const val HEIGHT = "user[height]"
    const val GENDER = "user[gender]"
    const val MUSIC = "user[favoriteMusic]"
    const val PERSONALITY = "user[personality]"
    const val HAIR = "user[hair]"
    const val EYES = "user[eyes]"
    const val PET = "user[pet]"
    const val MARITAL = "user[marital]"
    const val HAVE_CHILDREN = "user[haveChildren]"
    const val WANT_CHILDREN = "user[wantChildren]"
    const val ETHNICITY = "user[ethnicity]"
    const val EDUCATION = "user[education]"
    const val SCHOOL = "user[school]"
    const val OCCUPATION = "user[occupation]"
    const val OCCUPATION_DETAIL = "user[occupationDetail]"
    const val INCOME = "user[income]"
    const val NET_WORTH = "user[netWorth]"
    const val SMOKE = "user[smoke]"
    const val DRINK = "user[drink]"
    const val LANGUAGE = "user[language]"
    const val RELIGION = "user[religion]"
    const val POLITICAL_BELIEF = "user[politicalBelief]"
    const val SIGN = "user[sign]"
    /**
     * Location goes by id here (cityId, countryId, stateId), whereas SignUpKey sends
     * user[country], user[state] and user[city].
     */
    const val CITY_ID = "user[cityId]"
    const val COUNTRY_ID = "user[countryId]"
    const val STATE_ID = "user[stateId]"
    const val BIRTHDAY = "user[birthday]"
    const val BODY = "user[body]"
    const val HOBBY = "user[hobby]"
    const val HEADLINE = "user[headline]"
    const val EMAIL = "user[email]"
    const val PASSWORD = "user[password]"
    const val USERNAME = "user[username]"
    /**
     * LivingWith names the disability field; MATCH_LIVING_WITH is the matching partner-preference
     * field.
     */
    const val LivingWith = "user[disability]"

    const val MATCH_GENDER = "user[matchGender]"
    const val MATCH_COUNTRY_ID = "user[matchCountryId]"
    const val MATCH_CITY_ID = "user[matchCityId]"
    const val MATCH_AGE_MAX = "user[matchAgeMax]"
    const val MATCH_AGE_MIN = "user[matchAgeMin]"
    const val MATCH_RELATIONSHIP = "user[matchRelationship]"
    const val MATCH_HEIGHT_MAX = "user[matchHeightMax]"
    const val MATCH_HEIGHT_MIN = "user[matchHeightMin]"
    const val MATCH_LIVING_WITH = "user[matchDisability]"
    const val MATCH_STATE_ID = "user[matchStateId]"
    const val MATCH_ABOUT = "user[matchAbout]"

    const val RELATION = "user[relation]"
    const val ABOUT = "user[about]"
    const val AGREE_GUIDELINE = "user[agreeGuidelines]"

    const val LEARNED_EXPERIENCE = "user[learnedFromExperience]"

    const val RELATIONSHIP_HISTORY = "user[relationshipHistory]"
    const val POSITIVE_SINCE = "user[positiveSince]"
    const val MATCH_DISTANCE = "user[matchDistance]"
    const val GOT_PRIDE_BADGE = "user[gotPrideBadge]"
    const val LAST_PRIDE_BADGE_POPUP_TIME = "user[lastPrideBadgePopupTime]"
    const val VIDEO_ID = "user[videoId]"
}
