package app;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point installed in the activity component. HiltComponents' activity-scoped component
 * implements it, so HiltMainActivityBase can inject MainActivity.
 */
@OriginatingElement(topLevelClass = MainActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MainActivityComponent {
    void injectActivity(MainActivity mainActivity);
}
