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

/**
 * Base class for ProgramDetailsFragment. The cast in injectIfNeeded makes any other subclass fail
 * at injection time.
 */
public abstract class ProgramDetailsHiltFragment extends ComposeFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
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

    // A wrapper left from an earlier attach must have been made for this same activity. Only a
    // retained fragment reattached elsewhere breaks the condition.
    ContextWrapper interactionsContextWrapper = contextWrapper;
    dagger.hilt.internal.Preconditions.checkState(interactionsContextWrapper == null || FragmentComponentManager.findActivity(interactionsContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Both onAttach overloads can run for one attach. The guards make the second pass a no-op.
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
    // Double-checked locking. The volatile field publishes the finished manager to other threads,
    // and the inner check prevents a second creation.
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

  public final void createContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      // Taken only when the wrapper is first built, and never refreshed afterwards.
      hasParentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void injectIfNeeded() {
    if (!injected) {
      // Flagged before injecting, so a failing or re-entrant inject does not run twice.
      injected = true;
      ((ProgramDetailsFragmentInjector) generatedComponent())
          .inject((ProgramDetailsFragment) this);
    }
  }
  @Override
  public final Object generatedComponent() {
    return componentManager()
.generatedComponent();
  }

  @Override
  public Context getContext() {
    // A call before onAttach still gets the wrapper once the flag is set.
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
    // A new wrapper is made per inflater. It is distinct from contextWrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
