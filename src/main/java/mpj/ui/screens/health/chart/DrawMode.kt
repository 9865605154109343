/*
 * Enumerates the two drawing shapes: a circle or a rounded-corner rectangle.
 */
package mpj.ui.screens.health.chart

enum class DrawMode {
    CIRCLE, RECTANGLE_WITH_ROUNDED_CORNERS;
}
