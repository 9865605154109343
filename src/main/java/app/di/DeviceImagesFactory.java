/*
 * Assembles GetDeviceImages as a Dagger Factory from three dependencies: an ImageCacheRepository,
 * a BackendRepository2 and a Preferences. get() resolves the three providers in that order and
 * forwards them to provideDeviceImages, which calls InteractorModule.INSTANCE.provideDeviceImages
 * with the same argument order. Nothing is cached, so each get() asks every provider again.
 */
package app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import mpj.domain.customization.GetDeviceImages;
import mpj.domain.customization.ImageCacheRepository;
import mpj.domain.network.BackendRepository2;
import preferences.Preferences;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeviceImagesFactory implements Factory<GetDeviceImages> {
  public final Provider<ImageCacheRepository> customizationSettings;

  public final Provider<BackendRepository2> networkClient;

  /**
   * Supplies the Preferences passed as the third argument to InteractorModule.provideDeviceImages.
   */
  public final Provider<Preferences> imageRepository;

  public DeviceImagesFactory(Provider<ImageCacheRepository> customizationSettings,
      Provider<BackendRepository2> networkClient, Provider<Preferences> imageRepository) {
    this.customizationSettings = customizationSettings;
    this.networkClient = networkClient;
    this.imageRepository = imageRepository;
  }

  @Override
  public GetDeviceImages get() {
    return provideDeviceImages(customizationSettings.get(), networkClient.get(), imageRepository.get());
  }

  public static DeviceImagesFactory create(Provider<ImageCacheRepository> customizationSettings,
      Provider<BackendRepository2> networkClient, Provider<Preferences> imageRepository) {
    return new DeviceImagesFactory(customizationSettings, networkClient, imageRepository);
  }

  public static GetDeviceImages provideDeviceImages(ImageCacheRepository customizationSettings,
      BackendRepository2 networkClient, Preferences imageRepository) {
    // Throws NullPointerException if the module hands back null instead of a GetDeviceImages.
    return Preconditions.checkNotNullFromProvides(
        InteractorModule.INSTANCE.provideDeviceImages(customizationSettings, networkClient, imageRepository));
  }
}
