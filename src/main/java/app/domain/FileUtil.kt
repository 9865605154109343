/*
 * Reports whether a file-scheme URI string names an existing file; malformed or non-file URIs
 * throw.
 */
package app.domain

import java.io.File
import java.net.URI

fun fileExists(path: String): Boolean {
    val file = File(URI.create(path))
    return file.exists()
}
