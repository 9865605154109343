package lookup

import kotlin.reflect.jvm.internal.impl.incremental.components.Position
import kotlin.reflect.jvm.internal.impl.incremental.components.ScopeKind

/**
 * A tracker for lookups. Calls to [record] indicate that a declaration with
 * the name [name] was looked up from a code location with the given [filePath] and [position].
 */
interface LookupTracker {
    /**
     * Check before computing record arguments; NoOp reports false.
     */
    val isEnabled: Boolean

    fun record(filePath: String, position: Position, scopeFqName: String, scopeKind: ScopeKind, name: String)

    /**
     * Disabled tracker whose record ignores every call.
     */
    object NoOp: LookupTracker {
        override val isEnabled: Boolean
            get() = false

        override fun record(filePath: String, position: Position, scopeFqName: String, scopeKind: ScopeKind, name: String) {
        }

    }
}
