/*
 * Empty class whose annotation adds the MainActivity generated injector to Hilt's
 * ActivityComponent as an entry point.
 */
package tortatia;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "mpj.MainActivity_GeneratedInjector"
)
public class MainActivityInjector {}
