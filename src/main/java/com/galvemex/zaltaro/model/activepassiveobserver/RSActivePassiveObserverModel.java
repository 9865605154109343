/*
 * Drives a STOPPED, STARTING, STARTED, STOPPING state machine for a set of observers and delegates
 * the real work to a Delegate. Bound observers keep the model running: a bind while stopped queues
 * the observer as active and posts an update, and the first transition moves all active observers
 * into the passive list and begins starting. Registered observers only receive notifications.
 * Every state step happens in transition(), which asks the delegate whether everything has started
 * or stopped and calls starting() or stopping() on it. update() wraps transition() and notifies
 * each observer list plus the delegate when the state changes or a new error appears.
 */
package com.galvemex.zaltaro.model.activepassiveobserver;

import android.os.Handler;

import androidx.annotation.AnyThread;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.galvemex.zaltaro.common.dto.GeneralStatus;
import com.galvemex.zaltaro.common.error.ZaltaRoError;
import com.galvemex.zaltaro.common.utils.Model;

import java.util.ArrayList;
import java.util.List;

public class RSActivePassiveObserverModel<ActivePassiveObserver> {
    public interface Delegate<ActivePassiveObserver> {
        boolean allStarted();
        boolean allStopped();
        void didChange(@NonNull GeneralStatus.GeneralState modelGeneralState);
        boolean initialize(ActivePassiveObserver observer, @NonNull GeneralStatus.GeneralState modelGeneralState);
        void notify(ActivePassiveObserver observer, @NonNull GeneralStatus.GeneralState modelGeneralState, ZaltaRoError error);
        ZaltaRoError starting();
        @MainThread
        void stopping();
        @AnyThread
        int getStoppingDelayMs();
    }

    /**
     * Includes the key given to the constructor, so each model instance logs under its own tag.
     */
    private final String TAG;

    /**
     * Observers already taken into the current start cycle, or bound while it was starting or
     * started.
     */
    private final List<ActivePassiveObserver> passiveObservers;
    /**
     * Observers bound while stopped or stopping; a non-empty list is what lets STOPPED move to
     * STARTING.
     */
    private final List<ActivePassiveObserver> activeObservers;
    /**
     * Observers that are only notified; they never set hasObservers, so they neither keep the
     * model started nor start it.
     */
    private final List<ActivePassiveObserver> registeredObservers;

    private GeneralStatus.GeneralState generalState;
    /**
     * Set once the current error has been sent to observers and reset when a new start cycle
     * begins.
     */
    private boolean didNotifyError;
    /**
     * The first error of a cycle; later errors are logged and dropped until a start from STOPPED
     * clears it.
     */
    private ZaltaRoError error;

    /**
     * True after any successful bind; once false, STARTING and STARTED fall through to STOPPING.
     */
    private boolean hasObservers;
    /**
     * Incremented on each successful new bind so that a pending unbind callback can tell that an
     * observer arrived after it was scheduled.
     */
    private long bindContext;

    /**
     * Must be set before bind, register or update run, because they call it without a null check.
     */
    private Delegate<ActivePassiveObserver> delegate;

    /**
     * Used to defer updates after bind and to delay clearing hasObservers after the last unbind.
     */
    private final Handler handler;

    public RSActivePassiveObserverModel(String key, Handler handler) {
        TAG = "RSActivePassiveObserverModel+" + key;
        this.handler = handler;

        passiveObservers = new ArrayList<>();
        activeObservers = new ArrayList<>();
        registeredObservers = new ArrayList<>();

        // No delegate exists yet; setDelegate has to follow before the model is used.
        generalState = GeneralStatus.GeneralState.STOPPED;
    }

    /**
     * Used by the recursive steps, so the restart flag only applies to the first level of a
     * transition.
     */
    @MainThread
    private void transition(ZaltaRoError newError, boolean stopping) {
        this.transition(newError, stopping, false);
    }

    @MainThread
    public void update(ZaltaRoError newError, @NonNull Boolean stopping) {
        update(newError, stopping, false);
    }

    @MainThread
    private void transition(ZaltaRoError newError, boolean stopping, boolean restart) {
        if (newError != null) {
            if (this.error != null) {
                Model.Log.e(TAG, "transition() error: '" + newError + "'");
                newError = null;
            } else {
                this.error = newError;
            }
        }

        GeneralStatus.GeneralState loopGeneralState;
        switch (generalState) {
            case STOPPED:
                if (activeObservers.isEmpty()) {
                    return;
                }

                // A new cycle starts with no error, so an error from the previous run does not
                // stop the restart at once.
                error = null;
                didNotifyError = false;

                // Observers waiting to start now take part in this cycle, and later binds while
                // starting go directly to passive.
                passiveObservers.addAll(activeObservers);
                activeObservers.clear();
                generalState = GeneralStatus.GeneralState.STARTING;
                transition(null, false);
                return;
            case STARTING:
                if (!hasObservers || error != null) {
                    generalState = GeneralStatus.GeneralState.STOPPING;
                    transition(newError, false);
                    return;
                }

                // Checked before calling starting(), so the delegate is not asked to start again
                // once it reports being started.
                if (delegate.allStarted()) {
                    generalState = GeneralStatus.GeneralState.STARTED;
                    return;
                }

                if (stopping) {
                    generalState = GeneralStatus.GeneralState.STOPPING;
                    transition(newError, false);
                    return;
                }

                // A non-null error here reaches this.error through the recursive call, because
                // error was null at this point, and STOPPING then begins.
                newError = delegate.starting();
                if (newError != null) {
                    generalState = GeneralStatus.GeneralState.STOPPING;
                    transition(newError, false);
                    return;
                }

                if (delegate.allStarted()) {
                    generalState = GeneralStatus.GeneralState.STARTED;
                    return;
                }
                return;
            case STARTED:
                if (!hasObservers || error != null) {
                    generalState = GeneralStatus.GeneralState.STOPPING;
                    transition(newError, false);
                    return;
                }

                if (delegate.allStarted()) {
                    return;
                }

                // The delegate has dropped out of started without an error, so the model goes back
                // to STARTING and waits for the next update instead of stopping.
                if (restart) {
                    generalState = GeneralStatus.GeneralState.STARTING;
                    // don't continue with STOPPING
                    return;
                }

                generalState = GeneralStatus.GeneralState.STOPPING;
                transition(newError, false);
                return;
            // STOPPING: stopping() is only asked for when the delegate is not already fully
            // stopped.
            default:
                if (delegate.allStopped()) {
                    generalState = GeneralStatus.GeneralState.STOPPED;
                    transition(newError, false);
                    return;
                }

                delegate.stopping();

                if (delegate.allStopped()) {
                    generalState = GeneralStatus.GeneralState.STOPPED;
                    transition(newError, false);
                    return;
                }
                return;
        }
    }

    @MainThread
    public void update(ZaltaRoError newError, @NonNull Boolean stopping, @NonNull Boolean restart) {
        GeneralStatus.GeneralState oldGeneralState = generalState;

        transition(newError, stopping, restart);

        // each error is reported to the observers only once
        ZaltaRoError notifyError = error;
        // didNotifyError makes sure an error reaches observers in one update only, even if later
        // updates leave the state unchanged.
        if (notifyError != null && !didNotifyError) {
            didNotifyError = true;
        } else {
            notifyError = null;
        }

        if (notifyError != null || oldGeneralState != generalState) {
            for (ActivePassiveObserver observer : passiveObservers) {
                delegate.notify(observer, generalState, notifyError);
            }
            // Active observers have not joined the running cycle, so they receive the state but
            // never its error.
            for (ActivePassiveObserver observer : activeObservers) {
                delegate.notify(observer, generalState, null);
            }
            for (ActivePassiveObserver observer : registeredObservers) {
                delegate.notify(observer, generalState, notifyError);
            }
        }

        // didChange runs after every observer has been told, so the delegate sees observers
        // already up to date.
        if (oldGeneralState != generalState) {
            delegate.didChange(generalState);
        }
    }

    @MainThread
    private void updateUnbind() {
        if (!hasObservers || !activeObservers.isEmpty() || !passiveObservers.isEmpty()) {
            return;
        }

        int delayMs = delegate.getStoppingDelayMs();
        if (delayMs < 0) {
            hasObservers = false;
            return;
        }

        if (delayMs == 0) {
            // The snapshot makes the callback do nothing if a new bind incremented bindContext
            // before it ran.
            long loopBindContext = bindContext;
            handler.post(() -> {
                if (loopBindContext == bindContext) {
                    hasObservers = false;
                    update(null, false);
                }
            });
            return;
        }

        long loopBindContext = bindContext;
        handler.postDelayed(() -> {
            if (loopBindContext == bindContext) {
                hasObservers = false;
                update(null, false);
            }
        }, delayMs);
    }

    @MainThread
    public boolean bind(ActivePassiveObserver observer) {
        Model.Log.i(TAG, "bind() observer: " + observer);
        if (activeObservers.contains(observer)) {
            Model.Log.w(TAG, "bind() observer: " + observer + ", active: true");
            return true;
        }

        // A passive observer bound again while stopped or stopping is moved back to active so that
        // its bind triggers a new start.
        if (passiveObservers.contains(observer)) {
            if (generalState == GeneralStatus.GeneralState.STARTING || generalState == GeneralStatus.GeneralState.STARTED) {
                Model.Log.w(TAG, "bind() observer: " + observer + ", active: false");
                return true;
            }

            passiveObservers.remove(observer);
            activeObservers.add(observer);
            handler.post(() -> update(null, false));
            return true;
        }

        // The delegate can refuse the observer; then no list changes and no update is scheduled.
        if (!delegate.initialize(observer, generalState)) {
            Model.Log.i(TAG, "bind() observer: " + observer + ", initialize: false");
            return false;
        }

        ++bindContext;
        hasObservers = true;

        // A start is already in progress, so the observer joins it as passive and no update is
        // needed.
        if (generalState == GeneralStatus.GeneralState.STARTING || generalState == GeneralStatus.GeneralState.STARTED) {
            passiveObservers.add(observer);
            return true;
        }

        activeObservers.add(observer);
        // The update is posted rather than run here, so the caller can finish its own setup before
        // the delegate's starting() runs.
        handler.post(() -> update(null, false));
        return true;
    }

    public @NonNull List<ActivePassiveObserver> getObservers() {
        // Returns a new list in active, passive, registered order; changing it does not change the
        // model.
        List<ActivePassiveObserver> observers = new ArrayList<>();
        observers.addAll(activeObservers);
        observers.addAll(passiveObservers);
        observers.addAll(registeredObservers);
        return observers;
    }

    @MainThread
    public boolean register(ActivePassiveObserver observer) {
        Model.Log.i(TAG, "register() observer: " + observer);
        // A repeat registration is accepted without calling initialize again.
        if (registeredObservers.contains(observer)) {
            Model.Log.w(TAG, "register() observer: " + observer + ", contains: true");
            return true;
        }

        if (!delegate.initialize(observer, generalState)) {
            Model.Log.e(TAG, "register() observer: " + observer + ", initialize: false");
            return false;
        }

        registeredObservers.add(observer);
        return true;
    }

    public void setDelegate(Delegate<ActivePassiveObserver> delegate) {
        this.delegate = delegate;
    }

    @MainThread
    public boolean unbind(ActivePassiveObserver observer) {
        Model.Log.d(TAG, "unbind() observer: " + observer);

        List<ActivePassiveObserver> observers;
        if (activeObservers.contains(observer)) {
            observers = activeObservers;
        } else if (passiveObservers.contains(observer)) {
            observers = passiveObservers;
        } else {
            Model.Log.w(TAG, "unbind() observer: " + observer + ", contains: false");
            return false;
        }

        // Removes the observer from whichever of the two lists held it; registered observers are
        // untouched.
        observers.remove(observer);
        updateUnbind();
        return false;
    }

    @MainThread
    public boolean unregister(ActivePassiveObserver observer) {
        Model.Log.i(TAG, "unregister() observer: " + observer);
        // Removing a registered observer never affects the state, so no update follows.
        if (registeredObservers.contains(observer)) {
            registeredObservers.remove(observer);
            return false;
        }

        Model.Log.w(TAG, "unregister() observer=" + observer + ", contains: false");
        return false;
    }
}
