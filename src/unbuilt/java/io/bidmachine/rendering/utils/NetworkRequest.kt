/*
 * Runs a single GET request and reports the outcome to an optional listener. RequestTask.run
 * builds the URL from the base url and params, then opens a connection through openConnection,
 * which follows redirects by hand. The final response code decides the result: 200 goes through
 * the parser's readBody if a parser is set, 204 succeeds with null, and any other code becomes an
 * AdError. Exceptions at any step also become an AdError, and the connection is closed in every
 * case.
 */
package io.bidmachine.rendering.utils

import android.text.TextUtils
import com.safedk.android.internal.partials.BidMachineNetworkBridge
import io.bidmachine.rendering.utils.taskmanager.Task
import io.bidmachine.util.AdError
import io.bidmachine.util.ContextUtils
import io.bidmachine.util.network.ConnectionUtils
import io.bidmachine.util.network.UrlParser
import io.bidmachine.util.taskmanager.TaskManager
import io.bidmachine.util.taskmanager.coroutine.CoroutineTaskDispatcher
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets

/**
 * The same headers are applied to the first request and to every redirect hop; with a null
 * listener, results are silently dropped.
 */
internal class NetworkRequest<ResponseType> constructor(
    private val url: String,
    private val headers: HashMap<String, String>,
    private val params: HashMap<String, String>,
    private val responseParser: ResponseParser<ResponseType>?,
    private val listener: ResponseCallback<ResponseType>?
) {

    var taskManager: TaskManager? = null
    var requestTask: RequestTask? = null

    /**
     * Follows 301, 302, 303, 305, 307 and 308 by calling itself with the Location URL; otherwise
     * it returns the open connection, redirect or not.
     */
    @Throws(IOException::class)
    private fun openConnection(preparedUrl: String): HttpURLConnection {
        val javaUrl: URL = URL(preparedUrl)
        var connection: HttpURLConnection? = null
        try {
            connection = javaUrl.openConnection() as HttpURLConnection
            // Automatic redirects are off so the code below handles each hop and reapplies the
            // headers.
            connection.instanceFollowRedirects = false
            connection.useCaches = false
            connection.requestMethod = "GET"
            for ((name, value) in headers) {
                connection.setRequestProperty(name, value)
            }
            // Reading the response code is what sends the request.
            val responseCode: Int = BidMachineNetworkBridge.httpUrlConnectionGetResponseCode(connection)
            when (responseCode) {
                HttpURLConnection.HTTP_MOVED_PERM,
                HttpURLConnection.HTTP_MOVED_TEMP,
                HttpURLConnection.HTTP_SEE_OTHER,
                HttpURLConnection.HTTP_USE_PROXY,
                307,
                308 -> {
                    val newUrl: String? = connection.getHeaderField("Location")
                    // A missing or invalid Location falls through and returns the 3xx connection
                    // itself, so run reports it as an error, e.g. "Server response code - 302
                    // Found".
                    if (!TextUtils.isEmpty(newUrl) && ContextUtils.isValidUrl(newUrl!!)) {
                        // The hop's connection is closed before recursing, so only the final
                        // connection stays open.
                        ConnectionUtils.close(connection)
                        return openConnection(newUrl)
                    }
                }
            }
            return connection
        } catch (throwable: Throwable) {
            // The caller never receives the connection on failure, so it is closed here before
            // rethrowing.
            ConnectionUtils.close(connection)
            throw throwable
        }
    }

    fun notifyError(error: AdError) {
        listener?.onError(error)
    }

    private fun notifySuccess(data: String?) {
        listener?.onSuccess(data)
    }


    /**
     * onSuccess gets the body text, or null for a 204 or when no parser is set.
     */
    interface ResponseCallback<ResponseType> {
        fun onSuccess(result: String?)

        fun onError(error: AdError)
    }

    interface ResponseParser<ResponseType> {

    }

    abstract class BaseResponseParser<T> : ResponseParser<T> {

        /**
         * Reads the whole body into memory in 1024-byte chunks and decodes it as UTF-8; for
         * example, 2500 bytes arrive as reads of 1024, 1024 and 452. Close failures in finally are
         * swallowed, so they never hide the result or an earlier exception.
         */
        @Throws(IOException::class)
        fun readBody(connection: HttpURLConnection): String? {
            val closeable: InputStream = BidMachineNetworkBridge.urlConnectionGetInputStream(connection)
            var stream: ByteArrayOutputStream? = null
            try {
                stream = ByteArrayOutputStream()
                var len: Int
                val buffer: ByteArray = ByteArray(1024)
                while (closeable.read(buffer).also { len = it } > 0) {
                    stream.write(buffer, 0, len)
                }
                return String(stream.toByteArray(), StandardCharsets.UTF_8)
            } finally {
                // Flush and close both streams, ignoring failures
                try {
                    stream?.flush()
                } catch (ignored: Throwable) {
                }
                try {
                    stream?.close()
                } catch (ignored: Throwable) {
                }
                try {
                    closeable.close()
                } catch (ignored: Throwable) {
                }
            }
        }
    }

    class StringResponseParser : BaseResponseParser<String?>() {

    }

    /**
     * An inner class, so it reads the enclosing request's url, params, parser and listener.
     */
    inner class RequestTask : Task() {

        override fun run() {
            var connection: HttpURLConnection? = null
            try {
                val preparedUrl: String = UrlParser.buildUrl(url, params)
                connection = openConnection(preparedUrl)
                val responseCode: Int = BidMachineNetworkBridge.httpUrlConnectionGetResponseCode(connection)
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    if (responseParser == null) {
                        notifySuccess(null)
                    } else {
                        try {
                            // Body read failures are reported through notifyError here, separately
                            // from connection failures.
                            notifySuccess((responseParser as BaseResponseParser<*>).readBody(connection))
                        } catch (throwable: Throwable) {
                            notifyError(AdError(throwable))
                        }
                    }
                } else if (responseCode == HttpURLConnection.HTTP_NO_CONTENT) {
                    // A 204 succeeds with null even when a parser is set.
                    notifySuccess(null)
                } else {
                    notifyError(
                        AdError(
                            "Server response code - $responseCode ${connection.responseMessage}"
                        )
                    )
                }
            } catch (throwable: Throwable) {
                // This also covers failures from building the URL and from openConnection.
                notifyError(AdError(throwable))
            } finally {
                // The connection is null here if the failure happened before it was opened.
                ConnectionUtils.close(connection)
            }
        }
    }

    companion object {
        val DISPATCHER = CoroutineTaskDispatcher()
    }
}
