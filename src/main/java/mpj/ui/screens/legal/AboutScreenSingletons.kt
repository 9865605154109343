/*
 * Holds one stored composable lambda that shows AboutScreen with fixed version, phone and product
 * values and a callback that does nothing.
 */
package mpj.ui.screens.legal

import androidx.compose.runtime.Composable

import productinfo.About
import productinfo.PhoneIdentification
import productinfo.ProductInfo
import productinfo.VersionParser

object AboutScreenSingletons {

    /**
     * ProductInfo and its parsed version are built anew on each composition, because they are
     * created inside the lambda.
     */
    val aboutScreenContent: @Composable () -> Unit = {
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
        AboutScreen(aboutScreen, {})
    }

}
