/*
 * Produces MD5 request signatures as lowercase hex strings. generateTokenSign hashes the
 * timestamp, APP_ID and APP_SECRET joined in that order. generateCustomSign hashes only the
 * timestamp followed by APP_ID.
 */
package com.ralrofen.common.net

import com.galbeto.trust.config.HttpConfig
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * HTTP请求签名工具类
 */
object SignatureUtil {

    @Throws(NoSuchAlgorithmException::class)
    fun generateTokenSign(timeStamp: Long): String {
        val buffer = StringBuffer()
        MessageDigest.getInstance("MD5").apply {
            this.digest("${timeStamp}${HttpConfig.APP_ID}${HttpConfig.APP_SECRET}".toByteArray())
                .forEach {
                    // Masking with 0xFF maps a signed byte into 0..255, so -1 gives "ff" rather
                    // than "ffffffff". Single-digit results get a leading zero, so each byte adds
                    // two characters and the 16-byte digest yields 32.
                    val hex = Integer.toHexString(0xFF and it.toInt())
                    buffer.append(if (hex.length < 2) "0$hex" else hex)
                }
        }
        return buffer.toString()
    }

    fun generateCustomSign(timeStamp: Long): String {
        val buffer = StringBuffer()
        MessageDigest.getInstance("MD5").apply {
            this.digest("${timeStamp}${HttpConfig.APP_ID}".toByteArray())
                .forEach {
                    val hex = Integer.toHexString(0xFF and it.toInt())
                    buffer.append(if (hex.length < 2) "0$hex" else hex)
                }
        }
        return buffer.toString()
    }

}
