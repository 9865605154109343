/*
 * Wraps two composable lambdas once, each with a fixed key, so that callers share these instances.
 */
package mpj.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The casts are unchecked, so each wrapped lambda must really take a Composer and an Int.
 */
@Suppress("UNCHECKED_CAST")
object ThemeSelectionViewSingletons {
    val lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -278895448,
        false,
        ComposableSingletonsThemeSelectionViewKt.content
    ) as Function2<Composer, Int, Unit>

    val lambda2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -417635613,
        false,
        ThemeSelectionViewLambda2
    ) as Function2<Composer, Int, Unit>
}
