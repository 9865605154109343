package app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import inject.InstanceProvider;
import mpj.domain.customization.GetDeviceImages;
import mpj.domain.customization.ImageCacheRepository;
import mpj.domain.network.BackendRepository2;
import preferences.Preferences;

/**
 * Unscoped: every get() resolves all three providers, in field order, and builds a new
 * GetDeviceImages.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeviceImagesFactory implements Factory<GetDeviceImages> {
  public final InstanceProvider<ImageCacheRepository> customizationSettings;

  public final InstanceProvider<BackendRepository2> networkClient;

  /**
   * Supplies the Preferences passed as the third module argument.
   */
  public final InstanceProvider<Preferences> imageRepository;

  public DeviceImagesFactory(InstanceProvider<ImageCacheRepository> customizationSettings,
      InstanceProvider<BackendRepository2> networkClient, InstanceProvider<Preferences> imageRepository) {
    this.customizationSettings = customizationSettings;
    this.networkClient = networkClient;
    this.imageRepository = imageRepository;
  }

  @Override
  public GetDeviceImages get() {
    return provideDeviceImages(customizationSettings.get(), networkClient.get(), imageRepository.get());
  }

  public static DeviceImagesFactory create(InstanceProvider<ImageCacheRepository> customizationSettings,
      InstanceProvider<BackendRepository2> networkClient, InstanceProvider<Preferences> imageRepository) {
    return new DeviceImagesFactory(customizationSettings, networkClient, imageRepository);
  }

  /**
   * Parameter order follows InteractorModule.provideDeviceImages; a null result throws
   * NullPointerException rather than reaching the caller.
   */
  public static GetDeviceImages provideDeviceImages(ImageCacheRepository customizationSettings,
      BackendRepository2 networkClient, Preferences imageRepository) {
    return Preconditions.checkNotNullFromProvides(
        InteractorModule.INSTANCE.provideDeviceImages(customizationSettings, networkClient, imageRepository));
  }
}
