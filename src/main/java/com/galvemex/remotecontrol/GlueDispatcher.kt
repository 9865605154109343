/*
 * Implements the remote-control Dispatcher by forwarding each call to a platform Dispatcher. Plain
 * operations are wrapped in GlueOperation and composites in GlueCompositeOperation so the platform
 * type can run them.
 */
package com.galvemex.remotecontrol

/**
 * Without an argument, each instance gets its own new platform Dispatcher.
 */
internal class GlueDispatcher(val dispatcher: com.galvemex.platformabstraction.threading.Dispatcher = com.galvemex.platformabstraction.threading.Dispatcher()) : Dispatcher {
    override fun dispatch(operation: Operation) = dispatcher.dispatch(GlueOperation(operation))

    override fun dispatchAndWait(operation: Operation) = dispatcher.dispatchAndWait(GlueOperation(operation))

    override fun dispatchComposite(compositeOperation: CompositeOperation) = dispatcher.dispatchComposite(GlueCompositeOperation(compositeOperation))

    override fun dispatchCompositeAndWait(compositeOperation: CompositeOperation) = dispatcher.dispatchCompositeAndWait(GlueCompositeOperation(compositeOperation))
}
