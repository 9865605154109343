package com.galvemex.platformabstraction.location;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.galvemex.platformabstraction.logging.LogLevel;
import com.galvemex.platformabstraction.logging.PlatformLogger;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import com.google.android.gms.common.api.ResolvableApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks and requests location services, and notifies observers when location providers change.
 * One broadcast receiver is shared by all observers: it is registered with the first observer and
 * unregistered when the last one is removed.
 */
public final class LocationServicesManager {
    /**
     * This is the request code given to startIntentSenderForResult, so the activity's result
     * callback sees the user's answer under this value.
     */
    public final static int LOCATION_CODE = 1;
    private Context context;
    private ActivityProvider activityProvider;
    private PlatformLogger platformLogger;
    private BroadcastReceiver receiver;

    private List<LocationServicesObserver> observers = new ArrayList<>();

    public LocationServicesManager(final Context context, final ActivityProvider activityProvider, final PlatformLogger platformLogger) {
        this.context = context;
        this.activityProvider = activityProvider;
        this.platformLogger = platformLogger;
    }

    /*
    This triggers a dialog from Google code that asks user for enabling location services.
     */
    public final class EnableLocationServicesRunnable implements Runnable {
        private EnableLocationServicesRunnable() {}

        @Override
        public void run() {
            final Activity activity = activityProvider.getCurrentActivity();
            final LocationRequest locationRequest = new LocationRequest();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

            final LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
            final Task locationSettingsResponseTask =
                    (Task) LocationServices.getSettingsClient(context).checkLocationSettings(builder.build());
            locationSettingsResponseTask.addOnFailureListener(activity, new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // A dialog starts only when a ResolvableApiException has a status whose code equals
                    // RESOLUTION_REQUIRED and whose resolution is non-null. Any other status on one ends
                    // silently, and other exceptions are only logged.
                    if (e instanceof ResolvableApiException) {
                        Status status = ((ResolvableApiException) e).getStatus();
                        if (status.getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED) {
                            try {
                                PendingIntent pendingIntent = status.getResolution();
                                if (pendingIntent != null) {
                                    // The result goes to the activity and is not read here.
                                    // Observers learn of the change only through the
                                    // PROVIDERS_CHANGED broadcast.
                                    activity.startIntentSenderForResult(pendingIntent.getIntentSender(), LOCATION_CODE, null, 0, 0, 0);
                                }
                            } catch (IntentSender.SendIntentException intentSenderException) {
                                platformLogger.log(LogLevel.ERROR, "LocationServicesManager: " +
                                        " Failed to enable location: " + intentSenderException.getMessage());
                                intentSenderException.printStackTrace();
                            }
                        }
                    } else {
                        platformLogger.log(LogLevel.ERROR, "LocationServicesManager: " +
                                " Failed to enable location: " + e.getMessage());
                    }
                }
            });
        }
    }

    /*
    Method that watches changes in location services state. It notifies the registered observers when the
    location providers change.
     */
    private void addListenerToLocationSettingChanges() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                // Every change notifies each observer with a fresh isEnabled() read rather than
                // with data taken from the intent.
                if (intent.getAction().matches("android.location.PROVIDERS_CHANGED")) {
                    for(LocationServicesObserver locationServicesObserver : observers) {
                        locationServicesObserver.onEnabledStateChanged(isEnabled());
                    }
                }
            }
        };
        // The receiver is registered on the stored context. It stays registered until
        // unregisterObserver empties the list.
        context.registerReceiver(receiver, new IntentFilter("android.location.PROVIDERS_CHANGED"));
    }

    /*
    Method for triggering the dialog that asks user to enable location services.
     */
    public void enable() {
        // Posting to the main looper lets enable() be called from any thread. The settings check
        // runs later, after enable() returns.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new EnableLocationServicesRunnable());
    }

    /*
    Method that returns if location services are enabled.
     */
    public boolean isEnabled() {
        // The mode starts at OFF, and a missing setting returns false, so an unreadable setting
        // counts as disabled.
        int locationMode = Settings.Secure.LOCATION_MODE_OFF;
        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            platformLogger.log(LogLevel.ERROR, "LocationServicesManager: " +
                    " Failed to determine if location services are enabled: " + e.getMessage());
            e.printStackTrace();
            return false;
        }
        // Any mode other than OFF counts as enabled, whatever its accuracy.
        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }

    public void registerObserver(final LocationServicesObserver locationServicesObserver) {
        // The receiver is created only for the first observer, and later observers reuse it.
        // Adding the same observer twice stores it twice, so it is notified twice.
        if (observers.size() == 0) {
            addListenerToLocationSettingChanges();
        }
        observers.add(locationServicesObserver);
    }

    public void unregisterObserver(final LocationServicesObserver locationServicesObserver) {
        // remove takes out a single occurrence. The receiver is unregistered only once the list is
        // empty.
        // An observer that is not registered unregisters nothing, so a second call after the last
        // observer left does not unregister the receiver again.
        if (observers.remove(locationServicesObserver) && observers.size() == 0) {
            context.unregisterReceiver(receiver);
        }
    }
}
