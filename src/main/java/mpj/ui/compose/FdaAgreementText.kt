/*
 * Shows fda_agreement.html through LocalHtmlText, passing it onUrlClick and the caller's modifier
 * unchanged.
 */
package mpj.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun FdaAgreementText(
    onUrlClick: (url: String) -> Unit,
    modifier: Modifier = Modifier
) {
    LocalHtmlText("fda_agreement.html", onUrlClick, modifier)
}
