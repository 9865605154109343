/*
 * Keeps remote control data for each set of paired devices in two places: a SharedPreferences
 * file, and entries under a prefix in the app's files directory. Both are named from the set's
 * sorted serial numbers. Each preferences name handed out is recorded in a string set inside a
 * root SharedPreferences. cleanupStorage reads that record to find sets whose serial numbers match
 * no paired device, then deletes their files, their preferences and their record entry. Contents
 * are logged verbosely at construction and before and after each cleanup.
 */
package com.galvemex.mobilesdk.services.common.internal

import android.content.Context
import android.content.SharedPreferences
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.requiredinterface.MessageSeverity
import com.galvemex.mobilesdk.services.common.PairedDevice
import java.io.File
import java.io.FilenameFilter

internal class Preferences(
    val context: Context,
    val logger: Logger) {

    companion object {
        private const val rootPreferencesName = "com.galvemex.mobilesdk"
        /**
         * Key in the root preferences of the string set that records every remote control
         * preferences name handed out.
         */
        private const val preferencesNames = "sonovapreferencesnames"

        /**
         * cleanupStorage replaces this prefix with remoteControlStorageName to turn a recorded
         * preferences name into that set's storage prefix.
         */
        private const val remoteControlPreferencesName = "com.galvemex.mobilesdk.remotecontrol"
        private const val remoteControlStorageName = "remotecontrol"
    }

    /**
     * Mode 0 is MODE_PRIVATE; this file holds the record of preferences names under the
     * preferencesNames key.
     */
    val rootPreferences: SharedPreferences = context.getSharedPreferences(rootPreferencesName, 0)

    init {
        dumpPreferencesContent()
    }

    fun cleanupStorage(pairedDevices: Set<PairedDevice>) {
        logger.logMessage(MessageSeverity.VERBOSE, TAG, "Cleanup storage")
        dumpPreferencesContent()

        val serialNumbers = pairedDevices.map { it.serialNumber }

        // Cleanup stored preferences
        rootPreferences.getStringSet(preferencesNames, null)?.let { names ->
            names.filter {
                // A name is kept when it contains any current serial number as a substring. For
                // example, with A1 paired, 'com.galvemex.mobilesdk.remotecontrol.A1-B2' is kept
                // and '...remotecontrol.C3' is removed; with no paired devices, every recorded
                // name is removed.
                serialNumbers.none{ sn -> it.contains(sn) }
            }.forEach { preferencesName ->
                val storageName = preferencesName.replace(
                    remoteControlPreferencesName,
                    remoteControlStorageName,
                    false);

                // The replacement above maps 'com.galvemex.mobilesdk.remotecontrol.A1-B2' to
                // 'remotecontrol.A1-B2', the same value getRemoteControlStorageName returns for
                // devices A1 and B2.
                logger.logMessage(MessageSeverity.DEBUG, TAG, "Remove preferences: '$preferencesName' storage: '$storageName'")

                removeRemoteControlStorage(storageName)
                removeRemoteControlPreferences(preferencesName)
                removeRemoteControlPreferencesName(preferencesName)
            }
        }

        logger.logMessage(MessageSeverity.VERBOSE, TAG, "Cleanup storage done")
        dumpPreferencesContent()
    }

    fun getRemoteControlPreferences(devices: Set<PairedDevice>): SharedPreferences {
        val name = buildRemoteControlPreferencesName(devices)
        // The name is recorded before the file is opened so that a later cleanupStorage can find
        // it; recording the same name twice leaves the set unchanged.
        addRemoteControlPreferencesName(name)
        return context.getSharedPreferences(name, 0)
    }

    fun getRemoteControlStorageName(devices: Set<PairedDevice>): String {
        // Used as the prefix for this set's entries in filesDir, e.g. 'remotecontrol.A1-B2', which
        // cleanup matches when deleting.
        return "$remoteControlStorageName.${buildDeviceSetName(devices)}"
    }

    private fun addRemoteControlPreferencesName(name: String) {
        // The set returned by getStringSet must not be modified, so a copy with the new name is
        // written back instead; apply() saves asynchronously.
        rootPreferences.getStringSet(preferencesNames, emptySet())?.let { preferences ->
            rootPreferences.edit().putStringSet(
                preferencesNames,
                preferences.toMutableSet().apply { add(name) }).apply()
        }
    }

    private fun assertRemoteControlPreferencesName(name: String) {
        rootPreferences.getStringSet(preferencesNames, null)?.let {
            it.contains(name)
        }
    }

    private fun removeRemoteControlPreferences(name: String) {
        assertRemoteControlPreferencesName(name)
        context.getSharedPreferences(name, 0).edit().clear().apply()
    }

    private fun removeRemoteControlPreferencesName(name: String) {
        rootPreferences.getStringSet(preferencesNames, null)?.let { preferences ->
            rootPreferences.edit().putStringSet(
                preferencesNames,
                preferences.toMutableSet().apply { remove(name) }).apply()
        }
    }

    private fun buildDeviceSetName(devices: Set<PairedDevice>): String {
        // Sorting makes the name independent of set order: devices B2 and A1 both give 'A1-B2'.
        return devices.map{it.serialNumber}.sorted().joinToString("-")
    }

    private fun buildRemoteControlPreferencesName(devices: Set<PairedDevice>): String {
        return "$remoteControlPreferencesName.${buildDeviceSetName(devices)}"
    }

    private fun dumpPreferencesContent() {
        logger.logMessage(MessageSeverity.VERBOSE, TAG, "*** RemoteControl preferences in sonovapreferencesnames ***")
        rootPreferences.getStringSet(preferencesNames, null)?.forEach { preferencesName ->
            logger.logMessage(MessageSeverity.VERBOSE, TAG, "*** Preferences in $preferencesName ***")
                context.getSharedPreferences(preferencesName, 0).all.forEach {
                logger.logMessage(MessageSeverity.VERBOSE, TAG, "    ${it.key} -> ${it.value}")
            }
            logger.logMessage(MessageSeverity.VERBOSE, TAG, "")
        }

        logger.logMessage(MessageSeverity.VERBOSE, TAG, "*** Files in persistent storage")
        // list() returns null for a directory that can't be read and for plain files, so the dump
        // shows only one level below filesDir.
        context.filesDir.list()?.forEach {
            logger.logMessage(MessageSeverity.VERBOSE, TAG, "    ↳  $it")

            File(context.filesDir, it).list()?.forEach {
                logger.logMessage(MessageSeverity.VERBOSE, TAG, "        ↳  $it")
            }
        }
    }


    private fun removeRemoteControlStorage(name: String) {
        removeRemoteControlStorageFiles(name)
    }

    private fun removeRemoteControlStorageFiles(prefix: String) {
        // Matches the name itself, the name followed by '.' or its flat "-DomainRepository" files,
        // so any such entry is deleted, directories included; another set's name is not matched.
        context.filesDir.list(object: FilenameFilter {
            override fun accept(dir: File?, name: String?): Boolean {
                return name!! == prefix || name.startsWith("$prefix.") || name.startsWith("$prefix-DomainRepository");
            }

        })?.forEach {
            // deleteRecursively removes matched files and whole directories alike.
            File(context.filesDir, it).deleteRecursively()
        }
    }
}
