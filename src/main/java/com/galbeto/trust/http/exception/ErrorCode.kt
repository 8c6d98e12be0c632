package com.galbeto.trust.http.exception

import com.galbeto.trust.R
import com.galbeto.trust.extend.string

/**
* error code
*/
enum class ErrorCode(val code: Int, var message: String) {

    // service is unavailable.
    ERROR_UPLOAD_SAME_PHOTO(30001034, "Service is unavailable."),
    // Account Suspended.
    ERROR_ACCOUNT_SUSPENDED(30001055, "Account Suspended."),
    // Authorization expired.
    ERROR_AUTHORIZATION_EXPIRED(10021, "Authorization expired."),
    // Token is invalid.
    ERROR_TOKEN_INVALID(10011, "Token is invalid."),
    // Fail to verify signature.
    ERROR_FAIL_VERIFY_SIGNATURE(2000114, "Fail to verify signature."),
    // Signature is invalid.
    ERROR_SIGNATURE_INVALID(2000115, "Signature is invalid."),
    // Fail to refresh a token.
    ERROR_REFRESH_TOKEN(2000116, "Fail to refresh token."),

    // User is invalid.
    ERROR_INVALID_USER(30001007, "User is invalid."),
    // Token is invalid.
    ERROR_INVALID_TOKEN(30001014, "Token is invalid."),
    // Need to use twoFactorCode verify.
    ERROR_NEED_VERIFY_TWO_FACTOR_CODE(30001052, "Need to use twoFactorCode verify."),
    // NEED to use reCAPTCHA verify not a robot in login area.
    ERROR_NEED_VERIFY_RECAPTCHA(30001051, "Need to use reCAPTCHA verify not a robot in login area."),
    // User is inactive.
    ERROR_USER_INACTIVE(30001021, "User is inactive."),
    // User is hidden.
    ERROR_USER_HIDDEN(30001024, "This profile is hidden. Please try again later."),
    // Unavailable user.
    ERROR_UNAVAILABLE_USER(30001035, "This user is unavailable at this time."),
    // Blocked each other
    ERROR_YOU_BLOCKED(30001032, "You have blocked the user."),
    /**
     * Chat calls use their own block codes (30003004 and 30003006); a check against this code or
     * ERROR_YOU_BLOCKED does not catch them.
     */
    ERROR_BLOCKED_YOU(30001033, "The user has blocked you."),

    ERROR_USER_IS_NOT_RIGHT_COUNTRY(30001063, "User is not from given country"),

    ERROR_PASSWORD_EXPIRED(30001094, "Your password has expired and you are required to reset it."),

    /**
     * Codes 30003xxx come from chat calls. parseError matches exact codes only, never ranges.
     */
    ERROR_IM_PARAM(30003002, "Input parameters error."),
    ERROR_IM_CALL_METHOD(30003003, "Error while initiating the business function."),
    ERROR_IM_HAD_BEEN_BLOCKED_BY_OTHER(30003004, "You had been blocked by the user."),
    ERROR_IM_NO_DEVICE(30003005, "No device end point arn."),
    ERROR_IM_YOU_BLOCKED(30003006, "You had blocked the user."),
    ERROR_IM_CAN_NOT_RECALL(30003007, "Can not unsend the message."),
    ERROR_IM_INVALID_CHAT_ROOM(30003008, "ChatRoom is invalid."),
    ERROR_IM_SYSTEM_BUSY(30003009, "The system is busy at this time. Please wait for a moment and try again."),
    ERROR_IM_CAN_NOT_SEND(30003010, "You can not send message."),
    // The bolt message has already been read or time out.
    ERROR_IM_BOLT_HAS_BEEN_READ(30003017, "This bolt message has been time out."),

    ERROR_VERIFY_ANDROID_PAYMENT_REPEATED(30005027, "Repeated request!"),
    ERROR_ALREADY_HAS_ACTIVE_SUBSCRIPTION(30005018, "Failed to upgrade. Your current Google account already has an active subscription!"),

    /**
     * Negative codes are local: Throwable.error maps parse and IO failures onto them. The text is
     * resolved once, when the enum is first loaded, so it keeps the locale of that moment.
     */
    ERROR_PARSE(-101, string(R.string.net_error)),//json转json解析异常
    ERROR_IO_FAILED(-102, string(R.string.net_error)),// 通信异常(代码异常)
    UNKNOWN(-103, string(R.string.net_error)),

    /**
     * Result.next compares against 200, so a body with any other code counts as a failure.
     */
    SUCCESS(200, "success");// 通信成功

    override fun toString(): String {
        return "[$code:$message]"
    }

    companion object {

        /**
         * Linear scan where the first constant with a matching code wins. The message argument is
         * not used, and any unlisted code, 0 included, gives UNKNOWN.
         */
        fun parseError(code: Int, message: String): ErrorCode {
            values().forEach {
                if (it.code == code) {
                    return it
                }
            }
            return UNKNOWN
        }

        fun handleCode(code: Int, message: String?): Boolean {
            return false
        }

    }
}
