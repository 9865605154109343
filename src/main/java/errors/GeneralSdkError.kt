/*
 * Error that carries only a description and can be used wherever a Describable is expected.
 */
package errors

import devices.Describable

data class GeneralSdkError(
    override val description: String,
): Describable
