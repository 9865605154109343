package network

import analytics.AnalyticsLogger2
import app.EmptyMarker
import app.MarkerInterface
import app.Presenter
import app.domain.EventBus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import mpj.domain.network.ConnectionStatus2

/**
 * A presenter whose screen needs the phone online: it holds the connection status for its checks,
 * and [handleOffline] says what the screen does when the phone is offline. The screen is attached
 * as the presenter's router ([attachScreen]).
 */
abstract class NetworkAwarePresenter<V : EmptyMarker, S : MarkerInterface>(
    uiDispatcher: CoroutineDispatcher,
    eventBus: EventBus,
    analytics: AnalyticsLogger2,
    val networkRepository: ConnectionStatus2,
) : Presenter<V, S>(uiDispatcher, eventBus, analytics) {

    /**
     * The view's scope; throws while no view is attached.
     */
    fun scope(): CoroutineScope = requireJob()

    fun attachScreen(screen: S) = attachRouter(screen)

    fun detachScreen(screen: S) = detachRouter(screen)

    abstract fun handleOffline()
}
