// Stand-in for the app's backend (result codes): the envelope codes it answers with. Those the app knows are the
// values of its http/exception/ErrorCode.kt; the 4xx ones are this stand-in's own for plain input errors, which the
// app only shows as the message.
package com.galbeto.trust.backend;

final class Codes {
    private Codes() {
    }

    static final int SUCCESS = 200;

    // This stand-in's own: bad or missing input, refused (wrong password, not yours), not found, already taken.
    static final int BAD_REQUEST = 400;
    static final int FORBIDDEN = 403;
    static final int NOT_FOUND = 404;
    static final int CONFLICT = 409;

    // Tokens and signatures (ErrorCode.kt); TokenInterceptor refreshes the token on TOKEN_INVALID only.
    static final int TOKEN_INVALID = 10011;
    static final int FAIL_VERIFY_SIGNATURE = 2000114;
    static final int SIGNATURE_INVALID = 2000115;
    static final int REFRESH_TOKEN = 2000116;
    /** A token of no signed-in member on a call that needs one. */
    static final int INVALID_TOKEN = 30001014;

    // Members (ErrorCode.kt).
    static final int UPLOAD_SAME_PHOTO = 30001034;
    static final int UNAVAILABLE_USER = 30001035;
    static final int YOU_BLOCKED = 30001032;
    static final int BLOCKED_YOU = 30001033;

    // Chat (ErrorCode.kt), sent in "error" frames of the WebSocket and by the chat calls.
    static final int IM_PARAM = 30003002;
    static final int IM_HAD_BEEN_BLOCKED_BY_OTHER = 30003004;
    static final int IM_YOU_BLOCKED = 30003006;
    static final int IM_INVALID_CHAT_ROOM = 30003008;
    static final int IM_CAN_NOT_SEND = 30003010;

    // Purchases (ErrorCode.kt).
    static final int PAYMENT_REPEATED = 30005027;
    static final int ALREADY_HAS_ACTIVE_SUBSCRIPTION = 30005018;
}
