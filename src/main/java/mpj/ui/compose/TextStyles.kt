/*
 * Maps the app's text styles onto the current MaterialTheme typography with color, weight, size
 * and spacing overrides, then exposes role names that alias those styles. Every getter is
 * composable because it reads MaterialTheme, so styles are rebuilt on each read, follow whatever
 * theme wraps the caller and cannot be read outside composition. Derived styles start from a base
 * getter and apply TextStyle.copy, so changing a base style changes everything built on it.
 */
package mpj.ui.compose

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

object TextStyles {

    /**
     * Text styles
     */
    val blackBodyRegular: TextStyle
        /**
         * Base of blackBodyRegularOpacity80, blackBodyBold and several role aliases, so replacing
         * it changes all of them.
         */
        @Composable
        get() = MaterialTheme.typography.body2

    val blackH2Bold: TextStyle
        @Composable
        get() = MaterialTheme.typography.h2

    val blackH3Semibold: TextStyle
        @Composable
        get() = MaterialTheme.typography.h3

    val blackBodySemibold: TextStyle
        @Composable
        get() = MaterialTheme.typography.body1

    val blackLabelMedium: TextStyle
        @Composable
        get() = MaterialTheme.typography.subtitle2


    val blackBodyRegularOpacity80: TextStyle
        @Composable
        get() = blackBodyRegular
                .copy(color = AppColors.PrimaryFaded)

    val blackBodyBold: TextStyle
        @Composable
        get() = blackBodyRegular
                .copy(fontWeight = FontWeight.Bold)

    val blackBodyMedium: TextStyle
        /**
         * Keeps body1 size and line height but sets weight 500 in place of the theme's weight.
         */
        @Composable
        get() = blackBodySemibold
                .copy(fontWeight = FontWeight.W500)


    val blackPageTitleBold: TextStyle
        @Composable
        get() = blackH3Semibold
                .copy(fontWeight = FontWeight.Bold,
                        letterSpacing = 0.3.sp)

    /**
     * Builds from body2 directly rather than blackBodyRegular and overrides size, weight and line
     * height together, so only fields not listed here, such as font family and color, still follow
     * the theme.
     */
    val blackBodyRegularMedium: TextStyle
        @Composable
        get() = MaterialTheme
                .typography
                .body2
                .copy(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W500,
                        lineHeight = 18.sp)

    val greenBigLabelBold: TextStyle
        @Composable
        get() = MaterialTheme
                .typography
                .h2
                .copy(color = AppColors.Muted, lineHeight = 24.sp)

    val grayLabelSemiBold: TextStyle
        @Composable
        get() = MaterialTheme
                .typography
                .caption
                .copy(color = AppColors.Surface, lineHeight = 20.sp)

    val blackLabelSemibold14Opacity80_2: TextStyle
        @Composable
        get() = MaterialTheme.typography.caption
                .copy(color = AppColors.PrimaryFaded)


    val bigButtonTextStyle: TextStyle
        /**
         * Built from scratch rather than from the theme and sets no color, so the text color comes
         * from whatever the text composable falls back to.
         */
        @Composable
        get() = TextStyle(
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = 0.sp,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp
        )

    val smallButtonTextStyle: TextStyle
        /**
         * Inherits SemiBold weight and centered alignment while shrinking the big style: 20sp on
         * 24sp lines becomes 16sp on 20sp lines, and letter spacing 0 tightens to -0.2sp.
         */
        @Composable
        get() = bigButtonTextStyle
                .copy(letterSpacing = (-0.2).sp, fontSize = 16.sp, lineHeight = 20.sp)

    val bigTextFieldHint: TextStyle
        @Composable
        get() = blackLabelMedium
                .copy(color = AppColors.Secondary)

    val bigTextFieldError: TextStyle
        @Composable
        get() = blackLabelMedium
                .copy(color = MaterialTheme.colors.error)

    val smallTextField: TextStyle
        @Composable
        get() = blackBodySemibold

    val smallTextFieldErrorStyle: TextStyle
        @Composable
        get() = blackLabelSemibold14Opacity80_2
                .copy(color = MaterialTheme.colors.error, letterSpacing = (-0.16).sp, fontWeight = FontWeight.Normal)

    val underlinedTextStyle: TextStyle
        @Composable
        get() = MaterialTheme.typography.body1.copy(textDecoration = TextDecoration.Underline, color = AppColors.Teal)

    val hyperLinkTextStyle: TextStyle
        @Composable
        get() = MaterialTheme.typography.body2.copy(textDecoration = TextDecoration.Underline, color = AppColors.Link)

    // The screens also name the styles by their role; each role is one of the styles above.
    val buttonLarge: TextStyle
        @Composable
        get() = bigButtonTextStyle

    val buttonSmall: TextStyle
        @Composable
        get() = smallButtonTextStyle

    /**
     * Without the renamed getter, this property and blackLabelMedium would both compile to
     * getBlackLabelMedium on the JVM and clash.
     */
    @get:JvmName("getBlackLabelMediumRole")
    val BlackLabelMedium: TextStyle
        @Composable
        get() = blackLabelMedium

    /**
     * Avoids the same JVM getter clash, here with blackBodyRegular.
     */
    @get:JvmName("getBlackBodyRegularRole")
    val BlackBodyRegular: TextStyle
        @Composable
        get() = blackBodyRegular

    val body: TextStyle
        @Composable
        get() = blackBodyRegular

    val bodyText: TextStyle
        @Composable
        get() = blackBodyRegular

    val bodyColored: TextStyle
        @Composable
        get() = blackBodyRegularOpacity80

    val description: TextStyle
        @Composable
        get() = blackBodyRegularOpacity80

    val emphasizedBody1: TextStyle
        @Composable
        get() = blackBodySemibold

    val body2: TextStyle
        /**
         * Reads the theme typography directly, as subtitle2 and blackLabelRegular do, so none
         * passes through an app style.
         */
        @Composable
        get() = MaterialTheme.typography.body2

    val subtitle2: TextStyle
        @Composable
        get() = MaterialTheme.typography.subtitle2

    val blackLabelRegular: TextStyle
        /**
         * Plain caption with no color, whereas RegularSmallL1 returns caption tinted PrimaryFaded.
         */
        @Composable
        get() = MaterialTheme.typography.caption

    val title: TextStyle
        @Composable
        get() = blackH3Semibold

    val header: TextStyle
        @Composable
        get() = blackH3Semibold

    val headline: TextStyle
        @Composable
        get() = blackH2Bold

    val title10: TextStyle
        @Composable
        get() = blackH2Bold

    val screenTitle: TextStyle
        @Composable
        get() = blackPageTitleBold

    val Default3: TextStyle
        @Composable
        get() = blackBodyRegularMedium

    val RegularSmallL1: TextStyle
        @Composable
        get() = blackLabelSemibold14Opacity80_2

    val FtuUserOnboardingNameInputHint: TextStyle
        @Composable
        get() = bigTextFieldHint
}
