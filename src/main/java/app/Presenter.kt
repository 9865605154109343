/*
 * Base presenter that tracks one view and one router and runs a UI coroutine scope while a view is
 * attached. attachView builds the scope before calling onViewAttached, so subclasses can call
 * requireJob() in that hook. detachView runs onViewDetached before cancelling the scope and
 * clearing the view. Errors thrown in the scope, other than cancellation, are sent to the event
 * bus.
 */
package app

import analytics.AnalyticsLogger2
import app.domain.EventBus
import mpj.util.createScope
import mpj.util.isCoroutineCancellation
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Base presenter: attaches view and router, owns a UI [CoroutineScope] tied to view attach/detach,
 * and forwards uncaught errors to the [EventBus] via [ErrorHandler].
 */
public open class Presenter<V : EmptyMarker, R : MarkerInterface>(
    public val uiDispatcher: CoroutineDispatcher,
    public val eventBus: EventBus,
    public val analytics: AnalyticsLogger2,
) {

    public var job: CoroutineScope? = null
        private set
    public var view: @UnsafeVariance V? by WeakReferenceDelegate()
    public var router: @UnsafeVariance R? by WeakReferenceDelegate()

    /**
     * Throws IllegalArgumentException when no view is attached, because the scope exists only
     * between attachView and detachView.
     */
    public fun requireJob(): CoroutineScope = requireNotNull(job)

    internal inner class ErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Cancellation is skipped here, so cancelJob() on detach never shows up as an error.
            if (!exception.isCoroutineCancellation()) {
                eventBus.tryEmitError(exception)
            }
            return
        }
    }

    public fun cancelJob() {
        job?.cancel()
        job = null
    }

    public open fun launchUiJob(): CoroutineScope = createScope(
        dispatcher = uiDispatcher,
        exceptionHandler = ErrorHandler()
    )

    public open fun onViewAttached() {
        return
    }

    public open fun onViewDetached() {
        return
    }

    public open fun onRouterAttached() {
        return
    }

    public open fun onRouterDetached() {
        return
    }

    public fun attachView(view: @UnsafeVariance V) {
        // Attaching the same instance again does nothing. A different view first detaches the old
        // one, which cancels the scope, so the check below then creates a fresh one.
        if (this.view === view) return

        this.view?.let(::detachView)
        this.view = view

        if (job == null) {
            job = launchUiJob()
        }
        onViewAttached()
    }

    public fun attachRouter(router: @UnsafeVariance R) {
        if (this.router === router) return

        this.router?.let(::detachRouter)

        this.router = router
        onRouterAttached()
    }

    /**
     * A stale view that is no longer current is ignored, so it cannot cancel the current view's
     * scope.
     */
    public fun detachView(view: @UnsafeVariance V) {
        if (this.view !== view) return

        onViewDetached()
        cancelJob()
        this.view = null
    }

    public fun detachRouter(router: R) {
        if (this.router !== router) return

        onRouterDetached()
        this.router = null
    }

}
