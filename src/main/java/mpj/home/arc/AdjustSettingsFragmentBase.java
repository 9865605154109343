/*
 * Hooks the adjust-settings fragment into its injection component. The first onAttach wraps the
 * host context, the component manager is built lazily behind a lock, and the fields are injected
 * once through AdjustSettingsFragmentInjector. getContext, the layout inflater and the view-model
 * factory then expose that component to the rest of the fragment. Both onAttach overloads share
 * the cached wrapper and the injected flag, so whichever runs first does the work.
 */
package mpj.home.arc;

import app.home.adjustsettings.AdjustSettingsFragment;
import app.home.adjustsettings.AdjustSettingsPresenter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

public abstract class AdjustSettingsFragmentBase extends mpj.ui.compose.ComposeFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Written only under componentManagerLock but read without it, hence volatile.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public android.content.ContextWrapper contextWrapper;

  public boolean hasHiltContext;

  public boolean injected = false;

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Reached at most once per fragment through componentManager; a subclass can override it to
   * supply a different manager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final void setupContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);

      hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((AdjustSettingsFragmentInjector) generatedComponent()).inject((AdjustSettingsFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // A null base context gives null here unless hasHiltContext is set, in which case the wrapper
    // path runs anyway.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    setupContextWrapper();
    return contextWrapper;
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Blocks reuse across activities: an existing wrapper must resolve to the same activity now
    // attaching, or an IllegalStateException is thrown.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    setupContextWrapper();
    injectIfNeeded();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    setupContextWrapper();
    // Builds the wrapper and then injects; both calls do nothing if an earlier attach already ran
    // them.
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
    // The superclass factory is passed in as the delegate for the fragment factory, so view models
    // can be built from this fragment's component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
