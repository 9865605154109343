package com.galvemex.remotecontrol.fittingstateclient.clientlibrary.tokenprovider

import java.io.IOException

/** Gives the bearer token for the web API. */
interface TokenProvider {
    @Throws(IOException::class)
    fun getToken(): String

    /** Drops a token the server refused, so the next [getToken] fetches a new one. */
    fun invalidate()
}
