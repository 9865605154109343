/*
 * Supplies injection for the safety information fragment. Attaching builds a context wrapper once,
 * gets the fragment component through a lazily created manager, and injects the fields a single
 * time; after that getContext, the layout inflater and the default view-model factory all go
 * through that component. The wrapper, the hasHiltContext flag and the injected flag are shared by
 * both onAttach overloads and getContext.
 */
package mpj.home;

import app.home.SafetyInformationFragment;

import dagger.hilt.internal.Preconditions;

public abstract class SafetyInformationFragmentBase extends mpj.ui.compose.ComposeFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public android.content.ContextWrapper contextWrapper;

  public boolean hasHiltContext;

  public boolean injected = false;

  @Override
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // The lock is taken only while the manager is still null; checking again inside it keeps a
    // single manager even when two threads arrive together.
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
    // The body runs once: later calls see the cached wrapper and skip recomputing the flag, even
    // if the base context has changed.
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);

      hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void injectIfNeeded() {
    if (!injected) {
      // Marked before injecting so repeat attaches skip it; the cast requires this object to be a
      // SafetyInformationFragment.
      injected = true;
      ((SafetyInformationFragmentInjector) generatedComponent()).inject((SafetyInformationFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public android.content.Context getContext() {
    // Null comes back only when there is no base context and hasHiltContext is false; otherwise
    // the wrapper is built if needed and returned.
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
    // Fails with an exception when a fragment already wrapped for one activity is attached to
    // another.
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
    // The inflater is cloned around a component-aware wrapper, so views this fragment inflates get
    // a context tied to its component.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
