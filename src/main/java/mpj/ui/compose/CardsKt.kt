/*
 * Builds two composable lambdas that render CardParentalControl with the same resource title,
 * description, Success background and a click handler that does nothing. They differ only in the
 * showIcon and painter arguments.
 */
package mpj.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import mpj.ui.AppResources.Drawables
import mpj.ui.AppResources.Strings

/**
 * Icon variant: showIcon is true and the painter is loaded from Drawables.cardImage.
 */
internal val cardsLambda1: @Composable () -> Unit = {
  CardParentalControl(
    title                = stringResource(Strings.cardTitle),
    description          = stringResource(Strings.cardDescription),
    backgroundColor      = AppColors.Success,
    onClick              = {},
    showIcon             = true,
    painter              = painterResource(Drawables.cardImage),
  )
}

/**
 * No-icon variant: showIcon is false and painter is passed as null.
 */
internal val cardsLambda2: @Composable () -> Unit = {
  CardParentalControl(
    title       = stringResource(Strings.cardTitle),
    description = stringResource(Strings.cardDescription),
    backgroundColor = AppColors.Success,
    onClick     = {},
    showIcon    = false,
    painter     = null,
  )
}
