package register

import app.EmptyMarker

/**
 * The password step of the registration as its presenter sees it.
 */
interface RegisterPasswordView : EmptyMarker {
    fun setLoading(show: Boolean)

    fun showServerError()

    fun showNoInternetConnection()
}
