/*
 * Edits the profile through ProfileViewModel with real preferences and a PickImageFromGallery
 * whose gallery and crop launchers answer at once through OtherApp, with no activity started. The
 * test replaces the name, picks a gallery picture through the avatar's chooser sheet, selects a
 * theme and opens parental control. It then reads the results back from the same
 * PreferencesRepository the model wrote to. The expected name shows that the entered text is
 * stored trimmed. The picture path must start with the cache directory's file URI, since the crop
 * answer is the destination it was asked to fill.
 */
package mpj.ui.screens.profile

import analytics.AnalyticsLogger2
import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.core.app.ActivityOptionsCompat
import androidx.test.core.app.ApplicationProvider
import app.cropping.CropImage
import app.domain.DateTimeUtil
import app.preferences.PreferenceStore
import app.remotecontrol.RemoteControlController
import app.ui.activitycontract.ActivityContractLauncher
import com.russhwolf.settings.SharedPreferencesSettings
import datalake.DataLakeFixture
import interactor.StringRequestHandler
import migration.PreferenceMigrations
import mpj.data.preferences.PreferencesRepository
import mpj.domain.customization.CustomBackground
import mpj.interactors.PickImageFromGallery
import mpj.ui.ComposeHostRule
import mpj.ui.R
import mpj.ui.screens.profileScreen
import mpj.ui.theme.AppTheme
import mpj.ui.theme.Theme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 9: on the profile the child's name, a gallery picture and the theme are changed and kept. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreenTest {
    /**
     * The host rule wraps the compose rule: order 0 is set up first and torn down last.
     */
    @get:Rule(order = 0)
    val host = ComposeHostRule()

    @get:Rule(order = 1)
    val rule = createComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The preference store uses the "profile-screen" SharedPreferences file with an empty
     * migration list. JUnit builds a new test instance per test method, so this repository is new
     * for each test.
     */
    private val prefs = PreferencesRepository(
        PreferenceStore(SharedPreferencesSettings(context.getSharedPreferences("profile-screen", Context.MODE_PRIVATE))),
        object : PreferenceMigrations { override fun get() = emptyList<migration.PreferenceMigration>() },
    )

    /** The gallery and crop apps answer each launch with [answer] of its input. */
    private class OtherApp(private val answer: (Any?) -> Any?) : ActivityResultCaller {
        // The cast to O is unchecked, so an answer of the wrong type fails only where the result
        // is used.
        @Suppress("UNCHECKED_CAST")
        override fun <I, O> registerForActivityResult(contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<O>) =
            object : ActivityResultLauncher<I>() {
                override fun launch(input: I, options: ActivityOptionsCompat?) = callback.onActivityResult(answer(input) as O)
                // unregister does nothing because no registry entry was ever made.
                override fun unregister() = Unit
                // The launcher reports the contract it was registered with.
                override val contract: ActivityResultContract<I, *> = contract
            }

        // The registry overload ignores the registry and takes the same immediate path.
        override fun <I, O> registerForActivityResult(
            contract: ActivityResultContract<I, O>, registry: ActivityResultRegistry, callback: ActivityResultCallback<O>,
        ) = registerForActivityResult(contract, callback)
    }

    @Test
    fun nameGalleryPictureAndThemeAreSaved() {
        // The name starts as "Mia", so the final check proves the edit was saved.
        prefs.username = "Mia"
        // The crop step returns the destination from its own input, so the stored picture is
        // wherever PickImageFromGallery told the crop to write.
        val crop = ActivityContractLauncher(OtherApp { (it as CropImage.CropInput).destination }, CropImage())
        // The gallery always returns the same content URI, whatever input it gets.
        val gallery = ActivityContractLauncher(OtherApp { Uri.parse("content://media/external/images/7") }, ActivityResultContracts.GetContent())
        // The string request handler answers null for every request.
        val viewModel = ProfileViewModel(
            prefs, AnalyticsLogger2(RemoteControlController(DataLakeFixture.dispatcher(context))),
            object : StringRequestHandler { override suspend fun requestString(request: Int): String? = null },
            PickImageFromGallery(gallery, crop, context, DateTimeUtil()),
        )
        var parentalControlOpened = 0
        rule.setContent {
            AppTheme {
                profileScreen(
                    navigateBack = {}, navigateToForgotPinCode = {}, navigateToParentalControl = { parentalControlOpened++ },
                    navigateToCustomPermissionDialog = {}, viewModel = viewModel,
                )
            }
        }
        // The trailing space is deliberate: the saved name is expected to be "Rose".
        rule.onNode(hasSetTextAction()).performTextReplacement("Rose ")
        // The IME action is what submits the edited name.
        rule.onNode(hasSetTextAction()).performImeAction()
        // The avatar (after the app bar's back icon) opens the chooser sheet.
        rule.onAllNodes(hasClickAction())[1].performClick()
        // Choosing the gallery runs the gallery and crop answers in turn, both synchronously.
        rule.onNodeWithText(context.getString(R.string.gallery)).performClick()
        // Scrolling first is needed because onNodeWithText finds nodes off screen, but a click on
        // them fails.
        rule.onNodeWithText(context.getString(R.string.theme_alternate_name)).performScrollTo().performClick()
        rule.onNodeWithText(context.getString(R.string.parental_control)).performScrollTo().performClick()
        // Lets the picture and preference writes complete before they are read.
        rule.waitForIdle()

        assertEquals("Rose", prefs.username)
        // The message lambda prints the actual stored path if the prefix check fails.
        assert(prefs.profileImage!!.startsWith(Uri.fromFile(context.cacheDir).toString())) { prefs.profileImage!! }
        assertEquals(Theme.MY_PHONAK.index, prefs.themeIndex)
        // Choosing a theme is expected to leave the custom background at its default.
        assertEquals(CustomBackground.default, prefs.customBackground)
        assertEquals(1, parentalControlOpened)
    }
}
