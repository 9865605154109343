/*
 * Creates Settings backed by an encrypted SharedPreferences file. Both preference keys and values
 * are encrypted under a master key kept in the Android keystore.
 */
package app.preferences

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import com.russhwolf.settings.SharedPreferencesSettings
import com.russhwolf.settings.Settings

object SettingsFactory {
    fun createSettings(context: Application, name: String?): Settings {
        // requireNotNull throws IllegalArgumentException for a null name, so no file is opened in
        // that case.
        return SharedPreferencesSettings(createEncryptedPrefs(context, requireNotNull(name)))
    }

    fun createEncryptedPrefs(context: Context, fileName: String): SharedPreferences {
        // The master key allows only encryption and decryption, uses GCM without padding and the
        // default master-key size. Keys use deterministic AES-SIV, so a given key always encrypts
        // the same way and lookups still match. Values use AES-GCM.
        return EncryptedSharedPreferences.create(
            context,
            fileName,
            MasterKey.Builder(context).setKeyGenParameterSpec(
                KeyGenParameterSpec.Builder(
                    "_androidx_security_master_key_",
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                ).setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(MasterKey.DEFAULT_AES_GCM_MASTER_KEY_SIZE)
                    .build()
            ).build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }
}
