// Stand-in for the AboutLibraries library (not served by the build's repositories): only the
// members this project calls.
package com.mikepenz.aboutlibraries.util

import android.annotation.SuppressLint
import android.content.Context
import com.mikepenz.aboutlibraries.Libs

/** Reads the library data from the raw resource "aboutlibraries" of the app. */
@SuppressLint("DiscouragedApi")
fun Libs.Builder.withContext(context: Context): Libs.Builder {
    val id = context.resources.getIdentifier("aboutlibraries", "raw", context.packageName)
    return withJson(context.resources.openRawResource(id).bufferedReader().use { it.readText() })
}
