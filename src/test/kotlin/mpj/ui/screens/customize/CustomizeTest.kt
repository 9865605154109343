/*
 * Drives CustomizeScreen on a CustomizeViewModel with several proxies. The SDK returns one left
 * device with product id 067-1341 from getCurrentHiGroup, the backend returns two body colours for
 * the left side, and the image cache answers true to contains. GetDeviceImages shares that cache,
 * backend and preferences with the view model. The test checks the shown model name, the body
 * colours in the UI state after idling, and that a name confirmed with the keyboard action lands
 * in hdCustomizationData.
 */
package mpj.ui.screens.customize

import analytics.AnalyticsLogger2
import android.content.Context
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.preferences.PreferenceStore
import app.remotecontrol.RemoteControlController
import com.russhwolf.settings.SharedPreferencesSettings
import datalake.DataLakeFixture
import devices.FirmwareVersion
import devices.HearingDevice
import devices.ProductId
import java.lang.reflect.Proxy
import migration.PreferenceMigrations
import mpj.data.preferences.PreferencesRepository
import mpj.domain.customization.DeviceImages
import mpj.domain.customization.DeviceImagesData
import mpj.domain.customization.GetDeviceImages
import mpj.domain.customization.ImageData
import mpj.domain.customization.ImageSize
import mpj.domain.msdk.common.Side
import mpj.observablex.observableOf
import mpj.ui.ComposeHostRule
import mpj.ui.screens.CustomizeScreen
import mpj.ui.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdk.HealthSdk

/** Job 9: the customise screen names the devices by their model, offers the server's colours and stores a new name. */
@RunWith(RobolectricTestRunner::class)
class CustomizeTest {
    @get:Rule(order = 0)
    val host = ComposeHostRule()

    @get:Rule(order = 1)
    val rule = createComposeRule()

    /**
     * Answers by method name only, ignoring arguments; T is taken from the expected type,
     * including constructor parameters where no type is written.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @Test
    fun newDeviceNameIsStored() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // A Sky M90-M (hardware type 067-1341) on the left.
        val device = HearingDevice.create("Left", Side.LEFT, "SN-L", productId = ProductId("067-1341;1.0.0.0", "067-1341", FirmwareVersion(1, 0, 0, "0")))
        val sdk = fake<HealthSdk> { if (it == "getCurrentHiGroup") device else null }
        val prefs = PreferencesRepository(
            PreferenceStore(SharedPreferencesSettings(context.getSharedPreferences("customize", Context.MODE_PRIVATE))),
            object : PreferenceMigrations { override fun get() = emptyList<migration.PreferenceMigration>() },
        )
        val black = 0xFF000000L
        val red = 0xFFFF0000L
        val images = DeviceImages(listOf(ImageData(black, "body-black", "Black"), ImageData(red, "body-red", "Red")), emptyList())
        // The backend answers every fetchCustomization call with the same left-side data, whatever
        // arguments it gets.
        val backend = fake<mpj.domain.network.BackendRepository2> { if (it == "fetchCustomization") DeviceImagesData(images, null, Side.LEFT) else null }
        // Only contains gets a non-null answer, true; every other cache method returns null.
        val cache = fake<mpj.domain.customization.ImageCacheRepository> { if (it == "contains") true else null }
        val model = CustomizeViewModel(
            sdk, AnalyticsLogger2(RemoteControlController(DataLakeFixture.dispatcher(context))),
            fake { if (it == "isConnected") true else if (it == "observeConnected") observableOf(true) else null },
            prefs, GetDeviceImages(cache, backend, prefs), fake { null }, cache, ImageSize.X2,
        )

        rule.setContent { AppTheme { CustomizeScreen(model, onBackPressed = {}) } }
        // The screen must show the model name for this product id, while the device's Bluetooth
        // name is "Left".
        rule.onNodeWithText("Sky M90-M").assertExists()
        // Lets the images flow reach uiState before the colours are read.
        rule.waitForIdle()
        // The colours keep the backend's order, black then red, as Long ARGB values.
        assertEquals(listOf(black, red), model.uiState.value.customizationSpec.bodyColors)

        rule.onNode(hasSetTextAction()).performTextReplacement("Mia's ears")
        // Confirms the replaced text with the field's keyboard action before the stored name is
        // read.
        rule.onNode(hasSetTextAction()).performImeAction()
        assertEquals("Mia's ears", prefs.hdCustomizationData.deviceName)
    }
}
