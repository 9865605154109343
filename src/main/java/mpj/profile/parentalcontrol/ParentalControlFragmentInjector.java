package mpj.profile.parentalcontrol;

import components.ActivityComponent;

import di.EntryPoint;

import generated.ActivityCreatedScoped;

import install.InstallIn;

/**
 * Called at most once per fragment, from the base class's first attach.
 */
@ActivityCreatedScoped(topLevelClass = ParentalControlFragment.class)
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface ParentalControlFragmentInjector {
  void injectParentalControlFragment(ParentalControlFragment fragment);
}
