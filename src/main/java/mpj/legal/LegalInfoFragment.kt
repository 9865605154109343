package mpj.legal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import dagger.hilt.android.AndroidEntryPoint
import datalake.DataLake
import javax.inject.Inject
import analytics.AnalyticsLogger2 as AnalyticsLogger
import mpj.domain.analytics.actionAboutApp
import mpj.domain.analytics.actionAnalytics
import mpj.domain.analytics.actionFdaAgreement
import mpj.domain.analytics.actionLicenses
import mpj.domain.analytics.actionPrivacyNotice
import mpj.domain.analytics.actionTermsAndConditions
import mpj.domain.analytics.actionUsageTimeConsent
import mpj.domain.analytics.logAnalyticsChange
import mpj.ui.compose.rememberMutableState
import mpj.ui.screens.legal.LegalInfoFlow
import mpj.util.ActivityLauncher
import preferences.Preferences

@AndroidEntryPoint
class LegalInfoFragment : LegalInfoFragmentBase() {

    @Inject
    lateinit var analytics: AnalyticsLogger

    @Inject
    lateinit var prefs: Preferences

    @Inject
    lateinit var dataLake: DataLake

    @Composable
    override fun Content() {
        // Starts from the stored preference so the switch shows the saved choice; later changes
        // update this state directly instead of reading prefs again.
        var isUserTelemetryEnabled by rememberMutableState(prefs.storageEnabled())

        // Each toggle must reach the shown state, stored preference, analytics log and data lake
        // together, or they fall out of step.
        LegalInfoFlow(
            onPrivacyNoticeOpen = analytics::actionPrivacyNotice,
            onTermsOfServicesOpen = analytics::actionTermsAndConditions,
            onExternalAnalyticsInfoOpen = analytics::actionAnalytics,
            onU3ConsentOpen = analytics::actionUsageTimeConsent,
            onAboutOpen = analytics::actionAboutApp,
            onLicenseOpen = analytics::actionLicenses,
            onFdaOpen = analytics::actionFdaAgreement,
            isUserTelemetryEnabled = isUserTelemetryEnabled,
            onUserTelemetryChanged = { isEnabled ->
                isUserTelemetryEnabled = isEnabled
                prefs.setStorageEnabled(isEnabled)
                analytics.logAnalyticsChange(isEnabled)
                dataLake.enabled = isEnabled
            },
            onOpenUrl = { url -> activity?.let { ActivityLauncher.openUrl(it, url) } },
        )
    }
}
