/*
 * Wraps NavHost so every destination shares one transition scheme: forward navigation slides
 * content toward the left while fading, and back navigation slides it toward the right, with a 400
 * ms slide and a 500 ms fade running together.
 */
package mpj.ui.compose.navigation

import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

const val slideDurationMillis = 400
const val fadeDurationMillis = 500

@Composable
fun AnimatedNavHost(
    navController: NavHostController,
    startDestination: String,
    modifier: Modifier = Modifier,
    builder: NavGraphBuilder.() -> Unit,
) {
    // Remembered so the same tween specs are reused across recompositions; the fade outlasts the
    // slide by 100 ms.
    val fadeTweenSpec = remember { tween<Float>(fadeDurationMillis) }
    val slideTweenSpec = remember { tween<IntOffset>(slideDurationMillis) }

    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
        enterTransition = {
            slideIntoContainer(SlideDirection.Left, slideTweenSpec) + fadeIn(fadeTweenSpec)
        },
        exitTransition = {
            slideOutOfContainer(SlideDirection.Left, slideTweenSpec) + fadeOut(fadeTweenSpec)
        },
        popEnterTransition = {
            slideIntoContainer(SlideDirection.Right, slideTweenSpec) + fadeIn(fadeTweenSpec)
        },
        popExitTransition = {
            slideOutOfContainer(SlideDirection.Right, slideTweenSpec) + fadeOut(fadeTweenSpec)
        },
        builder = builder,
    )
}
