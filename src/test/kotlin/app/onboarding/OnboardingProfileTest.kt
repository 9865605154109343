/*
 * Runs the onboarding's profile step through OnboardingProfilePresenter, with the gallery, camera
 * and crop activities replaced by launchers that answer synchronously. The gallery returns a fixed
 * content URI, the crop returns the destination it was handed, and the camera answers false. The
 * presenter should end in an OnboardingStep.Final whose avatar URI, together with the entered
 * name, is in the PreferencesRepository. Completing the step then emits one event and records the
 * profile step as the last one visited.
 */
package app.onboarding

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.test.core.app.ApplicationProvider
import app.SettingsRepository
import app.cropping.CropImage
import app.domain.DateTimeUtil
import app.domain.OnboardingPassedStep
import app.preferences.PreferenceStore
import app.ui.activitycontract.ActivityContractLauncher
import com.russhwolf.settings.SharedPreferencesSettings
import java.lang.reflect.Proxy
import migration.PreferenceMigrations
import mpj.data.preferences.PreferencesRepository
import mpj.interactors.PickImageFromGallery
import mpj.interactors.TakePictureFromCamera
import mpj.ui.compose.SelectionResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 2: the child's profile is entered in the onboarding: name, then a photo from the gallery (cropped). */
@RunWith(RobolectricTestRunner::class)
class OnboardingProfileTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs = PreferencesRepository(
        PreferenceStore(SharedPreferencesSettings(context.getSharedPreferences("profile", Context.MODE_PRIVATE))),
        object : PreferenceMigrations { override fun get() = emptyList<migration.PreferenceMigration>() },
    )

    /**
     * Builds a java.lang.reflect.Proxy for interface T in which every method answers with
     * answer(method name) and ignores the arguments. So fake { false } returns false from every
     * method, and fake { null } returns null.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    /** The other app's activity (gallery, crop) answers each launch with [answer] of its input. */
    private class OtherApp(private val answer: (Any?) -> Any?) : ActivityResultCaller {
        /**
         * The callback runs inside launch itself, so the result reaches the launcher's user before
         * launch returns. The unchecked cast relies on answer returning the contract's output
         * type, for example a Uri for GetContent.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <I, O> registerForActivityResult(contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<O>) =
            object : ActivityResultLauncher<I>() {
                override fun launch(input: I, options: ActivityOptionsCompat?) = callback.onActivityResult(answer(input) as O)
                override fun unregister() = Unit
                override val contract: ActivityResultContract<I, *> = contract
            }

        /**
         * This overload ignores the registry and delegates to the one above, so both ways of
         * registering behave the same.
         */
        override fun <I, O> registerForActivityResult(
            contract: ActivityResultContract<I, O>, registry: ActivityResultRegistry, callback: ActivityResultCallback<O>,
        ) = registerForActivityResult(contract, callback)
    }

    @Test
    fun nameAndGalleryPhotoAreSaved() {
        val photo = Uri.parse("content://media/external/images/7")
        // Each ActivityContractLauncher gets its own OtherApp, so the three launchers answer
        // independently. This gallery returns photo for every launch.
        val gallery = ActivityContractLauncher(OtherApp { photo }, ActivityResultContracts.GetContent())
        // The crop answers with the destination in its CropInput, so the saved image ends up
        // wherever PickImageFromGallery told the crop to write. The assertion further down expects
        // that place to be under the cache directory.
        val crop = ActivityContractLauncher(OtherApp { (it as CropImage.CropInput).destination }, CropImage())
        val presenter = OnboardingProfilePresenter(
            prefs, fake { false },
            TakePictureFromCamera(ActivityContractLauncher(OtherApp { false }, ActivityResultContracts.TakePicture()), crop, context, DateTimeUtil()),
            PickImageFromGallery(gallery, crop, context, DateTimeUtil()),
            SettingsRepository(context), fake { null },
        )
        // observeForever has no lifecycle owner, so it counts every event on presenter.events for
        // the rest of the test.
        var done = 0
        presenter.events.observeForever { done++ }

        presenter.showPending()
        presenter.saveName("Mia")
        presenter.handleSelection(SelectionResult.Gallery)
        // Idling the main looper runs the work the presenter posted there, so the state has
        // reached its final step before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        // The cast fails the test if the presenter stopped in any step other than Final.
        val final = presenter.state.value as OnboardingStep.Final
        assertEquals("Mia", prefs.username)
        assertEquals(final.avatarUri, prefs.profileImage)
        // The cropped copy of the gallery photo is the app's own file in its cache.
        assert(prefs.profileImage!!.startsWith(Uri.fromFile(context.cacheDir).toString())) { prefs.profileImage!! }
        presenter.completeOnboarding()
        assertEquals(1, done)
        assertEquals(OnboardingPassedStep.PROFILE, prefs.lastOnboardingVisitedScreen)
    }
}
