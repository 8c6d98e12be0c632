/*
 * Six lowercase string values; as const val, each is inlined into its callers at compile time.
 */
package com.galbeto.trust.http

object PrivateAlbumParams {
    const val NOT_SEE = "notsee"
    const val NOT_SHARE = "notshare"
    const val SHARE = "share"
    const val REQUEST = "request"
    const val ACCEPT = "accept"
    const val REJECT = "reject"
}
