package pin

import analytics.AnalyticsLogger2
import app.Presenter
import app.di.MainDispatcher
import app.domain.EventBus
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Presenter of the PIN sheet: holds its view and navigator; the sheet checks entries against
 * [pinStorage] and logs through [analytics].
 */
class AskPinCodePresenter @Inject constructor(
    @MainDispatcher uiDispatcher: CoroutineDispatcher,
    eventBus: EventBus,
    analytics: AnalyticsLogger2,
    val pinStorage: PinStorage,
) : Presenter<AskPinCodeView, AskPinCodeNavigator>(uiDispatcher, eventBus, analytics) {

    fun view(): AskPinCodeView? = view

    fun navigator(): AskPinCodeNavigator? = router

    fun attachNavigator(navigator: AskPinCodeNavigator) = attachRouter(navigator)

    fun detachNavigator(navigator: AskPinCodeNavigator) = detachRouter(navigator)
}
