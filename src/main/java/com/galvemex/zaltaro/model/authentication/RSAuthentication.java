/*
 * Acts as the Delegate of an RSActivePassiveObserverModel that tracks a single token. The model
 * asks through starting and allStarted whether it may start and tells each observer its state.
 * This class maps the model's GeneralState to RSAuthenticationState and attaches the token only in
 * STARTED. setToken triggers a model update; there is nothing to tear down, so stopping does
 * nothing and allStopped always returns true.
 */
package com.galvemex.zaltaro.model.authentication;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.galvemex.zaltaro.common.dto.GeneralStatus;
import com.galvemex.zaltaro.common.error.ZaltaRoError;
import com.galvemex.zaltaro.common.utils.Model;
import com.galvemex.zaltaro.model.activepassiveobserver.RSActivePassiveObserverModel;

/**
 * Hands the session's authentication token to the bound observers. The token is given by the caller
 * of the remote support start; the model is STARTED while observers are bound and a token is set,
 * and a start without a token fails.
 */
public class RSAuthentication implements RSActivePassiveObserverModel.Delegate<RSAuthenticationObserver> {

    private static final String TAG = RSAuthentication.class.getSimpleName();

    /**
     * No wait before a stop counts as done, since stopping has nothing to release.
     */
    private static final int DELAY = 0;

    private final RSActivePassiveObserverModel<RSAuthenticationObserver> model;

    private String authenticationToken;

    public RSAuthentication() {
        // The default constructor gives the model a Handler on the main looper.
        this(new Handler(Looper.getMainLooper()));
    }

    public RSAuthentication(Handler handler) {
        model = new RSActivePassiveObserverModel<>("Authentication", handler);
        model.setDelegate(this);
    }

    private static RSAuthenticationState toAuthenticationState(GeneralStatus.GeneralState state) {
        switch (state) {
            case STARTING:
                return RSAuthenticationState.STARTING;
            case STARTED:
                return RSAuthenticationState.STARTED;
            case STOPPING:
                return RSAuthenticationState.STOPPING;
            // Any other state, including STOPPED, maps to STOPPED.
            default:
                return RSAuthenticationState.STOPPED;
        }
    }

    /**
     * Sets the token for the next start. A null token stops a running authentication, without an
     * error.
     */
    public void setToken(String authenticationToken) {
        Model.Log.i(TAG, "setToken() authToken: " + Model.Log.getPlaceholder(authenticationToken));
        this.authenticationToken = authenticationToken;
        // The update comes after the field is set, so that allStarted and starting, which read the
        // field, see the new token.
        model.update(null, false);
    }

    public boolean bindObserver(RSAuthenticationObserver observer) {
        return model.bind(observer);
    }

    public boolean unbindObserver(RSAuthenticationObserver observer) {
        return model.unbind(observer);
    }

    @Override
    public boolean allStarted() {
        return authenticationToken != null;
    }

    @Override
    public boolean allStopped() {
        return true;
    }

    @Override
    public void didChange(@NonNull GeneralStatus.GeneralState modelGeneralState) {
    }

    @Override
    public boolean initialize(RSAuthenticationObserver observer, @NonNull GeneralStatus.GeneralState modelGeneralState) {
        RSAuthenticationState state = toAuthenticationState(modelGeneralState);
        // Observers receive the token only in STARTED and get null in any other state; for
        // example, an observer initialized while STARTING sees no token yet.
        return observer.initializeAuthenticationState(state, state == RSAuthenticationState.STARTED ? authenticationToken : null);
    }

    @Override
    public void notify(RSAuthenticationObserver observer, @NonNull GeneralStatus.GeneralState modelGeneralState, ZaltaRoError error) {
        RSAuthenticationState state = toAuthenticationState(modelGeneralState);
        observer.didChangeAuthenticationState(state, state == RSAuthenticationState.STARTED ? authenticationToken : null, error);
    }

    @Override
    public ZaltaRoError starting() {
        // Fails the start with an error when no token is set; a null return lets the start go on.
        return authenticationToken == null ? new ZaltaRoError("authToken: null") : null;
    }

    @Override
    public void stopping() {
    }

    @Override
    public int getStoppingDelayMs() {
        return DELAY;
    }
}
