/*
 * Runtime-visible class annotation listing script expected locations; with no value given it
 * defaults to sources-only and tests-only.
 */
package app.annotations

import kotlin.script.experimental.location.ScriptExpectedLocation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
@Deprecated(
        "Experimental API"
)
public annotation class ExpectedLocations(
    vararg val value: ScriptExpectedLocation = [
      ScriptExpectedLocation.SourcesOnly,
      ScriptExpectedLocation.TestsOnly,
    ]
)
