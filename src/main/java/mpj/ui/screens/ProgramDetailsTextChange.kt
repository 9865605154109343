/*
 * Singleton string callback; invoke forwards each value to onTextChange.
 */
package mpj.ui.screens

internal object ProgramDetailsTextChange : (String) -> Unit {
        override fun invoke(it: String) {
            onTextChange(it)
        }

        /**
         * Empty body, so every received text is ignored.
         */
        fun onTextChange(it: String) {}
    }
