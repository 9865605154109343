/*
 * Renders a four-slot PIN entry in which a tiny hidden text field receives the keystrokes and four
 * Digit views show its characters side by side. PinCode keeps a local copy of the code in state,
 * overwrites it whenever the caller passes a different pinCode, and reports accepted edits through
 * onPinCodeChanged. Tapping the layout, or switching requestFocus to true, moves focus to the
 * hidden field. Each Digit crossfades to a new character and colors its underline by selection and
 * by whether its slot is empty.
 */
package mpj.ui.compose

import mpj.ui.theme.AppTheme
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

/**
 * Shows one character above a 66dp-wide, 5dp-thick rounded underline, crossfading whenever digit
 * changes.
 */
@Composable
private fun Digit(
    digit: Char,
    selected: Boolean,
    modifier: Modifier = Modifier,
) {
    Crossfade(
        modifier = modifier,
        targetState = digit
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "$it",
                color = Color.Black,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h1
            )
            // Reads the outer digit rather than the crossfade's it, so outgoing and incoming
            // frames share one color. selected outranks emptiness: selected=true with '7' gives
            // Error, and selected=false with ' ' gives Highlight.
            val color = if (selected) {
                AppColors.Error
            } else {
                if (digit.isWhitespace()) AppColors.Highlight
                else MaterialTheme.colors.onSurface
            }
            Divider(
                modifier = Modifier
                    .width(66.dp)
                    .clip(RoundedCornerShape(50)),
                color = color,
                thickness = 5.dp,
                startIndent = 0.dp
            )
        }
    }
}

/**
 * The caller owns pinCode; selected is passed unchanged to all four digits.
 */
@Composable
fun PinCode(
    pinCode: String,
    selected: Boolean,
    requestFocus: Boolean,
    onPinCodeChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val pinCodeState = rememberMutableStateOf(pinCode)
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Reruns only when pinCode changes, so passing "" after "1234" empties all four slots.
    LaunchedEffect(pinCode) {
        pinCodeState.value = pinCode
    }

    // Keyed on requestFocus, so it fires only when the flag changes; false never clears focus.
    LaunchedEffect(requestFocus) {
        if (requestFocus) {
            focusRequester.requestFocus()
        }
    }

    ConstraintLayout(
        modifier = modifier
            .pointerInput(Unit) {
                // The Unit key installs the tap handler once, and a tap anywhere in the layout
                // focuses the hidden field.
                detectTapGestures { focusRequester.requestFocus() }
            }
    ) {
        val (d1, d2, d3, d4) = createRefs()
        val focusManager = LocalFocusManager.current

        // Hidden input that receives the keyboard input; the digits below only display it.
        TextField(
            value = pinCodeState.value,
            onValueChange = {
                if (it.length <= 4) {
                    // Edits longer than four characters are dropped without a callback, so typing
                    // a fifth digit onto "1234" leaves "1234".
                    pinCodeState.value = it
                    onPinCodeChanged(it)
                }
            },
            modifier = Modifier
                .size(1f.toDp())
                .focusRequester(focusRequester),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.NumberPassword,
                imeAction = ImeAction.Done
            ),
            keyboardActions = keyboardActions {
                // On Done, the keyboard is hidden and focus cleared. A complete code is then sent
                // again, so a four-digit entry reaches onPinCodeChanged once while typing and once
                // more here.
                keyboardController?.hide()
                focusManager.clearFocus()
                if (pinCodeState.value.length == 4) {
                    onPinCodeChanged(pinCodeState.value)
                }
            },
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                errorIndicatorColor = Color.Transparent
            )
        )

        // getOrElse pads missing positions with a space, which Digit shows as an empty slot; "12"
        // displays 1, 2 and two blanks.
        Digit(
            digit = pinCodeState.value.getOrElse(0) { ' ' },
            selected = selected,
            modifier = Modifier.constrainAs(d1) {
                // d1 to d4 form a horizontal chain. The outer ends link to the parent's edges and
                // each neighbour pair keeps a 6dp gap.
                top.linkTo(parent.top)
                absoluteLeft.linkTo(parent.absoluteLeft)
                absoluteRight.linkTo(d2.absoluteLeft, 6.dp)
            },
        )
        Digit(
            digit = pinCodeState.value.getOrElse(1) { ' ' },
            selected = selected,
            modifier = Modifier.constrainAs(d2) {
                top.linkTo(parent.top)
                absoluteLeft.linkTo(d1.absoluteRight, 6.dp)
                absoluteRight.linkTo(d3.absoluteLeft, 6.dp)
            },
        )
        Digit(
            digit = pinCodeState.value.getOrElse(2) { ' ' },
            selected = selected,
            modifier = Modifier.constrainAs(d3) {
                top.linkTo(parent.top)
                absoluteLeft.linkTo(d2.absoluteRight, 6.dp)
                absoluteRight.linkTo(d4.absoluteLeft, 6.dp)
            },
        )
        Digit(
            digit = pinCodeState.value.getOrElse(3) { ' ' },
            selected = selected,
            modifier = Modifier.constrainAs(d4) {
                top.linkTo(parent.top)
                absoluteLeft.linkTo(d3.absoluteRight, 6.dp)
                absoluteRight.linkTo(parent.absoluteRight)
            },
        )
    }
}

@MultiDevicePreview
@Composable
private fun PinCodePreview() {
    AppTheme {
        // Previews a filled code with no selection and no focus request.
        PinCode(
            pinCode = "1234",
            selected = false,
            onPinCodeChanged = {},
            modifier = Modifier.wrapContentSize(),
            requestFocus = false
        )
    }
}
