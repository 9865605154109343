/*
 * Hilt base for PairingCompleteFragment. On attach it builds a context wrapper once and then
 * injects the concrete fragment at most once via the generated component, whose manager is built
 * lazily under a lock. That wrapper also backs getContext() and the layout inflater, and ViewModel
 * creation is routed through Hilt.
 */
package app.pairing;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.annotation.MainThread;

import mpj.ui.compose.ComposeFragment;

public abstract class BasePairingCompleteFragment extends ComposeFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Built once by ensureContext() and never cleared, so every later attach has to use the same
     * activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the unlocked null check in componentManager() sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Taken from Hilt's get-context-fix flag; true keeps getContext() returning the wrapper once
     * the base context is gone.
     */
    public boolean contextChecked;
    public final Object componentLock = new Object();
    /**
     * Set ahead of injection, so a repeated onAttach, or both overloads firing for one attach,
     * injects only once.
     */
    public boolean injected = false;

    @Override
    @androidx.annotation.CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes on first attach, when no wrapper exists yet; fails with this message if a kept
        // instance reattaches to another activity.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectIfNecessary();
    }

    @Override
    @androidx.annotation.CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectIfNecessary();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        // The first call creates the component manager through componentManager().
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // contextChecked only becomes true along with the wrapper, so passing this test without a
        // base context yields the existing wrapper.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the clone get a context bound to this fragment rather than only
        // the activity.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking so the component manager is created only once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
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

    public final void ensureContext() {
        if (this.contextWrapper == null) {
            // Reads super.getContext(): this class's getContext() calls ensureContext() and would
            // recurse.
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectIfNecessary() {
        if (!this.injected) {
            // Both casts must succeed: the component must implement the entry point, and this
            // instance must be a PairingCompleteFragment.
            this.injected = true;
            ((PairingCompleteComponent) generatedComponent()).inject((PairingCompleteFragment) this);
        }
    }
}
