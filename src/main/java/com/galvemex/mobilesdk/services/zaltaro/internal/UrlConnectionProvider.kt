/*
 * Opens an HTTPS connection for a URL string through a default method that implementers may
 * override; DEFAULT keeps it, and a non-HTTPS URL fails the cast.
 */
package com.galvemex.mobilesdk.services.zaltaro.internal

import java.io.IOException
import java.net.URL
import javax.net.ssl.HttpsURLConnection

internal interface UrlConnectionProvider {

    @Throws(IOException::class)
    fun connectionForUrl(url: String): HttpsURLConnection = URL(url).openConnection() as HttpsURLConnection

    companion object {
        val DEFAULT: UrlConnectionProvider = object : UrlConnectionProvider { }
    }
}
