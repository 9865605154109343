package mpj.profile.parentalcontrol

import analytics.AnalyticsLogger2
import android.content.Context
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.domain.EventBus
import app.preferences.PreferenceStore
import app.remotecontrol.RemoteControlController
import com.galvemex.phonak.junior.R
import com.russhwolf.settings.SharedPreferencesSettings
import datalake.DataLakeFixture
import kotlinx.coroutines.Dispatchers
import migration.PreferenceMigrations
import mpj.data.preferences.PreferencesRepository
import mpj.profile.ProfileFragmentDirections
import mpj.ui.model.PinLockedScreen
import mpj.widget.PinView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pin.AskPinCodePresenter
import pin.PinStorage

/** Job 17: with a PIN stored, the profile's PIN sheet lets through to parental control only with that PIN. */
@RunWith(RobolectricTestRunner::class)
class AskPinCodeSheetTest {
    private val context: Context = androidx.test.core.app.ApplicationProvider.getApplicationContext()

    @Test
    fun onlyTheStoredPinOpensParentalControl() {
        val prefs = PreferencesRepository(
            PreferenceStore(SharedPreferencesSettings(context.getSharedPreferences("ask-pin", Context.MODE_PRIVATE))),
            object : PreferenceMigrations { override fun get() = emptyList<migration.PreferenceMigration>() },
        )
        prefs.pinCode = "2580"
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(mpj.ui.R.style.AppTheme) }.setup()
        val host = NavHostFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        // The graph of the profile and its PIN screens; the profile and parental control stand as plain fragments.
        val nav: NavController = host.navController
        val graph = nav.navInflater.inflate(R.xml.nav_parental_control)
        listOf(R.id.profileFragment, R.id.parentalControlDestination).forEach {
            (graph.findNode(it) as FragmentNavigator.Destination).setClassName(Fragment::class.java.name)
        }
        nav.graph = graph
        host.childFragmentManager.fragmentFactory = object : androidx.fragment.app.FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                super.instantiate(classLoader, className).also {
                    if (it is AskPinCodeBottomSheetFragment) it.presenter = AskPinCodePresenter(
                        Dispatchers.Unconfined, EventBus(),
                        AnalyticsLogger2(RemoteControlController(DataLakeFixture.dispatcher(context))), PinStorage(prefs),
                    )
                }
        }
        nav.navigate(ProfileFragmentDirections.actionToAskPinCodeBottomSheet(PinLockedScreen.None))
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = host.childFragmentManager.fragments.filterIsInstance<AskPinCodeBottomSheetFragment>().single().requireView()
        val pin = sheet.findViewById<PinView>(R.id.pinCodeView)!!
        val proceed = sheet.findViewById<Button>(R.id.actionButton)!!
        pin.setText("1111")
        assertFalse(proceed.isEnabled)
        assertTrue(sheet.findViewById<TextView>(R.id.wrongPinCodeAlert)!!.isShown)
        pin.setText("2580")
        assertTrue(proceed.isEnabled)
        proceed.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.parentalControlDestination, nav.currentDestination?.id)
    }
}
