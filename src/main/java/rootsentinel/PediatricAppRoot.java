package rootsentinel;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.internal.aggregatedroot.AggregatedRoot;

/**
 * The root of the component tree that app.HiltAggregatedDeps lists: app.PediatricApp, the
 * HiltAndroidApp application.
 */
@AggregatedRoot(
    root = "app.PediatricApp",
    rootPackage = "app",
    rootSimpleNames = "PediatricApp",
    originatingRoot = "app.PediatricApp",
    originatingRootPackage = "app",
    originatingRootSimpleNames = "PediatricApp",
    rootAnnotation = HiltAndroidApp.class
)
public class PediatricAppRoot {}
