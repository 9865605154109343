/*
 * Lays out the scrollable body of the hearing-aids screen as one centred column of cards followed
 * by an alert button. Each card receives one click callback, and two cards appear only when flags
 * on the model are set. The header card's fourth callback opens the modal bottom sheet through the
 * caller's coroutine scope, so the sheet state and the scope must come from the same screen.
 */
package mpj.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mpj.ui.AppResources
import mpj.ui.compose.ButtonBigSecondaryAlert
import mpj.ui.screens.lanremex.LanreMexScreenModel
import androidx.compose.ui.res.stringResource

/**
 * ModalBottomSheetState is an experimental Material API, so the opt-in is required to take it as a
 * parameter.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HearingAidsContent(
    paddingValues: PaddingValues,
    model: LanreMexScreenModel,
    onHeaderClick: () -> Unit,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onTertiaryClick: () -> Unit,
    onQuaternaryClick: () -> Unit,
    onQuinaryClick: () -> Unit,
    onSenaryClick: () -> Unit,
    onSeptenaryClick: () -> Unit,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState
) {
    // Scrollable column with horizontally centred content
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(horizontal = dimensionResource(AppResources.Dimens.contentPadding))
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // ModalBottomSheetState.show is a suspend function, so the fourth callback launches it in
        // the given scope instead of calling it from the click handler directly.
        hearingAidsOverview(
            model,
            onHeaderClick,
            onPrimaryClick,
            { scope.launch { sheetState.show() } },
            onSecondaryClick,
            onTertiaryClick,
            Modifier.fillMaxSize().padding(top = 55.dp)
        )

        // Every card after the first is offset by the shared content padding, which keeps the
        // spacing between cards even.
        myProgramsCard(
            onQuaternaryClick,
            Modifier.fillMaxSize().padding(top = dimensionResource(AppResources.Dimens.contentPadding))
        )

        // When the flag is false the card is not composed at all, so the next card moves up and
        // leaves no gap.
        if (model.isAutoOnCardVisible) {
            autoOnCard(
                onQuinaryClick,
                Modifier.fillMaxSize().padding(top = dimensionResource(AppResources.Dimens.contentPadding))
            )
        }

        if (model.isBtPhoneCallsCardVisible) {
            btPhoneCallCard(
                onSenaryClick,
                Modifier.fillMaxSize().padding(top = dimensionResource(AppResources.Dimens.contentPadding))
            )
        }


        // The alert button's bottom padding keeps it from sitting flush against the end of the
        // scrolled content.
        ButtonBigSecondaryAlert(
            text = stringResource(AppResources.Strings.alertButtonText),
            onClick = onSeptenaryClick,
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 58.dp, bottom = dimensionResource(AppResources.Dimens.contentPadding))
        )
    }
}
