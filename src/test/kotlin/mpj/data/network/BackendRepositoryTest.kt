/*
 * Runs BackendRepository against the server that BackendStandIn.start() opens for each test
 * instance and closes after each test. It uses the identity and API clients built from that
 * server's url. The API client gets its token from a lambda that asks the identity client for an
 * anonymous token. The tests cover registration, login and the account read, the errors for a
 * repeated registration and a wrong password, and the customization fetch followed by a download
 * of an image URI it returns.
 */
package mpj.data.network

import kotlinx.coroutines.runBlocking
import mpj.backend.api.ApiServerApiFactory
import mpj.backend.api.ApiServerConfig
import mpj.backend.identity.IdentityServerApiFactory
import mpj.backend.identity.IdentityServerConfig
import mpj.domain.compatibility.DeviceFamily
import mpj.domain.customization.ImageSize
import mpj.domain.msdk.common.Side
import mpj.domain.network.BackendRepositoryException
import mpj.network.models.CreateUserModel
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class BackendRepositoryTest {
    private val server = BackendStandIn.start()
    private val identity = IdentityServerApiFactory.create(
        IdentityServerConfig("${server.url}/", "client", "secret", "client_credentials", "test"),
    ) { _, _ -> }
    private val repository = BackendRepository(
        identity,
        ApiServerApiFactory.create(ApiServerConfig("${server.url}/", "key", "test"), { _, _ -> }) {
            // The API client's token comes from the identity endpoint of the same server, so API
            // calls here also depend on that endpoint answering.
            identity.getAnonymousToken().accessToken
        },
    )
    private val user = CreateUserModel("kid@example.org", "Ada", "L", "s3cret", "ada", "CH")

    @After
    fun stop() = server.close()

    @Test
    fun registersLogsInAndReadsTheAccount() = runBlocking {
        repository.register(user)
        val token = repository.login("ada", "s3cret").accessToken
        assertEquals("kid@example.org", repository.getUserInfo(token).email)
    }

    @Test
    fun takenNameAndWrongPasswordFail() = runBlocking<Unit> {
        repository.register(user)
        // Each assertThrows wraps its own runBlocking because its lambda is not a suspend context;
        // registering the same user a second time must fail.
        assertThrows(BackendRepositoryException::class.java) { runBlocking { repository.register(user) } }
        assertThrows(BackendRepositoryException::class.java) { runBlocking { repository.login("ada", "wrong") } }
    }

    @Test
    fun fetchesDeviceImagesAndAnAsset() = runBlocking {
        // With the second argument null and Side.LEFT, only left images are expected, so the right
        // part must be null.
        val data = repository.fetchCustomization(DeviceFamily.SKY_M_M, null, Side.LEFT, ImageSize.X2)
        assertNull(data.right)
        val body = data.left!!.bodies.first()
        assertEquals(0xFFD2B48C, body.colorArgb)
        // Downloads the body's URI with a separate OkHttp client and compares the first four bytes
        // with the start of the PNG signature.
        val png = OkHttpClient().newCall(Request.Builder().url(body.uri).build()).execute().body!!.bytes()
        assertArrayEquals(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()), png.copyOf(4))
    }
}
