package mpj.ui.compose

import androidx.compose.ui.graphics.Color

/**
 * Values are 0xAARRGGBB, with alpha in the top byte: surface at 0x99 is about 60% opaque
 * (153/255), and overlay at 0x33 is about 20% (51/255).
 */
object AppColors {
    val primary = Color(0xFF323232)
    /**
     * Derived by copy, so primaryFaded follows primary's RGB at 80% alpha, and mutedFaded does the
     * same at 30%.
     */
    val primaryFaded = primary.copy(alpha = 0.8f)
    val secondary = Color(0xFF959595)
    val surface = Color(0x99999999)
    val overlay = Color(0x33999999)
    val darkGray = Color(0xFF646464)
    val lightGray = Color(0xFFC2C2C2)
    val offWhite = Color(0xFFF8F8F7)
    val ivory = Color(0xFFF5F5F3)
    val azure = Color(0xFF0091FF)
    val muted = Color(0xFF8BBC07)
    val mutedFaded = muted.copy(alpha = 0.3f)
    val raspberry = Color(0xFFE0457B)
    val platinum = Color(0xFFE7E7E7)
    val whiteSmoke = Color(0xFFF3F3F2)
    val cerulean = Color(0xFF0093B2)
    val deepIndigo = Color(0xFF2E008B)
    val orangeRed = Color(0xFFFC4C02)
    val black = Color.Black
    val red = Color(0xFFFF0031)
    /**
     * charcoal and graphite hold the same value but are separate properties, so changing one
     * leaves the other as it is.
     */
    val charcoal = Color(0xFF403F38)
    val aquamarine = Color(0xFF7AE1BF)
    val shadow = Color.Black.copy(alpha = 0.4f)
    val chartreuse = Color(0xFFBFDF11)
    val darkSlate = Color(0xFF244748)
    val ashGray = Color(0xFFCDD4D3)
    val brightRed = Color(0xFFFF3B30)
    val snow = Color(0xFFF9F9F8)
    val mediumGray = Color(0xFFA4A4A2)
    val lightSmoke = Color(0xFFF4F4F4)
    val paleGray = Color(0xFFEBEBEB)
    val graphite = Color(0xFF403F38)
    val taupe = Color(0xFF646356)
    val silver = Color(0xFFC5C5C3)
    val tealBlue = Color(0xFF428794)
    val yellow = Color(0xFFEBF700)
    val mauveGray = Color(0xFFB1AAAC)
    val darkBrown = Color(0xFF3F2728)
    val sage = Color(0xFF7DB985)
    val pink = Color(0xFFDF8CB8)
    val plum = Color(0xFFB22F74)
    val crimson = Color(0xFFA3181F)
    val stone = Color(0xFFAFA09A)
    val navy = Color(0xFF16479A)
    val darkPurple = Color(0xFF38235C)
    val rust = Color(0xFFAA3E12)
    val brown = Color(0xFF7A635B)
    val ink = Color(0xFF2D262B)
    val dimGray = Color(0xFF60575A)
    val cloud = Color(0xFFF4F5F6)
    val steelGray = Color(0xFF979CA2)
    val skyBlue = Color(0xFF0094D4)
    val sand = Color(0xFFAD8F83)
    val beige = Color(0xFFC5AB9A)
    val lightSilver = Color(0xFFCCCCCC)
    val coolGray = Color(0xFFA3A3A3)

    // The screens name the colors by their role; each role is one of the colors above.
    @get:JvmName("getPrimaryRole")
    val Primary = primary
    @get:JvmName("getPrimaryFadedRole")
    val PrimaryFaded = primaryFaded
    @get:JvmName("getSecondaryRole")
    val Secondary = secondary
    @get:JvmName("getSurfaceRole")
    val Surface = surface
    @get:JvmName("getOverlayRole")
    val Overlay = overlay
    @get:JvmName("getMutedRole")
    val Muted = muted
    @get:JvmName("getBlackRole")
    val Black = black
    @get:JvmName("getShadowRole")
    val Shadow = shadow
    @get:JvmName("getInkRole")
    val Ink = ink
    val Ash = ashGray
    val Teal = tealBlue
    val TealDark = darkSlate
    @get:JvmName("getTealDarkRole")
    val tealDark = darkSlate
    val Link = azure
    val Accent = cerulean
    val Info = skyBlue
    val Success = muted
    val Warning = orangeRed
    val Error = brightRed
    @get:JvmName("getErrorRole")
    val error = brightRed
    val alert = red
    val Rose = raspberry
    val Blush = pink
    val Peach = sand
    val Purple = deepIndigo
    val Mist = cloud
    val Shell = ivory
    val Background = offWhite
    val screenBackground = snow
    val ProfileBackground = whiteSmoke
    val Placeholder = lightGray
    val Highlight = chartreuse
    val Divider = platinum
    @get:JvmName("getDividerRole")
    val divider = platinum
    val Border = lightSilver
    val HintText = mediumGray
    val LabelText = darkGray
    val Subtitle = taupe
    val secondaryText = secondary
    val sectionHeader = dimGray
    val PageIndicator = silver
    val VolumeGradientStart = aquamarine
    val Disabled = coolGray
    @get:JvmName("getDisabledRole")
    val disabled = coolGray
    val disabledContent = steelGray
    val chipContent = primary
    val unselectedBackground = paleGray
    val ocean = navy
    val smoke = lightSmoke
}
