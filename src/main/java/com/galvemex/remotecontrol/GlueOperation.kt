/*
 * Wraps a remote-control Operation so platform threading code can run it through execute.
 */
package com.galvemex.remotecontrol

internal class GlueOperation(val operation: Operation) : com.galvemex.platformabstraction.threading.Operation {
    override fun execute() = operation.execute()
}
