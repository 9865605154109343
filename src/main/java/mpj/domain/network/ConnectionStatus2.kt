/*
 * Connectivity contract offering a current check and an observable connected state.
 */
package mpj.domain.network

import mpj.observable.Observable

interface ConnectionStatus2 {

    fun isConnected(): Boolean

    fun observeConnected(): Observable<Boolean>

}
