/*
 * Sets up dependency injection for a Compose-based fragment. On attach it lazily builds a context
 * wrapper and a component manager, then injects the fragment once through SplashFragmentComponent.
 * Injection and generatedComponent share the component manager, which is created under
 * componentLock. componentContext is created once and is what getContext returns. Both attach
 * paths call ensureContextWrapper before injectIfNecessary. The layout inflater and the default
 * ViewModel factory are also routed through the component, so views and ViewModels see the same
 * graph.
 */
package mpj.splash;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import mpj.ui.compose.ComposeFragment;

/**
 * Base class for the Hilt-generated code.
 *
 * This class provides the functionality needed for Hilt in order to set up dependency injection in the Fragment.
 */
public abstract class HiltSplashFragmentBase extends ComposeFragment implements GeneratedComponentManagerHolder {
    /**
     * Created once by ensureContextWrapper around the host context and never reset, so a later
     * attach must come from the same activity, as onAttach checks.
     */
    public ContextWrapper componentContext;
    /**
     * True when FragmentGetContextFix is disabled; getContext then keeps returning
     * componentContext even after the parent context has become null.
     */
    public boolean hasParentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so even if both attach overloads run, the fragment is injected at most
     * once.
     */
    public boolean injected = false;

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        
        // On a repeat attach, the existing wrapper must resolve to this same activity, otherwise
        // this fails with the message; the first attach passes because the wrapper is still null.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        this.ensureContextWrapper();
        this.injectIfNecessary();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.injectIfNecessary();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            Object obj = this.componentLock;
            
            // Double-checked locking: the volatile field lets later calls skip the lock, and the
            // second null check under the lock keeps createComponentManager to a single call.
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void ensureContextWrapper() {
        if (this.componentContext == null) {
            // Uses super.getContext() because the overridden getContext calls back into this
            // method.
            Context parentContext = super.getContext();
            
            this.componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectIfNecessary() {
        if (!this.injected) {
            // The flag is set before the call so any re-entry skips injection; the cast on the
            // next line requires this object to be a SplashFragment, otherwise it throws
            // ClassCastException.
            this.injected = true;
            ((SplashFragmentComponent) generatedComponent()).injectFragment((SplashFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Example: after detach, super.getContext() is null; with the fix enabled this returns
        // null, and with it disabled it returns the earlier wrapper.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a new wrapper around the inflater's own context rather than reusing
        // componentContext.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
