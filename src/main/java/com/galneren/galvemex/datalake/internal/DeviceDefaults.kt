/*
 * Supplies platform defaults: the IO dispatcher, the OkHttp client engine factory, and device
 * headers built from Android build info and the default locale.
 */
package com.galneren.galvemex.datalake.internal

import android.os.Build
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.engine.HttpClientEngineFactory
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import java.util.Locale
import java.util.UUID

internal object DeviceDefaults {
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    val engineFactory: HttpClientEngineFactory<HttpClientEngineConfig> = OkHttp

    /**
     * Each call generates a new random UUID, uppercased, so two calls yield different SessionID
     * values; the other four values come from the device and locale at call time.
     */
    fun createDeviceHeaders(): DeviceHeaders = DeviceHeaders(
        phoneOs = "Android",
        phoneOsVersion = Build.VERSION.RELEASE,
        phoneModel = "${Build.MANUFACTURER} ${Build.MODEL}",
        phoneLang = Locale.getDefault().language,
        sessionId = UUID.randomUUID().toString().uppercase()
    )
}
