/*
 * Wraps another request body to report upload progress. Content type and length are passed through
 * unchanged. writeTo sends the body's bytes through a counting sink, which calls progress with the
 * bytes written so far and the total length after each write reaches the underlying sink.
 */
package com.galbeto.trust.http.request

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer

class RequestProgressBody(
    private val requestBody: RequestBody,
    val progress: ((current: Long, total: Long) -> Unit)? = null
) : RequestBody() {
    /**
     * Set by each writeTo call to the buffered, counting sink that the wrapped body writes into.
     */
    private var bufferedSink: BufferedSink? = null

    override fun contentType(): MediaType? {
        return requestBody.contentType()
    }

    override fun writeTo(sink: BufferedSink) {
        // Built anew for each call's sink, so a second write (a retry) goes to that sink and
        // counts its bytes from 0.
        bufferedSink = getSink(sink).buffer()
        requestBody.writeTo(bufferedSink!!)
        // Flushing pushes any bytes still held in the buffer through the counting sink, so their
        // progress is reported before writeTo returns.
        bufferedSink?.flush()
    }

    override fun contentLength(): Long {
        return requestBody.contentLength()
    }

    private fun getSink(sink: Sink): Sink {
        return object : ForwardingSink(sink) {
            var bytesWritten = 0L
            var contentLength: Long = 0

            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                // The length is looked up on the first write. An unknown length of -1 is kept as
                // it is, so total can be -1.
                if (contentLength == 0L) {
                    contentLength = this@RequestProgressBody.contentLength()
                }
                bytesWritten += byteCount
                // Called after the bytes are passed on. For example, writes of 6000 and then 4000
                // bytes of a 10000-byte body report (6000, 10000) and then (10000, 10000).
                progress?.invoke(bytesWritten, contentLength)
            }
        }
    }
}
