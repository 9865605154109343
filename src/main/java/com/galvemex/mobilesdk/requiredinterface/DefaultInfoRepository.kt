/*
 * Answers InfoRepository calls from a local SQLite info database, passing both lookups to one
 * provider opened with a fixed file name.
 */
package com.galvemex.mobilesdk.requiredinterface

import android.content.Context

import com.galvemex.sqliteinfodbprovider.SqLiteInfoDbProvider

/**
 * Implementation of the InfoRepository required interface using a local SQLite3 file.
 */
class DefaultInfoRepository(applicationContext: Context) : InfoRepository {
    companion object {
        private const val INFO_DB_NAME = "MobileInfoData.sqlite3"
    }
    /**
     * Created with the instance, so each DefaultInfoRepository holds its own provider for
     * MobileInfoData.sqlite3.
     */
    private val infoDbProvider = SqLiteInfoDbProvider(applicationContext, INFO_DB_NAME)

    override fun getInfoItem(
        productKey: String,
        productVersion: String,
        itemKey: String
    ): String =
        infoDbProvider.getInfoItemString(productKey, productVersion, itemKey)

    override fun getProductVersions(productKey: String): ArrayList<String> =
        infoDbProvider.getProductVersions(productKey)
}
