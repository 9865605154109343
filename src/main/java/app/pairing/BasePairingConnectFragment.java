package app.pairing;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import g.k0_2;

import mpj.ui.compose.ComposeFragment;

/**
 * Hilt base for PairingConnectFragment. It wraps the context, creates the component lazily and
 * injects fields once on the first attach.
 */
public abstract class BasePairingConnectFragment extends ComposeFragment implements di.d_2 {
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the unlocked null check in B0() sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean contextChecked;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    @g.i_2
    @k0_2
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The condition holds on the first attach, when no wrapper exists yet, or when the new
        // activity is the one the wrapper was built on.
        di.f_2.d(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectIfNecessary();
    }

    @Override
    @g.i_2
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectIfNecessary();
    }

    @Override // di.d_2
    public final Object e0() {
        // The first call creates the component manager through B0().
        return B0().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only while detached and the flag stored by ensureContext is false.
        // Otherwise it returns the wrapper, even after detaching.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The super factory is passed in as the fallback for view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context bound to this fragment, not just the activity.
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final FragmentComponentManager B0() {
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
        // Built once. A later attach to the same activity reuses this wrapper.
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.contextChecked = qh.a_2.a(super.getContext());
        }
    }

    public void injectIfNecessary() {
        if (!this.injected) {
            // Set before injecting so a second onAttach skips injection. The cast fails unless
            // this is a PairingConnectFragment.
            this.injected = true;
            ((PairingConnectComponent) e0()).inject((PairingConnectFragment) this);
        }
    }
}
