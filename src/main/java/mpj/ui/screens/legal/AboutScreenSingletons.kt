package mpj.ui.screens.legal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import productinfo.About
import productinfo.PhoneIdentification
import productinfo.ProductInfo
import productinfo.VersionParser

/**
 * Holds one composable lambda; as a val in an object it is created once and then reused on every
 * call.
 */
object AboutScreenSingletons {

    @Suppress("UNCHECKED_CAST")
    val aboutScreenContent: (Composer, Int) -> Unit =
        composableLambdaInstance(-183479416, false) { composer: Composer, changed: Int ->
            if (changed and 0xB == 2 && composer.skipping) {
                // Skipped only when the masked changed flags equal 2 and the composer allows
                // skipping; any other value draws the screen again.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) traceEventStart(-183479416, changed, -1, "mpj.ui.screens.legal.ComposableSingletons\$AboutScreenKt.lambda-1.<anonymous> (AboutScreen.kt:385)")
                // All product, phone and about data are fixed literals, so this content never
                // reflects the device it runs on.
                val aboutScreen = ProductInfo(
                    VersionParser.parse("1.2.1.0-DEV"),
                    PhoneIdentification(
                        "Google Pixel 5",
                        "Android",
                        "13"
                    ),
                    About(
                        "07613389678277",
                        "088-0017-00012",
                        "2023-08-14",
                        "(01) 07613389678277\n(10) 1.2.1\n(11) 230814\n(240) 088-0017-00012"
                    )
                )
                AboutScreen(aboutScreen, {}, null, composer, 56, 4)
                if (isTraceInProgress()) traceEventEnd()
            }
        } as (Composer, Int) -> Unit

}
