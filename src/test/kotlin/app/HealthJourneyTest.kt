package app

import org.junit.Before
import org.junit.Test

/** From home through my hearing aids: the usage time screen with the time synced from the devices. */
class HealthJourneyTest : Journey() {

    @Before
    fun setUp() = onboardedAndPaired()

    @Test
    fun usageTimeDetailsShowTheSyncedTime() {
        switchedOnHoursAgo(2)
        click(R.string.home_hearing_aids_card_title)
        waitFor("the synced usage time") { texts().count { it == "2 h 0 min" } == 2 }
        click(R.string.usage_time_per_device_today)
        see(R.string.health_details_title)
        waitFor("the usage time per device") { texts().count { it == "2 h 0 min" } == 2 }
    }
}
