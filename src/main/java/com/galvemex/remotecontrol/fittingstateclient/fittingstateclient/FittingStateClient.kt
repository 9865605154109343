/*
 * Posts a device's fitting state to the fitting state web API and returns the state the service
 * sends back. On failure it returns an empty array and describes the cause through the optional
 * error object. getFittingState builds one JSON body and repeats post until a status decides the
 * outcome. A 200 is decoded and returned, a 202 or 401 leads to another try after the polling
 * interval, and a 503 or any other code ends at once. post attaches the API key and a bearer token
 * from the TokenProvider, and its invalidate on 401 makes the next round fetch a fresh token.
 */
package com.galvemex.remotecontrol.fittingstateclient.fittingstateclient

import android.util.Base64
import com.galvemex.remotecontrol.FittingStateError
import com.galvemex.remotecontrol.FittingStateErrorType
import com.galvemex.remotecontrol.fittingstateclient.clientlibrary.tokenprovider.TokenProvider
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException

/**
 * Asks the fitting state web API for the fitting state of a device. The state the device holds is
 * posted; while the service answers 202 (still working) the request is repeated every polling
 * interval until the total timeout.
 */
class FittingStateClient(
    private val configuration: FittingStateClientConfiguration,
    private val tokenProvider: TokenProvider,
) : com.galvemex.remotecontrol.FittingStateClient {

    override fun getFittingState(
        deviceId: String,
        deviceModel: String,
        deviceSize: String,
        fittingState: ByteArray,
        error: FittingStateError?,
    ): ByteArray {
        // NO_WRAP keeps the Base64 text on one line, and the reply is decoded with the same flag.
        val body = JSONObject()
            .put("deviceId", deviceId)
            .put("deviceModel", deviceModel)
            .put("deviceSize", deviceSize)
            .put("fittingState", Base64.encodeToString(fittingState, Base64.NO_WRAP))
            .toString()
        // The deadline is fixed once, before the first request; a totalTimeout of 30.0 gives now
        // plus 30000 ms.
        val deadline = System.currentTimeMillis() + (configuration.totalTimeout * 1000).toLong()
        try {
            while (true) {
                // Each round opens a new connection and asks the token provider for a token again.
                val connection = post(body)
                try {
                    when (connection.responseCode) {
                        HttpURLConnection.HTTP_OK -> {
                            val json = JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
                            return Base64.decode(json.getString("fittingState"), Base64.NO_WRAP)
                        }
                        // 202 means the result is not ready; the body is not read and the loop
                        // goes on to the deadline check.
                        HttpURLConnection.HTTP_ACCEPTED -> Unit
                        HttpURLConnection.HTTP_UNAVAILABLE -> {
                            error?.setError(FittingStateErrorType.SERVICE_UNAVAILABLE, "Fitting state service unavailable.")
                            return ByteArray(0)
                        }
                        // No error is reported here. The next round's post gets a new token, and
                        // repeated 401 answers keep retrying until the deadline.
                        HttpURLConnection.HTTP_UNAUTHORIZED -> tokenProvider.invalidate()
                        else -> {
                            error?.setError(FittingStateErrorType.UNSPECIFIED_ERROR, "Fitting state request failed: ${connection.responseCode}")
                            return ByteArray(0)
                        }
                    }
                } finally {
                    // Also runs on the return paths inside the when.
                    connection.disconnect()
                }
                // Stops when one more sleep would pass the deadline. With totalTimeout 10 and
                // pollingInterval 3, and requests taking no time, rounds run at 0, 3, 6 and 9 s;
                // at 9 s, 9 + 3 exceeds 10, so four requests are made.
                if (System.currentTimeMillis() + (configuration.pollingInterval * 1000).toLong() > deadline) {
                    error?.setError(FittingStateErrorType.REQUEST_TIMEOUT, "No fitting state within ${configuration.totalTimeout} s.")
                    return ByteArray(0)
                }
                // The calling thread is blocked for the whole interval as well as during each
                // request.
                Thread.sleep((configuration.pollingInterval * 1000).toLong())
            }
        } catch (e: UnknownHostException) {
            // UnknownHostException and SocketTimeoutException are subclasses of IOException, so
            // their clauses must come before the general one to keep their own error types.
            error?.setError(FittingStateErrorType.NO_INTERNET_CONNECTION, e.message.orEmpty())
        } catch (e: SocketTimeoutException) {
            error?.setError(FittingStateErrorType.REQUEST_TIMEOUT, e.message.orEmpty())
        } catch (e: IOException) {
            // Also reached when getToken fails, for example when the token server answers with a
            // status other than 200.
            error?.setError(FittingStateErrorType.UNSPECIFIED_ERROR, e.message.orEmpty())
        } catch (e: org.json.JSONException) {
            // Covers a malformed reply or a missing fittingState key; org.json's JSONException is
            // not an IOException.
            error?.setError(FittingStateErrorType.UNSPECIFIED_ERROR, e.message.orEmpty())
        }
        // Only reached after one of the catch clauses has reported an error.
        return ByteArray(0)
    }

    /**
     * Returns with the body already written; the caller reads the status and must disconnect.
     * singleTimeout limits each connect and each read, not the whole polling loop.
     */
    private fun post(body: String): HttpURLConnection {
        val connection = URL(configuration.fittingStateUrl).openConnection() as HttpURLConnection
        val timeoutMillis = (configuration.singleTimeout * 1000).toInt()
        connection.connectTimeout = timeoutMillis
        connection.readTimeout = timeoutMillis
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("apiKey", configuration.apiKey)
        // getToken may make its own request to the token server, bounded by that server's own
        // timeout.
        connection.setRequestProperty("Authorization", "Bearer ${tokenProvider.getToken()}")
        connection.outputStream.use { it.write(body.toByteArray()) }
        return connection
    }
}
