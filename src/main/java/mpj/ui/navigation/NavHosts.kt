package mpj.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

import com.google.accompanist.navigation.animation.AnimatedNavHost

/*
* Constants that define the animation durations for the fade in/out and the slide.
 */
const val SLIDE_DURATION = 400
/**
 * The fade outlasts the slide by 100 ms (500 vs 400), so content keeps fading after it stops
 * moving.
 */
const val FADE_DURATION = 500

/**
 * NavHost with animation.
 *
 * @param navController The navigation controller.
 * @param startDestination The start destination of the graph.
 * @param modifier The modifier for this host.
 * @param builder The graph builder.
 */
@Composable
public fun AnimatedNavHost(
    navController: NavHostController,
    startDestination: String,
    modifier: Modifier = Modifier,
    builder: (NavGraphBuilder) -> Unit,
) {
    // Resolves to the accompanist overload because it takes transition arguments this function
    // lacks. Forward navigation slides Left and pops slide Right, so going back mirrors going
    // forward. Each transition pairs the slide with a fade.
    AnimatedNavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
        enterTransition = {
            slideIntoContainer(
                towards = AnimatedContentScope.SlideDirection.Left,
                animationSpec = tween(SLIDE_DURATION)
            ).plus(fadeIn(tween(FADE_DURATION)))
        },
        exitTransition = {
            slideOutOfContainer(
                towards = AnimatedContentScope.SlideDirection.Left,
                animationSpec = tween(SLIDE_DURATION)
            ).plus(fadeOut(tween(FADE_DURATION)))
        },
        popEnterTransition = {
            slideIntoContainer(
                towards = AnimatedContentScope.SlideDirection.Right,
                animationSpec = tween(SLIDE_DURATION)
            ).plus(fadeIn(tween(FADE_DURATION)))
        },
        popExitTransition = {
            slideOutOfContainer(
                towards = AnimatedContentScope.SlideDirection.Right,
                animationSpec = tween(SLIDE_DURATION)
            ).plus(fadeOut(tween(FADE_DURATION)))
        },
        builder = builder
    )
}
