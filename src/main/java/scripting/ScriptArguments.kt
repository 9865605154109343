/*
 * Supplies script arguments; the base resolver ignores the environment and returns the stored
 * arguments.
 */
package scripting

@Deprecated("temporary workaround for missing functionality, will be replaced by the new API soon")
open class ScriptArguments (val arguments : Iterable<String> = emptyList()) {
    open fun resolveArguments(environment: Map<String, Any?>?) : Iterable<String> {
        return arguments
    }
}
