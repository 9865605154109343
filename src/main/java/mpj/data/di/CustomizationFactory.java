/*
 * Supplies ImageCacheRepository for Dagger. get() takes the application Context from its provider,
 * and newInstance asks DataModule.Companion.provideImageCacheRepository for the repository.
 */
package mpj.data.di;

import android.content.Context;

import mpj.domain.customization.ImageCacheRepository;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@dagger.internal.ScopeMetadata("javax.inject.Singleton")
public final class CustomizationFactory implements dagger.internal.Factory<ImageCacheRepository> {
  public final javax.inject.Provider<Context> contextProvider;

  public CustomizationFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageCacheRepository get() {
    // No instance is kept; every call goes back to the module.
    return newInstance(contextProvider.get());
  }

  public static CustomizationFactory create(javax.inject.Provider<Context> contextProvider) {
    return new CustomizationFactory(contextProvider);
  }

  public static ImageCacheRepository newInstance(Context context) {
    // The module's result is null-checked, so a null becomes an exception instead of an injected
    // value.
    return dagger.internal.Preconditions.checkNotNullFromProvides(DataModule.Companion.provideImageCacheRepository(context));
  }
}
