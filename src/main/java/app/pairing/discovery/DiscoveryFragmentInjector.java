/*
 * Entry point installed in the fragment component. Its one method fills a DiscoveryFragment's
 * injected members, and HiltDiscoveryFragment calls it once, on the first attach.
 */
package app.pairing.discovery;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.InstallIn;

@OriginatingElement(topLevelClass = DiscoveryFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DiscoveryFragmentInjector {
  void injectDiscoveryFragment(DiscoveryFragment fragment);
}
