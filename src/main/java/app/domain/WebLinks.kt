/*
 * Holds fixed web addresses as constants and picks a language-specific app page.
 */
package app.domain

object WebLinks {
    const val JUNIOR_SUPPORT_URL = "https://support.vendor.example/s/junior-app"
    const val RESEARCH_RS_URL = "https://www.research.net/r/example-app_RS-EN"
    const val RESEARCH_URL = "https://www.research.net/r/example-app-EN"
    const val HEARING_SUCCESS_URL = "https://vendor.example/junior/hearingsuccess"
    const val PRODUCT_SUPPORT_URL = "https://www.vendor.example/product-support"
    const val OCHL_STUDY_URL = "https://ochlstudy.org/"
    const val JUNIOR_APP_URL = "https://vendor.example/jr-app"

    /**
     * Matching ignores case, so "DE" and "de" give the same page; only the bare codes de, it, fr
     * and es match, so a tag like "de-AT" or any other value falls back to the English page.
     */
    fun getJuniorAppUrl(locale: String): String {
        return when (locale.lowercase()) {
            "de" -> "https://www.vendor.example/de/de/hearing-aids/apps/example-app.html"
            "it" -> "https://www.vendor.example/it/it/hearing-aids/apps/example-app.html"
            "fr" -> "https://www.vendor.example/fr/fr/hearing-aids/apps/example-app.html"
            "es" -> "https://www.vendor.example/es/es/hearing-aids/apps/example-app.html"
            else -> "https://www.vendor.example/com/en/hearing-aids/apps/example-app.html"
        }
    }
}
