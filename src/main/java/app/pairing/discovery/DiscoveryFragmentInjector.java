package app.pairing.discovery;

import components.ActivityComponent;

import di.EntryPoint;

import generated.ActivityCreatedScoped;

import install.InstallIn;

@ActivityCreatedScoped(topLevelClass = DiscoveryFragment.class)
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface DiscoveryFragmentInjector {
  void injectDiscoveryFragment(DiscoveryFragment fragment);
}
