/*
 * Hands out PersistentStorage for a topic under a directory named prefix-topic, first migrating
 * any unprefixed directory of the same topic by renaming it. For example, prefix "app" and topic
 * "keys" map to filesDir/app-keys, which takes over filesDir/keys when only the old one exists.
 */
package com.galvemex.remotecontrol.adapters

import android.content.Context
import com.galvemex.remotecontrol.AppLogger
import com.galvemex.remotecontrol.MessageSeverity
import com.galvemex.remotecontrol.PersistentStorageType
import java.io.File

internal class PersistentStorageRepository(
    private val context: Context,
    private val topicPrefix: String,
    private val logger: AppLogger
) : com.galvemex.remotecontrol.PersistentStorageRepository {
    override fun getStorage(type: PersistentStorageType, topic: String): com.galvemex.remotecontrol.PersistentStorage {
        val legacyDirectory = File(context.filesDir, topic)
        val prefixedDirectory = File(context.filesDir, "$topicPrefix-$topic")

        // A SecurityException or other failure from exists counts as absent, so a storage is still
        // returned.
        val legacyExists = try {
            legacyDirectory.exists()
        } catch (ignored: Exception) {
            false
        }

        val prefixedExists = try {
            prefixedDirectory.exists()
        } catch (ignored: Exception) {
            false
        }

        // Move legacy unprefixed storage to the prefixed location; keep using the legacy one if that fails.
        if (legacyExists && !prefixedExists) {
            val success = try {
                legacyDirectory.renameTo(prefixedDirectory)
            } catch (ignored: Exception) {
                false
            }
            if (!success) {
                logger.logMessage(
                    MessageSeverity.WARNING,
                    "RemoteControl",
                    "getStorage",
                    40,
                    "Failed to move from legacy '${legacyDirectory.path}' to prefixed '${prefixedDirectory.path}' storage"
                )
                // Falls back to the unprefixed topic so existing data stays reachable; the
                // migration is tried again on the next call.
                return PersistentStorage(type, topic, context)
            }
        }

        // When both directories exist, the prefixed one wins and the legacy one is left untouched.
        return PersistentStorage(type, "$topicPrefix-$topic", context)
    }
}
