/*
 * Adapts a remote-control composite operation to the platform threading interface, wrapping each
 * child in GlueOperation and forwarding completion.
 */
package com.galvemex.remotecontrol

import java.util.ArrayList

internal class GlueCompositeOperation(val operation: CompositeOperation) : com.galvemex.platformabstraction.threading.CompositeOperation {
    override fun getOperations(): ArrayList<com.galvemex.platformabstraction.threading.Operation> =
        ArrayList(operation.operations.map { GlueOperation(it) })

    override fun onComplete() = operation.onComplete()
}
