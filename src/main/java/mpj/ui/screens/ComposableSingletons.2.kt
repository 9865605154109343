package mpj.ui.screens

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import hearing.ConnectionState2
import hearing.HdStatePair
import hearing.Level
import mpj.domain.badge.Badge
import mpj.domain.customization.CustomBackground
import mpj.ui.screens.home.HomeScreenState
import mpj.ui.screens.home.VolumeControlModel

internal object `ComposableSingletons$HelpScreenKt` {
  /**
   * Each property holds one shared lambda instance; the first integer is its group key and must
   * stay unique and unchanged between builds.
   */
  internal val `lambda-1`: Function3<SnackbarHostState, Composer, Int, Unit> = composableLambdaInstance(
    14938568, false, `ComposableSingletons$HelpScreenKt$1`.INSTANCE) as Function3<SnackbarHostState, Composer, Int, Unit>

  internal val `lambda-2`: Function2<Composer, Int, Unit> = composableLambdaInstance(1603725662, false,
      `ComposableSingletons$HelpScreenKt$2`.INSTANCE) as Function2<Composer, Int, Unit>

  /**
   * The key here is repeated in the trace call below; changing one without the other mismatches
   * the trace entry.
   */
  internal val `lambda-3`: Function2<Composer, Int, Unit> = composableLambdaInstance(1085778226, false, {
      it: Composer, `$changed`: Int ->
    if (((`$changed` and 0b1011) != 0b0010 || !it.skipping)) {
      if (isTraceInProgress()) {
        // Tracing is opt-in; every start here must be matched by the end call after the card.
        traceEventStart(1085778226, `$changed`, -1,
            "mpj.ui.screens.ComposableSingletons${'$'}HelpScreenKt.lambda-3.<anonymous> (HelpScreen.kt:781)")
      }
      // A help card with empty click handlers and a single tutorial badge.
      tutorialVideosCard({ }, { }, listOf(Badge.TUTORIAL_VIDEOS), null, it, 438, 8)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      // Skipping still has to jump past this group so the stored composition stays aligned with
      // later groups.
      it.skipToGroupEnd()
    }
  }) as Function2<Composer, Int, Unit>

  internal val `lambda-4`: Function2<Composer, Int, Unit> = composableLambdaInstance(525254978, false, {
      it: Composer, `$changed`: Int ->
    if ((`$changed` and 0b1011 != 0b0010 || !it.skipping)) {
      if (isTraceInProgress()) {
        traceEventStart(525254978, `$changed`, -1,
            "mpj.ui.screens.ComposableSingletons${'$'}HelpScreenKt.lambda-4.<anonymous> (HelpScreen.kt:791)")
      }
      quickTipsCard(title = "How to use your hearing aid the right way!",
          onClick = { }, null, it, 54, 4)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  }) as Function2<Composer, Int, Unit>

  internal val `lambda-5`: Function2<Composer, Int, Unit> = composableLambdaInstance(-692877346, false, {
      it: Composer, `$changed`: Int ->
    if ((`$changed` and 0b1011 != 0b0010 || !it.skipping)) {
      if (isTraceInProgress()) {
        traceEventStart(-692877346, `$changed`, -1,
            "mpj.ui.screens.ComposableSingletons${'$'}HelpScreenKt.lambda-5.<anonymous> (HelpScreen.kt:800)")
      }
      zaltaRoCard(onClick = { }, null, it, 6, 2)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  }) as Function2<Composer, Int, Unit>

  internal val `lambda-6`: Function2<Composer, Int, Unit> = composableLambdaInstance(240634870, false, {
      it: Composer, `$changed`: Int ->
    if ((`$changed` and 0b1011 != 0b0010 || !it.skipping)) {
      if (isTraceInProgress()) {
        traceEventStart(240634870, `$changed`, -1,
            "mpj.ui.screens.ComposableSingletons${'$'}HelpScreenKt.lambda-6.<anonymous> (HelpScreen.kt:806)")
      }
      customerSupportCard(onClick = { }, null, it, 6, 2)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  }) as Function2<Composer, Int, Unit>
}

internal object `ComposableSingletons$HomeScreenKt` {
  // Home screen with a fixed sample state and no-op callbacks
  internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(15725986, false, {
      it: Composer, `$changed`: Int ->
    if ((`$changed` and 0b1011 != 0b0010 || !it.skipping)) {
      if (isTraceInProgress()) {
        traceEventStart(15725986, `$changed`, -1,
            "mpj.ui.screens.ComposableSingletons${'$'}HomeScreenKt.lambda-1.<anonymous> (HomeScreen.kt:918)")
      }
      // A fixed state with a volume of 4 out of 10 and a connected device at level 49.
      homeScreen(HomeScreenState(emptyList(), 0, "Alex", null, CustomBackground.GREEN,
          VolumeControlModel(4, 10, true, false, false), false,
          HdStatePair(Level.Value(49), ConnectionState2.Connected), null,
          HomeScreenState.Flags(true, true, true)), { }, { }, { }, { }, { _, _ -> }, { },
          { }, { }, { }, { }, { }, { }, { }, { }, null, it, 920350136, 28086, 32768)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  }) as Function2<Composer, Int, Unit>
}
