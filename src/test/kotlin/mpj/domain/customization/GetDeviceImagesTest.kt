/*
 * Runs GetDeviceImages on interfaces built with java.lang.reflect.Proxy. The preferences read and
 * write a map keyed by property name, the backend returns null from fetchCustomization, and every
 * cache call throws. The flow is collected to a list, and the test checks its single emission and
 * both stored values afterwards.
 */
package mpj.domain.customization

import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import mpj.domain.compatibility.DeviceFamily
import mpj.domain.msdk.common.Side
import mpj.domain.network.BackendRepository2
import org.junit.Assert.assertEquals
import org.junit.Test
import preferences.Preferences

/** With no stored images and no customization from the backend, the stored profile is cleared. */
class GetDeviceImagesTest {
    private val stored = mutableMapOf<String, Any?>(
        "DeviceImagesData" to DeviceImagesData(null, null, Side.RIGHT),
        "HdCustomizationData" to HdCustomizationData(deviceName = "old", bodyColor = 5),
    )

    /**
     * Every call goes to answer with the method name and its arguments; the answer must fit the
     * method's return type, since a null for a primitive return type makes the proxy throw.
     */
    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args) } as T

    @Test
    fun missingCustomizationClearsTheProfile() {
        val prefs = proxy<Preferences> { name, args ->
            when {
                // Property accessors arrive as getX and setX, so stripping the prefix maps both
                // onto one key; for example, getDeviceImagesData and setDeviceImagesData both use
                // DeviceImagesData.
                name.startsWith("get") -> stored[name.removePrefix("get")]
                name.startsWith("set") -> { stored[name.removePrefix("set")] = args!![0]; null }
                else -> throw UnsupportedOperationException(name)
            }
        }
        val backend = proxy<BackendRepository2> { name, _ -> if (name == "fetchCustomization") null else throw UnsupportedOperationException(name) }
        val cache = proxy<ImageCacheRepository> { name, _ -> throw UnsupportedOperationException(name) }
        val request = GetDeviceImagesRequest(DeviceFamily.SKY_M_M, null, Side.LEFT, ImageSize.X1)

        val emitted = runBlocking { GetDeviceImages(cache, backend, prefs).createFlow(request).toList() }

        val empty = DeviceImagesData(null, null, Side.LEFT)
        assertEquals(listOf(empty), emitted)
        assertEquals(empty, stored["DeviceImagesData"])
        // The stored profile with deviceName "old" and bodyColor 5 must be replaced by a default
        // HdCustomizationData, while the stored images move from side RIGHT to the request's LEFT.
        assertEquals(HdCustomizationData(), stored["HdCustomizationData"])
    }
}
