package com.galbeto.trust.websocket;

/**
 * A frame that could not be sent: the text that was to go out and why it did not.
 */
public class ErrorResponse {

    /**
     * Not connected: the socket was closed or never opened.
     */
    public static final int ERROR_NO_CONNECT = 1;
    /**
     * The socket refused the frame (closing, or its outgoing queue is full).
     */
    public static final int ERROR_SEND_FAILED = 2;

    private final int errorCode;
    private final String requestText;

    public ErrorResponse(int errorCode, String requestText) {
        this.errorCode = errorCode;
        this.requestText = requestText;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getRequestText() {
        return requestText;
    }
}
