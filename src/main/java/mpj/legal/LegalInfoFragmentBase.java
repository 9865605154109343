/*
 * Attaches LegalInfoFragment to Hilt's fragment component on top of ComposeFragment. During attach
 * the host context is wrapped and members are injected once via a component manager created on
 * demand and cached. From then on getContext returns that wrapper, while the layout inflater and
 * default view-model factory are passed through Hilt helpers with this fragment.
 */
package mpj.legal;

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

import mpj.ui.compose.ComposeFragment;

/**
 * Hilt base class that injects the members of {@link LegalInfoFragment}.
 */
public abstract class LegalInfoFragmentBase extends ComposeFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean injected;

  /**
   * Volatile so the unlocked read in componentManager sees a manager written under the lock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean isHiltContext;

  @Override
  @MainThread
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Taken before initContextWrapper can create a wrapper, so the state check only fires on a
    // repeat attach whose activity differs from the one the earlier wrapper belongs to.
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
    // After the Context overload of the framework has forwarded to onAttach(Activity), these calls
    // find the work already done.
    initContextWrapper();
    injectIfNecessary();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking keeps later calls lock-free and allows only one manager to be
    // created.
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
      // Uses super.getContext() so it does not re-enter the overridden getContext, which calls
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
      // Set before the injection call, so a repeated attach never injects twice.
      injected = true;
      ((LegalInfoFragmentSubcomponent) generatedComponent()).injectLegalInfoFragment(((LegalInfoFragment) this));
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
      // Example: before the first attach this returns null; after detach, a true flag makes the
      // earlier wrapper come back instead.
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
