/*
 * Renders a device card as a column: the name centered on top, a divider below it, then a
 * full-width box holding one BatteryConnectivity indicator per ear. Each indicator is drawn only
 * when its Level is non-null. A card with only a left level shows just the left indicator, and
 * with both null only the name and divider remain.
 */
package mpj.ui.screens.zaltaro

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import hearing.Level
import mpj.domain.msdk.common.Side
import mpj.ui.R
import mpj.ui.compose.BatteryConnectivity

class DevicesContainerItem(
    private val name:String,
    private val left: Level?,
    private val right: Level?
) {
    @Composable
    fun DeviceCardContent(){
        // safeDrawingPadding keeps the card clear of system bars and cutouts, and the fixed top
        // and bottom padding is added inside that inset.
        Column(
            modifier = Modifier
                .safeDrawingPadding()
                .padding(top = 15.dp, bottom = 18.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = name, style = MaterialTheme.typography.body1)
            Divider(Modifier.padding(top = 15.dp, bottom = 18.dp))
            // fillMaxWidth lets CenterStart and CenterEnd reach the card's edges, so the two
            // indicators sit apart instead of stacking at the left.
            Box(modifier = Modifier.fillMaxWidth()) {
                left?.let {
                    BatteryConnectivity(
                        state = it,
                        side = Side.LEFT,
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .padding(start = dimensionResource(R.dimen.side_padding))
                    )
                }
                right?.let {
                    BatteryConnectivity(
                        state = it,
                        side = Side.RIGHT,
                        modifier = Modifier.align(Alignment.CenterEnd).padding(end = dimensionResource(R.dimen.side_padding))
                    )
                }
            }
        }
    }
}
