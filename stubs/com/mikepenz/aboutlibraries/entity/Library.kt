// Stand-in for the AboutLibraries library (not served by the build's repositories): only the
// members this project calls.
package com.mikepenz.aboutlibraries.entity

import java.io.Serializable

data class Library(val name: String, val licenses: Set<License>) : Serializable
