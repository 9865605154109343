/*
 * Stores byte arrays by key as files under filesDir, in a directory named by topic, and reports
 * failures through the optional PersistentStorageError. APP_DATA_NO_BACKUP keeps each key as a
 * plain file topic/key that is overwritten in place. CACHE_DATA_NO_BACKUP makes topic/key a
 * directory holding one temp file with the data, and write, read, has and delete all go through
 * that directory. Other storage types are ignored: writes and deletes do nothing, reads give an
 * empty array and hasElement gives false.
 */
package com.galvemex.remotecontrol.adapters

import android.content.Context
import com.galvemex.remotecontrol.PersistentStorageError
import com.galvemex.remotecontrol.PersistentStorageErrorType
import com.galvemex.remotecontrol.PersistentStorageType
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

internal class PersistentStorage(private val storageType: PersistentStorageType, val topic: String, val context: Context): com.galvemex.remotecontrol.PersistentStorage {
    /**
     * @param key name of the file.
     * @return the [File] for a specific [key]. This is only used for [PersistentStorageType.CACHE_DATA_NO_BACKUP].
     * A [null] is returned if the key is not found.
     */
    private fun getFileDirectory(key: String): File? {
        // listFiles gives null when the topic directory is missing or unreadable, which ends the
        // lookup with null. Otherwise names are matched exactly, one by one.
        for (file in File(context.filesDir, topic).listFiles() ?: return null) {
            if (file.name == key) {
                return file
            }
        }
        return null
    }

    override fun deleteElement(key: String, error: PersistentStorageError?) {
        when (storageType) {
            PersistentStorageType.APP_DATA_NO_BACKUP -> {
                // delete also returns false when the file never existed, so a missing key is
                // reported like a failed delete, with type NONE.
                val deleted = File(File(context.filesDir, topic), key).delete()
                if (!deleted && error != null) {
                    error.setError(PersistentStorageErrorType.NONE, "File was not deleted properly.")
                }
            }
            PersistentStorageType.CACHE_DATA_NO_BACKUP -> {
                try {
                    // A missing key throws a plain Exception, so it lands in the NONE branch.
                    // deleteRecursively then removes the key directory together with its data
                    // file.
                    val file = getFileDirectory(key) ?: throw Exception("File not found.")
                    val deleted = file.deleteRecursively()

                    if (!deleted) {
                        throw Exception("Couldn't delete the file.")
                    }
                }
                catch (ex: FileNotFoundException) {
                    error?.setError(PersistentStorageErrorType.KEY_NOT_FOUND, ex.message.orEmpty())
                }
                catch (ex: Exception) {
                    error?.setError(PersistentStorageErrorType.NONE, ex.message.orEmpty())
                }
            }
            else -> {}
        }
    }

    override fun hasElement(key: String, error: PersistentStorageError?): Boolean {
        return when (storageType) {
            PersistentStorageType.APP_DATA_NO_BACKUP -> {
                try {
                    // Checks that the parent segment holds the topic, which rejects keys
                    // containing separators. With topic "p-t", key "k" ends ".../p-t/k" and yields
                    // "p-t", but key "a/b" yields "a" and fails. Too few segments throw and are
                    // caught as false.
                    val path = File(File(context.filesDir, topic), key).path.split("/")
                    val lastRemoved = path[path.size - 2]
                    val file = File(File(context.filesDir, topic), key)

                    file.exists() && lastRemoved.contains(topic)
                } catch (ex: Exception) {
                    error?.setError(PersistentStorageErrorType.NONE, ex.message.orEmpty())
                    false
                }
            }
            PersistentStorageType.CACHE_DATA_NO_BACKUP -> {
                try {
                    val file = getFileDirectory(key)
                    // True only if the key directory exists and holds at least one file; an empty
                    // key directory counts as absent.
                    file?.listFiles()?.isNotEmpty() == true
                } catch (ex: Exception) {
                    error?.setError(PersistentStorageErrorType.NONE, ex.message.orEmpty())
                    false
                }
            }
            else -> {
                false
            }
        }
    }

    override fun readElement(key: String, error: PersistentStorageError?): ByteArray {
        // Stays empty on any failure or unsupported type, so callers must check the error object
        // to tell a missing key from empty data.
        var bytes = ByteArray(0)

        when (storageType) {
            PersistentStorageType.APP_DATA_NO_BACKUP -> {
                try {
                    val file = File(File(context.filesDir, topic), key)
                    // readBytes throws FileNotFoundException for a missing file, which maps to
                    // KEY_NOT_FOUND.
                    bytes = file.readBytes()
                } catch (ex: FileNotFoundException) {
                    error?.setError(PersistentStorageErrorType.KEY_NOT_FOUND, ex.message.orEmpty())
                } catch (ex: Exception) {
                    error?.setError(PersistentStorageErrorType.NONE, ex.message.orEmpty())
                }
            }
            PersistentStorageType.CACHE_DATA_NO_BACKUP -> {
                try {
                    for (file in File(context.filesDir, topic).listFiles() ?: throw Exception("File not found.")) {
                        if (file.name == key) {
                            // Reads the first child of the key directory. writeElement refuses to
                            // add a file to a non-empty key directory, so through this class it
                            // holds at most one.
                            bytes = (file.listFiles()?.firstOrNull() ?: throw Exception("File not found.")).readBytes()
                            return bytes
                        }
                    }
                    throw Exception("File not found.")
                } catch (ex: FileNotFoundException) {
                    error?.setError(
                        PersistentStorageErrorType.KEY_NOT_FOUND,
                        ex.message.orEmpty()
                    )
                } catch (ex: Exception) {
                    error?.setError(PersistentStorageErrorType.NONE, ex.message.orEmpty())
                }
            }
            else -> {}
        }
        return bytes
    }

    override fun writeElement(key: String, data: ByteArray, error: PersistentStorageError?) {
        when (storageType) {
            PersistentStorageType.APP_DATA_NO_BACKUP -> {
                try {
                    val directory = File(context.filesDir, topic).apply {
                        mkdir()
                    }
                    val file = File(directory, key).apply {
                        createNewFile()
                    }

                    // Opening with append false truncates the file, so an existing value is fully
                    // replaced. A FileNotFoundException here maps to DEVICE_ACCESS_FAILED.
                    FileOutputStream(file, false).use {
                        it.write(data)
                        it.flush()
                    }
                } catch (ex: FileNotFoundException) {
                    error?.setError(
                        PersistentStorageErrorType.DEVICE_ACCESS_FAILED,
                        ex.message.orEmpty()
                    )
                } catch (ex: Exception) {
                    error?.setError(PersistentStorageErrorType.NONE, ex.message.orEmpty())
                }
            }
            PersistentStorageType.CACHE_DATA_NO_BACKUP -> {
                try {
                    val directory = File(context.filesDir, topic).apply {
                        mkdir()
                    }
                    val file = File(directory, key)
                    // mkdir returns false when the key directory already exists. Such a directory
                    // is reused only if it is empty, so callers must call deleteElement before
                    // rewriting a key.
                    val filemade = file.mkdir()

                    if (!filemade) {
                        if (!file.listFiles().isNullOrEmpty()) {
                            throw Exception("Directory/File already exists. Delete it first.")
                        }
                    }

                    // createTempFile names the file from the key plus a random part and ".tmp". It
                    // rejects keys shorter than three characters with IllegalArgumentException,
                    // which is reported as NONE.
                    val fileMade = File.createTempFile(key, null, file)
                    if (fileMade == null) {
                        throw Exception("File not created.")
                    } else {
                        FileOutputStream(fileMade, false).use {
                            it.write(data)
                            it.flush()
                        }
                    }
                } catch (ex: Exception) {
                    error?.setError(PersistentStorageErrorType.NONE, ex.message.orEmpty())
                }
            }
            else -> {}
        }
    }
}
