package app

import app.preferences.SettingsFactory
import com.github.mikephil.charting.charts.BarChart
import java.time.LocalDate
import mpj.domain.badge.Badge
import mpj.ui.screens.health.chart.UsageTimeBarEntry
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.Config

/** From home through my hearing aids: the usage time screen with the time synced from the devices, its periods, goal and chart. */
@Config(qualifiers = "w411dp-h891dp") // a phone wide enough for the date row's arrows
class HealthJourneyTest : Journey() {

    /** The devices log their usage and count the time since they were switched on: the app reads today's usage live. */
    @Before
    fun setUp() = onboardedAndPaired()

    /** The devices were worn for two hours today; my hearing aids opens the usage time per device. */
    private fun openDetails() {
        switchedOnHoursAgo(2)
        click(R.string.home_hearing_aids_card_title)
        waitFor("the synced usage time") { texts().count { it == "2 h 0 min" } == 2 }
        click(R.string.usage_time_per_device_today)
        waitFor("the usage time per device") { texts().count { it == "2 h 0 min" } == 2 }
    }

    private fun date() = texts().first { it.contains(", 20") }

    @Test
    fun usageTimeDetailsShowTheSyncedTimeAndItsChart() {
        openDetails()
        // Each side's hourly bars add up to the two hours (give or take the seconds the test runs).
        waitFor("the hourly bars") {
            views().filterIsInstance<BarChart>().flatMap { it.data?.dataSets.orEmpty() }
                .map { s -> (0 until s.entryCount).sumOf { (s.getEntryForIndex(it) as UsageTimeBarEntry).rawValue } }
                .let { it.size == 2 && it.all { seconds -> Math.abs(seconds - 7200) < 60 } }
        }
        // Today's time is live from the devices: no retry is offered.
        assertFalse(texts().toString(), app.getString(R.string.health_details_retry) in texts())
        // A fresh install has seen what the sound environments notice tells.
        assertFalse(app.getString(R.string.sound_environment_update_message) in texts())
    }

    @Test
    fun theMonthShowsTheDailyAverageAndAPastDayItsTime() {
        openDetails()
        click(R.string.health_time_period_month)
        see(R.string.usage_time_per_device_month)
        val average = 120.0 / LocalDate.now().dayOfMonth
        waitFor("the daily average") { texts().count { t -> Regex("(\\d+) h (\\d+) min").matchEntire(t)?.destructured?.let { (h, m) -> Math.abs(h.toInt() * 60 + m.toInt() - average) < 1 } == true } == 2 }
        click(R.string.health_time_period_day)
        clickBeside(date(), right = false)
        see(R.string.usage_time_per_device_day)
        waitFor("no usage that day") { texts().count { it == "0 h 0 min" } >= 2 } // and no sound environments
        clickBeside(date())
        see(R.string.usage_time_per_device_today)
    }

    @Test
    fun aGoalSetFromTheDetailsShowsThere() {
        openDetails()
        clickBeside(app.getString(R.string.goal_section_label) + " " + app.getString(R.string.goal_section_hours_format, 10))
        click(app.getString(R.string.goal_hours_format, 6) + "\n" + app.getString(R.string.goal_hours_6_description))
        back()
        waitFor("the 6 hour goal") { app.getString(R.string.goal_section_label) + " " + app.getString(R.string.goal_section_hours_format, 6) in texts() }
        // Another period while the sync of the return runs: tracking is on, so no popup says it is off.
        click(R.string.health_time_period_month)
        see(R.string.usage_time_per_device_month)
        idle(2)
        assertFalse(texts().toString(), app.getString(R.string.health_tracking_disabled_title) in texts())
    }

    @Test
    fun theInfoButtonExplainsTheUsageTime() {
        openDetails()
        clickBeside(app.getString(R.string.health_details_title))
        see(R.string.usage_time_page1_header)
    }

    /** After an update that brings sound environments, their notice shows on the first visit only. */
    @Test
    fun theSoundEnvironmentsNoticeShowsOnce() {
        SettingsFactory.createEncryptedPrefs(app, "badge_preferences").edit().remove(Badge.SOUND_ENVIRONMENTS.key).commit()
        openDetails()
        see(R.string.sound_environment_update_message)
        click(R.string.sound_environment_update_confirm)
        back()
        click(R.string.usage_time_per_device_today)
        see(R.string.sound_environments_title)
        idle()
        assertFalse(app.getString(R.string.sound_environment_update_message) in texts())
    }

    /** The devices log their intervals' sound environments and streaming: the details show them after the sync. */
    @Test
    fun theSoundEnvironmentsLoggedByTheDevicesShow() {
        openDetails()
        see(R.string.sound_environment_calm)
        // Since switched on two hours ago: 1 h 30 min calm, 30 min noisy, 30 min streaming.
        waitFor("the logged times") { texts().containsAll(listOf("1 h 30 min", "0 h 30 min")) }
    }
}
