/*
 * Hooks CustomizeFragment into Hilt on top of ComposeFragment. Attaching wraps the host context
 * and then injects members a single time through a lazily built, cached FragmentComponentManager,
 * and that wrapper is what getContext returns from then on. The layout inflater and the default
 * view-model factory are also passed through Hilt helpers that receive this fragment.
 */
package app.lanremex;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import mpj.ui.compose.ComposeFragment;

/**
 * Hilt base class that injects the members of {@link CustomizeFragment}.
 */
public abstract class CustomizeFragmentBase extends ComposeFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Stays null until the first initContextWrapper; nothing in this class clears it afterwards.
     */
    public ContextWrapper contextWrapper;

    /**
     * Guard for injectIfNecessary, set before injection runs.
     */
    public boolean injected;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean isHiltContext;

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Compared against the wrapper left by a previous attach; with none yet the check passes,
        // otherwise the wrapper's activity must be the same instance as the new host.
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        injectIfNecessary();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNecessary();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Fast path without locking once the manager exists; the repeat check under componentLock
        // keeps creation to a single manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * componentManager calls this at most once; being non-final, it lets a subclass return its own
     * manager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // super.getContext() is used here since the overridden getContext would call back into
            // this method.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Performs the Hilt member injection once.
     */
    public void injectIfNecessary() {
        if (!injected) {
            // Setting the flag before the call means a second attach never runs injection again.
            injected = true;
            ((CustomizeFragmentSubcomponent) generatedComponent()).injectCustomizeFragment(((CustomizeFragment) this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach, keep the framework's null result unless the flag is set.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
