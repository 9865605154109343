/*
 * One English-locale preview with system UI at the shared 325-dpi size; it may mark functions or
 * other annotations and is kept only in source.
 */
package mpj.ui.compose

import androidx.compose.ui.tooling.preview.Preview

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.ANNOTATION_CLASS, AnnotationTarget.FUNCTION)
@Preview(
    name = "iPhone 6 Plus",
    showSystemUi = true,
    group = "Zeplin",
    device = "spec:width=" + PreviewDimens.WIDTH + "dp," + "height=" + PreviewDimens.HEIGHT + "dp,dpi=325",
    fontScale = 1f,
    locale = "en"
)
annotation class ZeplinPreview
