// Stand-in for the AboutLibraries library (not served by the build's repositories): only the
// members this project calls.
package com.mikepenz.aboutlibraries.entity

import java.io.Serializable

data class License(val name: String, val url: String?, val licenseContent: String?) : Serializable
