/*
 * A collector that ignores every value. It is the default for launchIn.
 */
package mpj.util

import kotlinx.coroutines.flow.FlowCollector

object NoOpCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = Unit
}
