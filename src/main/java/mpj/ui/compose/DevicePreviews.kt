package mpj.ui.compose

import androidx.compose.ui.tooling.preview.Preview

/**
 * Combines the large-text, China and RTL previews with a 10-inch tablet preview.
 */
@LargeTextPreview
@ChinaPreview
@RtlPreviews
@Preview(name = "Tablet 10\"", device = "name:Nexus 10")
annotation class DevicePreviews
