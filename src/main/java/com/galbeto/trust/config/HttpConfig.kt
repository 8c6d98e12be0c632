package com.galbeto.trust.config

/**
 * Where the REST API lives and how this app identifies itself to it.
 */
object HttpConfig {

    /**
     * Scheme, host and port of the API, set with the JVM system property "trust.base.url"
     * (default http://localhost:8080). Api paths start with "/", so any path here would be dropped
     * by Retrofit anyway. A trailing slash is cut off: TokenInterceptor tells token calls apart by
     * BASE_URL + "/rest/oauth", and Retrofit reads a bare host as its root "/".
     */
    val BASE_URL: String = System.getProperty("trust.base.url", "http://localhost:8080").trimEnd('/')

    /**
     * The chat WebSocket, set with the JVM system property "trust.socket.url" (default
     * ws://localhost:8081/chat).
     */
    val SOCKET_URL: String = System.getProperty("trust.socket.url", "ws://localhost:8081/chat")

    /**
     * The app's id; the ApiHelper authenticator sends it as the user name and SignatureUtil signs
     * with it.
     */
    const val APP_ID = "trust-android"

    /**
     * Shared with the server only: it goes into signatures and the authenticator password, never
     * on the wire itself.
     */
    const val APP_SECRET = "df574acb6fb483aa8b94a59f12c513c4"
}
