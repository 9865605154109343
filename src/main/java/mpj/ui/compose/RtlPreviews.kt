/*
 * Renders a composable twice in the RTL group, in Arabic and Hebrew locales, at the shared 375 by
 * 667 dp, 325-dpi size with font scale fixed at 1.
 */
package mpj.ui.compose

import androidx.compose.ui.tooling.preview.Preview

@Preview(
    name = "Arabic",
    group = "RTL",
    device = "spec:width=" + PreviewDimens.WIDTH + "dp," + "height=" + PreviewDimens.HEIGHT + "dp,dpi=325",
    fontScale = 1f,
    locale = "ar"
)
@Preview(
    name = "Hebrew",
    group = "RTL",
    device = "spec:width=" + PreviewDimens.WIDTH + "dp," + "height=" + PreviewDimens.HEIGHT + "dp,dpi=325",
    fontScale = 1f,
    locale = "he"
)
annotation class RtlPreviews
