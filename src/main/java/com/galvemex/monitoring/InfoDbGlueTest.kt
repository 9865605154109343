/*
 * Looks up info items in a local SQLite database through SqLiteInfoDbProvider and wraps each value
 * or exception message in MOStringResultOrError.
 */
package com.galvemex.monitoring

import android.content.Context
import com.galvemex.sqliteinfodbprovider.SqLiteInfoDbProvider

class InfoDbGlueTest(applicationContext: Context) : MOInfoAccessPoint() {

    private val infoDbProvider = SqLiteInfoDbProvider(applicationContext, INFO_DB_NAME)

    /**
     * baseProductVersion is not passed to the lookup; any Exception becomes a result with a null
     * value and the exception's message, which may itself be null.
     */
    override fun getInfoItemString(productKey: String,
                                   productVersion: String,
                                   baseProductVersion: String, itemKey: String): MOStringResultOrError {
        return try {
            val infoItem = infoDbProvider.getInfoItemString(productKey, productVersion, itemKey)
            MOStringResultOrError(infoItem, null)
        }
        catch (error: Exception) {
            MOStringResultOrError(null, error.message)
        }
    }


    companion object {
        private const val INFO_DB_NAME = "MobileInfoData.sqlite3"
    }
}
