/*
 * Bundles five Compose previews into one annotation, so a composable marked with
 * MultiDevicePreview renders once per screen density. Every preview shares the PreviewDimens width
 * and height on a white background and varies only dpi: 160, 240, 320, 480 and 640.
 */
package mpj.ui.compose

import androidx.compose.ui.tooling.preview.Preview

/**
 * The spec is spelled out here because DEVICE_SPEC fixes dpi at 325; this one resolves to
 * spec:width=375dp,height=667dp,dpi=160.
 */
@Preview(name = "mdpi (160)", device = "spec:width=" + PreviewDimens.WIDTH + "dp,"
        + "height=" + PreviewDimens.HEIGHT + "dp,"
        + "dpi=160",
        showBackground = true, backgroundColor = 0xFFFFFFFF)
@Preview(name = "hdpi (240)", device = "spec:width=" + PreviewDimens.WIDTH + "dp,"
        + "height=" + PreviewDimens.HEIGHT + "dp,"
        + "dpi=240",
        showBackground = true, backgroundColor = 0xFFFFFFFF)
@Preview(name = "xdpi (320)", device = "spec:width=" + PreviewDimens.WIDTH + "dp,"
        + "height=" + PreviewDimens.HEIGHT + "dp,"
        + "dpi=320",
        showBackground = true, backgroundColor = 0xFFFFFFFF)
@Preview(name = "xxdpi (480)", device = "spec:width=" + PreviewDimens.WIDTH + "dp,"
        + "height=" + PreviewDimens.HEIGHT + "dp,"
        + "dpi=480",
        showBackground = true, backgroundColor = 0xFFFFFFFF)
@Preview(name = "xxxdpi (640)", device = "spec:width=" + PreviewDimens.WIDTH + "dp,"
        + "height=" + PreviewDimens.HEIGHT + "dp,"
        + "dpi=640",
        showBackground = true, backgroundColor = 0xFFFFFFFF)
annotation class MultiDevicePreview
