/*
 * Carries one alert dialog's resolved texts and picture, as built by alertDialogResources.
 */
package app.guide

import androidx.compose.ui.graphics.painter.Painter

data class AlertDialogResources(
    val titleText: String,
    val descriptionText: String,
    val okButtonText: String,
    val cancelButtonText: String,
    val painter: Painter
)
