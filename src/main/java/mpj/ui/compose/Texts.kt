/*
 * Provides single-line text and text input composables for sign-in forms and editable fields. All
 * of them are built on a private TextField that wraps BasicTextField in the Material decoration
 * with no start or end padding. AuthTextForm holds the typed text and the error state and
 * validates the trimmed text on every change. Depending on ValidationMode, the error shows while
 * typing or only on the IME action or loss of focus. BaseAuthTextForm draws that state and
 * reserves a fixed-height error row. BigTextField keeps a TextFieldValue of its own so it can
 * place the cursor and clear the field, and SmallTextField reuses it with smaller styles.
 */
package mpj.ui.compose

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TextFieldDefaults.indicatorLine
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mpj.ui.R
import mpj.ui.theme.AppTheme

/**
 * Draws text on one line and cuts off overflow with an ellipsis. When enabled is false,
 * disabledColor replaces color. Both default to Color.Unspecified, and in that case Text takes the
 * color from style.
 */
@Composable
fun SingleLineText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = TextUnit.Unspecified,
    color: Color = Color.Unspecified,
    disabledColor: Color = Color.Unspecified,
    enabled: Boolean = true,
    textAlign: TextAlign? = null,
    style: TextStyle = LocalTextStyle.current,
) {
    // softWrap = false together with maxLines = 1 keeps long hints and errors on one line instead
    // of wrapping.
    Text(
        text = text,
        modifier = modifier,
        color = if (enabled) color else disabledColor,
        fontSize = fontSize,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        style = style,
    )
}

/**
 * Owns the typed text, the error message and the visible error flag, and passes them to
 * BaseAuthTextForm. errorText is recomputed on every change. isError decides whether that message
 * is shown, and it is updated at moments chosen by mode. For example, with
 * ValidationMode.Interaction, typing an invalid value sets errorText but leaves isError false
 * until Done or Next is pressed or the field loses focus.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AuthTextForm(
    text: String,
    hint: String,
    modifier: Modifier = Modifier,
    textFieldModifier: Modifier = Modifier,
    type: AuthFormType = AuthFormType.Email,
    mode: ValidationMode = ValidationMode.Always,
    validate: (String) -> String? = { null },
    onValueChange: ((String) -> Unit)? = null,
    keyboardAction: KeyboardAction = KeyboardAction.Done,
    onTextConfirmed: (String) -> Unit = {},
) {
    // Password input is not kept in saved instance state.
    @Composable
    fun <V> rememberMutableStateOfForAuthForm(value: V): MutableState<V> =
        if (type == AuthFormType.Password) {
            rememberMutableStateOf(value)
        } else {
            rememberSaveableMutableStateOf(value)
        }

    // Keeps the untrimmed input so spaces the user types stay visible. Trimming applies only to
    // the text passed to validate, to onValueChange and to onTextConfirmed.
    var enteredText by rememberMutableStateOfForAuthForm(text)
    var isError by rememberMutableStateOfForAuthForm(false)
    var errorText by rememberMutableStateOfForAuthForm<String?>(null)
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Runs again whenever the caller passes a new text, and overwrites whatever the user typed
    // locally. Non-empty text is validated so errorText is ready. isError is not touched here, so
    // the error appears only after the next change, action or focus loss. An empty text leaves
    // errorText as it was.
    LaunchedEffect(text) {
        enteredText = text
        if (text.isNotEmpty()) {
            errorText = validate(text)
        }
    }

    BaseAuthTextForm(
        value = enteredText,
        modifier = modifier,
        textFieldModifier = Modifier
            .fillMaxWidth()
            .onFocusChanged {
                // Losing focus shows or hides the error in every ValidationMode, so Interaction
                // mode also reports an invalid value when the user simply leaves the field.
                if (!it.isFocused) {
                    isError = errorText != null
                }
            }
            .then(textFieldModifier),
        hint = hint,
        formType = type,
        isError = isError,
        errorText = errorText,
        keyboardAction = keyboardAction,
        keyboardActions = keyboardActions {
            // In Interaction mode, pressing Done or Next is when a pending error first becomes
            // visible. The check below then sees the updated flag.
            if (mode == ValidationMode.Interaction) {
                isError = errorText != null
            }
            // Confirmation happens only without an error. The keyboard is hidden and focus is
            // force-cleared, which also runs the focus-loss handler above with the same errorText.
            // onTextConfirmed receives the trimmed text.
            if (!isError) {
                keyboardController?.hide()
                focusManager.clearFocus(true)
                onTextConfirmed(enteredText.trim())
            }
        },
        onValueChange = { textValue ->
            enteredText = textValue
            val trimmedText = textValue.trim()
            errorText = validate(trimmedText)
            if (mode == ValidationMode.Always) {
                // In Always mode the error follows each keystroke, so correcting the input hides
                // it at once. In other modes isError keeps its previous value here.
                isError = errorText != null
            }
            onValueChange?.invoke(trimmedText)
        },
    )
}

/**
 * Draws an auth field from state held by the caller: value, isError and errorText. Only password
 * visibility, focus and the text used for the label style are kept locally. The hint doubles as a
 * floating label.
 */
@Composable
fun BaseAuthTextForm(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    textFieldModifier: Modifier = Modifier,
    hint: String,
    formType: AuthFormType,
    isError: Boolean,
    errorText: String?,
    keyboardAction: KeyboardAction,
    keyboardActions: KeyboardActions,
) {
    // Starts hidden, so password fields are masked until the toggle icon is tapped.
    var passwordHidden by rememberMutableStateOf(true)
    val isPasswordField = formType == AuthFormType.Password
    var isFocused by rememberMutableStateOf(false)
    // Set from value on first composition and then from each edit, so the label style can tell
    // whether the field holds text.
    var currentValue by rememberMutableStateOf(value)

    Column(modifier = modifier) {
        TextField(
            value = value,
            onValueChange = {
                currentValue = it
                onValueChange(it)
            },
            modifier = textFieldModifier.onFocusChanged { isFocused = it.isFocused },
            textStyle = MaterialTheme.typography.body1,
            label = {
                SingleLineText(
                    text = hint,
                    modifier = Modifier.animateContentSize(),
                    style = if (!isFocused && currentValue.isEmpty()) {
                        // While unfocused and empty, the hint is drawn as large body text in the
                        // hint color. Once focused or filled it shrinks to a caption in the label
                        // color, and animateContentSize animates the size change.
                        MaterialTheme.typography.body1.copy(color = AppColors.HintText)
                    } else {
                        MaterialTheme.typography.caption.copy(color = AppColors.LabelText)
                    },
                )
            },
            trailingIcon = {
                if (isPasswordField) {
                    // A password field always shows the show/hide toggle, so it never shows the
                    // error icon. Its error text below still appears.
                    TextFieldIcon(
                        painter = painterResource(
                            if (passwordHidden) R.drawable.ic_show_password else R.drawable.ic_hide_password
                        ),
                        onClick = { passwordHidden = !passwordHidden },
                    )
                } else if (isError) {
                    // Non-password fields show an error icon only while isError is true. Otherwise
                    // there is no trailing icon.
                    TextFieldIcon(painter = painterResource(R.drawable.ic_error))
                }
            },
            isError = isError,
            visualTransformation = if (isPasswordField && passwordHidden) {
                // Masks each character with '*' while the password is hidden.
                PasswordVisualTransformation('*')
            } else {
                VisualTransformation.None
            },
            keyboardOptions = KeyboardOptions(
                capitalization = if (formType == AuthFormType.Name) {
                    // Name fields capitalize each word. Email and password fields get no automatic
                    // capitalization.
                    KeyboardCapitalization.Words
                } else {
                    KeyboardCapitalization.None
                },
                keyboardType = formType.toKeyboardType(),
                imeAction = keyboardAction.toImeAction(),
            ),
            keyboardActions = keyboardActions,
            singleLine = true,
            maxLines = 1,
            colors = TextFieldDefaults.textFieldColors(backgroundColor = Color.Transparent),
        )
        // The error row and the spacer have the same 23 dp height, so content below does not move
        // when an error appears. If isError is true but errorText is null, neither is drawn and
        // the column gets 23 dp shorter.
        if (isError) {
            errorText?.let {
                SingleLineText(
                    text = it,
                    modifier = Modifier.height(23.dp),
                    style = MaterialTheme.typography.caption.copy(color = AppColors.LabelText).copy(
                        color = MaterialTheme.colors.onError,
                        fontWeight = FontWeight.W400,
                        letterSpacing = (-0.16).sp,
                    ),
                )
            }
        } else {
            // Reserves the space the error text would take.
            VerticalSpacer(23.dp)
        }
    }
}

// Runs the same action for both the Done and the Next IME action.
fun keyboardActions(onAction: (KeyboardActionScope.() -> Unit)? = null): KeyboardActions = KeyboardActions(
    onDone = onAction,
    onNext = onAction,
)

/**
 * Exhaustive mapping, so a new KeyboardAction value stops compilation until a branch is added
 * here.
 */
private fun KeyboardAction.toImeAction(): ImeAction = when (this) {
    KeyboardAction.Next -> ImeAction.Next
    KeyboardAction.Done -> ImeAction.Done
}

/**
 * Names get the plain text keyboard. Email and password get their dedicated keyboard types.
 */
private fun AuthFormType.toKeyboardType(): KeyboardType = when (this) {
    AuthFormType.Email -> KeyboardType.Email
    AuthFormType.Password -> KeyboardType.Password
    AuthFormType.Name -> KeyboardType.Text
}

/**
 * A larger editable field that keeps its own TextFieldValue, validates on change and confirms
 * trimmed text on Done or Next. The trailing icon switches between error, clear and edit. Styles,
 * the error row height, the IME action and the accent color used for cursor, indicator and edit
 * icon can all be set.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun BigTextField(
    text: String,
    hint: String,
    modifier: Modifier = Modifier,
    onTextConfirmed: (String) -> Unit = {},
    onFocus: () -> Unit = {},
    validate: (String) -> String? = { null },
    mode: ValidationMode = ValidationMode.Always,
    textStyle: TextStyle = MaterialTheme.typography.h1,
    hintStyle: TextStyle = MaterialTheme.typography.subtitle2.copy(color = AppColors.HintText),
    errorStyle: TextStyle = MaterialTheme.typography.subtitle2.copy(color = MaterialTheme.colors.onError),
    errorHeight: Dp = 28.dp,
    action: KeyboardAction = KeyboardAction.Done,
    autoFocus: Boolean = false,
    accentColor: Color = MaterialTheme.colors.secondary,
    clearIcon: Int = R.drawable.ic_clear,
) {
    // The initial value puts the cursor after the last character. For example, "abc" gets the
    // collapsed selection 3..3, so typing continues at the end.
    var fieldValue by rememberMutableStateOf(
        TextFieldValue(text = text, selection = TextRange(text.length, text.length))
    )
    // The visible error flag, kept apart from errorText in the same way as in AuthTextForm.
    var isError by rememberMutableStateOf(false)
    var isFocused by rememberMutableStateOf(autoFocus)
    var errorText by rememberMutableStateOf<String?>(null)
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Shared by typing and the clear icon, so clearing also runs validation. validate("") runs,
    // and in Always mode an error can appear right after clearing.
    val onValueChange: (TextFieldValue) -> Unit = { textValue ->
        fieldValue = textValue
        errorText = validate(textValue.text.trim())
        if (mode == ValidationMode.Always) {
            isError = errorText != null
        }
    }

    // Requests focus on first composition and whenever autoFocus becomes true. isFocused is set
    // first so the clear icon shows before the focus event arrives.
    LaunchedEffect(autoFocus) {
        isFocused = autoFocus
        if (isFocused) {
            focusRequester.requestFocus()
        }
    }

    Column(modifier = modifier) {
        TextField(
            value = fieldValue,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .onFocusChanged {
                    // Every focus gain reports through onFocus, including focus requested by
                    // autoFocus or by the edit icon.
                    isFocused = it.isFocused
                    if (isFocused) {
                        onFocus()
                    }
                },
            textStyle = textStyle,
            label = { SingleLineText(text = hint, style = hintStyle) },
            trailingIcon = {
                when {
                    // Icon priority: the error icon wins, then the clear icon while focused, then
                    // a pencil tinted with accentColor that focuses the field when tapped.
                    isError -> TextFieldIcon(painter = painterResource(R.drawable.ic_error))
                    isFocused -> TextFieldIcon(
                        painter = painterResource(clearIcon),
                        onClick = { onValueChange(TextFieldValue()) },
                    )
                    else -> TextFieldIcon(
                        painter = painterResource(R.drawable.ic_edit),
                        onClick = {
                            onFocus()
                            focusRequester.requestFocus()
                        },
                        tint = ColorFilter.tint(accentColor),
                    )
                }
            },
            isError = isError,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                keyboardType = KeyboardType.Text,
                imeAction = action.toImeAction(),
            ),
            keyboardActions = keyboardActions {
                // Same rule as AuthTextForm: in Interaction mode the IME action is what reveals a
                // pending error.
                if (mode == ValidationMode.Interaction) {
                    isError = errorText != null
                }
                // Without an error, the keyboard is hidden and focus is cleared. The stored value
                // is also replaced with its trimmed text, so the field shows exactly what
                // onTextConfirmed receives. copy keeps the current selection.
                if (!isError) {
                    keyboardController?.hide()
                    focusManager.clearFocus(true)
                    val trimmedText = fieldValue.text.trim()
                    fieldValue = fieldValue.copy(text = trimmedText)
                    onTextConfirmed(trimmedText)
                }
            },
            singleLine = true,
            maxLines = 1,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                cursorColor = accentColor,
                focusedIndicatorColor = accentColor,
            ),
        )
        // The error row and the spacer both take errorHeight, so the layout stays the same height
        // whether or not an error is shown.
        if (isError) {
            errorText?.let {
                SingleLineText(text = it, modifier = Modifier.height(errorHeight), style = errorStyle)
            }
        } else {
            VerticalSpacer(errorHeight)
        }
    }
}

/**
 * BigTextField with body1 text, a caption label and a 23 dp error row styled like
 * BaseAuthTextForm's. It takes no modifier, action or autoFocus, so those stay at BigTextField's
 * defaults: Done and no automatic focus.
 */
@Composable
fun SmallTextField(
    text: String,
    hint: String,
    onTextConfirmed: (String) -> Unit,
    onFocus: () -> Unit = {},
    validate: (String) -> String? = { null },
    mode: ValidationMode = ValidationMode.Always,
) {
    // The error style copies the caption twice. The second copy replaces the color with onError
    // and sets weight and letter spacing.
    BigTextField(
        text = text,
        hint = hint,
        onTextConfirmed = onTextConfirmed,
        onFocus = onFocus,
        validate = validate,
        mode = mode,
        textStyle = MaterialTheme.typography.body1,
        hintStyle = MaterialTheme.typography.caption.copy(color = AppColors.LabelText),
        errorStyle = MaterialTheme.typography.caption.copy(color = AppColors.LabelText).copy(
            color = MaterialTheme.colors.onError,
            fontWeight = FontWeight.W400,
            letterSpacing = (-0.16).sp,
        ),
        errorHeight = 23.dp,
    )
}

/**
 * Follows the Material TextField layout on top of BasicTextField. The decoration gets zero start
 * and end padding, so text and label line up with content outside the field. Both the String
 * version below and BigTextField use it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun TextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = TextFieldDefaults.TextFieldShape,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(),
) {
    // An explicit color in textStyle wins. Otherwise the color comes from colors, depending on
    // enabled.
    val textColor = textStyle.color.takeOrElse {
        colors.textColor(enabled).value
    }
    val mergedTextStyle = textStyle.merge(TextStyle(color = textColor))

    // The background is drawn in the given shape, the indicator line follows isError and the
    // interaction state, and defaultMinSize keeps the Material minimum width and height unless the
    // modifier sets larger ones.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .background(colors.backgroundColor(enabled).value, shape)
            .indicatorLine(enabled, isError, interactionSource, colors)
            .defaultMinSize(
                minWidth = TextFieldDefaults.MinWidth,
                minHeight = TextFieldDefaults.MinHeight,
            ),
        enabled = enabled,
        readOnly = readOnly,
        textStyle = mergedTextStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(colors.cursorColor(isError).value),
        decorationBox = @Composable { innerTextField ->
            TextFieldDefaults.TextFieldDecorationBox(
                value = value.text,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = singleLine,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                isError = isError,
                label = label,
                placeholder = placeholder,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                colors = colors,
                contentPadding = if (label == null) {
                    // Without a label the decoration uses the shorter padding variant. The
                    // horizontal padding is set to zero in both cases.
                    TextFieldDefaults.textFieldWithoutLabelPadding(start = 0.dp, end = 0.dp)
                } else {
                    TextFieldDefaults.textFieldWithLabelPadding(start = 0.dp, end = 0.dp)
                },
            )
        },
    )
}

/**
 * Adapts a String value to the private TextFieldValue field. Selection and composition are kept
 * locally, while the text always comes from the caller's value.
 */
@Composable
fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = TextFieldDefaults.TextFieldShape,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(),
) {
    // Holds the cursor and composition between compositions. Its text part is replaced on the next
    // line.
    var textFieldValueState by remember { mutableStateOf(TextFieldValue(text = value)) }
    // Reset whenever the caller passes a different value, so the comparison below is always made
    // against the current text.
    var lastTextValue by remember(value) { mutableStateOf(value) }
    // The caller's value is the source of truth. If the caller rejects an edit by not updating
    // value, the old text comes back while the new selection is kept.
    val textFieldValue = textFieldValueState.copy(text = value)

    TextField(
        value = textFieldValue,
        onValueChange = { newTextFieldValue ->
            textFieldValueState = newTextFieldValue
            if (lastTextValue != newTextFieldValue.text) {
                // Only real text changes are reported. For example, moving the cursor inside "abc"
                // keeps the text "abc" and calls nothing. Typing "d" reports "abcd" once.
                lastTextValue = newTextFieldValue.text
                onValueChange(newTextFieldValue.text)
            }
        },
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        label = label,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        interactionSource = interactionSource,
        shape = shape,
        colors = colors,
    )
}

/**
 * A 48 dp round touch target that draws the painter centered, optionally tinted. Icons passed
 * without onClick still get a clickable no-op, so they react to taps.
 */
@Composable
private fun TextFieldIcon(
    painter: Painter,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    tint: ColorFilter? = null,
) {
    // RoundedCornerShape(50) is 50 percent of each side, which makes the 48 dp surface a circle.
    Surface(
        modifier = Modifier.size(48.dp).then(modifier),
        shape = RoundedCornerShape(50),
    ) {
        Box(modifier = Modifier.size(48.dp).clickable(onClick = onClick)) {
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center),
                colorFilter = tint,
            )
        }
    }
}

/**
 * Preview of an empty String TextField inside AppTheme for the configurations listed by
 * DevicePreviews.
 */
@DevicePreviews
@Composable
private fun TextsPreview() {
    AppTheme {
        TextField(value = "", onValueChange = {})
    }
}
