/*
 * Holds an enabled flag, a step count and a value, and is visible only within its module.
 * Serializable lets default Java serialization handle all three fields.
 */
package mpj.ui.screens

internal data class VolumeModel(val enabled: Boolean, val steps: Int, val value: Int) : java.io.Serializable
