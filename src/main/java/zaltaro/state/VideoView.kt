package zaltaro.state

/**
 * Wraps a view typed as Any, so users cast it themselves.
 */
data class VideoView(
    val view: Any
){
    override
    fun toString(): String =
        "VideoView(view=$view)"
}
