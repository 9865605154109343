/*
 * Builds the About screen's content as one white, padded column with every value read from x. A
 * row comes first, holding two columns. The left column has the app name and version, the GTIN,
 * two addresses and the ICP entry. The right column has the CE and MD marks and the user guide
 * entry. Below the row come the reference number, the factory date, the payload as a data matrix
 * and as text, the regulatory notice and a footer.
 */
package mpj.ui.screens.legal

import productinfo.ProductInfo
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import mpj.ui.AppResources

internal class AboutScreenContentItem(private val x: ProductInfo) {

    @Composable
    fun renderItem(scope: LazyItemScope) {
        val padding = dimensionResource(AppResources.Dimens.spacing)
        // The background is applied before the padding, so the padded margin is also painted
        // white.
        val contentModifier = Modifier.background(Color.White).fillMaxWidth().padding(padding)

        Column(modifier = contentModifier) {
            val topPad = Modifier.padding(top = 24.dp)
            val smallPad = Modifier.padding(top = 16.dp)
            val info = x.aboutValue

            Row {
                // Weight 1 gives this column all the row width left over after the right column
                // takes its content width.
                Column(Modifier.weight(1f)) {
                    AppNameAndVersion(x.versionValue.value)
                    GtinNumber(info.gtinValue, topPad)
                    EcRepAddress()
                    ManufacturerAddress(topPad)
                    Icp()
                }
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    CeMark()
                    MdMark(Modifier.padding(top = 10.dp))
                    UserGuide(smallPad)
                }
            }
            RefNumber(info.refValue, topPad)
            FactoryDate(info.factoryDateValue)
            DataMatrixCode(info.payloadValue, 72, smallPad)
            // This is the same payload as the data matrix above, shown again as text.
            DataMatrixContents(info.payloadValue, smallPad)
            RegulatoryNotice(topPad)
            // Pushes the footer to the bottom of the column
            Spacer(Modifier.weight(1f))
            AboutFooter(topPad)
        }
    }
}
