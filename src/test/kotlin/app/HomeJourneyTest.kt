package app

import org.junit.Before
import org.junit.Test

/** A child whose onboarding is done and whose devices are paired opens the app: home and the screens it leads to. */
class HomeJourneyTest : Journey() {

    @Before
    fun setUp() = onboardedAndPaired()

    @Test
    fun homeShowsItsCards() {
        for (id in listOf(R.string.home_hearing_aids_card_title, R.string.home_help_card_title, R.string.home_legal_info))
            waitFor(app.getString(id)) { app.getString(id) in texts() }
    }
}
