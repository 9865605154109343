package com.galvemex.sqliteinfodbprovider

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import java.io.File
import java.io.IOException

/**
 * Reads product information items (XML or plain strings, keyed by product, product version and
 * item key) from the device info database [name] in the app's databases folder. On first use the
 * file is copied from the app's assets when they ship one; otherwise an empty database with the
 * same table is created, so every lookup fails until rows are added.
 */
class SqLiteInfoDbProvider @JvmOverloads constructor(
    context: Context,
    private val name: String = DEFAULT_NAME,
) {
    private val appContext: Context = context.applicationContext ?: context

    private val database: SQLiteDatabase by lazy { open() }

    private fun open(): SQLiteDatabase {
        val file = appContext.getDatabasePath(name)
        if (!file.exists()) {
            file.parentFile?.mkdirs()
            copyFromAssets(file)
        }
        val db = SQLiteDatabase.openOrCreateDatabase(file, null)
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS $TABLE ($COL_PRODUCT TEXT NOT NULL, $COL_VERSION TEXT NOT NULL, " +
                "$COL_ITEM TEXT NOT NULL, $COL_CONTENT TEXT, PRIMARY KEY ($COL_PRODUCT, $COL_VERSION, $COL_ITEM))"
        )
        return db
    }

    private fun copyFromAssets(target: File) {
        try {
            appContext.assets.open(name).use { input -> target.outputStream().use { input.copyTo(it) } }
        } catch (e: IOException) {
            // No database shipped in the assets: an empty one is created instead.
            target.delete()
        }
    }

    /**
     * The item [itemKey] of product [productKey] in version [productVersion].
     * @throws NoSuchElementException when the database has no such item
     */
    fun getInfoItemString(productKey: String, productVersion: String, itemKey: String): String {
        database.rawQuery(
            "SELECT $COL_CONTENT FROM $TABLE WHERE $COL_PRODUCT = ? AND $COL_VERSION = ? AND $COL_ITEM = ?",
            arrayOf(productKey, productVersion, itemKey)
        ).use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) return cursor.getString(0)
        }
        throw NoSuchElementException("No info item '$itemKey' for product '$productKey' version '$productVersion'")
    }

    /** All versions of product [productKey] the database knows, in ascending order. */
    @Throws(IOException::class)
    fun getProductVersions(productKey: String): ArrayList<String> {
        val versions = ArrayList<String>()
        database.rawQuery(
            "SELECT DISTINCT $COL_VERSION FROM $TABLE WHERE $COL_PRODUCT = ? ORDER BY $COL_VERSION",
            arrayOf(productKey)
        ).use { cursor ->
            while (cursor.moveToNext()) versions.add(cursor.getString(0))
        }
        return versions
    }

    companion object {
        const val DEFAULT_NAME = "MobileInfoData.sqlite3"
        private const val TABLE = "InfoItem"
        private const val COL_PRODUCT = "ProductKey"
        private const val COL_VERSION = "ProductVersion"
        private const val COL_ITEM = "ItemKey"
        private const val COL_CONTENT = "Content"
    }
}
