package mpj.ui.screens

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import monitoring.RogerLicenseInfo2
import mpj.domain.msdk.services.monitoring.RogerLicenseStatus
import mpj.ui.R
import mpj.ui.compose.AppColors
import mpj.ui.compose.GuideTopAppBar
import mpj.ui.compose.shimmer
import mpj.ui.screens.customize.CustomizationSpec

/**
 * The product information of my hearing aids ([SheetContent]): a column per side that has a device
 * (its picture, model name, software version and Roger licence), under a bar whose close icon runs
 * [onDismiss]. The values shimmer while the screen loads.
 */
@Composable
fun productInfoSheetContent(
    customizationSpec: CustomizationSpec,
    firstTypeModelName: String?,
    secondTypeModelName: String?,
    softwareVersionLeft: String,
    softwareVersionRight: String,
    hasHd1Left: Boolean,
    hasHd1Right: Boolean,
    rogerLicenseInfoLeft: String,
    rogerLicenseInfoRight: String,
    isShimmer: Boolean,
    onDismiss: () -> Unit,
) {
    fun sides(left: String, right: String) = listOfNotNull(left.takeIf { hasHd1Left }, right.takeIf { hasHd1Right })
    // hasInfoIcon: the sheet does not reach the status bar, so the bar takes no padding for it.
    GuideTopAppBar(title = stringResource(R.string.product_info_title), onBackIconClick = onDismiss, hasInfoIcon = true)
    Row(Modifier.fillMaxWidth().padding(horizontal = dimensionResource(R.dimen.screen_horizontal_padding))) {
        Spacer(Modifier.weight(1f))
        if (hasHd1Left) Box(Modifier.weight(1f)) {
            HearingDeviceImage(customizationSpec.leftBodyImageUri, customizationSpec.leftHookImageUri, Modifier.size(64.dp), contentDescription = null)
        }
        if (hasHd1Right) Box(Modifier.weight(1f)) {
            HearingDeviceImage(customizationSpec.rightBodyImageUri, customizationSpec.rightHookImageUri, Modifier.size(64.dp), contentDescription = null)
        }
    }
    productInfoRow(null, sides(stringResource(R.string.left), stringResource(R.string.right)), false)
    productInfoRow(R.string.product_info_model, sides(firstTypeModelName.orEmpty(), secondTypeModelName.orEmpty()), isShimmer)
    productInfoRow(R.string.product_info_software_version, sides(softwareVersionLeft, softwareVersionRight), isShimmer)
    productInfoRow(R.string.product_info_roger_license, sides(rogerLicenseInfoLeft, rogerLicenseInfoRight), isShimmer)
    Spacer(Modifier.height(16.dp))
}

/** A [label] and one value per side, each in an equal share of the width. */
@Composable
private fun productInfoRow(@StringRes label: Int?, values: List<String>, isShimmer: Boolean) {
    Row(Modifier.fillMaxWidth().padding(horizontal = dimensionResource(R.dimen.screen_horizontal_padding), vertical = 6.dp)) {
        Text(label?.let { stringResource(it) }.orEmpty(), Modifier.weight(1f), style = MaterialTheme.typography.body2, color = AppColors.PrimaryFaded)
        values.forEach { Text(it, Modifier.weight(1f).shimmer(isShimmer), style = MaterialTheme.typography.body1) }
    }
}

/** The text of a side's Roger licence: installed when its adult or school licence is, else booked, else not installed; unknown until read. */
@StringRes
fun RogerLicenseInfo2.licenseStatusResId(): Int {
    val statuses = setOf(adultStatus, schoolStatus)
    return when {
        RogerLicenseStatus.INSTALLED in statuses -> R.string.roger_license_installed
        RogerLicenseStatus.BOOKED in statuses -> R.string.roger_license_booked
        RogerLicenseStatus.NOT_INSTALLED in statuses -> R.string.roger_license_not_installed
        else -> R.string.roger_license_unknown
    }
}
