/*
 * Answers info item lookups by passing product key, product version and item key straight to a
 * SQLite-backed provider, which is opened on a fixed database name in the application context.
 */
package com.galvemex.mobilesdk.requiredinterface.internal

import android.content.Context
import com.galvemex.mobilesdk.requiredinterface.InfoRepository
import com.galvemex.sqliteinfodbprovider.SqLiteInfoDbProvider

/**
 * Simple `InfoRepository` implementation delegating the operation to a
 * `SqLiteInfoDbProvider`.
 */
class DefaultInfoRepository(applicationContext: Context) : InfoRepository {
    companion object {
        /**
         * Database file name the provider is opened with.
         */
        private const val INFO_DB_NAME = "MobileInfoData.sqlite3"
    }

    private val infoDbProvider = SqLiteInfoDbProvider(applicationContext, INFO_DB_NAME)

    override fun getInfoItem(productKey: String, productVersion: String, itemKey: String): String {
        return infoDbProvider.getInfoItemString(productKey, productVersion, itemKey)
    }
}
