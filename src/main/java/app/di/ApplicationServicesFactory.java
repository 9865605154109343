/*
 * Builds ApplicationServices as a Dagger Factory from an application Context and a Platform,
 * handing both to InteractorModule.INSTANCE.provideDeviceInfo. get() pulls fresh values from the
 * two providers on every call and routes them through the static provideApplicationServices, so
 * the factory keeps no instance of its own.
 */
package app.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import app.Platform;
import services.ApplicationServices;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class ApplicationServicesFactory implements Factory<ApplicationServices> {
  public final Provider<Context> context;

  public final Provider<Platform> appConfig;

  public ApplicationServicesFactory(Provider<Context> context, Provider<Platform> appConfig) {
    this.context = context;
    this.appConfig = appConfig;
  }

  @Override
  public ApplicationServices get() {
    return provideApplicationServices(context.get(), appConfig.get());
  }

  public static ApplicationServicesFactory create(Provider<Context> context,
      Provider<Platform> appConfig) {
    return new ApplicationServicesFactory(context, appConfig);
  }

  public static ApplicationServices provideApplicationServices(Context context,
      Platform appConfig) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(InteractorModule.INSTANCE.provideDeviceInfo(context, appConfig));
  }
}
