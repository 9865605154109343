/*
 * Builds a fixed vertical stack of four list rows that differ in layout (one line or two, with or
 * without a leading icon), separated by dividers and all filled with the same long passage of
 * text. The three empty lambdas declared above are handed to the first three rows as callbacks, so
 * any interaction they trigger runs no code; the fourth row gets no callback. Both icon rows draw
 * the same drawable tinted with the theme's onSurface color, which is read from MaterialTheme
 * during composition and so follows whatever theme surrounds the caller.
 */
package mpj.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import mpj.ui.AppResources

/**
 * Has an empty body and is passed as the third positional argument of the one-line icon row, so
 * invoking it has no effect.
 */
internal val listItemsFirstContent: () -> Unit = {
}

/**
 * Passed in the same positional slot of the two-line icon row, and likewise has no effect when
 * invoked.
 */
internal val listItemsSecondContent: () -> Unit = {
}

/**
 * Passed by name as onClick of the one-line standard row, so a click there reaches this empty
 * body.
 */
internal val listItemsThirdContent: () -> Unit = {
}

internal val listItemsLambda: @Composable () -> Unit =
    @Composable {
        // Column places its children top to bottom in call order, so each Divider falls between
        // two consecutive rows and none appears before the first row or after the last.
        Column {
            // painterResource loads the drawable inside composition, and ColorFilter.tint recolors
            // it with the theme's onSurface color instead of the drawable's own colors.
            ListItemOneLineWithIcon(
                painterResource(AppResources.Drawables.listItemIcon),
                "Lorem ipsum dolor sit amet, " +
                        "consectetur adipiscing elit, sed do " +
                        "eiusmod tempor incididunt ut labore" +
                        " et dolore magna aliqua. " +
                        "Ut enim ad minim veniam, quis " +
                        "nostrud exercitation ullamco laboris" +
                        " nisi ut aliquip ex ea commodo " +
                        "consequat. Duis aute irure dolor in " +
                        "reprehenderit in voluptate velit esse cillum " +
                        "dolore eu fugiat nulla pariatur. " +
                        "Excepteur sint occaecat cupidatat non " +
                        "proident, sunt in culpa qui officia deserunt " +
                        "mollit anim id est laborum.",
                listItemsFirstContent,
                colorFilter = ColorFilter.tint(MaterialTheme.colors.onSurface)
            )
            Divider()
            // Uses the same icon and tint as the first row but takes two strings, here both the
            // same passage, with the second empty lambda in the same positional slot.
            ListItemTwoLinesWithIcon(
                painterResource(AppResources.Drawables.listItemIcon),
                "Lorem ipsum dolor sit amet, " +
                        "consectetur adipiscing elit, sed do " +
                        "eiusmod tempor incididunt ut labore" +
                        " et dolore magna aliqua. " +
                        "Ut enim ad minim veniam, quis " +
                        "nostrud exercitation ullamco laboris" +
                        " nisi ut aliquip ex ea commodo " +
                        "consequat. Duis aute irure dolor in " +
                        "reprehenderit in voluptate velit esse cillum " +
                        "dolore eu fugiat nulla pariatur. " +
                        "Excepteur sint occaecat cupidatat non " +
                        "proident, sunt in culpa qui officia deserunt " +
                        "mollit anim id est laborum.",
                "Lorem ipsum dolor sit amet, " +
                        "consectetur adipiscing elit, sed do " +
                        "eiusmod tempor incididunt ut labore" +
                        " et dolore magna aliqua. " +
                        "Ut enim ad minim veniam, quis " +
                        "nostrud exercitation ullamco laboris" +
                        " nisi ut aliquip ex ea commodo " +
                        "consequat. Duis aute irure dolor in " +
                        "reprehenderit in voluptate velit esse cillum " +
                        "dolore eu fugiat nulla pariatur. " +
                        "Excepteur sint occaecat cupidatat non " +
                        "proident, sunt in culpa qui officia deserunt " +
                        "mollit anim id est laborum.",
                listItemsSecondContent,
                colorFilter = ColorFilter.tint(MaterialTheme.colors.onSurface)
            )
            Divider()
            // Has no icon, so no painter or color filter is built, and its callback is passed by
            // name rather than by position.
            ListItemOneLineStandard(
                "Lorem ipsum dolor sit amet, " +
                        "consectetur adipiscing elit, sed do " +
                        "eiusmod tempor incididunt ut labore" +
                        " et dolore magna aliqua. " +
                        "Ut enim ad minim veniam, quis " +
                        "nostrud exercitation ullamco laboris" +
                        " nisi ut aliquip ex ea commodo " +
                        "consequat. Duis aute irure dolor in " +
                        "reprehenderit in voluptate velit esse cillum " +
                        "dolore eu fugiat nulla pariatur. " +
                        "Excepteur sint occaecat cupidatat non " +
                        "proident, sunt in culpa qui officia deserunt " +
                        "mollit anim id est laborum.",
                onClick = listItemsThirdContent
            )
            Divider()
            // The only row given no callback, just its two strings, so it relies on that
            // function's own defaults for any further parameters.
            ListItemTwoLinesStandard(
                "Lorem ipsum dolor sit amet, " +
                        "consectetur adipiscing elit, sed do " +
                        "eiusmod tempor incididunt ut labore" +
                        " et dolore magna aliqua. " +
                        "Ut enim ad minim veniam, quis " +
                        "nostrud exercitation ullamco laboris" +
                        " nisi ut aliquip ex ea commodo " +
                        "consequat. Duis aute irure dolor in " +
                        "reprehenderit in voluptate velit esse cillum " +
                        "dolore eu fugiat nulla pariatur. " +
                        "Excepteur sint occaecat cupidatat non " +
                        "proident, sunt in culpa qui officia deserunt " +
                        "mollit anim id est laborum.",
                "Lorem ipsum dolor sit amet, " +
                        "consectetur adipiscing elit, sed do " +
                        "eiusmod tempor incididunt ut labore" +
                        " et dolore magna aliqua. " +
                        "Ut enim ad minim veniam, quis " +
                        "nostrud exercitation ullamco laboris" +
                        " nisi ut aliquip ex ea commodo " +
                        "consequat. Duis aute irure dolor in " +
                        "reprehenderit in voluptate velit esse cillum " +
                        "dolore eu fugiat nulla pariatur. " +
                        "Excepteur sint occaecat cupidatat non " +
                        "proident, sunt in culpa qui officia deserunt " +
                        "mollit anim id est laborum."
            )
        }
    }
