/*
 * Gives the home screen fragment its injection setup: attaching wraps the host context, fetches
 * the fragment component through a lazily built manager, and injects the fields once. getContext,
 * onGetLayoutInflater and the view-model factory then hand out component-aware objects instead of
 * the raw ones. The cached wrapper and the injected flag are shared by both onAttach overloads, so
 * whichever runs first does the work.
 */
package mpj.home;

import app.home.HomeFragment;

import dagger.hilt.internal.Preconditions;

public abstract class HomeFragmentBase extends mpj.ui.compose.ComposeFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so that a manager published under the lock is seen fully built by threads that read
   * it without locking.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public android.content.ContextWrapper contextWrapper;

  public boolean hasHiltContext;

  public boolean injected = false;

  @Override
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // Double-checked: the unlocked test skips the lock once a manager exists, and the test inside
    // the lock stops two racing threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  public final void setupContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);

      // Set only together with the first wrapper; getContext reads it to decide whether a missing
      // base context yields null.
      hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void injectIfNeeded() {
    if (!injected) {
      // The flag is set before inject runs, so a second onAttach never injects twice; the cast
      // fails unless this object is a HomeFragment.
      injected = true;
      ((HomeFragmentInjector) generatedComponent()).inject((HomeFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public android.content.Context getContext() {
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    setupContextWrapper();
    return contextWrapper;
  }

  @androidx.annotation.CallSuper
  @androidx.annotation.MainThread
  @Override
  public void onAttach(android.app.Activity activity) {
    super.onAttach(activity);
    android.content.ContextWrapper wrapper = contextWrapper;
    // Throws when a wrapper already exists for a different activity than the one now attaching.
    Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    setupContextWrapper();
    injectIfNeeded();
  }

  @androidx.annotation.CallSuper
  @Override
  public void onAttach(android.content.Context context) {
    super.onAttach(context);
    setupContextWrapper();
    injectIfNeeded();
  }

  @Override
  public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
    android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
