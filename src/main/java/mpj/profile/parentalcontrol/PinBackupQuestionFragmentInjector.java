package mpj.profile.parentalcontrol;

import components.ActivityComponent;

import di.EntryPoint;

import generated.ActivityCreatedScoped;

import install.InstallIn;

/**
 * Called at most once per fragment, from the base class's first attach.
 */
@ActivityCreatedScoped(topLevelClass = PinBackupQuestionFragment.class)
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface PinBackupQuestionFragmentInjector {
  void injectPinBackupQuestionFragment(PinBackupQuestionFragment fragment);
}
