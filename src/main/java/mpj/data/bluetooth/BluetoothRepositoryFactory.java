/*
 * Creates BluetoothRepository objects for Dagger from the application Context and Preferences.
 * get() resolves both providers, context first, and passes them to newInstance, which calls the
 * constructor directly.
 */
package mpj.data.bluetooth;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;
import preferences.Preferences;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class BluetoothRepositoryFactory implements Factory<BluetoothRepository> {
  public final Provider<Context> contextProvider;

  public final Provider<Preferences> prefsProvider;

  public BluetoothRepositoryFactory(Provider<Context> contextProvider, Provider<Preferences> prefsProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public BluetoothRepository get() {
    // Each call builds a new repository; this class does not enforce the singleton scope named in
    // its annotations.
    return newInstance(contextProvider.get(), prefsProvider.get());
  }

  public static BluetoothRepositoryFactory create(Provider<Context> contextProvider,
      Provider<Preferences> prefsProvider) {
    return new BluetoothRepositoryFactory(contextProvider, prefsProvider);
  }

  /**
   * Uses the constructor instead of a module method, so no null check is needed: a constructor
   * cannot return null.
   */
  public static BluetoothRepository newInstance(Context context, Preferences prefs) {
    return new BluetoothRepository(context, prefs);
  }
}
