/*
 * Gives a concrete OnboardingProfileFragment its Hilt setup. Either attach callback creates a
 * context wrapper bound to this fragment and then injects the fragment once through
 * OnboardingProfileFragmentInjector, using a component from a FragmentComponentManager built on
 * first use. After that, getContext and the layout inflater return the same wrapper, and view
 * models are created through Hilt's factory.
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

public abstract class OnboardingProfileHiltFragment extends ComposeFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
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
    // Example: an instance first attached under activity A and now attached under activity B has a
    // wrapper that resolves to A, so checkState throws IllegalStateException. A first attach
    // passes because the wrapper is null.
    dagger.hilt.internal.Preconditions.checkState(interactionsContextWrapper == null || FragmentComponentManager.findActivity(interactionsContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    createContextWrapper();
    injectIfNeeded();
  }

  @androidx.annotation.CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    createContextWrapper();
    // Running these twice in one attach changes nothing. createContextWrapper returns at once when
    // the wrapper exists, and injectIfNeeded returns at once when injected is true.
    injectIfNeeded();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Built under componentLock and published through the volatile field, so every thread
          // sees the same fully created manager.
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
      // Read only while the wrapper is being created. Later attaches do not refresh it, because
      // this block runs only while the wrapper is null.
      hasParentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void injectIfNeeded() {
    if (!injected) {
      // The flag is raised before inject is called, so a nested call returns at once. If inject
      // throws, later attaches do not try again.
      injected = true;
      ((OnboardingProfileFragmentInjector) generatedComponent())
          .inject((OnboardingProfileFragment) this);
    }
  }
  @Override
  public final Object generatedComponent() {
    return componentManager()
.generatedComponent();
  }

  @Override
  public Context getContext() {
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
    // The clone carries a wrapper built around the inflater's own context, so views inflated
    // through it get a context tied to this fragment.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
