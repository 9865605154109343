/*
 * Shows the licenses list. A selected license URL opens through the host activity, or nothing
 * happens when detached, and the open-source entry follows the licenses-to-OSS navigation action.
 */
package mpj.legal

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import com.galvemex.phonak.junior.R
import mpj.ui.compose.ComposeFragment
import licenses.LicensesList
import utils.openUrl

class LicensesFragment : ComposeFragment() {
    @Composable
    override fun Content() {
        LicensesList(onLicenseUrlSelected = { url -> activity?.openUrl(url) },
            onOssLicensesSelected = {
                findNavController().navigate(R.id.nav_licenses_to_oss, null)
            })
    }
}
