/*
 * Preview annotation that shows English UI on a 375×667 dp phone with fonts scaled 2.5 times.
 */
package mpj.ui.compose

import androidx.compose.ui.tooling.preview.Preview

@Retention(AnnotationRetention.RUNTIME)
@Preview(
    name = "Large text",
    locale = "en",
    device = "spec:width=375dp,height=667dp,dpi=325",
    fontScale = 2.5f
)
annotation class LargeTextPreview
