/*
 * Draws the pairing-connect screen: a scrollable column with a title image, heading, description
 * and two instruction items, plus a continue button in the bottom bar. Tapping either instruction
 * item stores the matching guide in local state, opens a bottom sheet through a coroutine, and
 * then reports the tap to the caller. The sheet content reads that stored guide. Closing the
 * sheet, by the back key or the guide's close action, hides it, and an effect keyed on visibility
 * clears the guide. Two alert dialogs are drawn on top, each only when the screen model asks for
 * it.
 */
package mpj.ui.screens.pairing

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import mpj.ui.R
import mpj.ui.compose.DevicePreviews
import mpj.ui.compose.InstructionItem
import mpj.ui.compose.ScreenWithGuides
import mpj.ui.compose.TitleImage
import mpj.ui.compose.BottomPaddingValues
import mpj.ui.compose.ButtonSmallSecondaryLight
import mpj.ui.compose.rememberMyBottomSheetState
import mpj.ui.compose.rememberSaveableMutableStateOf
import mpj.ui.compose.SingleGuideModelPage
import mpj.model.AlertDialogModel
import mpj.ui.model.SingleGuideModel
import mpj.ui.screens.AlertDialog
import mpj.ui.screens.runEffect
import mpj.ui.theme.AppTheme

/**
 * Renders the screen inside the app theme with no-op callbacks, so a preview needs no real caller.
 */
@DevicePreviews
@Composable
fun PairingConnectScreenPreview() {
    AppTheme {
        PairingConnectScreen(
            model = PairingConnectScreenModel(null, false),
            onContinueClick = {},
            onNonRechargeableClick = {},
            onRechargeableClick = {},
            onRequestPermissionsDialogConfirmClick = {},
            onRequestPermissionsDialogCancelClick = {},
            onActivateLocationClick = {},
        )
    }
}

/**
 * The caller's callbacks are only notified. The sheet and the chosen guide are owned here, while
 * both dialogs reflect `model` alone.
 */
@Composable
internal fun PairingConnectScreen(
    model: PairingConnectScreenModel,
    onContinueClick: () -> Unit,
    onNonRechargeableClick: () -> Unit,
    onRechargeableClick: () -> Unit,
    onRequestPermissionsDialogConfirmClick: (AlertDialogModel) -> Unit,
    onRequestPermissionsDialogCancelClick: () -> Unit,
    onActivateLocationClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Holds the guide the sheet shows. A value of null leaves the sheet with nothing to render.
    val guideModelState = rememberSaveableMutableStateOf<SingleGuideModel?>(null)
    // These local accessors let the click handlers and the visibility effect share the single
    // state holder.
    fun getGuideModel() = guideModelState.value
    fun setGuideModel(guideModel: SingleGuideModel?) { guideModelState.value = guideModel }
    // This sheet state is shared by the guide host, the back handler, the close action and both
    // instruction items.
    val bsState = rememberMyBottomSheetState()

    val scope = rememberCoroutineScope()
    val view = LocalView.current
    // Hiding is launched in the composable's coroutine scope because close and back callbacks are
    // plain lambdas, not coroutines. The call returns before the sheet finishes hiding.
    val onCloseClick: () -> Unit = {
        scope.launch { bsState.hide() }
    }

    // The back handler is registered only while the sheet is visible, so otherwise back presses
    // reach enclosing handlers. It is skipped when the view is in edit mode, as in layout
    // previews.
    if (!view.isInEditMode && bsState.isVisible) {
        BackHandler(onBack = onCloseClick)
    }

    // Drop the shown guide once the sheet has been closed
    LaunchedEffect(bsState.isVisible) {
        // This runs on the first composition and again on every visibility flip. A hidden sheet
        // therefore always ends with no guide, including at start.
        if (!bsState.isVisible) {
            setGuideModel(null)
        }
    }

    ScreenWithGuides(
        guideContent = {
            getGuideModel()?.let {
                // The sheet gets the same close action as the back key, so both paths end in the
                // same hide and clear sequence.
                SingleGuideModelPage(
                    model = it,
                    onCloseClick = onCloseClick,
                )
            }
        },
        guideState = bsState,
        content = {
            Scaffold(
                modifier = modifier,
                topBar = {},
                bottomBar = {
                    ButtonSmallSecondaryLight(
                        text = stringResource(R.string.pairing_connect_continue),
                        onClick = onContinueClick,
                        modifier = Modifier.padding(BottomPaddingValues)
                    )
                },
                content = { contentPadding ->
                    Column(
                        modifier = Modifier
                            .padding(contentPadding)
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        TitleImage(
                            painterResource(AppTheme.pictures.commonGuideImage()),
                            Modifier.padding(horizontal = dimensionResource(R.dimen.content_padding)),
                        )
                        Text(
                            text = stringResource(R.string.pairing_connect_title),
                            modifier = Modifier
                                .padding(horizontal = dimensionResource(R.dimen.content_padding))
                                .padding(top = dimensionResource(R.dimen.content_padding)),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.h3,
                        )
                        Text(
                            text = stringResource(R.string.pairing_connect_description),
                            modifier = Modifier
                                .padding(horizontal = dimensionResource(R.dimen.content_padding))
                                .padding(top = 12.dp),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.body2,
                        )
                        // The guide is set before the sheet is shown, so the sheet composes with
                        // content. Because `show` is launched, `onNonRechargeableClick` runs
                        // immediately, while the sheet may still be opening.
                        InstructionItem(
                            text = stringResource(R.string.pairing_connect_non_rechargeable),
                            onClick = {
                                setGuideModel(SingleGuideModel.PAIRING_NON_RECHARGEABLE)
                                scope.launch {
                                    bsState.show()
                                }
                                onNonRechargeableClick()
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = dimensionResource(R.dimen.content_padding))
                                .padding(top = 53.dp),
                        )
                        // This follows the same order as the item above, with the rechargeable
                        // guide. Its bottom padding closes off the scrolling column.
                        InstructionItem(
                            text = stringResource(R.string.pairing_connect_rechargeable),
                            onClick = {
                                setGuideModel(SingleGuideModel.PAIRING_RECHARGEABLE)
                                scope.launch {
                                    bsState.show()
                                }
                                onRechargeableClick()
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = dimensionResource(R.dimen.content_padding))
                                .padding(top = 13.dp)
                                .padding(bottom = dimensionResource(R.dimen.content_padding)),
                        )
                    }
                },
            )

            model.permissionDialogModel?.let {
                // This dialog appears whenever the model carries a permission dialog model. The
                // confirm lambda is remembered per callback and model pair, so it is reused across
                // recompositions and hands the shown model back to the caller.
                AlertDialog(
                    model = it,
                    onConfirmClick = remember(onRequestPermissionsDialogConfirmClick, it) {
                        { onRequestPermissionsDialogConfirmClick(it) }
                    },
                    onCancelClick = onRequestPermissionsDialogCancelClick,
                )
            }
            if (model.showActivateLocationDialog) {
                // The location dialog is passed only a confirm action, so it disappears only when
                // the model's flag turns false.
                AlertDialog(
                    model = AlertDialogModel.ACTIVATE_LOCATION,
                    onConfirmClick = onActivateLocationClick,
                )
            }
        },
    )
    // This is invoked on each composition of the screen with the fixed key "pairing_connect",
    // after the screen content has been declared.
    runEffect("pairing_connect")
}
