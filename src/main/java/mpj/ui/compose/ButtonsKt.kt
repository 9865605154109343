/*
 * Builds the app's set of buttons in Jetpack Compose. The public big and small variants each fix a
 * size floor, colors, text style and padding, then hand off to a few private builders. Filled
 * variants go through PrimaryButton, either directly or through DarkPrimaryButton, which adds the
 * primary-with-white-label color pair. Borderless text variants go through SecondaryButton. Every
 * path ends in ButtonText, which picks the label color from the enabled flag and an optional
 * disabled color. Chip is a separate pill-shaped toggle whose colors and icon opacity follow its
 * selected flag.
 */
@file:JvmName("ButtonsKt")

package mpj.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import mpj.ui.R
import mpj.ui.theme.AppTheme

/**
 * Full-width dark filled button. fillMaxWidth and a 50 dp minimum height are chained after the
 * caller's modifier, so a taller minimum from the caller still applies, while the button always
 * grows to fill the width.
 */
@Composable
fun ButtonBigPrimaryDark(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: Painter? = null
) {
    DarkPrimaryButton(
        text = text,
        onClick = onClick,
        modifier = modifier.fillMaxWidth().heightIn(min = 50.dp),
        enabled = enabled,
        icon = icon,
        textStyle = TextStyles.buttonLarge,
        contentPadding = ButtonConstants.ContentPaddingBig
    )
}

/**
 * White filled button with a primary-colored label. The disabled background is also white and no
 * disabled content color is passed. So with enabled false, ButtonText keeps the primary label and
 * the button is drawn in the same colors as when enabled.
 */
@Composable
fun ButtonBigPrimaryLight(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    PrimaryButton(
        text = text,
        onClick = onClick,
        backgroundColor = Color.White,
        contentColor = AppColors.primary,
        textStyle = TextStyles.buttonLarge,
        modifier = modifier.fillMaxWidth().heightIn(min = 50.dp),
        disabledBackgroundColor = Color.White,
        enabled = enabled,
        contentPadding = ButtonConstants.ContentPaddingBig
    )
}

/**
 * Borderless full-width text button with its label in AppColors.primary. It shares the 50 dp
 * height floor, large text style and big padding with the filled big buttons.
 */
@Composable
fun ButtonBigSecondary(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    SecondaryButton(
        text = text,
        onClick = onClick,
        color = AppColors.primary,
        modifier = modifier.fillMaxWidth().heightIn(min = 50.dp),
        enabled = enabled,
        textStyle = TextStyles.buttonLarge,
        contentPadding = ButtonConstants.ContentPaddingBig
    )
}

/**
 * Same as ButtonBigSecondary except that the label uses AppColors.alert.
 */
@Composable
fun ButtonBigSecondaryAlert(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    SecondaryButton(
        text = text,
        onClick = onClick,
        color = AppColors.alert,
        modifier = modifier.fillMaxWidth().heightIn(min = 50.dp),
        enabled = enabled,
        textStyle = TextStyles.buttonLarge,
        contentPadding = ButtonConstants.ContentPaddingBig
    )
}

/**
 * Alert-colored filled button that is at least 85 by 40 dp and grows with its label. When disabled
 * it switches to AppColors.disabled behind an AppColors.disabledContent label.
 */
@Composable
fun ButtonSmallPrimaryAlert(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: Painter? = null
) {
    PrimaryButton(
        text = text,
        onClick = onClick,
        backgroundColor = AppColors.alert,
        contentColor = Color.White,
        textStyle = TextStyles.buttonSmall,
        modifier = modifier.sizeIn(minWidth = 85.dp, minHeight = 40.dp),
        disabledBackgroundColor = AppColors.disabled,
        disabledContentColor = AppColors.disabledContent,
        enabled = enabled,
        icon = icon,
        contentPadding = ButtonConstants.ContentPaddingSmall
    )
}

/**
 * Small counterpart of ButtonBigPrimaryDark: same colors, but an 85 by 40 dp minimum size instead
 * of full width.
 */
@Composable
fun ButtonSmallPrimaryDark(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: Painter? = null
) {
    DarkPrimaryButton(
        text = text,
        onClick = onClick,
        modifier = modifier.sizeIn(minWidth = 85.dp, minHeight = 40.dp),
        enabled = enabled,
        icon = icon,
        textStyle = TextStyles.buttonSmall,
        contentPadding = ButtonConstants.ContentPaddingSmall
    )
}

/**
 * Takes no enabled parameter, so it is always built enabled. Unlike the other small buttons it
 * sets only a 40 dp minimum height, with no minimum width.
 */
@Composable
fun ButtonSmallSecondaryLight(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    PrimaryButton(
        text = text,
        onClick = onClick,
        backgroundColor = Color.White,
        contentColor = AppColors.primary,
        textStyle = TextStyles.buttonSmall,
        modifier = modifier.heightIn(min = 40.dp),
        contentPadding = ButtonConstants.ContentPaddingSmall
    )
}

/**
 * Shared by both dark sizes. It fixes the primary background, the white label and the disabled
 * color pair, so those colors stay the same for both sizes.
 */
@Composable
private fun DarkPrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: Painter? = null,
    textStyle: TextStyle = LocalTextStyle.current,
    contentPadding: PaddingValues,
) {
    PrimaryButton(
        text = text,
        onClick = onClick,
        backgroundColor = AppColors.primary,
        contentColor = Color.White,
        textStyle = textStyle,
        modifier = modifier,
        disabledBackgroundColor = AppColors.disabled,
        disabledContentColor = AppColors.disabledContent,
        enabled = enabled,
        icon = icon,
        contentPadding = contentPadding
    )
}

/**
 * Filled pill button with no elevation. RoundedCornerShape(50) rounds each corner by 50 percent of
 * the shorter side, so any height ends up with fully round ends. The label color goes to
 * ButtonText instead of buttonColors, so the Button's default content color does not decide the
 * text color.
 */
@Composable
private fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    backgroundColor: Color,
    contentColor: Color,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
    disabledBackgroundColor: Color = Color.Unspecified,
    disabledContentColor: Color = Color.Unspecified,
    enabled: Boolean = true,
    icon: Painter? = null,
    contentPadding: PaddingValues
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            disabledBackgroundColor = disabledBackgroundColor
        ),
        shape = RoundedCornerShape(50),
        contentPadding = contentPadding
    ) {
        ButtonText(
            text = text,
            color = contentColor,
            disabledColor = disabledContentColor,
            enabled = enabled,
            textAlign = TextAlign.Center,
            style = textStyle
        )
        // The icon follows the label in the Button's row content. A null contentDescription marks
        // it as decorative for accessibility services.
        if (icon != null) {
            HorizontalSpacer(10.dp)
            Image(painter = icon, contentDescription = null)
        }
    }
}

@Composable
private fun SecondaryButton(
    text: String,
    onClick: () -> Unit,
    color: Color,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle,
    contentPadding: PaddingValues
) {
    // TextButton draws no fill; the enabled flag is still forwarded, so clicks are ignored while
    // it is false.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        contentPadding = contentPadding
    ) {
        // No disabledColor is passed, so the label keeps its color when disabled. For example, a
        // disabled ButtonBigSecondaryAlert still shows its text in AppColors.alert.
        ButtonText(
            text = text,
            color = color,
            enabled = enabled,
            style = textStyle
        )
    }
}

@DevicePreviews
@Composable
private fun ButtonsPreview() {
    // Wrapped in AppTheme so the previewed buttons render inside the app theme rather than bare
    // Compose defaults.
    AppTheme {
        Column {
            ButtonBigPrimaryDark("Primary dark", onClick = {})
            ButtonBigPrimaryLight("Primary light", onClick = {})
            ButtonBigSecondary("Secondary", onClick = {})
            ButtonBigSecondaryAlert("Secondary alert", onClick = {})
            ButtonSmallPrimaryAlert("Alert", onClick = {})
            ButtonSmallPrimaryDark("Dark", onClick = {})
            ButtonSmallSecondaryLight("Light", onClick = {})
        }
    }
}

/**
 * Pill-shaped toggle with the icon before the label. The caller owns the selected state and flips
 * it in onClick, because Chip keeps no state of its own.
 */
@Composable
fun Chip(
    text: String,
    icon: Painter,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selected: Boolean = false
) {
    // Background is AppColors.primary when selected and AppColors.unselectedBackground otherwise.
    // A disabled chip uses AppColors.disabled whatever its selection.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        elevation = ButtonConstants.ElevationZero,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = if (selected) AppColors.primary else AppColors.unselectedBackground,
            disabledBackgroundColor = AppColors.disabled
        ),
        shape = RoundedCornerShape(50),
        contentPadding = ButtonConstants.ContentPaddingSmall
    ) {
        // Icon opacity depends only on selected (1.0 or 0.4), so a disabled chip keeps the icon
        // alpha its selection gives.
        Image(painter = icon, contentDescription = null, alpha = if (selected) 1.0f else 0.4f)
        HorizontalSpacer(4.dp)
        // Label is white when selected and black at 0.4 alpha when not. When disabled it uses
        // chipContent at 0.3 alpha, because a disabled color is given here.
        ButtonText(
            text = text,
            color = if (selected) Color.White else Color.Black.copy(alpha = 0.4f),
            disabledColor = AppColors.chipContent.copy(alpha = 0.3f),
            enabled = enabled,
            textAlign = TextAlign.Center,
            style = TextStyles.buttonSmall
        )
    }
}

@Preview
@Composable
private fun ChipsPreview() {
    // Not wrapped in AppTheme. It covers all four enabled and selected combinations: both true,
    // selected only, neither, and enabled only.
    Column {
        Chip("Automatic", painterResource(R.drawable.ic_automatic), onClick = {}, enabled = true, selected = true)
        Chip("TV", painterResource(R.drawable.ic_tv), onClick = {}, enabled = false, selected = true)
        Chip("Music", painterResource(R.drawable.ic_music), onClick = {}, enabled = false, selected = false)
        Chip(
            "Classroom",
            painterResource(R.drawable.ic_classroom),
            onClick = {},
            enabled = true,
            selected = false
        )
    }
}

/**
 * The label of a button: [color] while [enabled], else [disabledColor] (when specified).
 */
@Composable
private fun ButtonText(
    text: String,
    color: Color,
    enabled: Boolean,
    style: TextStyle,
    disabledColor: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
) {
    // With enabled true the label uses color. With enabled false and no disabledColor it still
    // uses color. It switches to disabledColor only when enabled is false and a disabledColor was
    // supplied.
    Text(
        text = text,
        color = if (enabled || disabledColor == Color.Unspecified) color else disabledColor,
        textAlign = textAlign,
        style = style,
    )
}

/**
 * Composable with no parameters; everything it draws comes from the buttons preview.
 */
internal val buttonsLambda1: @Composable () -> Unit = {
  ButtonsPreview()
}
