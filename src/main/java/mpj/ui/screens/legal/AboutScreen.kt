/*
 * Lays out the about page inside a third-level scaffold with back navigation and reports the
 * screen as shown under the tag about. rememberProductInfo reads the product info from the
 * installed app. Each small building block below draws one part of the label or the legal text,
 * several of them as a bold caption label over a value. DataMatrixCode draws the encoded payload
 * cell by cell.
 */
package mpj.ui.screens.legal

import android.app.Application
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import mpj.ui.R
import mpj.ui.compose.ThirdLevelScreenScaffold
import mpj.ui.screens.runEffect
import productinfo.DataMatrixEncoder
import productinfo.ProductInfo
import productinfo.createProductInfo

/**
 * The about screen: app version and the product label (GTIN, reference number, factory date and
 * its data matrix code), with the regulatory notes.
 */
@Composable
fun AboutScreen(
    productInfo: ProductInfo,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ThirdLevelScreenScaffold(
        title = stringResource(R.string.about),
        modifier = modifier,
        onNavigationClick = onBackPressed,
        topBarEnabled = true,
    ) {
        // The page is one item, built from productInfo and rendered with this item's scope.
        item { AboutScreenContentItem(productInfo).renderItem(this) }
    }
    runEffect("about")
}

/** The product information of the installed app, built once per composition. */
@Composable
fun rememberProductInfo(): ProductInfo {
    val context = LocalContext.current
    // Uses the application context, and the cast fails if that context is not an Application. With
    // no key, recomposition returns the same value.
    return remember { createProductInfo(context.applicationContext as Application) }
}

@Composable
internal fun AppNameAndVersion(version: String) {
    Text(text = stringResource(R.string.app_name), style = MaterialTheme.typography.h6)
    // The version fills the placeholder of the format string.
    Text(text = stringResource(R.string.about_version_format, version), style = MaterialTheme.typography.body2)
}

@Composable
internal fun GtinNumber(gtin: String, modifier: Modifier = Modifier) =
    LabeledValue(stringResource(R.string.about_gtin_label), gtin, modifier)

@Composable
internal fun EcRepAddress() =
    LabeledValue(stringResource(R.string.about_ec_rep_label), stringResource(R.string.about_ec_rep_address))

@Composable
internal fun ManufacturerAddress(modifier: Modifier = Modifier) =
    LabeledValue(stringResource(R.string.about_manufacturer_label), stringResource(R.string.about_manufacturer_address), modifier)

@Composable
internal fun Icp() = Text(text = stringResource(R.string.about_icp), style = MaterialTheme.typography.caption)

/**
 * The CE and MD marks are bold text inside a 1 dp black border.
 */
@Composable
internal fun CeMark() = Mark("CE")

@Composable
internal fun MdMark(modifier: Modifier = Modifier) = Mark("MD", modifier)

@Composable
internal fun UserGuide(modifier: Modifier = Modifier) =
    Text(text = stringResource(R.string.about_user_guide), style = MaterialTheme.typography.caption, modifier = modifier)

@Composable
internal fun RefNumber(ref: String, modifier: Modifier = Modifier) =
    LabeledValue(stringResource(R.string.about_ref_label), ref, modifier)

@Composable
internal fun FactoryDate(date: String) =
    LabeledValue(stringResource(R.string.about_factory_date_label), date)

/** Draws the payload as a square data matrix code of [sizeDp] dp. */
@Composable
internal fun DataMatrixCode(payload: String, sizeDp: Int, modifier: Modifier = Modifier) {
    // The payload is encoded again only when it changes, and the result is read as a flat list of
    // module values.
    val modules = remember(payload) { DataMatrixEncoder.encode(payload, 0) }
    // The modules form a square stored row by row, so the side is the square root: 144 modules
    // give 12 per row. A count that is not a square is truncated, and the extra modules are not
    // drawn.
    val side = kotlin.math.sqrt(modules.size.toDouble()).toInt()
    Canvas(modifier = modifier.size(sizeDp.dp)) {
        // An empty code draws nothing, which also avoids dividing by zero below.
        if (side == 0) return@Canvas
        // Cells are square and sized from the width, which equals the height because the canvas is
        // square: 96 px across and 12 modules give 8 px cells.
        val cell = size.width / side
        for (y in 0 until side) for (x in 0 until side) {
            // Only modules equal to 1 are filled black, and all others stay blank.
            if (modules[y * side + x] == 1) {
                drawRect(Color.Black, Offset(x * cell, y * cell), Size(cell, cell))
            }
        }
    }
}

@Composable
internal fun DataMatrixContents(payload: String, modifier: Modifier = Modifier) =
    Text(text = payload, style = MaterialTheme.typography.caption, modifier = modifier)

@Composable
internal fun RegulatoryNotice(modifier: Modifier = Modifier) =
    Text(text = stringResource(R.string.about_regulatory_notice), style = MaterialTheme.typography.body2, modifier = modifier)

@Composable
internal fun AboutFooter(modifier: Modifier = Modifier) =
    Text(text = stringResource(R.string.about_footer), style = MaterialTheme.typography.caption, modifier = modifier)

/**
 * Draws the label in bold caption above the value in body2; the GTIN, reference, factory date and
 * both address blocks use it.
 */
@Composable
private fun LabeledValue(label: String, value: String, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        Text(text = label, style = MaterialTheme.typography.caption.copy(fontWeight = FontWeight.Bold))
        Text(text = value, style = MaterialTheme.typography.body2)
    }
}

@Composable
private fun Mark(text: String, modifier: Modifier = Modifier) {
    // The border is applied before the padding, so the 4 dp horizontal padding lies inside the
    // border.
    Text(
        text = text,
        style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold),
        modifier = modifier.border(1.dp, Color.Black).padding(horizontal = 4.dp),
    )
}
