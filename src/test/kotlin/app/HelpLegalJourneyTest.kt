package app

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.domain.WebLinks
import com.galvemex.devicestandin.StandInHearingDevices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** From home: help with its links and guides, the legal information pages, the usage time synced from the devices and its goal. */
class HelpLegalJourneyTest : Journey() {

    @Before
    fun setUp() = onboardedAndPaired()

    /** The HTML the page's web view shows. */
    private fun webText(): String {
        // Walks the view tree depth first and collects every WebView; a view that is neither a
        // WebView nor a group yields nothing.
        fun web(v: View): List<WebView> = if (v is WebView) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { web(g.getChildAt(it)) } }.orEmpty()
        nodes() // lays the page out
        // Joins the data each web view last got from loadDataWithBaseURL, as recorded by its
        // shadow; a view never loaded that way adds an empty string.
        return web(activity.window.decorView).joinToString { shadowOf(it).lastLoadDataWithBaseURL?.data.orEmpty() }
    }

    @Test
    fun helpOpensTheSupportPageAndAGuide() {
        // The phone has a browser.
        browser(Intent(Intent.ACTION_VIEW, Uri.parse(WebLinks.JUNIOR_SUPPORT_URL)))
        click(R.string.home_help_card_title)
        // Help's white title stands on the header art's colour.
        assertEquals(0xFF8BBC07.toInt(), colours(app.getString(R.string.help_title)).single()[0])
        click(R.string.help_user_guide)
        // nextStartedActivity takes the intent the click started, so this shows the user guide
        // opened the support URL with a view intent.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(WebLinks.JUNIOR_SUPPORT_URL, opened.dataString)
        click(R.string.help_tips_use)
        see(R.string.tips_use_page1_header)
    }

    @Test
    fun legalInfoShowsItsPagesAndTheProductLabel() {
        click(R.string.home_legal_info)
        // Each page is opened and waited on until its HTML holds the expected text. Back then
        // leaves it, so legal info's list is there for the next click.
        for ((page, text) in listOf(R.string.privacy_notice to "Privacy notice", R.string.terms_and_conditions to "Terms and conditions")) {
            click(page)
            waitFor("the notice") { webText().contains(text) }
            back()
        }
        click(R.string.about)
        see(R.string.about_gtin_label)
        assertTrue(texts().toString(), app.getString(R.string.about_manufacturer_label) in texts())
    }

    @Test
    fun legalInfoOpensFdaAndLicencesAndStoresTheConsents() {
        click(R.string.home_legal_info)
        click(R.string.fda_agreement)
        see(R.string.fda_agreement_title)
        back()
        click(R.string.licenses)
        waitFor("the libraries") { "Android Jetpack (AndroidX)" in texts() }
        val licence = "https://www.apache.org/licenses/LICENSE-2.0"
        browser(Intent(Intent.ACTION_VIEW, Uri.parse(licence)))
        click("Apache License 2.0")
        assertEquals(licence, shadowOf(activity).nextStartedActivity.dataString)
        back()
        // The preference is read first, so the toggle's effect is checked as a flip whatever its
        // starting value.
        val shared = app.prefs.helpUsImproveAgreed
        click(R.string.analytics_list_item_title)
        toggle()
        assertEquals(!shared, app.prefs.helpUsImproveAgreed)
        back()
        // Tracking starts on, and switching it off needs the confirm dialog before the preference
        // turns false.
        assertTrue(app.prefs.healthFeatureEnabled)
        click(R.string.usage_time_data_tracking)
        toggle()
        click(R.string.usage_time_dialog_confirm)
        assertFalse(app.prefs.healthFeatureEnabled)
    }

    @Test
    fun usageTimeIsSyncedFromTheDevicesAndADailyGoalSet() {
        switchedOnHoursAgo(2)
        click(R.string.home_hearing_aids_card_title)
        waitFor("the synced usage time") { texts().count { it == "2 h 0 min" } == 2 }
        // The background work the sync schedules writes the phone's time to both devices as their boot time stamp.
        waitFor("the time stamp worker's run") { StandInHearingDevices.all.all { System.currentTimeMillis() - it.bootTimestamp in 0..60_000 } }
        // The goal is found by its current text, ten hours, and six is picked from the list. Back
        // returns to the details, which must then show six.
        click(app.getString(R.string.goal_section_hours_format, 10))
        click(app.getString(R.string.goal_hours_format, 6) + "\n" + app.getString(R.string.goal_hours_6_description))
        back()
        waitFor("the 6 hour goal") { app.getString(R.string.goal_section_hours_format, 6) in texts() }
    }
}
