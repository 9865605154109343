/*
 * Shows the user name in a large text field inside a selection container, reports edits through
 * onTextChanged and works out an error message for each typed name. The stored context is needed
 * because the validator lambda is not composable, so it cannot call stringResource.
 */
package mpj.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.toArgbInt
import mpj.ui.AppResources
import mpj.ui.compose.ComposePaddingHelper
import mpj.ui.compose.bigTextField
import mpj.ui.theme.AppTheme

/**
 * Selectable area containing the user name field.
 */
internal class UserCardSelectable(
    private val text: String,
    private val onTextChanged: (String) -> Unit,
    private val color: Long,
    private val context: Context
) {

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    fun composeSelectable() {
        // The wrapper lets the field's text be selected, and invoke supplies the content.
        SelectionContainer {
            invoke()
        }
    }

    /**
     * User name field; blank names and names longer than 14 characters get an error message.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    operator fun invoke() {
        val nameTip = stringResource(AppResources.Strings.user_name_label)

        // onNameTyped returns null for a valid name and an error string otherwise. The length
        // check counts characters, so a 14-character name passes and a 15-character one fails. The
        // background is the theme background converted to an ARGB int.
        bigTextField(
            text,
            nameTip,
            ComposePaddingHelper.applyPadding(
                AppResources.Dimens.text_field_padding,
                Modifier.padding(top = 37.dp)
            ),
            onTextChanged,
            onNameTyped = { name: String ->
                if (name.isBlank()) context.getString(AppResources.Strings.user_name_empty_error)
                else if (name.length > 14) context.getString(AppResources.Strings.user_name_too_long_error)
                else null
            },
            shapeSize = 32.dp,
            color = color,
            backgroundColor = toArgbInt(AppTheme.getBackground())
        )
    }
}
