/*
 * Gives a compose fragment a Hilt fragment component and a context wrapper, and injects it once it
 * is attached. Each onAttach overload calls super, then setupContextWrapper(), then inject(),
 * which casts the component that generatedComponent() gets from a lazily made
 * FragmentComponentManager. The wrapper built on the first attach is kept: getContext() returns
 * it, and the layout inflater is cloned with a wrapper of its own context.
 */
package mpj.health;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

/**
 * Base class of {@link HealthDetailsFragment} that holds the fragment's Dagger component, wraps its context and
 * injects the fragment once it is attached.
 */
public abstract class HealthDetailsFragmentBase extends mpj.ui.compose.ComposeFragment implements GeneratedComponentManagerHolder {
    // region Code for Injection with Dagger
    public volatile FragmentComponentManager componentManager;

    /**
     * Lock for the one-time creation of componentManager in componentManager().
     */
    public final Object componentManagerLock = new Object();

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile read skips the lock once a manager exists, and the
        // second null check inside the lock keeps racing threads from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {

        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {

        return componentManager().generatedComponent();
    }

    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public boolean injected = false;

    // Both onAttach overloads forward to the same setup; the injected flag makes sure injection only runs once.

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {

        // Runs first so that super.getContext() is already set when setupContextWrapper() reads
        // it.
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // On a first attach the wrapper is null and the check passes; a later attach must reach
        // the same activity through the kept wrapper, or the check fails with this message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.setupContextWrapper();
        this.inject();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        this.setupContextWrapper();
        this.inject();
    }

    public final void setupContextWrapper() {

        // Only the first call builds the wrapper; later attaches keep it.
        if (contextWrapper == null) {
            // Reads super.getContext() because this class's getContext() calls back into this
            // method and would recurse while contextWrapper is still null.
            final Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Example: before attach or after detach, super.getContext() is null; a false flag (its
        // default before any setup) makes this return null, while a true flag returns the kept
        // wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // If this runs before onAttach's own setup, for example from inside super.onAttach, the
        // wrapper is built here and onAttach's later setupContextWrapper() call does nothing.
        this.setupContextWrapper();
        return this.contextWrapper;
    }

    /**
     * Injects this fragment's members from its Dagger component, only on the first call.
     */
    public void inject() {
        if (!this.injected) {
            // The flag is set before the component call, so neither a second onAttach nor a retry
            // after a throwing inject runs injection again.
            this.injected = true;
            // Throws ClassCastException unless generatedComponent() returns a HealthDetailsComponent.
            HealthDetailsComponent components = (HealthDetailsComponent) this.generatedComponent();
            components.inject((HealthDetailsFragment) this);
        }
    }

    // endregion
}
