/*
 * Gives the PIN bottom sheet its Hilt injection: attaching builds a context wrapper over the host
 * context, then injects through the component that componentManager creates on first demand.
 * getContext and onGetLayoutInflater hand out wrapped contexts, and the default view-model factory
 * is routed through Hilt's fragment factory. On attach the wrapper must be set up before
 * injection, and the injected flag keeps later attaches from injecting again.
 */
package pin;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import mpj.profile.parentalcontrol.AskPinCodeBottomSheetFragment;
import mpj.profile.parentalcontrol.AskPinCodeBottomSheetFragmentInjector;
import mpj.ui.BaseBottomSheetFragment;

/**
 * Builds the fragment's component lazily and injects on first attach. The cast in injectFragment
 * holds only if this instance is an AskPinCodeBottomSheetFragment.
 */
public abstract class AskPinCodeBaseFragment extends BaseBottomSheetFragment implements GeneratedComponentManagerHolder {
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public ContextWrapper contextWrapper;

  public boolean injected = false;

  public boolean hiltContextInstalled;

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A first attach passes because no wrapper exists yet; a later attach must come from the same
    // activity the wrapper was built on, or checkState throws.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be"
        + " retained.");
    initializeContextWrapper();
    injectFragment();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContextWrapper();
    injectFragment();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once set, and the second null check
    // under the lock means two racing threads still create only one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager(
  ) {
    return new FragmentComponentManager(this);
  }

  public final void initializeContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      // The flag is read once with the wrapper and decides what getContext does when the fragment
      // has no context.
      hiltContextInstalled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Injects the fragment's dependencies only on the first attach.
  public void injectFragment() {
    if (!injected) {
      // The flag is set before injecting, so if the cast or injection throws, a later attach does
      // not try again.
      injected = true;
      ((AskPinCodeBottomSheetFragmentInjector) generatedComponent()).injectAskPinCodeBottomSheetFragment((AskPinCodeBottomSheetFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no underlying context and the flag false, null is returned; otherwise the wrapper built
    // on attach is returned, even after detach.
    if (super.getContext() == null && !hiltContextInstalled) {
      return null;
    }
    initializeContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a wrapper around its own context, so views inflated for this
    // fragment see the fragment's injection context.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
