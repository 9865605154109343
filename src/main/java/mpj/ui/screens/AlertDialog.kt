/*
 * Shows a modal alert dialog built either from ready resources or from an AlertDialogModel. The
 * model overload converts the model with toResources() and hands it to the resources overload.
 * That overload wraps AlertDialogContent in baseDialog. The content puts an icon, a title that can
 * carry a badge, and a description in a scrollable ConstraintLayout, with a button row below it.
 * Whether the cancel button appears depends on cancelable, and the confirm button's style depends
 * on dialogType.
 */
package mpj.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.guide.AlertDialogResources
import app.guide.toResources
import mpj.ui.R
import mpj.ui.theme.AppTheme
import mpj.ui.compose.badgedBox
import mpj.ui.compose.baseDialog
import mpj.ui.compose.DevicePreviews
import mpj.ui.compose.ButtonSmallPrimaryAlert
import mpj.ui.compose.ButtonSmallPrimaryDark
import mpj.ui.compose.ButtonSmallSecondaryLight
import mpj.ui.compose.BottomPaddingValues
import mpj.model.AlertDialogModel
import mpj.ui.model.DialogType

@Composable
fun AlertDialog(
    onConfirmClick: () -> Unit,
    onCancelClick: () -> Unit = {},
    onDismiss: (() -> Unit)? = {},
    resources: AlertDialogResources,
    cancelable: Boolean,
    dialogType: DialogType,
    showBadge: Boolean,
) {
    // cancelable is passed as baseDialog's visible flag. A null onDismiss is replaced by an empty
    // lambda, so baseDialog always gets a callable dismiss handler.
    baseDialog(visible = cancelable, onDismissRequest = onDismiss ?: {}) {
        AlertDialogContent(
            resources = resources,
            onCancelClick = onCancelClick,
            onConfirmClick = onConfirmClick,
            cancelable = cancelable,
            dialogType = dialogType,
            showBadge = showBadge,
        )
    }
}

@Composable
fun AlertDialog(
    onConfirmClick: () -> Unit,
    onCancelClick: () -> Unit = {},
    onDismiss: (() -> Unit)? = {},
    model: AlertDialogModel,
    showBadge: Boolean = false,
) {
    // cancelable and dialogType come from the model itself, and showBadge defaults to false.
    // Callers of this overload therefore only show a badge when they ask for it.
    AlertDialog(
        onConfirmClick = onConfirmClick,
        onCancelClick = onCancelClick,
        onDismiss = onDismiss,
        resources = model.toResources(),
        cancelable = model.cancelable,
        dialogType = model.dialogType,
        showBadge = showBadge,
    )
}

@Composable
fun AlertDialogContent(
    resources: AlertDialogResources,
    onCancelClick: () -> Unit,
    onConfirmClick: () -> Unit,
    cancelable: Boolean,
    dialogType: DialogType,
    showBadge: Boolean,
    modifier: Modifier = Modifier,
) {
    // IntrinsicSize.Min makes the column as narrow as its children's minimum intrinsic width
    // allows. The centred alignment keeps the text block and button row on one axis.
    Column(
        modifier = modifier.width(IntrinsicSize.Min),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives the scrolling area only the height left after the button row is
        // measured. Long text then scrolls while the buttons stay visible below it.
        ConstraintLayout(
            modifier = modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(bottom = 28.dp),
        ) {
            // The first reference is left unconstrained and only serves as the anchor above the icon.
            val (header, icon, badge, message) = createRefs()
            // The dimension is read once and reused as the icon's top padding and as the side
            // padding of the title and message.
            val sideSpace = dimensionResource(R.dimen.dialog_side_space)
            Image(
                painter = resources.painter,
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 35.dp, top = sideSpace, end = 35.dp)
                    .constrainAs(icon) {
                        start.linkTo(parent.start)
                        top.linkTo(header.bottom)
                        end.linkTo(parent.end)
                    },
            )

            // The title sits inside badgedBox and is chained under the icon. showBadge is passed
            // through as its visible flag, so the same layout serves badged and plain titles.
            badgedBox(
                modifier = Modifier
                    .padding(start = sideSpace, top = 27.dp, end = sideSpace)
                    .constrainAs(badge) {
                        top.linkTo(icon.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }, visible = showBadge
            ) {
                Text(
                    text = resources.titleText,
                    style = MaterialTheme.typography.h6,
                    textAlign = TextAlign.Center
                )
            }

            Text(
                text = resources.descriptionText,
                modifier = Modifier.padding(start = sideSpace, top = 8.dp, end = sideSpace)
                    .constrainAs(message) {
                        // Linking to the badge box rather than the icon keeps the vertical order
                        // icon, title, message.
                        top.linkTo(badge.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1
            )
        }

        Row(
            modifier = Modifier.padding(BottomPaddingValues),
            horizontalArrangement = Arrangement.Center,
        ) {
            // The cancel button is added only for cancelable dialogs. Its 10 dp end padding
            // separates it from the confirm button that follows.
            if (cancelable) {
                ButtonSmallSecondaryLight(
                    text = resources.cancelButtonText,
                    modifier = Modifier.padding(end = 10.dp),
                    onClick = onCancelClick,
                )
            }

            // ALERT uses the alert-styled confirm button and INFO the dark one. Any other
            // DialogType adds no confirm button, so the row holds only the cancel button or
            // nothing.
            when (dialogType) {
                DialogType.ALERT -> {
                    ButtonSmallPrimaryAlert(
                        text = resources.okButtonText,
                        onClick = onConfirmClick
                    )
                }

                DialogType.INFO -> {
                    ButtonSmallPrimaryDark(
                        text = resources.okButtonText,
                        onClick = onConfirmClick
                    )
                }

                else -> {}
            }

        }
    }
}

/**
 * Renders the model overload on the annotated devices, once per model supplied by
 * AlertDialogModelSource, inside AppTheme.
 */
@DevicePreviews
@Composable
fun AlertDialogPreview(
    @PreviewParameter(AlertDialogModelSource::class) model: AlertDialogModel,
) {
    AppTheme {
        AlertDialog(
            onConfirmClick = {},
            onCancelClick = {},
            model = model
        )
    }
}
