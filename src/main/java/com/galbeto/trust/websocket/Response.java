package com.galbeto.trust.websocket;

/**
 * One frame received over the chat WebSocket: the raw text and the bean it was parsed into.
 */
public interface Response<T> {

    String getResponseText();

    void setResponseText(String responseText);

    T getResponseEntity();

    void setResponseEntity(T responseEntity);
}
