/*
 * Ties HfpWideBandFragment to Hilt's fragment component on top of ComposeFragment. The first
 * attach creates a context wrapper and then runs member injection through a component manager that
 * is built on first use and cached under a lock. After that, getContext serves the wrapper, and
 * both the view-model factory and the layout inflater are handed to Hilt helpers along with this
 * fragment.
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
 * Hilt base class that injects the members of {@link HfpWideBandFragment}.
 */
public abstract class HfpWideBandFragmentBase extends ComposeFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;

    public boolean injected;

    /**
     * Volatile so a manager written under componentLock is visible to the unlocked first check.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Only written inside initContextWrapper, at the same moment the wrapper is created.
     */
    public boolean isHiltContext;

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Passes when no wrapper exists yet or when the wrapper's activity is this same activity;
        // re-attaching to a new activity instance fails here before any state changes.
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
        // Both calls are guarded, so running them after the Activity overload has already done so
        // has no effect.
        initContextWrapper();
        injectIfNecessary();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The first check avoids locking on every call; the second, under the lock, makes sure
        // only one thread creates the manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Reads the framework context through super, so this call does not loop back through
            // the overridden getContext.
            isHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Performs the Hilt member injection once.
     */
    public void injectIfNecessary() {
        if (!injected) {
            // Flipped before the injection call, so any later attach sees it set and skips
            // injecting.
            injected = true;
            ((HfpWideBandFragmentSubcomponent) generatedComponent()).injectHfpWideBandFragment(((HfpWideBandFragment) this));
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
            // Example: with no framework context and the flag false, null is returned; with the
            // flag true, the previously built wrapper is returned.
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's helper receives the framework's default factory along with this fragment and
        // returns the factory used for its view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // cloneInContext leaves the original inflater alone; the clone inflates views with a
        // wrapper that refers back to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
