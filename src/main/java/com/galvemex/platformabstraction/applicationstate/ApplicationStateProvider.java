/*
 * Tracks whether the app is in the foreground or background from activity lifecycle callbacks, and
 * tells registered observers about each change. The single instance is built and registered by
 * init; getInstance returns null until then. A pause schedules a background check two seconds
 * later, which a resume or start cancels. A stop cancels that check and tests at once. The app
 * goes to background only when the activity is the one last started and it is not changing
 * configuration.
 */
package com.galvemex.platformabstraction.applicationstate;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import com.galvemex.platformabstraction.logging.LogLevel;
import com.galvemex.platformabstraction.logging.PlatformLogger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public final class ApplicationStateProvider implements Application.ActivityLifecycleCallbacks {
    /**
     * Milliseconds between a pause and its background check; a resume within 2000 ms cancels the
     * check, so switching activities does not report background.
     */
    private static final long ON_PAUSE_DELAY = 2000L;
    /**
     * Assigned only by init; null until init has run.
     */
    private static ApplicationStateProvider instance = null;

    private List<ApplicationStateObserver> observers =
            new ArrayList<ApplicationStateObserver>();

    /**
     * Starts as FOREGROUND, so the first start and resume do not notify observers, because
     * setApplicationState ignores an unchanged state.
     */
    private ApplicationState applicationState = ApplicationState.FOREGROUND;
    private PlatformLogger platformLogger;

    /**
     * The activity from the latest onActivityStarted; stopping an older activity after a newer one
     * has started does not move the app to background.
     */
    private Activity currentActivity;
    /**
     * Bound to the Looper of the thread that builds the provider, which is the thread calling
     * init; delayed pause checks run on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Holds only the most recently posted pause check, so removePendingOnPauseNotifications
     * cancels that one alone.
     */
    private Runnable pendingOnPauseNotification;

    private ApplicationStateProvider(PlatformLogger platformLogger) {
        this.platformLogger = platformLogger;
    }

    public static ApplicationStateProvider getInstance() { return instance; }

    private void handleActivityMovedToBackground(Activity activity) {
        // Acts only on a FOREGROUND to BACKGROUND move; already-background calls do nothing.
        if(applicationState != ApplicationState.FOREGROUND) return;

        // The activity is null when the weak reference was cleared before the delayed check ran.
        if(activity == currentActivity && activity != null && !activity.isChangingConfigurations()) {
                setApplicationState(ApplicationState.BACKGROUND);
        }
    }

    private void handleActivityMovedToForeground(Activity activity) {
        // Cancels any pending pause check first, even when the state does not change.
        removePendingOnPauseNotifications();

        if(applicationState != ApplicationState.FOREGROUND && activity != null && !activity.isChangingConfigurations())
        {
            setApplicationState(ApplicationState.FOREGROUND);
        }
    }

    /**
     * Calling it again returns the existing instance and ignores the new application argument.
     */
    public static ApplicationStateProvider init(Application application) {
        if (instance == null) {
            PlatformLogger logger = new PlatformLogger(application.getPackageName());
            instance = new ApplicationStateProvider(logger);
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    private void removePendingOnPauseNotifications() {
        if (pendingOnPauseNotification != null) {
            handler.removeCallbacks(pendingOnPauseNotification);
            pendingOnPauseNotification = null;
        }
    }

    private void setApplicationState(ApplicationState newState) {
        // Skips repeated states, so observers only see real transitions.
        if (applicationState == newState) return;

        platformLogger.log(LogLevel.INFO, "ApplicationStateProvider: state changed to: " + newState);

        // The field is updated before the loop, so an observer calling getApplicationState inside
        // its callback sees the new state.
        applicationState = newState;
        for (ApplicationStateObserver observer : observers) {
            observer.onApplicationStateChanged(applicationState);
        }
    }

    public ApplicationState getApplicationState() {
        return applicationState;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity.isChangingConfigurations()){
            return;
        }

        // A weak reference keeps the pending runnable from holding the activity alive during the
        // two-second delay.
        final WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        pendingOnPauseNotification = new Runnable() {
            @Override
            public void run() {
                handleActivityMovedToBackground(activityWeakReference.get());
            }
        };
        // Example: a pause at time t followed by a resume at t plus 0.5 s cancels this check;
        // without a resume, the check runs at t plus 2 s.
        handler.postDelayed(pendingOnPauseNotification, ON_PAUSE_DELAY);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        handleActivityMovedToForeground(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Set before the foreground check so that a later pause or stop of this activity is
        // recognised as the current one.
        currentActivity = activity;
        handleActivityMovedToForeground(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // A stop supersedes the delayed pause check and tests for background immediately.
        removePendingOnPauseNotifications();
        handleActivityMovedToBackground(activity);
    }

    public void registerObserver(ApplicationStateObserver observer) {
        // Duplicates are not rejected; an observer added twice is notified twice, and each
        // unregister removes one entry.
        observers.add(observer);
    }

    public void unregisterObserver(ApplicationStateObserver observer) {
        observers.remove(observer);
    }
}
