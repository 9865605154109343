/*
 * Supplies the Ktor client engine factory, fixed to OkHttp, so callers build clients without
 * choosing an engine.
 */
package mpj.backend.internal

import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.engine.HttpClientEngineFactory
import io.ktor.client.engine.okhttp.OkHttp

internal object HttpEngineProvider {

    fun httpEngineFactory(): HttpClientEngineFactory<HttpClientEngineConfig> =
        OkHttp
}
