/*
 * Builds a nested navigation graph for the legal information section, starting at a main list
 * screen. Each click on the list first calls the caller's callback and then navigates to a
 * sub-screen, and every sub-screen pops the back stack when back is pressed. The view model's UI
 * state decides whether the usage time route is registered. The share-data flag and the URL
 * handler come from the caller and are passed down unchanged.
 */
package mpj.ui.screens.legal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import mpj.ui.compose.navigation.AnimatedNavHost
import mpj.ui.compose.screen.Screen
import mpj.ui.di.provideLegalInfoFactory
import app.ui.screens.legalinfo.LegalInfoViewModel

/**
 * The default model comes from a factory built with the current context, and that same instance is
 * given to the main screen and to Screen below.
 */
@Composable
fun LegalInfoFlow(
	onPrivacyNoticeClick: ()->Unit,
	onTermsAndConditionsClick: ()->Unit,
	onAnalyticsClick: ()->Unit,
	onUsageTimeDataTrackingClick: ()->Unit,
	onAboutClick: ()->Unit,
	onLicensesClick: ()->Unit,
	onFdaAgreementClick: ()->Unit,
	shareDataEnabled: Boolean,
	onShareData: (Boolean)->Unit,
	onUrlClick: (String)->Unit,
	modifier: Modifier = Modifier,
	model: LegalInfoViewModel = viewModel(
		factory = LegalInfoViewModel.provideLegalInfoFactory(LocalContext.current)
	)
) {
	// Collecting the flow recomposes this function on each emission, so the route list below is
	// read again whenever healthFeatureSupported changes.
	val state by model.uiState.collectAsState()
	val navController = rememberNavController()
	// Read through a state, so a switched share-data choice doesn't rebuild the graph (which resets its back stack).
	val isShareDataEnabled by rememberUpdatedState(shareDataEnabled)
	val healthFeatureSupported = state.healthFeatureSupported

	AnimatedNavHost(
		navController,
		startDestination = "LegalInfo.main",
		modifier = modifier
	) {
		// The route strings here must match the navigate calls exactly, or navigation fails at
		// runtime.
		composable("LegalInfo.main") {
			LegalInfoScreen(
				onPrivacyNoticeClick = {
					onPrivacyNoticeClick()
					navController.navigate("LegalInfo.privacy_notice")
				},
				onTermsAndConditionsClick = {
					onTermsAndConditionsClick()
					navController.navigate("LegalInfo.terms_and_conditions")
				},
				onFdaAgreementClick = {
					onFdaAgreementClick()
					navController.navigate("LegalInfo.fda")
				},
				onAnalyticsClick = {
					onAnalyticsClick()
					navController.navigate("LegalInfo.analytics")
				},
				onUsageTimeDataTrackingClick = {
					onUsageTimeDataTrackingClick()
					navController.navigate("LegalInfo.usage_time_data_tracking")
				},
				onAboutClick = {
					onAboutClick()
					navController.navigate("LegalInfo.about")
				},
				onLicensesClick = {
					onLicensesClick()
					navController.navigate("LegalInfo.licenses")
				},
				model = model
			)
		}
		composable("LegalInfo.privacy_notice") {
			PrivacyNoticeScreen(onBackPressed = { navController.popBackStack() })
		}
		composable("LegalInfo.terms_and_conditions") {
			TermsAndConditionsScreen(onBackPressed = { navController.popBackStack() })
		}
		composable("LegalInfo.analytics") {
			// The share-data flag is one-way: onShareData only reports a change, and the caller
			// must pass the new value back in shareDataEnabled for the switch to update.
			AnalyticsScreen(
				isEnabled = isShareDataEnabled,
				onShareData = onShareData,
				onBackPressed = { navController.popBackStack() }
			)
		}
		// The usage time screen is only registered when the state reports support for it.
		if(healthFeatureSupported) {
			composable("LegalInfo.usage_time_data_tracking") {
				UsageTimeSettingsScreen(onBackPressed = { navController.popBackStack() })
			}
		}
		composable("LegalInfo.fda") {
			FdaAgreementScreen(
				onBackPressed = { navController.popBackStack() },
				onUrlClick = onUrlClick
			)
		}
		// rememberProductInfo runs inside the destination, so its remembered value lasts only
		// while About stays on the back stack.
		composable("LegalInfo.about") {
			AboutScreen(
				productInfo = rememberProductInfo(),
				onBackPressed = { navController.popBackStack() }
			)
		}
		composable("LegalInfo.licenses") {
			LicensesScreen(
				onUrlClick = onUrlClick,
				onBackPressed = { navController.popBackStack() }
			)
		}
	}
	Screen(model) {}
}
