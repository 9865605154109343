package app.pairing.discovery;

import components.ActivityComponent;

import dagger.hilt.internal.GeneratedEntryPoint;

import generated.ActivityCreatedScoped;

import install.InstallIn;

@ActivityCreatedScoped(topLevelClass = DiscoveryFragment.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DiscoveryFragmentInjector {
  void injectDiscoveryFragment(DiscoveryFragment fragment);
}
