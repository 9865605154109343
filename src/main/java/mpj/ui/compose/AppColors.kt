/*
 * Holds the app's fixed palette as Compose Color constants, written as 0xAARRGGBB so the top byte
 * is alpha, then exposes role names that alias those colours. Screens can read either layer. Each
 * role copies the Color value of a base colour when the object initialises, so editing a base hex
 * value changes every role that names it. Some base names share one value, such as charcoal and
 * graphite, and several roles point at the same colour.
 */
package mpj.ui.compose

import androidx.compose.ui.graphics.Color

object AppColors {
    val primary = Color(0xFF323232)
    /**
     * Same RGB as primary with alpha 0.8; copy keeps the other channels, so changing primary's hex
     * also changes this one.
     */
    val primaryFaded = primary.copy(alpha = 0.8f)
    val secondary = Color(0xFF959595)
    /**
     * Alpha byte 0x99 is 153 of 255, about 60% opacity, over a mid gray.
     */
    val surface = Color(0x99999999)
    /**
     * Alpha byte 0x33 is 51 of 255, 20% opacity, on the same gray as surface.
     */
    val overlay = Color(0x33999999)
    val darkGray = Color(0xFF646464)
    val lightGray = Color(0xFFC2C2C2)
    val offWhite = Color(0xFFF8F8F7)
    val ivory = Color(0xFFF5F5F3)
    val azure = Color(0xFF0091FF)
    val muted = Color(0xFF8BBC07)
    /**
     * muted at 30% opacity; like primaryFaded it follows muted's RGB.
     */
    val mutedFaded = muted.copy(alpha = 0.3f)
    val raspberry = Color(0xFFE0457B)
    val platinum = Color(0xFFE7E7E7)
    val whiteSmoke = Color(0xFFF3F3F2)
    val cerulean = Color(0xFF0093B2)
    val deepIndigo = Color(0xFF2E008B)
    val orangeRed = Color(0xFFFC4C02)
    val black = Color.Black
    val red = Color(0xFFFF0031)
    val charcoal = Color(0xFF403F38)
    val aquamarine = Color(0xFF7AE1BF)
    /**
     * Black at 40% opacity, built from Color.Black rather than a hex literal.
     */
    val shadow = Color.Black.copy(alpha = 0.4f)
    val chartreuse = Color(0xFFBFDF11)
    val darkSlate = Color(0xFF244748)
    val ashGray = Color(0xFFCDD4D3)
    val brightRed = Color(0xFFFF3B30)
    val snow = Color(0xFFF9F9F8)
    val mediumGray = Color(0xFFA4A4A2)
    val lightSmoke = Color(0xFFF4F4F4)
    val paleGray = Color(0xFFEBEBEB)
    /**
     * Holds the same value as charcoal; the two are separate fields, so editing one leaves the
     * other as it is.
     */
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

    // Role names the components and screens read, each one of the colours above.
    @get:JvmName("role_Primary") val Primary = primary
    @get:JvmName("role_PrimaryFaded") val PrimaryFaded = primaryFaded
    @get:JvmName("role_Secondary") val Secondary = secondary
    @get:JvmName("role_Muted") val Muted = muted
    @get:JvmName("role_Surface") val Surface = surface
    @get:JvmName("role_Overlay") val Overlay = overlay
    @get:JvmName("role_Black") val Black = black
    @get:JvmName("role_Shadow") val Shadow = shadow
    @get:JvmName("role_Ink") val Ink = ink
    @get:JvmName("role_Ash") val Ash = ashGray
    @get:JvmName("role_Mist") val Mist = cloud
    @get:JvmName("role_Placeholder") val Placeholder = lightGray
    @get:JvmName("role_Teal") val Teal = tealBlue
    @get:JvmName("role_TealDark") val TealDark = darkSlate
    /**
     * TealDark and tealDark differ only in the case of the first letter, so their default getters
     * would also collide with each other; Disabled/disabled, Error/error and Divider/divider rely
     * on their JvmNames in the same way.
     */
    @get:JvmName("role_tealDark") val tealDark = darkSlate
    @get:JvmName("role_Background") val Background = offWhite
    @get:JvmName("role_screenBackground") val screenBackground = snow
    @get:JvmName("role_ProfileBackground") val ProfileBackground = whiteSmoke
    @get:JvmName("role_unselectedBackground") val unselectedBackground = whiteSmoke
    @get:JvmName("role_Shell") val Shell = ivory
    @get:JvmName("role_Highlight") val Highlight = azure
    @get:JvmName("role_Link") val Link = azure
    @get:JvmName("role_Info") val Info = azure
    @get:JvmName("role_ocean") val ocean = skyBlue
    @get:JvmName("role_Accent") val Accent = cerulean
    @get:JvmName("role_Disabled") val Disabled = silver
    @get:JvmName("role_disabled") val disabled = silver
    @get:JvmName("role_disabledContent") val disabledContent = mediumGray
    @get:JvmName("role_HintText") val HintText = mediumGray
    @get:JvmName("role_PageIndicator") val PageIndicator = coolGray
    /**
     * Success and Muted both resolve to the same green, muted.
     */
    @get:JvmName("role_Success") val Success = muted
    @get:JvmName("role_Error") val Error = brightRed
    @get:JvmName("role_error") val error = brightRed
    @get:JvmName("role_alert") val alert = red
    @get:JvmName("role_Warning") val Warning = orangeRed
    @get:JvmName("role_LabelText") val LabelText = darkGray
    @get:JvmName("role_sectionHeader") val sectionHeader = darkGray
    @get:JvmName("role_secondaryText") val secondaryText = secondary
    @get:JvmName("role_Subtitle") val Subtitle = taupe
    @get:JvmName("role_chipContent") val chipContent = charcoal
    @get:JvmName("role_Divider") val Divider = platinum
    @get:JvmName("role_divider") val divider = platinum
    @get:JvmName("role_Border") val Border = lightSilver
    @get:JvmName("role_smoke") val smoke = lightSmoke
    @get:JvmName("role_Rose") val Rose = raspberry
    @get:JvmName("role_Blush") val Blush = pink
    @get:JvmName("role_Peach") val Peach = beige
    @get:JvmName("role_Purple") val Purple = darkPurple
    @get:JvmName("role_VolumeGradientStart") val VolumeGradientStart = chartreuse
}
