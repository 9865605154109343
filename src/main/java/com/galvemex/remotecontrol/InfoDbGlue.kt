/*
 * Answers info item lookups from an SQLite-backed info database that is created once from the
 * application context. The provider's outcome is turned into a StringResultOrError.
 */
package com.galvemex.remotecontrol

import android.content.Context

import com.galvemex.mobilecore.InfoAccessPoint
import com.galvemex.mobilecore.StringResultOrError
import com.galvemex.sqliteinfodbprovider.SqLiteInfoDbProvider

internal class InfoDbGlue(applicationContext: Context) : InfoAccessPoint {
   private val infoDbProvider = SqLiteInfoDbProvider(applicationContext)

    override fun getInfoItemString(productKey: String, productVersion: String, itemKey: String): StringResultOrError {
        try {
            val result = infoDbProvider.getInfoItemString(productKey, productVersion, itemKey)
            return StringResultOrError(result,null)
        } catch (e: Exception) {
            return StringResultOrError(null, e.message)
        }
    }
}
