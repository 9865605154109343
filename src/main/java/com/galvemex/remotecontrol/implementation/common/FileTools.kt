package com.galvemex.remotecontrol.implementation.common

import java.io.File

/**
 * Provides access to directory style operations on a file name.
 *
 * This file extension provides the possibility of using [File] to append a new part to the currently constructed
 * path as a child of it.
 *
 * It can be done as follows:
 * <br />
 * <pre><code>
 *      val file = File("myFile/myText")
 *      val directory = file / "as a text"
 *      // results in
 *      // myFile/myText/as a text
 *      val  temp = file / null
 *      //  is equal to
 *      // myFile/myText
 * </code></pre>
 *
 * @receiver File to be extended  in a directory like manner
 * @param [part] part to be appended to the file, can be `null`, in which case nothing will be appended
 *
 * @return A File with [part] as child of the receiver
 */
internal operator fun File.div(part: String?): File = part?.let { File(this, part) } ?: this

/**
 * Provides access to the path based manipulation.
 *
 * this file extensions provides the possibility of using [File] to append a new part to the currently
 * constructed full string as a path. To note is that this is a direct string concatenation for a resulting [File]
 * object, that is a direct string concatenation is performed.
 *
 * It can be done as follows:
 * <br />
 * <pre><code>
 *      val file = File("myFile/s")
 *      val directory = file + "os"
 *      // results in
 *      // myFile/sos
 *      val  temp = file + null
 *      //  is equal to
 *      // myFile/s
 * </code></pre>
 *
 * @receiver File to be extended by string concatenation
 * @param [part] part to be appended to the file, can be `null`, in which case nothing will be appended
 *
 * @return A File constructed by a concatenation of the file path and [part]
 */
internal operator fun File.plus(part: String?): File =
        part?.let { File((path ?: "") + part) } ?: this

/**
 * Each entry starts with "\n", so the result begins with a newline. The root itself is listed
 * first.
 */
internal fun File.toStringRecursive(): String {
    // Starts at -1 so that entering the root brings it to 0. If the receiver is a plain file,
    // onEnter never runs, depth stays -1, and repeat throws IllegalArgumentException.
    var depth = -1
    return buildString {
        // onEnter fires before a directory is yielded. A directory therefore shares the indent of
        // its own contents; the root and its direct files get none.
        walk().onEnter {
            if (it.isDirectory) {
                depth++
            }
            // Returning false would skip the directory and its whole subtree.
            true
        }.onLeave {
            if (it.isDirectory) {
                depth--
            }
        }.forEach {
            // Example: a file inside "root/sub" is printed as "│  ├──name", the same as "sub"
            // itself.
            append("\n" + "│  ".repeat(depth) + "├──" + it.name)
        }
    }
}
