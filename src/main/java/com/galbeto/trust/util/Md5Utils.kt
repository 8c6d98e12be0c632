package com.galbeto.trust.util

import java.nio.charset.Charset
import java.security.MessageDigest

/**
 * MD5 摘要
 */
object Md5Utils {

    /**
     * MD5 of text encoded with the named charset (e.g. "utf8"), as 32 lowercase hex digits.
     */
    @JvmStatic
    fun md5(text: String, charsetName: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charset.forName(charsetName)))
        val builder = StringBuilder(digest.size * 2)
        for (b in digest) {
            val value = b.toInt() and 0xff
            if (value < 0x10) {
                builder.append('0')
            }
            builder.append(Integer.toHexString(value))
        }
        return builder.toString()
    }
}
