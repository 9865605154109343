/*
 * Renders the about and analytics screens directly with plain arguments, with no view model
 * involved. The about test builds ProductInfo from a parsed version, a phone identification and an
 * About record, then looks for the article number, the second code and the formatted version text.
 * The analytics test starts with sharing off and checks that a tap on the switch passes true to
 * onShareData exactly once.
 */
package mpj.ui.screens.legal

import android.content.Context
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import mpj.ui.ComposeHostRule
import mpj.ui.R
import mpj.ui.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import productinfo.About
import productinfo.PhoneIdentification
import productinfo.ProductInfo
import productinfo.VersionParser

/** Job 18: the about page shows the product label; the analytics page passes the choice on. */
@RunWith(RobolectricTestRunner::class)
class LegalScreensTest {
    @get:Rule(order = 0)
    val host = ComposeHostRule()

    @get:Rule(order = 1)
    val rule = createComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun aboutShowsTheProductLabel() {
        // The payload is the About record's last argument; this test checks only the separate
        // fields, not how the payload is shown.
        val payload = "(01) 07613389710588\n(10) 1.0.2.0\n(11) 240226\n(240) 088-0017-00013"
        // The version handed to VersionParser is the same string the version assertion expects
        // inside about_version_format.
        val info = ProductInfo(
            VersionParser.parse("1.0.2.0"),
            PhoneIdentification("Phone", "Android", "15"),
            About("07613389710588", "088-0017-00013", "2024-02-26", payload),
        )
        rule.setContent { AppTheme { AboutScreen(info, onBackPressed = {}) } }
        rule.onNodeWithText("07613389710588").assertExists()
        rule.onNodeWithText("088-0017-00013").assertExists()
        // The expected text is built with the same format resource, so only the inserted version
        // is under test.
        rule.onNodeWithText(context.getString(R.string.about_version_format, "1.0.2.0")).assertExists()
    }

    @Test
    fun analyticsSwitchPassesTheChoiceOn() {
        val choices = mutableListOf<Boolean>()
        // With isEnabled false, a tap on the switch should ask for true.
        rule.setContent { AppTheme { AnalyticsScreen(isEnabled = false, onShareData = { choices += it }, onBackPressed = {}) } }
        rule.onNode(isToggleable()).performClick()
        // Exactly one callback with true; a second call or a false value fails.
        assertEquals(listOf(true), choices)
    }
}
