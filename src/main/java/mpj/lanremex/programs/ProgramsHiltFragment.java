/*
 * Provides Hilt setup for a fragment that is injected as a MyProgramsFragment. On attach it
 * creates one context wrapper, builds a single FragmentComponentManager on first use, and injects
 * through MyProgramsFragmentInjector once. getContext, the layout inflater and the view-model
 * factory then work through that wrapper and component. The class is abstract, so the cast in
 * injectIfNeeded succeeds only when the concrete instance is a MyProgramsFragment.
 */
package mpj.lanremex.programs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import mpj.ui.compose.ComposeFragment;

public abstract class ProgramsHiltFragment extends ComposeFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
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

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper interactionsContextWrapper = contextWrapper;
    // Throws IllegalStateException on an attach to an activity other than the one the existing
    // wrapper resolves to. With no wrapper yet, the check always passes.
    dagger.hilt.internal.Preconditions.checkState(interactionsContextWrapper == null || FragmentComponentManager.findActivity(interactionsContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    createContextWrapper();
    injectIfNeeded();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    createContextWrapper();
    injectIfNeeded();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Only the thread that still finds the field null inside the lock creates the manager; all
      // other callers reuse it.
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
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      // Queried with the same parent context that was used to build the wrapper. getContext reads
      // the result to decide whether to fall back to the wrapper after detach.
      hasParentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void injectIfNeeded() {
    if (!injected) {
      injected = true;
      // generatedComponent must implement MyProgramsFragmentInjector or this cast throws
      // ClassCastException. Because injected is already true at that point, injection is not
      // attempted again.
      MyProgramsFragmentInjector programsFragmentInjector = (MyProgramsFragmentInjector) generatedComponent();
      programsFragmentInjector
    .inject((MyProgramsFragment) this);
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
      // Returned when the fragment is detached and the flag is false. When the flag is true the
      // wrapper already exists, so the call below only returns it.
      return null;
    }
    createContextWrapper();
    return contextWrapper;
  }


  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory in Hilt's, so view models resolved from this fragment can receive
    // injected dependencies.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
