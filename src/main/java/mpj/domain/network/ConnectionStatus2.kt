package mpj.domain.network

import mpj.observable.Observable

/**
 * This offers both a current snapshot and an observable of connectivity.
 */
interface ConnectionStatus2 {

    val isConnected: Boolean

    val observeConnected: Observable<Boolean>

}
