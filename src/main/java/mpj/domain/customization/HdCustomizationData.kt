/*
 * Optional device name, two colours defaulting to 0, and nullable body and hook URIs for each
 * side.
 */
package mpj.domain.customization

data class HdCustomizationData(
	val deviceName: String? = null,
	val bodyColor: Long = 0,
	val hookColor: Long = 0,
	val leftBodyUri: String? = null,
	val leftHookUri: String? = null,
	val rightBodyUri: String? = null,
	val rightHookUri: String? = null,
)
