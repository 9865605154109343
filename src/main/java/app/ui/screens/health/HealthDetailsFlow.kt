/*
 * Defines a nested navigation graph for health details with three routes: main, usage-time
 * settings and goal settings. The main screen moves forward to the other two. The settings screen
 * pops back. Goal settings either pops back or leaves the flow, depending on where the flow
 * started.
 */
package app.ui.screens.health

import androidx.compose.runtime.Composable
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import mpj.ui.compose.navigation.AnimatedNavHost
import mpj.ui.screens.legal.UsageTimeSettingsScreen

@Composable
fun HealthDetailsFlow(
    onBackClick: () -> Unit,
    startDestination: String? = "HealthDetails.main"
) {
    // The controller is remembered across recompositions, so the back stack survives while this
    // composable stays in the tree.
    val navController = rememberNavController()
    
    // A null startDestination falls back to "HealthDetails.main", so passing null gives the same
    // graph as the default.
    AnimatedNavHost(navController, startDestination ?: "HealthDetails.main") {
        composable(route = "HealthDetails.main") {
            HealthDetailsScreen(
                onBackClick = onBackClick,
                onOpenUsageTimeSettingsScreen = { navController.navigate("HealthDetails.settings") },
                onGoalSettingClick = { navController.navigate("HealthDetails.goal_settings") }
            )
        }
        
        composable(route = "HealthDetails.settings") {
            UsageTimeSettingsScreen(
                onBackPressed = { navController.popBackStack() }
            )
        }
        
        composable(route = "HealthDetails.goal_settings") {
            GoalSettingScreen(
                onNavIconClick = {
                    // Leave the flow when goal settings was opened directly, otherwise go back within it
                    if (startDestination == "HealthDetails.goal_settings") {
                        onBackClick()
                    } else {
                        navController.popBackStack()
                    }
                }
            )
        }
    }
}
