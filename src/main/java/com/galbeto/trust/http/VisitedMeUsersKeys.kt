package com.galbeto.trust.http

/**
 * visited me users params keys.
 */
object VisitedMeUsersKeys {
    // search visited users params key.
    const val SORT_VISITEDCNT = "visitedCnt"
}
