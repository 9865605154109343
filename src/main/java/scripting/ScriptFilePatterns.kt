/*
 * Regex matching file names that end in .kts.
 */
package scripting

object ScriptFilePatterns {
    const val KTS_PATTERN = ".*\\.kts"
}
