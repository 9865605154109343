package callback

/**
 * A callback that receives the events of one SDK request.
 */
typealias ActionCallback<T, R> = (T) -> R
