/*
 * Sends one blocking HTTP request through HttpURLConnection and turns most outcomes into an
 * HttpResponse instead of an exception. executeRequest opens the connection and sets the method,
 * the headers and an optional body. It maps the numeric status with getHttpStatusCode and reads
 * the reply text through convertStreamToString only when the mapped status lies from OK up to, but
 * not including, MULTIPLE_CHOICES. Open, header and stream failures come back from
 * getErrorResponse, while a null url or a method string the connection rejects still throws.
 */
package com.galvemex.platformabstraction.web

import com.galvemex.platformabstraction.logging.LogLevel
import com.galvemex.platformabstraction.logging.PlatformLogger

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.ProtocolException
import java.net.URL

class HttpClient internal constructor(internal val platformLogger: PlatformLogger) {

    /**
     * readLine drops line terminators, so "a\nb" becomes "ab". I/O read errors are logged and
     * rethrown; other errors are logged, and whatever text was read so far is returned.
     */
    private fun convertStreamToString(inputStream: InputStream): String {
        // No charset is given, so the reply is decoded with the platform default charset, which is
        // UTF-8 on Android and matches the encoding used to write the request body.
        val reader = BufferedReader(InputStreamReader(inputStream))
        val sb = StringBuilder()
        var line: String? = reader.readLine()
        try {
            while (line != null) {
                sb.append(line)
                line = reader.readLine()
            }
        } catch (e: IOException) {
            platformLogger.log(
                LogLevel.DEBUGGING,
                String.format("Error converting stream to string: %s", e.message)
            )
            throw e
        } catch (e: Exception) {
            platformLogger.log(
                LogLevel.DEBUGGING,
                String.format("Error converting stream to string: %s", e.message)
            )
        } finally {
            try {
                inputStream.close()
            } catch (e: IOException) {
                platformLogger.log(
                    LogLevel.DEBUGGING,
                    String.format("Error converting stream to string: %s", e.message)
                )
            } catch (e: Exception) {
                platformLogger.log(
                    LogLevel.DEBUGGING,
                    String.format("Error converting stream to string: %s", e.message)
                )
            }
        }
        return sb.toString()
    }

    private fun getErrorResponse(errorMessage: String): HttpResponse {
        return HttpResponse(HttpStatusCode.UNSPECIFIED, errorMessage, "")
    }

    /**
     * Only nine codes are recognised; 202 is folded into OK along with 200, and any other code,
     * such as 201 or 500, becomes UNSPECIFIED.
     */
    private fun getHttpStatusCode(statusCode: Int): HttpStatusCode = when (statusCode) {
        HttpURLConnection.HTTP_OK -> HttpStatusCode.OK
        HttpURLConnection.HTTP_ACCEPTED -> HttpStatusCode.OK
        HttpURLConnection.HTTP_BAD_REQUEST -> HttpStatusCode.BAD_REQUEST
        HttpURLConnection.HTTP_ENTITY_TOO_LARGE -> HttpStatusCode.PAYLOAD_TOO_LARGE
        HttpURLConnection.HTTP_MULT_CHOICE -> HttpStatusCode.MULTIPLE_CHOICES
        HttpURLConnection.HTTP_MOVED_PERM -> HttpStatusCode.MOVED_PERMANENTLY
        HttpURLConnection.HTTP_FORBIDDEN -> HttpStatusCode.FORBIDDEN
        HttpURLConnection.HTTP_NOT_FOUND -> HttpStatusCode.NOT_FOUND
        HttpURLConnection.HTTP_BAD_METHOD -> HttpStatusCode.METHOD_NOT_ALLOWED
        else -> HttpStatusCode.UNSPECIFIED
    }

    @Throws(ProtocolException::class)
    fun executeRequest(
        requestType: HttpRequestType?,
        url: Url?,
        headers: ArrayList<HttpHeader>?,
        body: String?
    ): HttpResponse {
        // A null url or a null urlString throws IllegalArgumentException instead of returning an
        // error response.
        val address = url?.urlString
            ?: throw IllegalArgumentException("Url can not be null")
        val connection: HttpURLConnection
        try {
            // A malformed address raises MalformedURLException, a subclass of IOException, so it
            // is also returned as an error response.
            connection = URL(address).openConnection() as HttpURLConnection
        } catch (ioException: IOException) {
            val message = buildString {
                append("Error opening connection to URL.")
                append(ioException.message)
            }
            return getErrorResponse(message)
        }
        // The method is the string form of requestType, so a null requestType becomes "null"; a
        // name that HttpURLConnection does not accept raises ProtocolException here, outside any
        // catch, as @Throws declares.
        connection.requestMethod = requestType.toString()
        if (requestType == HttpRequestType.POST) {
            connection.doOutput = true
        }

        try {
            // setRequestProperty throws NullPointerException for a null header name, which ends
            // the call with an error response before connecting.
            if (headers != null) for (header: HttpHeader in headers) {
                connection.setRequestProperty(header.headerName, header.headerValue)
            }
        } catch (e: NullPointerException) {
            val message = buildString {
                append("Error setting HTTP header. Inner Exception: ")
                append(e.message)
            }
            return getErrorResponse(message)
        }

        try {
            connection.connect()
            // Null and empty bodies send nothing, and output is enabled above only for POST; the
            // writer is flushed and closed before responseCode is read.
            if (!body.isNullOrEmpty()) {
                val writer = BufferedWriter(OutputStreamWriter(connection.outputStream, "UTF-8"))
                writer.write(body)
                writer.flush()
                writer.close()
            }
            val statusCode = getHttpStatusCode(connection.responseCode)
            val statusDescription = connection.responseMessage
            var data = ""
            // For example, 200 and 202 both map to OK, so their reply text is read; for statuses
            // outside the range, data stays empty.
            if (statusCode >= HttpStatusCode.OK && statusCode < HttpStatusCode.MULTIPLE_CHOICES) {
                data = convertStreamToString(connection.inputStream)
            }
            return HttpResponse(statusCode, statusDescription, data)
        } catch (e: IOException) {
            val message = buildString {
                append("IO Error reading/writing to connection stream. Inner Exception: ")
                append(e.message)
            }
            return getErrorResponse(message)
        } catch (e: Exception) {
            val message = buildString {
                append("Unknown error occurred. Inner Exception: ")
                append(e.message)
            }
            return getErrorResponse(message)
        } finally {
            // Runs on every exit from the connect-and-read block, including its error returns,
            // because the reply text has already been copied into a String.
            connection.disconnect()
        }
    }
}
