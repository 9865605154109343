/*
 * Pairs a health time period with a composable that draws its screen.
 */
package app.ui.screens.health

import androidx.compose.runtime.Composable
import mpj.domain.msdk.services.health.HealthTimePeriod

data class TabRowViewItem(
    val item: HealthTimePeriod,
    val screen: @Composable (() -> Unit),
)
