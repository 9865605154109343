package app

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import com.galvemex.devicestandin.StandInHearingDevices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** From home, my hearing aids: the devices and their product information, their programs, their name and colours, Auto-On and phone calls. */
class HearingAidsJourneyTest : Journey() {

    @Before
    fun setUp() {
        onboardedAndPaired { StandInHearingDevices.left.firmwareVersion = "2.4.1.3"; StandInHearingDevices.right.firmwareVersion = "2.5.0.7" }
        StandInHearingDevices.left.rogerLicenseInstalled = true // a Roger licence on the left device only
        click(R.string.home_hearing_aids_card_title)
    }

    @Test
    fun myHearingAidsShowsBothDevicesAndTheirBatteries() {
        waitFor("both sides' batteries") { texts().containsAll(listOf("80%", "75%")) }
        waitFor("their model's name") { "Sky M90-M" in texts() }
        // The devices' picture (faded in once loaded) leaves each level's characters showing: every third of the label holds ink.
        idle(2)
        for (level in listOf("80%", "75%")) assertTrue(level, colours(level, 3).all { it.size > 1 })
        // Their picture opens the product information: each side's model, software version and Roger licence; its close hides it.
        val installed = app.getString(R.string.roger_license_installed)
        fun sheetShown() = (find(installed)?.boundsInWindow?.height ?: 0f) > 0 // off the window, its bounds are empty
        waitFor("the enabled picture") { picture() != null }
        picture()!!.config[SemanticsActions.OnClick].action!!(); idle()
        waitFor("the product information") { sheetShown() }
        assertEquals(listOf(app.getString(R.string.left), app.getString(R.string.right)), row("")) // the sides' row has no label
        assertEquals(listOf("Sky M90-M", "Sky M90-M"), row(app.getString(R.string.product_info_model)))
        assertEquals(listOf("2.4.1.3", "2.5.0.7"), row(app.getString(R.string.product_info_software_version)))
        assertEquals(listOf(installed, app.getString(R.string.roger_license_not_installed)), row(app.getString(R.string.product_info_roger_license)))
        clickBeside(app.getString(R.string.product_info_title))
        waitFor("the product information closed") { !sheetShown() }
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

    /** The devices' picture: the untitled clickable as tall as it (120 dp), once enabled. */
    private fun picture() = nodes().firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it).isEmpty() &&
        it.size.height == (120 * app.resources.displayMetrics.density).toInt() && it.config.getOrNull(SemanticsProperties.Disabled) == null }

    /** The two sides' values on the product information's row [label]. */
    private fun row(label: String) = texts().dropWhile { it != app.getString(R.string.product_info_title) }.dropWhile { it != label }.drop(1).take(2)

    private fun switch() = nodes().firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) }

    private fun selected(text: String) = nodes().any { n ->
        n.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On && text in n.children.flatMap(::texts)
    }
}
