package app.domain

import kotlinx.coroutines.flow.StateFlow

interface StateHolder<T> {
    /**
     * The state value may be null (for a nullable T), and collectors must handle that.
     */
    fun getState(): StateFlow<T>
}
