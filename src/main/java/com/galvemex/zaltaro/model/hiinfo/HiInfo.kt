/*
 * Reads a JSON array of HiInfoData from an app asset once, at construction, and indexes the
 * entries by their type string in file order. Every lookup builds its key as hiType, a hyphen,
 * then privateLabel, so an entry's type must have that form to be found. If opening or reading the
 * asset throws an IOException, the map stays empty and every query returns null or false.
 */
package com.galvemex.zaltaro.model.hiinfo

import android.content.Context
import android.util.Log
import java.io.IOException
import java.io.InputStream
import java.util.Locale
import json.JsonMapper

class HiInfo(val context: Context, fileName: String) {
    /**
     * A later entry with the same type replaces the earlier value but keeps the first one's
     * position in the iteration order.
     */
    private val hiInfoDataHashtable: MutableMap<String?, HiInfoData?> =
        LinkedHashMap()

    companion object {
        private val TAG = "HiInfo"
    }

    init {
        try {
            val jsonMapper = JsonMapper(null, null, null)
            val hiInfoDataInputStream: InputStream = context.getAssets().open(fileName)

            val hiInfoDataArray: Array<HiInfoData?> =
                jsonMapper.readValue<Array<HiInfoData?>>(
                    hiInfoDataInputStream,
                    Array<HiInfoData?>::class.java
                )
            // Entries are keyed by their type, e.g. "<hiType>-<privateLabel>"
            for (hiInfoData: HiInfoData? in hiInfoDataArray) {
                // Entries whose type is null cannot be looked up, so they are not stored.
                if (hiInfoData!!.type != null) {
                    hiInfoDataHashtable.put(hiInfoData!!.type, hiInfoData)
                }
            }
            Log.d(TAG, "Added " + hiInfoDataHashtable.size + " elements to hiInfoDataHashtable.")
        } catch (ioe: IOException) {
            Log.e(TAG, "Error decoding json format for HiInfoDataArray: " + ioe.message)
        }
    }

    /**
     * Returns null when no entry matches; for example, hiType "X" with label 3 looks up the key
     * "X-3".
     */
    fun getHiInfoData(hiType: String, privateLabel: Int): HiInfoData? {
        return hiInfoDataHashtable.get(hiType + "-" + privateLabel)
    }

    fun isFittingSortwareDistributionSupported(
        hiType: String,
        privateLabel: Int,
        distributor: String
    ): Boolean {
        val data = hiInfoDataHashtable.get(hiType + "-" + privateLabel)
        val fittingsoftwaredistributor = data?.fittingsoftwaredistributor
        if (fittingsoftwaredistributor != null) {
            // Matching is case-insensitive and exact per comma-separated item, with no trimming.
            // So "A, B" matches "a" but not "b", because the second item is " b".
            val distributors = fittingsoftwaredistributor.lowercase(Locale.getDefault())
                .split(",").toTypedArray()
            return distributors.toList().contains(distributor.lowercase(Locale.getDefault()))
        }
        return false
    }

    fun isLoco2Supported(hiType: String, privateLabel: Int): Boolean {
        val data = hiInfoDataHashtable.get(hiType + "-" + privateLabel)
        // Returns false both when the entry is missing and when its loco2 flag is false.
        return data?.loco2 ?: false
    }

    /**
     * Only whether an entry exists matters; none of its fields are checked.
     */
    fun isWhiteListed(hiType: String, privateLabel: Int): Boolean {
        val data = hiInfoDataHashtable.get(hiType + "-" + privateLabel)
        return data != null
    }
}
