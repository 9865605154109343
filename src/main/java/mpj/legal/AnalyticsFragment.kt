/*
 * Shows the analytics consent switch. Content exposes the injected analytics logger and core
 * dispatcher through composition locals so nested composables can read them. It then binds the
 * switch to the stored consent flow, handled by an AnalyticsConsentHandler built on this fragment.
 */
package mpj.legal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import compose.LocalAnalytics
import consent.ConsentFragment
import consent.ConsentSwitch
import consent.LocalCoreDispatcher
import com.galneren.galvemex.datalake.CoreDispatcher
import javax.inject.Inject
import services.PreferencesStore
import analytics.AnalyticsLogger2 as AnalyticsTracker

class AnalyticsFragment : ConsentFragment() {

    @Inject
    lateinit var prefs: PreferencesStore

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var coreDispatcher: CoreDispatcher

    @Composable
    override fun Content() {
        CompositionLocalProvider(
            LocalAnalytics provides analytics,
            LocalCoreDispatcher provides coreDispatcher
        ) {
            // The lateinit injected fields must be set before Content runs; reading any of them
            // earlier throws.
            ConsentSwitch(prefs.consentFlow(), AnalyticsConsentHandler(this))
        }
    }
}
