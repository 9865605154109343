/*
 * Holds ready-made composable lambdas, each kept in a field of a nested object and reused whenever
 * that field is called with a Composer and a changed mask. Every lambda follows one path. It skips
 * its whole group when the masked changed flags equal 2 and the composer is skipping. Otherwise it
 * opens a trace section if tracing is running, renders one parental control screen with fixed
 * sample state and empty callbacks, and closes the trace section. Each lambda passes the same
 * numeric key to composableLambdaInstance and to traceEventStart, so a trace section and its
 * lambda share one identifier.
 */
package mpj.ui.screens.parentalcontrol

import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import createpin.CreateEditPinState
import forgotpin.ForgotPinState
import app.guide.AskPinCodeModel
import mpj.ui.AppResources
import mpj.ui.compose.SmallBlackTopAppBar
import app.parentalcontrol.ParentalControlScreenState
import resources.StringResources

/**
 * Shared composable lambdas of the parental control screens.
 */
public object ComposableSingletons {
  /**
   * A Kotlin object initializes on first access, so this lambda instance is built once and shared
   * by every caller.
   */
  public object AskPinCodeGuidePageKt {
    public val `lambda-1`: (Composer, Int) -> Unit = composableLambdaInstance(
        -1298811300, false) { composer: Composer, changed: Int ->
      if ((changed and 0xb) == 2 && composer.skipping) {
        // skipToGroupEnd moves the composer past what this lambda emitted last time, keeping that
        // output without running the body again.
        composer.skipToGroupEnd()
      }
      else {
        if (isTraceInProgress()) {
          // The label names this lambda, so a recorded trace shows which screen the section
          // belongs to.
          traceEventStart(-1298811300, changed, -1,
              "mpj.ui.screens.parentalcontrol.ComposableSingletons\$AskPinCodeGuidePageKt.lambda-1.<anonymous> (AskPinCodeGuidePage.kt:156)")
        }
        // Sample view model with PIN "1111" and no modifier. All five handlers are empty, so
        // pressing any button changes nothing. The two trailing integers are passed straight
        // through as the callee's changed arguments.
        AskPinCodeSingleGuidePage(viewModel = AskPinCodeModel(pinCode = "1111"), onPrevClick = {
            }, modifier = null, onForgotClick = { }, onOkClick = { }, onSetupPinClick = { },
            onDismissSetupPin = {
            }, composer, 1797176, 4)
        // isTraceInProgress is checked again here instead of reusing the earlier result.
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }
    } as (Composer, Int) -> Unit
  }

  public object CreateEditPinScreenKt {
    public val `lambda-1`: (Composer, Int) -> Unit = composableLambdaInstance(1616918116,
        false) { composer: Composer, changed: Int ->
      if ((changed and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
      }
      else {
        if (isTraceInProgress()) {
          traceEventStart(1616918116, changed, -1,
              "mpj.ui.screens.parentalcontrol.ComposableSingletons\$CreateEditPinScreenKt.lambda-1.<anonymous> (CreateEditPinScreen.kt:102)")
        }
        // A freshly constructed CreateEditPinState gives the form in its default state, and all
        // seven handlers are no-ops.
        CreateEditPinScreenContent(state = CreateEditPinState(), onPinChanged = { }, onSubmit = {
            }, onQuestionChanged = { }, onAnswerChanged = { }, onBackupCreatedClick = { },
            onBackupConfirmClick = { }, modifier = null, composer = composer, changed = 1797560,
            changed1 = 128)
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }
    } as (Composer, Int) -> Unit
  }

  /**
   * Holds two lambdas: the first draws only a top bar, and the second draws the full forgot-PIN
   * content.
   */
  public object ForgotPinScreenKt {
    public val `lambda-1`: (Composer, Int) -> Unit = composableLambdaInstance(-896059348,
        false) { composer: Composer, changed: Int ->
      if ((changed and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
      }
      else {
        if (isTraceInProgress()) {
          traceEventStart(-896059348, changed, -1,
              "mpj.ui.screens.parentalcontrol.ComposableSingletons\$ForgotPinScreenKt.lambda-1.<anonymous> (ForgotPinScreen.kt:56)")
        }
        // The title is resolved from AppResources.strings.v2 through StringResources, using the
        // same composer. Back navigation is enabled, and the two unnamed false values fill the
        // next positional parameters.
        SmallBlackTopAppBar(title = StringResources.stringResource(resource = AppResources.strings.v2,
            composer = composer, changed = 0), isBackNavigationEnabled = true, modifier = null,
            false, false, composer = composer, changed = 48,
            changed1 = 28)
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }
    } as (Composer, Int) -> Unit

    public val `lambda-2`: (Composer, Int) -> Unit =
        composableLambdaInstance(134632836, false) { composer: Composer, changed: Int ->
      if ((changed and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
      }
      else {
        if (isTraceInProgress()) {
          traceEventStart(134632836, changed, -1,
              "mpj.ui.screens.parentalcontrol.ComposableSingletons\$ForgotPinScreenKt.lambda-2.<anonymous> (ForgotPinScreen.kt:112)")
        }
        // Question and answer get literal placeholder text, so both fields have content to
        // display, and onSubmit ignores what it receives.
        ForgotPinScreenContent(state = ForgotPinState(question="Question", answer = "Answer"), onSubmit = { }, modifier = null, composer = composer, changed = 56, changed1 = 4)
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }
    } as (Composer, Int) -> Unit
  }

  public object ParentalControlScreenKt {
    public val `lambda-1`: (Composer, Int) -> Unit =
        composableLambdaInstance(-1344255795, false) { composer: Composer, changed: Int ->
      if ((changed and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
      }
      else {
        if (isTraceInProgress()) {
          traceEventStart(-1344255795, changed, -1,
              "mpj.ui.screens.parentalcontrol.ComposableSingletons\$ParentalControlScreenKt.lambda-1.<anonymous> (ParentalControlScreen.kt:239)")
        }
        // rememberScaffoldState runs inside this lambda, so the scaffold state survives
        // recomposition of this group. A new one is created if the group leaves and re-enters
        // composition.
        ParentalControlContent(state = ParentalControlScreenState(), modifier = null,
            scaffoldState = rememberScaffoldState(null, null, composer, 0, 3), onBackClick = { },
            onSave = { }, onResetPin = { }, composer = composer, changed = 224264, changed1 = 2)
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }
    } as (Composer, Int) -> Unit
  }

  public object PinBackupQuestionScreenKt {
    public val `lambda-1`: (Composer, Int) -> Unit =
        composableLambdaInstance(-90590556, false) { composer: Composer, changed: Int ->
      if ((changed and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
      }
      else {
        if (isTraceInProgress()) {
          traceEventStart(-90590556, changed, -1,
              "mpj.ui.screens.parentalcontrol.ComposableSingletons\$PinBackupQuestionScreenKt.lambda-1.<anonymous> (PinBackupQuestionScreen.kt:41)")
        }
        // The two unnamed nulls fill positional slots after the callbacks, and both the back and
        // done handlers do nothing.
        pinBackupQuestionScreen(onBackClick = { }, onDoneClick = { }, null, null,
            composer = composer, changed =
            54, changed1 = 12)
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }
    } as (Composer, Int) -> Unit
  }
}
