/*
 * Sets up the app's Compose styling: a typography built on the current MaterialTheme, a theme
 * wrapper, shared spacing values and density-based unit conversions. The wrapper publishes
 * AppTheme's state through composition locals, then installs a MaterialTheme with that typography,
 * so it has to wrap any content that reads those locals or styles. The remaining getters and
 * helpers read resources or LocalDensity, so they only work inside composition.
 */
package mpj.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mpj.ui.AppResources
import mpj.ui.theme.AppTheme

/**
 * Each style is a copy of the base style with only colour, size, weight, letter spacing and line
 * height replaced, so any other property, such as font family, comes from the base.
 */
val PhonakTypography: Typography
    @Composable
    inline get() {
        // The base is read again on every call, so the result depends on which MaterialTheme
        // encloses the caller.
        val typography = MaterialTheme.typography
        return typography.copy(
            h1 = typography.h1.copy(
                color = Color.Black,
                fontSize = 28.sp,
                fontWeight = FontWeight.Light,
                letterSpacing = 0.sp,
                lineHeight = 36.sp
            ),

            h2 = typography.h2.copy(
                color = Color.Black,
                fontSize = 24.sp,
                fontWeight = FontWeight.Light,
                letterSpacing = 0.sp,
                lineHeight = 30.sp
            ),

            h3 = typography.h3.copy(
                color = Color.Black,
                fontSize = 22.sp,
                fontWeight = FontWeight.W400,
                letterSpacing = 0.sp,
                lineHeight = 28.sp
            ),

            h4 = typography.h4.copy(
                color = Color.Black,
                fontSize = 20.sp,
                fontWeight = FontWeight.W200,
                letterSpacing = 0.sp,
                lineHeight = 28.sp
            ),

            subtitle1 = typography.subtitle1.copy(
                color = AppColors.Primary,
                fontSize = 18.sp,
                fontWeight = FontWeight.W400,
                letterSpacing = 0.sp,
                lineHeight = 22.sp
            ),

            subtitle2 = typography.subtitle2.copy(
                color = AppColors.Subtitle,
                fontSize = 18.sp,
                fontWeight = FontWeight.W200,
                letterSpacing = (-0.2).sp,
                lineHeight = 22.sp
            ),

            body1 = typography.body1.copy(
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.W400,
                letterSpacing = (-0.2).sp,
                lineHeight = 22.sp
            ),

            body2 = typography.body2.copy(
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.W300,
                letterSpacing = 0.sp,
                lineHeight = 22.sp
            ),

            caption = typography.caption.copy(
                color = AppColors.Primary,
                fontSize = 14.sp,
                fontWeight = FontWeight.W400,
                letterSpacing = 0.sp,
                lineHeight = 22.sp
            )
        )
    }

@Composable
fun MyPhonakJuniorTheme(content: @Composable () -> Unit) {
    // Reading each state's value here subscribes this composable to it, so a theme or background
    // change recomposes the tree and descendants reading the locals see the new value.
    CompositionLocalProvider(
        AppTheme.LocalTheme provides AppTheme.selectedThemeState.value,
        AppTheme.LocalBackground provides AppTheme.backgroundState.value
    ) {
        // The typography argument is evaluated before this MaterialTheme takes effect, so its base
        // is the typography enclosing the wrapper, or the default if there is none. Of the shapes,
        // only medium is replaced; small and large keep their defaults.
        MaterialTheme(
            colors = lightColors(
                primary = AppColors.Muted,
                error = AppColors.Error,
                onSurface = AppColors.Highlight,
            ),
            typography = PhonakTypography, // Custom Typography
            shapes = Shapes(medium = RoundedCornerShape(8.dp))
        ) {
            // Applying navigation-bar insets before IME insets consumes the shared bottom inset
            // once, so the keyboard adds only the height beyond the bar instead of both being
            // summed.
            Box(
                modifier = Modifier.navigationBarsPadding()
                    .imePadding()
            )
            {
                content()
            }
        }
    }
}

// Space between the screen's edges and its content
val screenPadding: Dp
    @Composable
    get() = dimensionResource(AppResources.Dimens.screenPadding)

// The same space, under the name other screens use for it
val screenMargin: Dp
    @Composable
    get() = screenPadding

// Default spacing between components
val DefaultSpacing: Dp
    @Composable
    inline get() = dimensionResource(AppResources.Dimens.defaultSpacing)

/**
 * Treats the Float as pixels and divides by density: 300f at density 3.0 gives 100.dp. The label
 * is needed because plain this inside with is the Density.
 */
@Composable
fun Float.toDp(): Dp {
    val density = LocalDensity.current
    return with(density) { this@toDp.toDp() }
}

/**
 * Multiplies by density: 10.dp at density 2.5 gives 25f.
 */
@Composable
fun Dp.toPx(): Float {
    val density = LocalDensity.current
    return with(density) { this@toPx.toPx() }
}

/**
 * Treats the Float as pixels and divides by density times font scale: 48f at density 3.0 and scale
 * 1.0 gives 16.sp.
 */
@Composable
fun Float.toSp(): TextUnit {
    val density = LocalDensity.current
    return with(density) { this@toSp.toSp() }
}

/**
 * The sides follow the spacing resource, but the bottom is a fixed 30.dp that no resource changes.
 */
val BottomPaddingValues: PaddingValues
    @Composable
    get() = PaddingValues(
        start = DefaultSpacing,
        top = 0.dp,
        end = DefaultSpacing,
        bottom = 30.dp
    )
