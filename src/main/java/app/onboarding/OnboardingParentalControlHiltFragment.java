/*
 * Gives a concrete OnboardingParentalControlFragment its Hilt setup. On attach it wraps the host
 * context, builds one FragmentComponentManager lazily, and injects the fragment once through
 * OnboardingParentalControlFragmentInjector. getContext and the layout inflater then hand out that
 * wrapper. The wrapper, the manager and the injection each happen once per instance.
 */
package app.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import mpj.ui.compose.ComposeFragment;

public abstract class OnboardingParentalControlHiltFragment extends ComposeFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * The component manager instance.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * The lock for creating the component manager.
   */
  public final Object componentLock = new Object();

  /**
   * The ContextWrapper needed by the component. It is created on first use and then reused in
   * later callbacks. If null, it has not been created yet.
   */
  public ContextWrapper contextWrapper;

  /**
   * Read from the fragment's context when the wrapper is created; when set, getContext() returns
   * the wrapper even while the fragment has no context of its own.
   */
  public boolean hasParentContext;

  /**
   * Whether the fragment has been injected.
   */
  public boolean injected = false;

  @androidx.annotation.CallSuper
  @androidx.annotation.MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper interactionsContextWrapper = contextWrapper;
    // Throws IllegalStateException when the existing wrapper resolves to a different activity, for
    // example when the instance is attached again under a new activity. The first attach always
    // passes because the wrapper is still null.
    dagger.hilt.internal.Preconditions.checkState(interactionsContextWrapper == null || FragmentComponentManager.findActivity(interactionsContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    createContextWrapper();
    injectIfNeeded();
  }

  @androidx.annotation.CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // Both attach overloads can run for one attach. The null check in createContextWrapper and the
    // injected flag make the second pass do nothing.
    createContextWrapper();
    injectIfNeeded();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking. The volatile field lets later calls skip the lock, and the second
      // null check stops two threads that both saw null from creating two managers.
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

  public final void createContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
      hasParentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void injectIfNeeded() {
    if (!injected) {
      // The flag is set before inject runs, so a nested call returns at once. An inject that
      // throws is not retried.
      injected = true;
      ((OnboardingParentalControlFragmentInjector) generatedComponent())
          .inject((OnboardingParentalControlFragment) this);
    }
  }
  @Override
  public final Object generatedComponent() {
    return componentManager()
.generatedComponent();
  }

  @Override
  public Context getContext() {
    // After detach, this returns null when hasParentContext is false. When it is true the wrapper
    // already exists, because the flag is only set in createContextWrapper, so the call below just
    // returns that wrapper.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    createContextWrapper();
    return contextWrapper;
  }


  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
