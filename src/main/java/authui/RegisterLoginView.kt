package authui

import app.EmptyMarker

/**
 * The login screen as its presenter sees it.
 */
interface RegisterLoginView : EmptyMarker {
    /** Shows or hides the loading indicator. */
    fun c(loading: Boolean)
}
