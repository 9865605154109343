/*
 * Provides the BatteryLevel binding from the application Context by calling
 * DataModule.Companion.provideWorkerFactory and returning its result as a BatteryLevel.
 */
package mpj.data.di;

import android.content.Context;

import power.BatteryLevel;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@dagger.internal.ScopeMetadata("javax.inject.Singleton")
public final class DataSourceFactory implements dagger.internal.Factory<BatteryLevel> {
  public final javax.inject.Provider<Context> contextProvider;

  public DataSourceFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BatteryLevel get() {
    return newInstance(contextProvider.get());
  }

  public static DataSourceFactory create(javax.inject.Provider<Context> contextProvider) {
    return new DataSourceFactory(contextProvider);
  }

  public static BatteryLevel newInstance(Context context) {
    // Throws instead of returning null when the module method yields null; nothing is cached
    // between calls.
    return dagger.internal.Preconditions.checkNotNullFromProvides(DataModule.Companion.provideWorkerFactory(context));
  }
}
