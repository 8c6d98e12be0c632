/*
 * Wraps an integer error code, a message and an optional payload in an unchecked exception.
 */
package com.galbeto.trust.http.exception

/**
 * exception
 */
class ApiException(var code: Int, message: String, var data: Any? = null) : RuntimeException(message) {
    override fun toString(): String {
        return "ApiException(code=$code, message=$message)"
    }
}
