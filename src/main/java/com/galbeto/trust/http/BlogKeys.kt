/*
 * Holds bracketed form-field names for blog posts, blog settings, a user filter and blog comments.
 * Being internal, they are visible only inside this module.
 */
package com.galbeto.trust.http

internal object BlogKeys {
    const val BLOG_ATTACH_ID = "blog[attachId]"
    const val BLOG_TITLE = "blog[title]"
    const val BLOG_CONTENT = "blog[content]"
    const val BLOG_ID = "blog[blogId]"

    const val BLOG_HASH_TAG_ID = "blog[hashtagId]"
    const val BLOG_VIDEO_URL = "blog[youtubeUrl]"

    const val BLOG_SETTING_NAME = "setting[name]"
    const val BLOG_SETTING_DESCRIPTION = "setting[description]"

    /**
     * Uses the find[...] prefix, the same one the search queries in Api use.
     */
    const val USER_ID = "find[userId]"

    const val COMMENT_BLOG_ID = "comment[blogId]"
    const val COMMENT_BLOG_CONTENT = "comment[content]"
    const val COMMENT_PARENT_ID = "comment[parentId]"
}
