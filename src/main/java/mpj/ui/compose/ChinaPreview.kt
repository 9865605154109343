/*
 * Preview annotation that renders composables in the Chinese locale on a 375×667 dp phone at
 * normal font scale.
 */
package mpj.ui.compose

import androidx.compose.ui.tooling.preview.Preview

@Retention(AnnotationRetention.RUNTIME)
@Preview(
    name = "China",
    locale = "zh", // 语言:中文
    device = "spec:width=375dp,height=667dp,dpi=325",
    fontScale = 1f,
    group = "China"
)
annotation class ChinaPreview
