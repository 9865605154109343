package app

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** From home, my hearing aids: the devices, their programs, their name and colours, Auto-On and phone calls. */
class HearingAidsJourneyTest : Journey() {

    @Before
    fun setUp() {
        onboardedAndPaired()
        click(R.string.home_hearing_aids_card_title)
    }

    @Test
    fun myHearingAidsShowsBothDevicesAndTheirBatteries() {
        waitFor("both sides' batteries") { texts().containsAll(listOf("80%", "75%")) }
        waitFor("their model's name") { "Sky M90-M" in texts() }
        // The devices' picture (faded in once loaded) leaves each level's characters showing: every third of the label holds ink.
        idle(2)
        for (level in listOf("80%", "75%")) assertTrue(level, colours(level, 3).all { it.size > 1 })
    }

    @Test
    fun myProgramsOpensAProgramsDetails() {
        click("My programs")
        click("Music")
        assertEquals(name(R.id.programDetailsFragment), name(destination()))
        waitFor("the program's name") { "Music" in texts() }
    }

    @Test
    fun aRenameIsKept() {
        click(R.string.device_card_link)
        waitFor("the name field") { nodes().any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        type("Leo's ears", done = true)
        assertEquals("Leo's ears", app.prefs.hdCustomizationData.deviceName)
        back()
        waitFor("the new name on my hearing aids") { "Leo's ears" in texts() }
    }

    @Test
    fun customisingAColourShowsItsImagesFromTheImageServer() {
        click(R.string.device_card_link)
        val bodies = { nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null }?.children.orEmpty() }
        waitFor("the image server's body colours") { bodies().size == 3 }
        bodies()[1].config[SemanticsActions.OnClick].action!!(); idle()
        val chosen = app.prefs.deviceImagesData.left!!.bodies[1]
        assertEquals(chosen.colorArgb, app.prefs.hdCustomizationData.bodyColor)
        assertEquals(chosen.uri, app.prefs.hdCustomizationData.leftBodyUri)
    }

    @Test
    fun autoOnSwitchesOnTheDevices() {
        click(R.string.autoOnTitle)
        waitForEnabledToggle("Auto-On read from the devices")
        val before = switch()
        toggle()
        waitFor("Auto-On changed on the devices") { switch() != before }
    }

    @Test
    fun phoneCallsSwitchBand() {
        click(R.string.hfp_wide_band_title)
        waitForEnabledToggle("the band read from the devices")
        val other = if (selected("Wide band")) "Narrow band" else "Wide band"
        click(other)
        waitFor("$other on the devices") { selected(other) }
    }

    private fun switch() = nodes().firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) }

    private fun selected(text: String) = nodes().any { n ->
        n.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On && text in n.children.flatMap(::texts)
    }
}
