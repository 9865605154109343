/*
 * Holds composable lambdas that are built once with composableLambdaInstance and kept in object
 * properties, so a caller can pass the same instance each time instead of making a new lambda on
 * every recomposition. The lambdas are grouped by screen: the first-time customization start
 * screen, help screen cards, the home screen and the profile screen. Most bodies follow one
 * pattern. They work out the changed flags and skip through skipToGroupEnd when the composer is
 * skipping and the flags report no change. Otherwise they run the body between traceEventStart and
 * traceEventEnd while tracing is active. Most bodies feed fixed sample data and empty callbacks to
 * screen composables. In the profile holder, screenWithBackgroundLambda hands backgroundLambda to
 * Crossfade as its content.
 */
package mpj.ui.screens

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.g1_2
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.material.TextKt
import androidx.compose.material.z0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.p1_2
import androidx.compose.ui.text.style.i_2
import mpj.ui.AppResources
import mpj.ui.compose.SmallWhiteTopAppBar
import resources.DimenResources
import resources.StringResources
import androidx.compose.material.SnackbarHostState
import hearing.ConnectionState2
import hearing.HdStatePair
import hearing.Level
import mpj.domain.badge.Badge
import mpj.domain.customization.CustomBackground
import mpj.ui.screens.home.HomeScreenState
import mpj.ui.screens.home.VolumeControlModel
import androidx.compose.animation.Crossfade
import androidx.compose.material.SnackbarHost
import androidx.compose.material.rememberScaffoldState
import io.backgroundImage
import mpj.ui.compose.aspectRatioImage
import mpj.ui.model.PinLockedScreen
import mpj.ui.screens.profile.ProfileScreenState
import mpj.ui.theme.AppTheme

/**
 * Outer holder whose only member is the nested object for the first-time customization start
 * screen; the other screens' holders are separate top-level objects further down.
 */
object ComposableSingletons {
    object FtuCustomizationStartScreenKt {
        /**
         * Takes a scope value `it` and lays out the fixed text "Text color and size is
         * customizable", padded horizontally by the horizontal_padding dimension resolved through
         * the same composer.
         */
        var lambda_1: Function3<j_2, Composer, Int, Unit> =
            composableLambdaInstance(
                -600582936, false,
                { it: j_2, composer: Composer, changedFlags: Int ->
                    var changed = changedFlags
                    // When the caller left the argument's bits (mask 0xe) empty, the composer is
                    // asked whether `it` changed: 4 is ORed in if it did, 2 if it did not.
                    if ((changed and 0xe) == 0) changed =
                        changed or if (composer.changed(it)) 4 else 2
                    // Skipping needs the masked flags to be exactly 18 (bits 16 and 2). For
                    // example, an incoming 16 with `it` unchanged becomes 16 or 2 = 18, and 18 and
                    // 0x5b = 18, so the body is skipped while the composer is skipping. An
                    // incoming 0 becomes 2, which is not 18, so the body runs.
                    if ((changed and 0x5b) == 18 && composer.skipping) {
                        composer.skipToGroupEnd()
                    } else {
                        // The trace key repeats the lambda key -600582936, so trace events line up
                        // with this instance.
                        if (isTraceInProgress()) traceEventStart(-600582936, changed, -1, "mpj.ui.screens.ComposableSingletons\$FtuCustomizationStartScreenKt.lambda-1.<anonymous> (FtuCustomizationStartScreen.kt:39)")
                        TextKt.c(
                            "Text color and size is customizable",
                            PaddingKt.m(Modifier, DimenResources.dimensionResource(AppResources.Dimens.horizontal_padding, composer, 0), 0.0f, 2, null),
                            p1_2.l(),
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            i_2(i_2.a()),
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            z0_2.a.c(composer, z0_2.b).b,
                            composer,
                            384,
                            0,
                            65016
                        )
                        if (isTraceInProgress()) traceEventEnd()
                    }
                }
            ) as Function3<j_2, Composer, Int, Unit>

        /**
         * Takes no argument, so only the incoming flags decide whether it is skipped.
         */
        var lambda_2: Function2<Composer, Int, Unit> =
            composableLambdaInstance(
                -751146770, false,
                { composer: Composer, changed: Int ->
                    if ((changed and 0xb) == 2 && composer.skipping) {
                        // Reached when (changed and 0xb) equals 2 and the composer is skipping.
                        // Changed 2 gives 2 and skips; changed 3 gives 3 and runs the body.
                        composer.skipToGroupEnd()
                    } else {
                        if (isTraceInProgress()) traceEventStart(-751146770, changed, -1, "mpj.ui.screens.ComposableSingletons\$FtuCustomizationStartScreenKt.lambda-2.<anonymous> (FtuCustomizationStartScreen.kt:45)")
                        // The app bar title is the ftu_customization_start_title string, looked up
                        // through the composer; the other literals are passed as given.
                        SmallWhiteTopAppBar(
                            StringResources.stringResource(AppResources.Strings.ftu_customization_start_title, composer, 0),
                            false,
                            null,
                            false,
                            composer,
                            48,
                            12
                        )
                        if (isTraceInProgress()) traceEventEnd()
                    }
                }
            ) as Function2<Composer, Int, Unit>

        /**
         * Places the start message between two spacers, each sized from the `scaffold` value with
         * its own fraction.
         */
        var lambda_3: Function3<m_2, Composer, Int, Unit> =
            composableLambdaInstance(
                -531733253, false,
                { scaffold: m_2, composer: Composer, changedFlags: Int ->
                    var changed = changedFlags
                    // Same flag derivation as lambda_1, this time for `scaffold`.
                    if ((changed and 0xe) == 0) changed =
                        changed or if (composer.changed(scaffold)) 4 else 2
                    if ((changed and 0x5b) == 18 && composer.skipping) {
                        composer.skipToGroupEnd()
                    } else {
                        if (isTraceInProgress()) traceEventStart(-531733253, changed, -1, "mpj.ui.screens.ComposableSingletons\$FtuCustomizationStartScreenKt.lambda-3.<anonymous> (FtuCustomizationStartScreen.kt:59)")
                        // Golden-ratio split of the free space above and below the text
                        g1_2.a(m_2.c(scaffold, Modifier, 0.381966f, false, 2, null), composer, 0)
                        // The message string is read before the group below, so that group holds
                        // only the padding lookup.
                        val text = StringResources.stringResource(AppResources.Strings.ftu_customization_start_message, composer, 0)
                        // This group must be closed by endReplaceableGroup two lines down; leaving
                        // it open would unbalance the composer's group structure for everything
                        // emitted after it.
                        composer.startReplaceableGroup(-1564747752)
                        val horizontalPadding = DimenResources.dimensionResource(AppResources.Dimens.horizontal_padding, composer, 0)
                        composer.endReplaceableGroup()
                        TextKt.c(
                            text,
                            PaddingKt.m(Modifier, horizontalPadding, 0.0f, 2, null),
                            p1_2.l(),
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            i_2(i_2.a()),
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            z0_2.a.c(composer, z0_2.b).b,
                            composer,
                            384,
                            0,
                            65016
                        )
                        // The fraction here is the complement of the one above: 0.381966 +
                        // 0.618034 = 1.0, and 0.618034 / 0.381966 is about 1.618.
                        g1_2.a(m_2.c(scaffold, Modifier, 0.618034f, false, 2, null), composer, 0)
                        if (isTraceInProgress()) traceEventEnd()
                    }
                }
            ) as Function3<m_2, Composer, Int, Unit>

        /**
         * Renders the whole FtuCustomizationStartScreen with an empty callback and null as its
         * second argument.
         */
        var lambda_4: Function2<Composer, Int, Unit> =
            composableLambdaInstance(
                -1330963190, false,
                { composer: Composer, changed: Int ->
                    if ((changed and 0xb) == 2 && composer.skipping) {
                        composer.skipToGroupEnd()
                    } else {
                        if (isTraceInProgress()) traceEventStart(-1330963190, changed, -1, "mpj.ui.screens.ComposableSingletons\$FtuCustomizationStartScreenKt.lambda-4.<anonymous> (FtuCustomizationStartScreen.kt:75)")
                        FtuCustomizationStartScreen({}, null, composer, 6, 2)
                        if (isTraceInProgress()) traceEventEnd()
                    }
                }
            ) as Function2<Composer, Int, Unit>
    }
}

/**
 * Help screen cards; lambda-1 and lambda-2 wrap shared INSTANCE objects instead of inline blocks.
 */
internal object `ComposableSingletons$HelpScreenKt` {
  /**
   * Receives a SnackbarHostState; the second argument false creates it as an untracked composable
   * lambda.
   */
  internal val `lambda-1`: Function3<SnackbarHostState, Composer, Int, Unit> = composableLambdaInstance(
    14938568, false, `ComposableSingletons$HelpScreenKt$1`.INSTANCE) as Function3<SnackbarHostState, Composer, Int, Unit>

  internal val `lambda-2`: Function2<Composer, Int, Unit> = composableLambdaInstance(1603725662, false,
      `ComposableSingletons$HelpScreenKt$2`.INSTANCE) as Function2<Composer, Int, Unit>

  /**
   * Shows the tutorial videos card with two empty callbacks and a badge list whose only entry is
   * Badge.TUTORIAL_VIDEOS.
   */
  internal val `lambda-3`: Function2<Composer, Int, Unit> = composableLambdaInstance(1085778226, false, {
      it: Composer, `$changed`: Int ->
    if (((`$changed` and 0b1011) != 0b0010 || !it.skipping)) {
      if (isTraceInProgress()) {
        traceEventStart(1085778226, `$changed`, -1,
            "mpj.ui.screens.ComposableSingletons${'$'}HelpScreenKt.lambda-3.<anonymous> (HelpScreen.kt:781)")
      }
      tutorialVideosCard({ }, { }, listOf(Badge.TUTORIAL_VIDEOS), null, it, 438, 8)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      // Reached only for flags such as 2 or 6, where the mask 0b1011 leaves 0b0010, and only while
      // the composer is skipping.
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
      // Quick tips card with a fixed title, an empty click handler and null for its third
      // argument.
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
      // The zaltaRoCard is given an empty click handler and null.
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
      // The customer support card gets the same empty handler and null.
      customerSupportCard(onClick = { }, null, it, 6, 2)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  }) as Function2<Composer, Int, Unit>
}

/**
 * Holds the single home screen lambda.
 */
internal object `ComposableSingletons$HomeScreenKt` {
  // Home screen with a fixed sample state and no-op callbacks
  internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(15725986, false, {
      it: Composer, `$changed`: Int ->
    if ((`$changed` and 0b1011 != 0b0010 || !it.skipping)) {
      if (isTraceInProgress()) {
        traceEventStart(15725986, `$changed`, -1,
            "mpj.ui.screens.ComposableSingletons${'$'}HomeScreenKt.lambda-1.<anonymous> (HomeScreen.kt:918)")
      }
      // The state is built positionally: an empty list, 0, the name "Alex", a GREEN background, an
      // HdStatePair of Level.Value(49) and ConnectionState2.Connected, and all three Flags set to
      // true. Fourteen empty callbacks follow, and only the fifth takes two arguments.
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

/**
 * Profile screen lambdas. screenWithBackgroundLambda passes backgroundLambda to Crossfade, and
 * snackbarHostLambda wraps SnackbarHost.
 */
object `ComposableSingletons$ProfileScreenKt` {
    /**
     * Shows the profile content with a fixed ProfileScreenState. The scaffold state comes from
     * rememberScaffoldState, so the same state is kept across recompositions of this lambda.
     */
    val profileScreenLambda: (Composer, Int) -> Unit = composableLambdaInstance(1122169386, false, { composer: Composer, changedParam: Int ->
        var changed = changedParam
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1122169386, changed, -1, "mpj.ui.screens.ComposableSingletons\$ProfileScreenKt.lambda-4.<anonymous> (ProfileScreen.kt:565)")
            }
            profileContent(
                ProfileScreenState(
                    "Alex",
                    null,
                    "",
                    null,
                    PinLockedScreen.None,
                    true,
                ),
                rememberScaffoldState(null, null, composer, 0, 3),
                { },
                { },
                { },
                { },
                { },
                { },
                { },
                { },
                { },
                { },
                { },
                { },
                { },
                { },
                null,
                composer,
                920350088,
                224694,
                0x10000,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }) as (Composer, Int) -> Unit

    /**
     * Shows the theme selection sheet content with empty callbacks and null for its third and
     * fifth arguments.
     */
    val profileContentLambda: (Composer, Int) -> Unit = composableLambdaInstance(727474580, false, { composer: Composer, changedParam: Int ->
        var changed = changedParam
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(727474580, changed, -1, "mpj.ui.screens.ComposableSingletons\$ProfileScreenKt.lambda-5.<anonymous> (ProfileScreen.kt:595)")
            }
            themeSelectSheetContent(
                { },
                { },
                null,
                { },
                null,
                composer,
                0xC36,
                20,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }) as (Composer, Int) -> Unit

    /**
     * Draws the image for one CustomBackground. Crossfade below calls it for each background it is
     * showing, old and new alike during a fade.
     */
    val backgroundLambda: (CustomBackground, Composer, Int) -> Unit = composableLambdaInstance(
        382456331,
        false,
        { backgroundSample: CustomBackground, composer: Composer, changedParam: Int ->
            var changed = changedParam
            // 14 and 91 are the decimal forms of the 0xe and 0x5b masks used above, so the same
            // derivation applies to `backgroundSample`.
            if (((changed and 14) == 0)) {
                changed = changed or if (composer.changed(backgroundSample)) 4 else 2
            }

            if (((changed and 91) == 18) && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) traceEventStart(
                    382456331, changed, -1,
                    "mpj.ui.screens.ComposableSingletons\$ProfileScreenKt.lambda-2.<anonymous> (ProfileScreen.kt:306)"
                )

                // Forwards only the bits describing `backgroundSample` (changed and 14), so
                // backgroundImage sees the same changed or unchanged answer for its first
                // argument.
                aspectRatioImage(backgroundImage(backgroundSample, composer, changed and 14), null, composer, 0x8, 2)

                if (isTraceInProgress()) traceEventEnd()
            }
        }
    ) as (CustomBackground, Composer, Int) -> Unit

    /**
     * Wraps the profile screen's background so that a theme change fades between images.
     */
    val screenWithBackgroundLambda: (j_2, Composer, Int) -> Unit = composableLambdaInstance(
        824945695,
        false,
        { screenScope: j_2, composer: Composer, changed: Int ->
            if (((changed and 81) == 16) && composer.skipping) {
                // Skipped when (changed and 81) equals 16 and the composer is skipping.
                // screenScope is never checked through composer.changed, so an incoming 16 skips
                // while 17 runs the body.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        824945695,
                        changed,
                        -1,
                        "mpj.ui.screens.ComposableSingletons\$ProfileScreenKt.lambda-3.<anonymous> (ProfileScreen.kt:303)"
                    )
                }

                // The current background is read from AppTheme on every run of this body, so a
                // theme change reaches Crossfade as a new target.
                val background = AppTheme.background(composer, AppTheme.stableFlags)

                // Crossfade compares the background value. When it differs from the one shown, the
                // old and new images are drawn through backgroundLambda while they fade, under the
                // label "background_crossfade".
                Crossfade(
                    background,
                    null,
                    null,
                    "background_crossfade",
                    backgroundLambda,
                    composer,
                    0x6C00,
                    6,
                )

                if (isTraceInProgress()) traceEventEnd()
            }
        }
    ) as (j_2, Composer, Int) -> Unit

    /**
     * Hosts snackbars for the given state. Unlike the other lambdas in this holder, it emits no
     * trace events.
     */
    val snackbarHostLambda: (SnackbarHostState, Composer, Int) -> Unit = composableLambdaInstance(
        1740546179,
        false,
        { hostState: SnackbarHostState, composer: Composer, changedParam: Int ->
            var changed = changedParam
            // Same derivation as in backgroundLambda, here for `hostState`.
            if (((changed and 14) == 0)) {
                changed = changed or if (composer.changed(hostState)) 4 else 2
            }

            if (((changed and 91) == 18) && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Passes SnackbarHost only the bits for `hostState`.
                SnackbarHost(hostState, null, null, composer, changed and 14, 6)
            }
        }
    ) as (SnackbarHostState, Composer, Int) -> Unit
}
