package zaltaro.state

/**
 * Wraps the view group, typed as Any, that attachView receives.
 */
data class ViewContainer(
    val viewGroup: Any
) {

    override fun toString(): String =
        "ViewContainer(viewGroup=$viewGroup)"
}
