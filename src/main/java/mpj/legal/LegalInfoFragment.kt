/*
 * Shows the legal-information Compose flow and sends each section click to a matching analytics
 * log call. It also keeps the share-data switch in step with the stored helpUsImproveAgreed
 * preference, analytics and the data lake. URLs open through the host activity.
 */
package mpj.legal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import dagger.hilt.android.AndroidEntryPoint
import datalake.DataLake
import javax.inject.Inject
import analytics.AnalyticsLogger2 as AnalyticsLogger
import analytics.logAboutApp
import analytics.logAnalyticsChange
import analytics.logAnalyticsScreen
import analytics.logFdaInformation
import analytics.logLicenses
import analytics.logPrivacyNotice
import analytics.logTermsAndConditions
import analytics.logUtConsent
import mpj.ui.compose.rememberMutableState
import mpj.ui.screens.legal.LegalInfoFlow
import mpj.util.ActivityLauncher
import preferences.Preferences

@AndroidEntryPoint
class LegalInfoFragment : LegalInfoFragmentBase() {

    /**
     * Hilt injects these fields; Content reads them, so it must run only after injection.
     */
    @Inject
    lateinit var analytics: AnalyticsLogger

    @Inject
    lateinit var prefs: Preferences

    @Inject
    lateinit var dataLake: DataLake

    @Composable
    override fun Content() {
        // Starts from the saved preference, so the switch shows the stored choice. Updating it
        // below redraws the switch at once.
        var isUserTelemetryEnabled by rememberMutableState(prefs.helpUsImproveAgreed)

        // onShareData updates all four places together; skipping one leaves the switch, the
        // preference or dataLake out of step. onUrlClick does nothing while activity is null.
        LegalInfoFlow(
            onPrivacyNoticeClick = analytics::logPrivacyNotice,
            onTermsAndConditionsClick = analytics::logTermsAndConditions,
            onAnalyticsClick = analytics::logAnalyticsScreen,
            onUsageTimeDataTrackingClick = analytics::logUtConsent,
            onAboutClick = analytics::logAboutApp,
            onLicensesClick = analytics::logLicenses,
            onFdaAgreementClick = analytics::logFdaInformation,
            shareDataEnabled = isUserTelemetryEnabled,
            onShareData = { isEnabled ->
                isUserTelemetryEnabled = isEnabled
                prefs.helpUsImproveAgreed = isEnabled
                analytics.logAnalyticsChange(isEnabled)
                dataLake.enabled = isEnabled
            },
            onUrlClick = { url -> activity?.let { ActivityLauncher.openUrl(it, url) } },
        )
    }
}
