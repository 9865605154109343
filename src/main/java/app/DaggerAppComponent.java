/*
 * Wires the app's object graph as a chain of nested components. A Builder that needs only an
 * ApplicationContextModule creates the application component, which hands out builders for the
 * activity-retained and service components, and the layers beneath hand out activity, fragment,
 * view, view-with-fragment and view-model components, each holding references to its enclosing
 * ones. Long-lived objects come from SwitchingProvider classes, where an integer id picks the
 * construction code and DoubleCheck or SingleCheck caches the result for the life of the owning
 * component. Use cases, presenters and pickers are built anew each time their method runs, from
 * those cached objects. Child components read their parents' provider fields directly, so those
 * fields must be set by initialize before any get() is called on them.
 */
package app;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

import kotlin.Unit;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import javax.inject.Provider;

import analytics.AnalyticsLogger2;
import authui.RegisterLoginPresenter;
import mpj.profile.auth.RegisterLoginFragment;
import mpj.profile.auth.RegisterPasswordFragment;
import register.RegisterPasswordPresenter;
import bi.IncomingCallNotifier;
import ci.TokenHandler;
import mpj.analytics.FcmModule;
import mpj.analytics.FcmService;
import apprating.ReviewLauncher;
import apprating.ReviewModule;
import app.badge.BadgeStore;
import feature.Toggleable;
import app.cropping.CropImage;
import datalake.DataLake;
import interactor.StringRequestHandler;
import interactor.StringRequestInteractor;
import app.logging2.Logger2;
import app.di.ActivityContractModule;
import app.di.AppModule;
import app.di.ApplicationServicesFactory;
import app.di.DeviceImagesFactory;
import app.di.HealthAverageFactory;
import app.di.HealthTotalFactory;
import app.di.ImagePickerModule;
import app.di.LatestDataSyncDateFactory;
import app.di.MediaPickerFactory;
import app.di.StorageFactory;
import app.di.UsageTimeBreakdownFactory;
import app.di.BackgroundWorkManagerFactory;
import app.di.CameraContractFactory;
import app.di.CropImageContractFactory;
import app.di.EnableBluetoothContractFactory;
import app.di.GetContentContractFactory;
import app.di.LocationContractFactory;
import app.di.NearbyDevicesContractFactory;
import app.di.ObserveHdStatesFactory;
import app.di.PostNotificationsContractFactory;
import app.di.ReadAndTransferRidFactory;
import app.di.ZaltaRoContractFactory;
import app.di.SyncHealthDataFactory;
import app.di.TakePictureContractFactory;
import app.di.UpdateTimeStampFactory;
import mpj.data.LoggerFactory;
import mpj.data.bluetooth.BluetoothRepository;
import mpj.data.di.BackendModule;
import mpj.data.di.BadgeRepositoryFactory;
import mpj.data.di.ContextRepositoryFactory;
import mpj.data.di.CustomizationFactory;
import mpj.data.di.NetworkApiFactory;
import mpj.data.di.NetworkClientFactory;
import mpj.data.di.NetworkClientProviderFactory;
import mpj.data.di.PreferencesFactory;
import mpj.data.di.SdkFactory;
import mpj.data.di.StorageModule;
import mpj.data.network.UserAgentProvider;
import app.domain.DateTimeUtil;
import app.domain.EventBus;
import mpj.domain.configuration.ReadAndTransferRid;
import mpj.domain.configuration.UpdateTimeStamp;
import mpj.domain.customization.GetDeviceImages;
import mpj.domain.customization.ImageCacheRepository;
import app.domain.health.GetHealthStatistics;
import app.domain.health.GetLatestDataSyncDate;
import app.domain.health.GetUsageTimeBreakdown;
import app.domain.health.ZeroValueHelper;
import app.domain.health.SyncHealthData;
import mpj.domain.interactor.ObserveHdStates;
import mpj.domain.network.BackendRepository2;
import mpj.domain.network.ConnectionStatus2;
import mpj.health.HealthDetailsFragment;
import mpj.help.HelpFragment;
import app.help.zaltaro.ZaltaRoCallEndedFragment;
import app.help.zaltaro.ZaltaRoCallFragment;
import app.help.zaltaro.ZaltaRoStartFragment;
import app.help.zaltaro.ZaltaRoStartPresenter;
import app.home.HomeFragment;
import app.home.HomePresenter;
import app.home.SafetyInformationFragment;
import app.home.adjustsettings.AdjustSettingsFragment;
import app.home.adjustsettings.AdjustSettingsPresenter;
import mpj.interactors.EnablePermission;
import mpj.legal.LegalInfoFragment;
import app.lanremex.AutoOnFragment;
import app.lanremex.CustomizeFragment;
import app.lanremex.HfpWideBandFragment;
import app.lanremex.LanreMexFragment;
import app.lanremex.LanreMexPresenter;
import mpj.lanremex.programs.MyProgramsFragment;
import mpj.lanremex.programs.ProgramDetailsFragment;
import app.onboarding.OnboardingParentalControlFragment;
import app.onboarding.OnboardingPresenter;
import app.onboarding.OnboardingProfileFragment;
import app.onboarding.OnboardingProfilePresenter;
import app.pairing.PairingBluetoothDialogFragment;
import app.pairing.PairingBluetoothFragment;
import app.pairing.PairingBluetoothPresenter;
import app.pairing.PairingCompleteFragment;
import app.pairing.PairingCompletePresenter;
import app.pairing.PairingConnectFragment;
import app.pairing.PairingConnectPresenter;
import app.pairing.PairingDevicesFragment;
import app.pairing.discovery.DiscoveryFragment;
import mpj.profile.parentalcontrol.AskPinCodeBottomSheetFragment;
import mpj.profile.parentalcontrol.CreateEditPinFragment;
import mpj.profile.parentalcontrol.ForgotPinFragment;
import mpj.profile.parentalcontrol.ParentalControlFragment;
import mpj.profile.parentalcontrol.PinBackupQuestionFragment;
import mpj.splash.SplashFragment;
import mpj.splash.SplashPresenter;
import app.ui.activitycontract.ActivityContractLauncher;
import app.ui.activitycontract.PermissionRequester;
import mpj.util.SnackbarShower;
import mpj.home.arc.AdjustSettingsWarningWorker;
import mpj.worker.AdjustSettingsWarningWorkerFactory;
import mpj.worker.SyncHealthDataWorker;
import mpj.worker.SyncHealthDataWorkerFactory;
import mpj.worker.UpdateTimeStampWorker;
import mpj.worker.UpdateTimeStampWorkerFactory;
import mpj.worker.WorkManagerImpl;
import notifications.LocalStorage;
import preferences.Preferences;
import pin.AskPinCodePresenter;
import pin.PinStorage;
import sdk.HealthSdk;
import tracking.AnalyticsLoggerFactory;
import services.ApplicationServices;
import work.BackgroundWorkManager;

/**
 * Entry point of the graph: builder() is the only static way in, and every component type below is
 * a nested static class that receives its enclosing components through its constructor rather than
 * through an outer instance.
 */
@DaggerGenerated
public final class DaggerAppComponent {
  /**
   * Returns a fresh Builder each time; nothing is shared between builders, so two separate builds
   * produce two independent graphs, each with its own set of cached singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * The one module the graph needs; it stays null until applicationContextModule(...) is called,
     * and build() refuses to run while it is null.
     */
    public ApplicationContextModule applicationContextModule;

    public Builder() {
    }

    /**
     * 
     * @deprecated The component does not need this module; the argument is only checked for null.
     */
    @Deprecated
    public Builder dataModule(mpj.data.di.DataModule dataModule) {
      // getClass() throws NullPointerException for a null argument; a non-null module object is
      // simply dropped after the check and the same Builder is returned for chaining.
      dataModule.getClass();
      return this;
    }

    /**
     * 
     * @deprecated The component does not need this module; the argument is only checked for null.
     */
    @Deprecated
    public Builder trackingModule(analyticsdi.AnalyticsModule trackingModule) {
      trackingModule.getClass();
      return this;
    }

    /**
     * 
     * @deprecated The component does not need this module; the argument is only checked for null.
     */
    @Deprecated
    public Builder domainModule(app.di.InteractorModule domainModule) {
      domainModule.getClass();
      return this;
    }

    /**
     * 
     * @deprecated The component does not need this module; the argument is only checked for null.
     */
    @Deprecated
    public Builder reviewModule(apprating.ReviewModule reviewModule) {
      reviewModule.getClass();
      return this;
    }

    /**
     * Calling this again replaces the earlier module, so only the last one set reaches build() and
     * AppComponentImpl.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // The null check runs before the assignment, so a null argument throws and leaves any
      // previously stored module in place.
      applicationContextModule.getClass();
      this.applicationContextModule = applicationContextModule;
      return this;
    }

    /**
     * 
     * @deprecated The component does not need this module; the argument is only checked for null.
     */
    @Deprecated
    public Builder backendModule(BackendModule backendModule) {
      backendModule.getClass();
      return this;
    }

    /**
     * Must be called after applicationContextModule(...); each call creates a new
     * AppComponentImpl, so calling build() twice on one Builder gives two graphs that share the
     * module object but none of the cached instances.
     */
    public HiltComponents.ApplicationComponent build() {
      // Throws IllegalStateException when the context module was never set; the deprecated setters
      // above cannot satisfy this requirement.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new AppComponentImpl(applicationContextModule);
    }

    /**
     * 
     * @deprecated The component does not need this module; the argument is only checked for null.
     */
    @Deprecated
    public Builder badgeModule(mpj.data.di.DataModule badgeModule) {
      badgeModule.getClass();
      return this;
    }

    /**
     * 
     * @deprecated The component does not need this module; the argument is only checked for null.
     */
    @Deprecated
    public Builder trackingBindsModule(analyticsdi.AnalyticsModule trackingBindsModule) {
      trackingBindsModule.getClass();
      return this;
    }

    /**
     * 
     * @deprecated The component does not need this module; the argument is only checked for null.
     */
    @Deprecated
    public Builder healthModule(app.di.InteractorModule healthModule) {
      healthModule.getClass();
      return this;
    }

    /**
     * 
     * @deprecated The component does not need this module; the argument is only checked for null.
     */
    @Deprecated
    public Builder reviewStoreModule(apprating.ReviewModule reviewStoreModule) {
      reviewStoreModule.getClass();
      return this;
    }

    /**
     * 
     * @deprecated The component does not need this module; the argument is only checked for null.
     */
    @Deprecated
    public Builder connectionModule(mpj.data.di.NetworkModule connectionModule) {
      connectionModule.getClass();
      return this;
    }

    /**
     * 
     * @deprecated The component does not need this module; the argument is only checked for null.
     */
    @Deprecated
    public Builder customizationModule(mpj.data.di.DataModule customizationModule) {
      customizationModule.getClass();
      return this;
    }

    /**
     * 
     * @deprecated The component does not need this module; the argument is only checked for null.
     */
    @Deprecated
    public Builder dataLakeModule(mpj.data.di.DataLakeModule dataLakeModule) {
      dataLakeModule.getClass();
      return this;
    }

    /**
     * 
     * @deprecated The component does not need this module; the argument is only checked for null.
     */
    @Deprecated
    public Builder hiltFlagsModule(HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltFlagsModule) {
      // Whatever module is passed here, getDisableFragmentGetContextFix on the application
      // component still returns an empty set.
      hiltFlagsModule.getClass();
      return this;
    }

    /**
     * 
     * @deprecated The component does not need this module; the argument is only checked for null.
     */
    @Deprecated
    public Builder interactorModule(app.di.InteractorModule interactorModule) {
      interactorModule.getClass();
      return this;
    }

    /**
     * 
     * @deprecated The component does not need this module; the argument is only checked for null.
     */
    @Deprecated
    public Builder healthSdkModule(mpj.data.di.SdkModule healthSdkModule) {
      healthSdkModule.getClass();
      return this;
    }

    /**
     * 
     * @deprecated The component does not need this module; the argument is only checked for null.
     */
    @Deprecated
    public Builder imageCacheModule(mpj.data.di.DataModule imageCacheModule) {
      imageCacheModule.getClass();
      return this;
    }

    /**
     * 
     * @deprecated The component does not need this module; the argument is only checked for null.
     */
    @Deprecated
    public Builder networkModule(mpj.data.di.NetworkModule networkModule) {
      networkModule.getClass();
      return this;
    }

    /**
     * 
     * @deprecated The component does not need this module; the argument is only checked for null.
     */
    @Deprecated
    public Builder appModule(app.AppModule appModule) {
      appModule.getClass();
      return this;
    }

    /**
     * 
     * @deprecated The component does not need this module; the argument is only checked for null.
     */
    @Deprecated
    public Builder loggerModule(mpj.data.LoggerModule loggerModule) {
      loggerModule.getClass();
      return this;
    }

    /**
     * 
     * @deprecated The component does not need this module; the argument is only checked for null.
     */
    @Deprecated
    public Builder workerFactoryModule(HiltWrapper_WorkerFactoryModule workerFactoryModule) {
      workerFactoryModule.getClass();
      return this;
    }

    /**
     * 
     * @deprecated The component does not need this module; the argument is only checked for null.
     */
    @Deprecated
    public Builder workModule(app.di.AppModule workModule) {
      workModule.getClass();
      return this;
    }

    /**
     * 
     * @deprecated The component does not need this module; the argument is only checked for null.
     */
    @Deprecated
    public Builder preferencesModule(mpj.data.di.StorageModule preferencesModule) {
      preferencesModule.getClass();
      return this;
    }

    /**
     * 
     * @deprecated The component does not need this module; the argument is only checked for null.
     */
    @Deprecated
    public Builder settingsModule(mpj.data.di.StorageModule settingsModule) {
      settingsModule.getClass();
      return this;
    }

    /**
     * 
     * @deprecated The component does not need this module; the argument is only checked for null.
     */
    @Deprecated
    public Builder userAgentModule(mpj.data.di.BackendModule userAgentModule) {
      userAgentModule.getClass();
      return this;
    }

    /**
     * 
     * @deprecated The component does not need this module; the argument is only checked for null.
     */
    @Deprecated
    public Builder utilModule(app.AppModule utilModule) {
      utilModule.getClass();
      return this;
    }
  }

  /**
   * Application-wide component: it keeps one caching provider per long-lived dependency and the
   * factory methods for short-lived use cases, and the child components reach into its public
   * provider fields instead of asking for objects through methods.
   */
  public static final class AppComponentImpl extends HiltComponents.ApplicationComponent {
    /**
     * Every Provider field below stays null until initialize() runs inside the constructor; a
     * get() on any of them before that point would throw NullPointerException.
     */
    public Provider<WorkManagerImpl> workManagerImplProvider;

    /**
     * Top of a three-step chain (ids 23, 24, 25): asking for BackgroundWorkManager builds
     * WorkManagerImpl, which in turn holds only a Lazy over WorkManager.
     */
    public Provider<BackgroundWorkManager> backgroundWorkManagerProvider;

    /**
     * One EventBus per graph; the app, MainActivity, PediatricService and almost every presenter
     * receive this same instance.
     */
    public Provider<EventBus> eventBusProvider;

    /**
     * The cached notifications repository object itself (id 3); PediatricService takes it
     * directly, while LocalStorage users get it through notificationsRepositoryProvider.
     */
    public Provider<AndroidNotificationsRepository> androidNotificationsRepositoryProvider;

    /**
     * LocalStorage built from the object held by androidNotificationsRepositoryProvider;
     * AdjustSettingsWarningWorker and AdjustSettingsPresenter read through this field.
     */
    public Provider<LocalStorage> notificationsRepositoryProvider;

    /**
     * Cached with SingleCheck rather than DoubleCheck: one factory object is kept, but two threads
     * racing on the very first get() could each build one before the cache settles.
     */
    public Provider<AdjustSettingsWarningWorkerFactory> adjustSettingsWarningWorkerFactoryProvider;

    /**
     * Logger shared by the health SDK, the backend repository, the token handler, PediatricService
     * and OnboardingProfilePresenter.
     */
    public Provider<Logger2> loggerProvider;

    /**
     * Main preferences singleton; DataLake, BluetoothRepository, BadgeStore, PinStorage and many
     * presenters are built on it.
     */
    public Provider<Preferences> preferencesProvider;

    /**
     * One UserAgentProvider per graph; the SDK, DataLake and backend repository all take this same
     * cached object.
     */
    public Provider<UserAgentProvider> userAgentProvider;

    /**
     * Built from the shared preferences and user-agent singletons; it also feeds the analytics
     * logger (id 13) and the health SDK (id 5).
     */
    public Provider<DataLake> dataLakeProvider;

    /**
     * The most widely shared dependency: every health use case method below, both health workers
     * and several presenters are built from this one SDK object.
     */
    public Provider<HealthSdk> healthSdkProvider;

    /**
     * Like the other worker factories, cached with SingleCheck; each create() on it still makes a
     * new SyncHealthDataWorker.
     */
    public Provider<SyncHealthDataWorkerFactory> syncHealthDataWorkerFactoryProvider;

    /**
     * SingleCheck-cached factory whose create() makes a new UpdateTimeStampWorker with a fresh
     * UpdateTimeStamp use case each time.
     */
    public Provider<UpdateTimeStampWorkerFactory> updateTimeStampWorkerFactoryProvider;

    /**
     * DateTimeUtil singleton used by ZeroValueHelper, both image pickers, HomePresenter,
     * LanreMexPresenter and the app object.
     */
    public Provider<DateTimeUtil> dateTimeUtilProvider;

    /**
     * Image cache shared by the app object, GetDeviceImages, LanreMexPresenter and
     * ActivityCImpl.getImageCacheRepository.
     */
    public Provider<ImageCacheRepository> imageCacheRepositoryProvider;

    /**
     * Analytics logger built on the DataLake singleton; every presenter that takes analytics, plus
     * several fragments and services, shares it.
     */
    public Provider<AnalyticsLogger2> analyticsLoggerProvider;

    /**
     * Exposed to activities both as BluetoothRepository and, through getBluetoothController, as a
     * Toggleable; both paths return this same cached object.
     */
    public Provider<BluetoothRepository> bluetoothRepositoryProvider;

    /**
     * Backend repository singleton used by the token handler, GetDeviceImages, ReadAndTransferRid
     * and the two register presenters.
     */
    public Provider<BackendRepository2> backendRepositoryProvider;

    /**
     * One push token handler for the app; built on first use from the backend repository and logger.
     */
    public final Provider<TokenHandler> tokenHandlerProvider = DoubleCheck.provider(
        () -> FcmModule.INSTANCE.provideTokenHandler(backendRepositoryProvider.get(), loggerProvider.get()));

    /**
     * One Platform per graph, built from the application Context; platformInfo() and several
     * presenters share it.
     */
    public Provider<Platform> platformProvider;

    /**
     * Filled by the same factory call as imageCacheRepositoryProvider but cached independently;
     * the factory is invoked once for each of the two fields.
     */
    public Provider<ImageCacheRepository> customizationRepositoryProvider;

    /**
     * Typed as Preferences like preferencesProvider but backed by
     * StorageModule.provideSettingsStore, so getSettingsStore and getPreferences come from
     * separate caches.
     */
    public Provider<Preferences> settingsStoreProvider;

    /**
     * Connection status singleton passed to HomePresenter, LanreMexPresenter,
     * ZaltaRoStartPresenter and both register presenters.
     */
    public Provider<ConnectionStatus2> connectionStatusProvider;

    /**
     * Badge store built from the Context and the preferences singleton; shared by presenters and
     * PediatricService.
     */
    public Provider<BadgeStore> badgeStoreProvider;

    /**
     * Review launcher singleton; HomeFragment receives it as appRating and HomePresenter receives
     * the same object.
     */
    public Provider<ReviewLauncher> reviewLauncherProvider;

    /**
     * Application singleton, so every fragment that takes a snackbar shower or error notificator
     * gets one shared object.
     */
    public Provider<SnackbarShower> snackbarShowerProvider;

    /**
     * Read only through the Lazy handed to WorkManagerImpl (id 24), so WorkManager is not obtained
     * until that Lazy is first used.
     */
    public Provider<WorkManager> workManagerProvider;

    /**
     * Self reference passed to every SwitchingProvider and child builder so they can read this
     * component's fields once construction is done.
     */
    public final AppComponentImpl appComponentImpl = this;

    /**
     * Source of the application Context for every binding that needs one; each use goes through
     * ApplicationContextModule_ProvideContextFactory.provideContext.
     */
    public final ApplicationContextModule applicationContextModule;

    /**
     * Field initializers (appComponentImpl, tokenHandlerProvider) run before this body, which is
     * why tokenHandlerProvider's lambda only reads the other providers when its get() is first
     * called.
     */
    public AppComponentImpl(ApplicationContextModule applicationContextModuleParam) {
      // Set first; the Context-using SwitchingProvider cases read this field whenever they run.
      this.applicationContextModule = applicationContextModuleParam;

      initialize(applicationContextModuleParam);

    }

    /**
     * Not cached: each call builds a new Average use case from the SDK singleton and a fresh
     * ZeroValueHelper from healthDataAggregator().
     */
    public final GetHealthStatistics.Average getHealthStatisticsAverage() {
      return HealthAverageFactory.provideAverage(healthSdkProvider.get(), healthDataAggregator());
    }

    /**
     * Builds a new ApplicationServices on each call from the application Context and the shared
     * Platform.
     */
    public final ApplicationServices platformInfo() {
      return ApplicationServicesFactory.provideApplicationServices(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), platformProvider.get());
    }

    /**
     * New GetDeviceImages per call, combining the image cache, backend repository and preferences
     * singletons.
     */
    public final GetDeviceImages getDeviceImages() {
      return DeviceImagesFactory.provideDeviceImages(imageCacheRepositoryProvider.get(), backendRepositoryProvider.get(), preferencesProvider.get());
    }

    /**
     * New use case per call over the shared SDK; LanreMexPresenter and ActivityCImpl each get
     * their own.
     */
    public final GetLatestDataSyncDate getLatestDataSyncDate() {
      return LatestDataSyncDateFactory.provideLatestDataSyncDate(healthSdkProvider.get());
    }

    public final GetUsageTimeBreakdown getUsageTimeBreakdown() {
      return UsageTimeBreakdownFactory.provideUsageTimeBreakdown(healthSdkProvider.get());
    }

    /**
     * A fresh HiltWorkerFactory over a freshly built map on each call; the factory providers
     * inside the map are the cached ones, so workers still come from the same three factory
     * objects.
     */
    public final HiltWorkerFactory workerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactoryMap());
    }

    /**
     * Only wraps SwitchingProviders in caching providers; no object is created here, so the order
     * of these assignments carries no dependency order. Each id must match its case in
     * SwitchingProvider.get(), for example id 5 must build HealthSdk.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final ApplicationContextModule applicationContextModuleParam) {
      this.eventBusProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 0));

      this.androidNotificationsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 3));

      this.notificationsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 2));

      // Worker factories use SingleCheck (ids 1, 4 and 10); every other provider in this method
      // uses DoubleCheck, which builds at most once even under concurrent first calls.
      this.adjustSettingsWarningWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(appComponentImpl, 1));

      this.loggerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 6));

      this.preferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 8));

      this.userAgentProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 9));

      this.dataLakeProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 7));

      // HealthSdk (id 5) needs logger, dataLake and userAgent, but since those are only read when
      // get() runs, their assignment order relative to this line does not matter.
      this.healthSdkProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 5));

      this.syncHealthDataWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(appComponentImpl, 4));

      this.updateTimeStampWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(appComponentImpl, 10));

      this.dateTimeUtilProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 11));

      this.imageCacheRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 12));

      this.analyticsLoggerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 13));

      this.bluetoothRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 14));

      this.backendRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 15));

      this.platformProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 16));

      this.customizationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 17));

      this.settingsStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 18));

      this.connectionStatusProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 19));

      this.badgeStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 20));

      this.reviewLauncherProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 21));

      this.snackbarShowerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 22));

      // Ids 25, 24 and 23 are wired bottom-up here, though again nothing is built until
      // BackgroundWorkManager is first requested.
      this.workManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 25));

      this.workManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 24));

      this.backgroundWorkManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 23));
    }

    /**
     * Field injection for the application object; workerFactory() is called here, so the app holds
     * one HiltWorkerFactory built at injection time while its other fields receive the shared
     * singletons.
     */
    @CanIgnoreReturnValue
    public final PediatricApp injectPediatricApp(PediatricApp instance) {
      instance.eventBus = eventBusProvider.get();
      instance.workerFactory = workerFactory();
      instance.prefs = preferencesProvider.get();
      instance.dateTimeUtil = dateTimeUtilProvider.get();
      instance.imageCacheRepository = imageCacheRepositoryProvider.get();
      instance.sdk = healthSdkProvider.get();
      return instance;
    }

    /** Maps worker class names to the factories that create them. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerFactoryMap() {
      // ImmutableMap.of throws IllegalArgumentException on a repeated key, so each worker class
      // name may appear only once; the keys are fully qualified worker class names, so
      // "mpj.worker.SyncHealthDataWorker" maps to the provider built by SwitchingProvider id 4.
      // The raw Provider casts let the typed factory providers fit the wildcard value type.
      return ImmutableMap.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of("mpj.home.arc.AdjustSettingsWarningWorker", (Provider) adjustSettingsWarningWorkerFactoryProvider, "mpj.worker.SyncHealthDataWorker", (Provider) syncHealthDataWorkerFactoryProvider, "mpj.worker.UpdateTimeStampWorker", (Provider) updateTimeStampWorkerFactoryProvider);
    }

    /**
     * New ObserveHdStates over the shared SDK per call; HomePresenter and LanreMexPresenter do not
     * share one.
     */
    public final ObserveHdStates observeHdStates() {
      return ObserveHdStatesFactory.provideObserveHdStates(healthSdkProvider.get());
    }

    /**
     * Combines the SDK with the backend repository; built anew for each caller, such as
     * PediatricService and ActivityCImpl.getReadAndTransferRid.
     */
    public final ReadAndTransferRid readAndTransferRid() {
      return ReadAndTransferRidFactory.provideReadAndTransferRid(healthSdkProvider.get(), backendRepositoryProvider.get());
    }

    /**
     * Each call makes a separate SyncHealthData, so every SyncHealthDataWorker and
     * LanreMexPresenter holds its own.
     */
    public final SyncHealthData syncHealthData() {
      return SyncHealthDataFactory.provideSyncHealthData(healthSdkProvider.get());
    }

    /**
     * Total counterpart of getHealthStatisticsAverage, again with its own new ZeroValueHelper.
     */
    public final GetHealthStatistics.Total getHealthStatisticsTotal() {
      return HealthTotalFactory.provideTotal(healthSdkProvider.get(), healthDataAggregator());
    }

    /**
     * New UpdateTimeStamp per call; each UpdateTimeStampWorker created by the id 10 factory gets
     * one.
     */
    public final UpdateTimeStamp updateTimeStamp() {
      return UpdateTimeStampFactory.provideUpdateTimeStamp(healthSdkProvider.get());
    }

    /**
     * Every call makes a new ZeroValueHelper from the SDK and DateTimeUtil singletons, so the
     * Average and Total use cases never share one.
     */
    public final ZeroValueHelper healthDataAggregator() {
      return AppModule.INSTANCE.provideZeroValueHelper(healthSdkProvider.get(), dateTimeUtilProvider.get());
    }

    /**
     * Each call starts a new builder; the service component it builds needs only this application
     * component, not any activity.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceComponentBuilder(appComponentImpl);
    }

    /**
     * Delegates to injectPediatricApp and drops its return value.
     */
    @Override
    public void injectApp(PediatricApp pediatricApp) {
      injectPediatricApp(pediatricApp);
    }

    /**
     * Always an empty set, so no flag value is contributed.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
    }

    /**
     * New builder per call; the retained component it builds links only to this application
     * component.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(appComponentImpl);
    }

    /** Creates the application-scoped binding selected by {@code id}. */
    public static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * Back reference used to read sibling providers at get() time, so a case can pull in other
       * cached objects, as case 5 does with loggerProvider, dataLakeProvider and
       * userAgentProvider.
       */
      public final AppComponentImpl appComponentImpl;

      /**
       * Selects the switch branch; values 0 to 25 are handled and any other value throws
       * AssertionError.
       */
      public final int id;

      public SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case is reached only through the caching wrapper set in initialize, so for
        // DoubleCheck ids the case body runs at most once per graph.
        switch (id) {
          case 0: // app.domain.EventBus 
          return (T) new EventBus();

          case 1: // mpj.worker.AdjustSettingsWarningWorkerFactory 
          // The factory object is kept, but each create() call builds a new worker; the storage
          // passed in is the shared LocalStorage singleton.
          return (T) new AdjustSettingsWarningWorkerFactory() {
            @Override
            public AdjustSettingsWarningWorker create(Context context, WorkerParameters workerParams) {
              return new AdjustSettingsWarningWorker(context, workerParams, appComponentImpl.notificationsRepositoryProvider.get());
            }
          };

          case 2: // notifications.NotificationsRepository 
          // Built from the cached id 3 object, the same instance PediatricService receives
          // directly.
          return (T) StorageFactory.proxyProvideLocalStorage(appComponentImpl.androidNotificationsRepositoryProvider.get());

          case 3: // app.AndroidNotificationsRepository 
          return (T) AppModule.INSTANCE.provideLocalStorageImpl(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          case 4: // mpj.worker.SyncHealthDataWorkerFactory 
          return (T) new SyncHealthDataWorkerFactory() {
            @Override
            public SyncHealthDataWorker create(Context context, WorkerParameters workerParams) {
              // Each worker gets its own SyncHealthData from syncHealthData(), built over the
              // shared SDK.
              return new SyncHealthDataWorker(context, workerParams, appComponentImpl.syncHealthData());
            }
          };

          case 5: // sdk.HealthSdk 
          // Arguments evaluate left to right: logger (id 6), then dataLake (id 7), whose own case
          // builds preferences (id 8) and userAgent (id 9); by the time the fourth argument asks
          // for userAgent it is already cached, so the SDK and DataLake share one
          // UserAgentProvider.
          return (T) SdkFactory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), appComponentImpl.loggerProvider.get(), appComponentImpl.dataLakeProvider.get(), appComponentImpl.userAgentProvider.get());

          case 6: // logging.Logger 
          return (T) LoggerFactory.provideLogger();

          case 7: // datalake.DataLake 
          // Shares the preferences and user-agent singletons with the rest of the graph; its first
          // get() builds both of them if they do not exist yet.
          return (T) ContextRepositoryFactory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), appComponentImpl.preferencesProvider.get(), appComponentImpl.userAgentProvider.get());

          case 8: // preferences.Preferences 
          return (T) PreferencesFactory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          case 9: // mpj.data.network.UserAgentProvider 
          return (T) NetworkClientFactory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          case 10: // mpj.worker.UpdateTimeStampWorkerFactory 
          return (T) new UpdateTimeStampWorkerFactory() {
            @Override
            public UpdateTimeStampWorker create(Context context, WorkerParameters workerParams) {
              // Mirrors case 4: a new UpdateTimeStamp use case for every worker created.
              return new UpdateTimeStampWorker(context, workerParams, appComponentImpl.updateTimeStamp());
            }
          };

          case 11: // app.domain.DateTimeUtil 
          return (T) AppModule.INSTANCE.provideDateTimeUtil();

          case 12: // mpj.domain.customization.ImageCacheRepository 
          // Same factory call as case 17; the two ids are cached separately, so each field gets
          // its own result.
          return (T) CustomizationFactory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          case 13: // analytics.AnalyticsLogger2 
          // Built on the DataLake singleton, so requesting analytics first also builds preferences
          // and userAgent through id 7.
          return (T) AnalyticsLoggerFactory.provideAnalyticsLogger(appComponentImpl.dataLakeProvider.get());

          case 14: // mpj.data.bluetooth.BluetoothRepository 
          // Context plus shared preferences; the result is also handed out as a Toggleable by
          // ActivityCImpl.getBluetoothController.
          return (T) new BluetoothRepository(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), appComponentImpl.preferencesProvider.get());

          case 15: // mpj.domain.network.BackendRepository 
          // Depends only on userAgent and logger; the token handler, GetDeviceImages and
          // ReadAndTransferRid reach the backend through this cached instance.
          return (T) NetworkApiFactory.newInstance(appComponentImpl.userAgentProvider.get(), appComponentImpl.loggerProvider.get());

          case 16: // app.Platform 
          return (T) new Platform(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          case 17: // customization.CustomizationRepository 
          return (T) CustomizationFactory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          case 18: // settings.SettingsStore 
          return (T) StorageModule.INSTANCE.provideSettingsStore(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          case 19: // mpj.domain.network.ConnectionStatus 
          return (T) NetworkClientProviderFactory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          case 20: // app.badge.BadgeStore 
          return (T) BadgeRepositoryFactory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), appComponentImpl.preferencesProvider.get());

          case 21: // apprating.ReviewLauncher 
          return (T) ReviewModule.INSTANCE.provideReviewLauncher(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          case 22: // mpj.util.SnackbarShower 
          return (T) app.AppModule.INSTANCE.provideDispatcherProvider();

          case 23: // work.BackgroundWorkManager 
          // Requesting BackgroundWorkManager builds WorkManagerImpl (id 24) but not WorkManager
          // itself, which waits behind the Lazy.
          return (T) BackgroundWorkManagerFactory.proxyProvideBackgroundWorkManager(appComponentImpl.workManagerImplProvider.get());

          case 24: // mpj.worker.WorkManagerImpl 
          // DoubleCheck.lazy defers and caches: WorkManager (id 25) is fetched on the Lazy's first
          // get() and reused afterwards.
          return (T) new WorkManagerImpl(DoubleCheck.lazy(appComponentImpl.workManagerProvider));

          case 25: // androidx.work.WorkManager 
          return (T) AppModule.INSTANCE.provideWorkManager(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          // Reached only for an id outside 0 to 25, which initialize never passes.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builds the retained layer that sits under activities; unlike the other builders here, its
   * build() checks no required input.
   */
  public static final class ActivityRetainedCBuilder implements HiltComponents.ActivityRetainedComponent.ActivityRetainedComponentBuilder {
    public final AppComponentImpl appComponentImpl;

    public SavedStateHandleHolder savedStateHandleHolder;

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      // getClass() rejects null with NullPointerException before the holder is stored.
      savedStateHandleHolder.getClass();
      this.savedStateHandleHolder = savedStateHandleHolder;
      return this;
    }

    public ActivityRetainedCBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public HiltComponents.ActivityRetainedComponent build() {
      // Each call makes a new retained component with its own lifecycle cache.
      return new ActivityRetainedComponentImpl(appComponentImpl);
    }
  }

  /**
   * Middle layer between activities and the application graph: it owns one
   * ActivityRetainedLifecycle and hands out activity builders that carry both itself and the
   * application component.
   */
  public static final class ActivityRetainedComponentImpl extends HiltComponents.ActivityRetainedComponent {
    public Provider<ActivityRetainedLifecycle> lifecycleProvider;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    public ActivityRetainedComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

      initialize();

    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(appComponentImpl, activityRetainedComponentImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the same lifecycle object on every call for this component, because of the
      // DoubleCheck set in initialize.
      return lifecycleProvider.get();
    }

    @SuppressWarnings("unchecked")
    public final void initialize() {
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, 0));
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final AppComponentImpl appComponentImpl;

      public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      public final int id;

      public SwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only id 0 is valid; any other id throws AssertionError.
        switch (id) {
          case 0: // ActivityRetainedLifecycle
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Collects the Activity for a new activity component; build() throws IllegalStateException until
   * activity(...) has been called with a non-null value.
   */
  public static final class ActivityCBuilder implements HiltComponents.SingletonComponent.SingletonComponentBuilder {
    public Activity activity;

    public final AppComponentImpl appComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public ActivityCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }


    @Override
    public ActivityCBuilder activity(Activity activity) {
      activity.getClass();
      this.activity = activity;
      return this;
    }

    @Override
    public HiltComponents.SingletonComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // A new ActivityContractModule is made per activity component, and every permission
      // requester and launcher of that component is created from it and the same activity.
      return new ActivityCImpl(appComponentImpl, activityRetainedComponentImpl, new ActivityContractModule(), activity);
    }
  }

  /**
   * Activity layer: caches one permission requester or result launcher of each kind for its
   * activity, injects MainActivity, and serves application-level objects to callers that hold only
   * the activity component. Presenters built by fragment components under it share these cached
   * requesters.
   */
  public static final class ActivityCImpl extends HiltComponents.SingletonComponent {
    /**
     * Cached per ActivityCImpl, so MainActivity and every presenter made under this activity
     * receive the same requester objects; nearbyDevicesPermissions, for example, reaches
     * MainActivity, SplashPresenter, HomePresenter, PairingBluetoothPresenter and
     * PairingConnectPresenter.
     */
    public Provider<PermissionRequester> locationPermissionsProvider;

    public Provider<PermissionRequester> nearbyDevicesPermissionsProvider;

    public Provider<PermissionRequester> zaltaRoPermissionsProvider;

    public Provider<PermissionRequester> cameraPermissionsProvider;

    public Provider<PermissionRequester> postNotificationsPermissionsProvider;

    public Provider<ActivityContractLauncher<Uri, Boolean>> takePictureLauncherProvider;

    public Provider<ActivityContractLauncher<String, Uri>> contentLauncherProvider;

    /**
     * Shared by both image pickers: getCameraImagePicker and getGalleryImagePicker each take this
     * one crop launcher.
     */
    public Provider<ActivityContractLauncher<CropImage.CropInput, Uri>> cropImageLauncherProvider;

    public Provider<ActivityContractLauncher<Unit, Boolean>> enableBluetoothLauncherProvider;

    /**
     * Self reference handed to the SwitchingProviders and child builders, which read this
     * component's module and activity when they run.
     */
    public final ActivityCImpl activityCImpl = this;

    public final AppComponentImpl appComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * Kept so the SwitchingProvider cases can pass it to each contract factory together with the
     * activity.
     */
    public final ActivityContractModule activityContractModule;

    public final Activity activity;

    public ActivityCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityContractModule activityContractModuleParam, Activity activityParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityContractModule = activityContractModuleParam;
      this.activity = activityParam;

      // Both fields are assigned before this call; the SwitchingProvider cases later read
      // activityContractModule and activity from this object whenever a requester or launcher is
      // first requested.
      initialize(activityContractModuleParam, activityParam);

    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each call starts a fragment builder carrying all three enclosing components.
      return new FragmentCBuilder(appComponentImpl, activityRetainedComponentImpl, activityCImpl);
    }

    @Override
    public DateTimeUtil getDateTimeUtil() {
      // Forwards the application DateTimeUtil singleton.
      return appComponentImpl.dateTimeUtilProvider.get();
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final ActivityContractModule activityContractModuleParam,
        final Activity activityParam) {
      // Ids 0 to 4 are the five permission requesters and 5 to 8 the four launchers; each id must
      // match the case of the same number in this class's SwitchingProvider.
      this.locationPermissionsProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, activityCImpl, 0));

      this.nearbyDevicesPermissionsProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, activityCImpl, 1));

      this.zaltaRoPermissionsProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, activityCImpl, 2));

      this.cameraPermissionsProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, activityCImpl, 3));

      this.postNotificationsPermissionsProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, activityCImpl, 4));

      this.takePictureLauncherProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, activityCImpl, 5));

      this.contentLauncherProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, activityCImpl, 6));

      this.cropImageLauncherProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, activityCImpl, 7));

      this.enableBluetoothLauncherProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, activityCImpl, 8));
    }

    /**
     * Requests every requester and launcher, so all nine activity-level objects exist once
     * MainActivity is injected; settingsRepository is the only field that gets a freshly made
     * object rather than a cached one.
     */
    @CanIgnoreReturnValue
    public final MainActivity injectMainActivity(MainActivity instance) {
      instance.eventBus = appComponentImpl.eventBusProvider.get();
      instance.analytics = appComponentImpl.analyticsLoggerProvider.get();
      instance.prefs = appComponentImpl.preferencesProvider.get();
      instance.dataLake = appComponentImpl.dataLakeProvider.get();
      instance.bluetoothRepository = appComponentImpl.bluetoothRepositoryProvider.get();
      instance.locationPermissions = locationPermissionsProvider.get();
      instance.nearbyDevicesPermissions = nearbyDevicesPermissionsProvider.get();
      instance.zaltaRoPermissions = zaltaRoPermissionsProvider.get();
      instance.cameraPermissions = cameraPermissionsProvider.get();
      instance.postNotificationsPermissions = postNotificationsPermissionsProvider.get();
      instance.takePicture = takePictureLauncherProvider.get();
      instance.getContent = contentLauncherProvider.get();
      instance.cropImage = cropImageLauncherProvider.get();
      instance.enableBluetooth = enableBluetoothLauncherProvider.get();
      instance.settingsRepository = settingsRepository();
      return instance;
    }

    /**
     * Not cached: each call makes a new SettingsRepository from the application Context, so
     * MainActivity, HomePresenter and OnboardingProfilePresenter each hold their own.
     */
    public final SettingsRepository settingsRepository() {
      return new SettingsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // The empty map means no view-model keys are registered; the ViewModelCBuilder passed along
      // is new per call and links only to the application and retained components.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ImmutableMap.of(), new ViewModelCBuilder(appComponentImpl, activityRetainedComponentImpl));
    }

    @Override
    public Preferences getPreferences() {
      return appComponentImpl.preferencesProvider.get();
    }

    @Override
    public GetUsageTimeBreakdown getUsageTimeBreakdown() {
      return appComponentImpl.getUsageTimeBreakdown();
    }

    @Override
    public Logger2 getLogger() {
      return appComponentImpl.loggerProvider.get();
    }

    @Override
    public Toggleable getBluetoothController() {
      // Returns the Bluetooth repository singleton typed as Toggleable.
      return appComponentImpl.bluetoothRepositoryProvider.get();
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Always empty, matching the empty key map in getHiltInternalFactoryFactory.
      return ImmutableMap.of();
    }

    @Override
    public BadgeStore getBadgeStore() {
      return appComponentImpl.badgeStoreProvider.get();
    }

    @Override
    public LocalStorage getNotificationsRepository() {
      return appComponentImpl.notificationsRepositoryProvider.get();
    }

    @Override
    public ConnectionStatus2 getConnectionStatus() {
      return appComponentImpl.connectionStatusProvider.get();
    }

    @Override
    public StringRequestHandler getCameraImagePicker() {
      // New picker per call, combining this activity's take-picture and crop launchers with the
      // application Context and DateTimeUtil; since the launchers are cached, two pickers drive
      // the same launchers.
      return ImagePickerModule.INSTANCE.provideTakePictureFromCamera(takePictureLauncherProvider.get(), cropImageLauncherProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), appComponentImpl.dateTimeUtilProvider.get());
    }

    @Override
    public Preferences getSettingsStore() {
      // Comes from settingsStoreProvider, not preferencesProvider, although both this and
      // getPreferences return Preferences.
      return appComponentImpl.settingsStoreProvider.get();
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(appComponentImpl, activityRetainedComponentImpl, activityCImpl);
    }

    @Override
    public SyncHealthData getSyncHealthData() {
      return appComponentImpl.syncHealthData();
    }

    @Override
    public ImageCacheRepository getImageCacheRepository() {
      return appComponentImpl.imageCacheRepositoryProvider.get();
    }

    @Override
    public GetDeviceImages getDeviceImages() {
      return appComponentImpl.getDeviceImages();
    }

    @Override
    public ImageCacheRepository getCustomizationRepository() {
      // Reads customizationRepositoryProvider, which is cached apart from the object
      // getImageCacheRepository returns.
      return appComponentImpl.customizationRepositoryProvider.get();
    }

    @Override
    public void injectActivity(MainActivity mainActivity) {
      // Delegates to injectMainActivity and drops its return value.
      injectMainActivity(mainActivity);
    }

    @Override
    public AnalyticsLogger2 getAnalyticsLogger() {
      return appComponentImpl.analyticsLoggerProvider.get();
    }

    @Override
    public GetHealthStatistics.Total getHealthStatisticsTotal() {
      return appComponentImpl.getHealthStatisticsTotal();
    }

    @Override
    public ReadAndTransferRid getReadAndTransferRid() {
      return appComponentImpl.readAndTransferRid();
    }

    @Override
    public GetHealthStatistics.Average getHealthStatisticsAverage() {
      return appComponentImpl.getHealthStatisticsAverage();
    }

    @Override
    public ApplicationServices getPlatformInfo() {
      return appComponentImpl.platformInfo();
    }

    @Override
    public HealthSdk getHealthSdk() {
      return appComponentImpl.healthSdkProvider.get();
    }

    @Override
    public StringRequestInteractor getGalleryImagePicker() {
      // Gallery counterpart of getCameraImagePicker: the content launcher replaces the
      // take-picture launcher, and the same cached crop launcher follows.
      return MediaPickerFactory.provideMediaPicker(contentLauncherProvider.get(), cropImageLauncherProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), appComponentImpl.dateTimeUtilProvider.get());
    }

    @Override
    public GetLatestDataSyncDate getLatestDataSyncDate() {
      return appComponentImpl.getLatestDataSyncDate();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A new builder on each call; it carries the application and retained components but not
      // this activity component.
      return new ViewModelCBuilder(appComponentImpl, activityRetainedComponentImpl);
    }

    /** Creates the activity-scoped binding selected by {@code id}. */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final AppComponentImpl appComponentImpl;

      public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      public final ActivityCImpl activityCImpl;

      public final int id;

      public SwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityCImpl activityCImpl,
          int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Every case forwards the same two inputs, this component's ActivityContractModule and
        // Activity, to a different factory; the DoubleCheck wrappers make each case run at most
        // once per activity component.
        switch (id) {
          case 0: // app.ui.activitycontract.PermissionRequester 
          return (T) LocationContractFactory.provideLocationContract(activityCImpl.activityContractModule, activityCImpl.activity);

          case 1: // app.ui.activitycontract.PermissionRequester 
          return (T) NearbyDevicesContractFactory.provideNearbyDevicesContract(activityCImpl.activityContractModule, activityCImpl.activity);

          case 2: // app.ui.activitycontract.PermissionRequester 
          return (T) ZaltaRoContractFactory.provideZaltaRoContract(activityCImpl.activityContractModule, activityCImpl.activity);

          case 3: // app.ui.activitycontract.PermissionRequester 
          return (T) CameraContractFactory.provideCameraContract(activityCImpl.activityContractModule, activityCImpl.activity);

          case 4: // app.ui.activitycontract.PermissionRequester 
          return (T) PostNotificationsContractFactory.providePostNotificationsContract(activityCImpl.activityContractModule, activityCImpl.activity);

          case 5: // app.ui.activitycontract.ActivityContractLauncher<android.net.Uri, java.lang.Boolean> 
          return (T) TakePictureContractFactory.provideTakePictureContract(activityCImpl.activityContractModule, activityCImpl.activity);

          case 6: // app.ui.activitycontract.ActivityContractLauncher<java.lang.String, android.net.Uri> 
          return (T) GetContentContractFactory.provideGetContentContract(activityCImpl.activityContractModule, activityCImpl.activity);

          case 7: // app.ui.activitycontract.ActivityContractLauncher<app.cropping.CropImage.CropInput, android.net.Uri> 
          return (T) CropImageContractFactory.provideCropImageContract(activityCImpl.activityContractModule, activityCImpl.activity);

          case 8: // app.ui.activitycontract.ActivityContractLauncher<kotlin.Unit, java.lang.Boolean> 
          return (T) EnableBluetoothContractFactory.provideEnableBluetoothContract(activityCImpl.activityContractModule, activityCImpl.activity);

          // Reached only for an id outside 0 to 8, which initialize never passes.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Collects a Fragment for a new fragment component; build() throws IllegalStateException until
   * fragment(...) has set a non-null value.
   */
  public static final class FragmentCBuilder implements HiltComponents.ActivityComponent.ActivityComponentBuilder {
    public Fragment fragment;

    public final AppComponentImpl appComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityCImpl activityCImpl;

    public FragmentCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityCImpl activityCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityCImpl = activityCImpl;
    }


    @Override
    public HiltComponents.ActivityComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(appComponentImpl, activityRetainedComponentImpl, activityCImpl, fragment);
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      fragment.getClass();
      this.fragment = fragment;
      return this;
    }
  }

  /**
   * Fragment layer: injects the app's screens, mostly by building a new presenter per injection
   * from application singletons and the enclosing activity's requesters, and caches one
   * OnBackPressedManager tied to its fragment.
   */
  public static final class FragmentCImpl extends HiltComponents.ActivityComponent {
    /**
     * Cached for this component, so every field that asks for it within one fragment component
     * gets the same manager, built from this component's own fragment.
     */
    public Provider<OnBackPressedManager> onBackPressedManagerProvider;

    public final FragmentCImpl fragmentCImpl = this;

    public final AppComponentImpl appComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityCImpl activityCImpl;

    public final Fragment fragment;

    public FragmentCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityCImpl = activityCImpl;
      this.fragment = fragmentParam;

      initialize(fragmentParam);

    }

    @SuppressWarnings("unchecked")
    public final void initialize(final Fragment fragmentParam) {
      this.onBackPressedManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, activityCImpl, fragmentCImpl, 0));
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity, so fragments see the same empty view-model key map.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectFragment(SplashFragment splashFragment) {
      injectSplashFragment(splashFragment);
    }

    /**
     * No fields are set for this fragment type; the call returns without touching it, as do the
     * other empty inject methods here.
     */
    @Override
    public void injectParentalControlFragment(ParentalControlFragment parentalControlFragment) {
    }

    @Override
    public void injectForgotPinFragment(ForgotPinFragment forgotPinFragment) {
    }

    @Override
    public void injectAskPinCodeBottomSheetFragment(
        AskPinCodeBottomSheetFragment askPinCodeBottomSheetFragment) {
      // Presenter made per injection; PinStorage is new too, built over the shared preferences
      // singleton.
      askPinCodeBottomSheetFragment.presenter = new AskPinCodePresenter(AppModule.INSTANCE.provideMainDispatcher(), appComponentImpl.eventBusProvider.get(), appComponentImpl.analyticsLoggerProvider.get(), new PinStorage(appComponentImpl.preferencesProvider.get()));
    }

    @Override
    public void injectCreateEditPinFragment(CreateEditPinFragment createEditPinFragment) {
    }

    @Override
    public void injectPinBackupQuestionFragment(
        PinBackupQuestionFragment pinBackupQuestionFragment) {
    }

    @Override
    public void inject(OnboardingParentalControlFragment onboardingParentalControlFragment) {
      // Goes through injectOnboardingParentalControlFragment, which gives the fragment a new
      // OnboardingPresenter.
      injectOnboardingParentalControlFragment(onboardingParentalControlFragment);
    }

    @Override
    public void inject(OnboardingProfileFragment onboardingProfileFragment) {
      injectOnboardingProfileFragment(onboardingProfileFragment);
    }

    @Override
    public void inject(SafetyInformationFragment safetyInformationFragment) {
      injectSafetyInformationFragment(safetyInformationFragment);
    }

    @Override
    public void inject(MyProgramsFragment myProgramsFragment) {
    }

    @Override
    public void inject(HealthDetailsFragment healthDetailsFragment) {
    }

    @Override
    public void inject(HomeFragment homeFragment) {
      injectHomeFragment(homeFragment);
    }

    @Override
    public void injectCustomizeFragment(CustomizeFragment customizeFragment) {
      // Delegates to injectCustomizeFragment2, which sets only the back-press manager.
      injectCustomizeFragment2(customizeFragment);
    }

    @Override
    public void injectLanreMexFragment(LanreMexFragment lanreMexFragment) {
      injectLanreMexFragment2(lanreMexFragment);
    }

    @Override
    public void injectAutoOnFragment(AutoOnFragment autoOnFragment) {
    }

    @Override
    public void inject(PairingConnectFragment pairingConnectFragment) {
      // A new PairingConnectPresenter per fragment, wired to three of the activity's permission
      // requesters.
      injectPairingConnectFragment(pairingConnectFragment);
    }

    @Override
    public void inject(PairingBluetoothFragment pairingBluetoothFragment) {
      // Both this screen and the dialog below call getPairingBluetoothPresenter, so each gets its
      // own presenter; they share only the activity's cached requester and enable-Bluetooth
      // launcher.
      injectPairingBluetoothFragment(pairingBluetoothFragment);
    }

    @Override
    public void inject(PairingBluetoothDialogFragment pairingBluetoothDialogFragment) {
      injectPairingBluetoothDialogFragment(pairingBluetoothDialogFragment);
    }

    @Override
    public void inject(PairingDevicesFragment pairingDevicesFragment) {
      injectPairingDevicesFragment(pairingDevicesFragment);
    }

    @Override
    public void inject(PairingCompleteFragment pairingCompleteFragment) {
      injectPairingCompleteFragment(pairingCompleteFragment);
    }

    @Override
    public void injectHfpWideBandFragment(HfpWideBandFragment hfpWideBandFragment) {
    }

    @Override
    public void inject(AdjustSettingsFragment adjustSettingsFragment) {
      injectAdjustSettingsFragment(adjustSettingsFragment);
    }

    @Override
    public void injectLegalInfoFragment(LegalInfoFragment legalInfoFragment) {
      injectLegalInfoFragment2(legalInfoFragment);
    }

    @Override
    public void inject(HelpFragment helpFragment) {
    }

    @Override
    public void injectDiscoveryFragment(DiscoveryFragment discoveryFragment) {
    }

    @Override
    public void inject(ZaltaRoStartFragment zaltaRoStartFragment) {
      injectZaltaRoStartFragment(zaltaRoStartFragment);
    }

    @Override
    public void inject(RegisterLoginFragment registerLoginFragment) {
      // Each login screen gets a presenter of its own.
      registerLoginFragment.presenter = new RegisterLoginPresenter(AppModule.INSTANCE.provideMainDispatcher(), appComponentImpl.eventBusProvider.get(), appComponentImpl.analyticsLoggerProvider.get(), appComponentImpl.connectionStatusProvider.get(), appComponentImpl.backendRepositoryProvider.get());
    }

    @Override
    public void inject(RegisterPasswordFragment registerPasswordFragment) {
      // Same five inputs in the same order as the login presenter, again a new instance per
      // fragment.
      registerPasswordFragment.presenter = new RegisterPasswordPresenter(AppModule.INSTANCE.provideMainDispatcher(), appComponentImpl.eventBusProvider.get(), appComponentImpl.analyticsLoggerProvider.get(), appComponentImpl.connectionStatusProvider.get(), appComponentImpl.backendRepositoryProvider.get());
    }

    @Override
    public void inject(ZaltaRoCallFragment zaltaRoCallFragment) {
      injectZaltaRoCallFragment(zaltaRoCallFragment);
    }

    @Override
    public void inject(
        ZaltaRoCallEndedFragment zaltaRoCallEndedFragment) {
      injectZaltaRoCallEndedFragment(zaltaRoCallEndedFragment);
    }

    @Override
    public void inject(ProgramDetailsFragment programDetailsFragment) {
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Carries all four enclosing components, so views built this way can reach the fragment
      // component as well as the activity.
      return new ViewWithFragmentCBuilder(appComponentImpl, activityRetainedComponentImpl, activityCImpl, fragmentCImpl);
    }

    @CanIgnoreReturnValue
    public final SplashFragment injectSplashFragment(SplashFragment instance) {
      // New SplashPresenter per injection.
      instance.presenter = getSplashPresenter();
      return instance;
    }

    @CanIgnoreReturnValue
    public final OnboardingParentalControlFragment injectOnboardingParentalControlFragment(
        OnboardingParentalControlFragment instance) {
      instance.presenter = getOnboardingPresenter();
      return instance;
    }

    @CanIgnoreReturnValue
    public final OnboardingProfileFragment injectOnboardingProfileFragment(
        OnboardingProfileFragment instance) {
      instance.presenter = getOnboardingProfilePresenter();
      // The manager comes from this component's cache, so it is the one tied to the fragment this
      // component was built for.
      instance.onBackPressedManager = onBackPressedManagerProvider.get();
      return instance;
    }

    @CanIgnoreReturnValue
    public final SafetyInformationFragment injectSafetyInformationFragment(
        SafetyInformationFragment instance) {
      instance.prefs = appComponentImpl.preferencesProvider.get();
      return instance;
    }

    @CanIgnoreReturnValue
    public final LanreMexFragment injectLanreMexFragment2(LanreMexFragment instance) {
      instance.presenter = getLanreMexPresenter();
      // The snackbar shower is an application singleton, so every screen that takes it shares one
      // object.
      instance.snackbarShower = appComponentImpl.snackbarShowerProvider.get();
      return instance;
    }

    @CanIgnoreReturnValue
    public final PairingConnectFragment injectPairingConnectFragment(PairingConnectFragment instance) {
      instance.presenter = getPairingConnectPresenter();
      return instance;
    }

    @CanIgnoreReturnValue
    public final PairingBluetoothFragment injectPairingBluetoothFragment(
        PairingBluetoothFragment instance) {
      instance.presenter = getPairingBluetoothPresenter();
      return instance;
    }

    @CanIgnoreReturnValue
    public final PairingBluetoothDialogFragment injectPairingBluetoothDialogFragment(
        PairingBluetoothDialogFragment instance) {
      instance.presenter = getPairingBluetoothPresenter();
      return instance;
    }

    @CanIgnoreReturnValue
    public final PairingDevicesFragment injectPairingDevicesFragment(PairingDevicesFragment instance) {
      // This fragment gets no presenter, only the shared snackbar shower and this component's
      // back-press manager.
      instance.errorNotificator = appComponentImpl.snackbarShowerProvider.get();
      instance.onBackPressedManager = onBackPressedManagerProvider.get();
      return instance;
    }

    @CanIgnoreReturnValue
    public final PairingCompleteFragment injectPairingCompleteFragment(
        PairingCompleteFragment instance) {
      instance.presenter = getPairingCompletePresenter();
      return instance;
    }

    @CanIgnoreReturnValue
    public final AdjustSettingsFragment injectAdjustSettingsFragment(AdjustSettingsFragment instance) {
      instance.presenter = getAdjustSettingsPresenter();
      instance.errorNotificator = appComponentImpl.snackbarShowerProvider.get();
      return instance;
    }

    @CanIgnoreReturnValue
    public final LegalInfoFragment injectLegalInfoFragment2(LegalInfoFragment instance) {
      instance.analytics = appComponentImpl.analyticsLoggerProvider.get();
      instance.prefs = appComponentImpl.preferencesProvider.get();
      instance.dataLake = appComponentImpl.dataLakeProvider.get();
      return instance;
    }

    @CanIgnoreReturnValue
    public final CustomizeFragment injectCustomizeFragment2(CustomizeFragment instance) {
      instance.onBackPressedManager = onBackPressedManagerProvider.get();
      return instance;
    }

    @CanIgnoreReturnValue
    public final ZaltaRoStartFragment injectZaltaRoStartFragment(
        ZaltaRoStartFragment instance) {
      instance.presenter = getZaltaRoStartPresenter();
      return instance;
    }

    @CanIgnoreReturnValue
    public final ZaltaRoCallFragment injectZaltaRoCallFragment(
        ZaltaRoCallFragment instance) {
      instance.onBackPressedManager = onBackPressedManagerProvider.get();
      return instance;
    }

    @CanIgnoreReturnValue
    public final ZaltaRoCallEndedFragment injectZaltaRoCallEndedFragment(
        ZaltaRoCallEndedFragment instance) {
      instance.analytics = appComponentImpl.analyticsLoggerProvider.get();
      return instance;
    }

    @CanIgnoreReturnValue
    public final HomeFragment injectHomeFragment(HomeFragment instance) {
      instance.presenter = getHomePresenter();
      instance.errorNotificator = appComponentImpl.snackbarShowerProvider.get();
      instance.appRating = appComponentImpl.reviewLauncherProvider.get();
      // The same cached manager any other field in this component would receive.
      instance.backPressedManager = onBackPressedManagerProvider.get();
      return instance;
    }

    public final AdjustSettingsPresenter getAdjustSettingsPresenter() {
      // New presenter each call; it takes BackgroundWorkManager, whose first use builds
      // WorkManagerImpl (id 24) while WorkManager stays behind its Lazy.
      return new AdjustSettingsPresenter(AppModule.INSTANCE.provideMainDispatcher(), appComponentImpl.eventBusProvider.get(), appComponentImpl.analyticsLoggerProvider.get(), appComponentImpl.healthSdkProvider.get(), appComponentImpl.notificationsRepositoryProvider.get(), appComponentImpl.backgroundWorkManagerProvider.get());
    }

    public final LanreMexPresenter getLanreMexPresenter() {
      // Largest presenter here: besides singletons it receives four use cases made just for it
      // (getDeviceImages, syncHealthData, getLatestDataSyncDate, observeHdStates), none shared
      // with other presenters.
      return new LanreMexPresenter(AppModule.INSTANCE.provideMainDispatcher(), appComponentImpl.eventBusProvider.get(), appComponentImpl.analyticsLoggerProvider.get(), appComponentImpl.connectionStatusProvider.get(), appComponentImpl.healthSdkProvider.get(), appComponentImpl.platformProvider.get(), appComponentImpl.preferencesProvider.get(), appComponentImpl.dateTimeUtilProvider.get(), appComponentImpl.getDeviceImages(), appComponentImpl.backgroundWorkManagerProvider.get(), appComponentImpl.imageCacheRepositoryProvider.get(), appComponentImpl.syncHealthData(), appComponentImpl.getLatestDataSyncDate(), appComponentImpl.badgeStoreProvider.get(), appComponentImpl.observeHdStates());
    }

    public final ZaltaRoStartPresenter getZaltaRoStartPresenter() {
      // Takes the activity's ZaltaRo permission requester, the same object MainActivity received
      // as zaltaRoPermissions.
      return new ZaltaRoStartPresenter(AppModule.INSTANCE.provideMainDispatcher(), appComponentImpl.eventBusProvider.get(), appComponentImpl.analyticsLoggerProvider.get(), appComponentImpl.connectionStatusProvider.get(), activityCImpl.zaltaRoPermissionsProvider.get());
    }

    public final SplashPresenter getSplashPresenter() {
      // Uses the activity's nearby-devices requester and several application singletons, including
      // dataLake and badge store.
      return new SplashPresenter(AppModule.INSTANCE.provideMainDispatcher(), appComponentImpl.eventBusProvider.get(), appComponentImpl.analyticsLoggerProvider.get(), appComponentImpl.preferencesProvider.get(), appComponentImpl.healthSdkProvider.get(), appComponentImpl.platformProvider.get(), appComponentImpl.dataLakeProvider.get(), activityCImpl.nearbyDevicesPermissionsProvider.get(), appComponentImpl.badgeStoreProvider.get());
    }

    public final OnboardingPresenter getOnboardingPresenter() {
      return new OnboardingPresenter(AppModule.INSTANCE.provideMainDispatcher(), appComponentImpl.eventBusProvider.get(), appComponentImpl.analyticsLoggerProvider.get(), appComponentImpl.preferencesProvider.get());
    }

    public final OnboardingProfilePresenter getOnboardingProfilePresenter() {
      // The one presenter here built without the main dispatcher; its two pickers are new per call
      // but share the activity's crop launcher, and its settings repository is new as well.
      return new OnboardingProfilePresenter(appComponentImpl.preferencesProvider.get(), activityCImpl.cameraPermissionsProvider.get(), activityCImpl.getCameraImagePicker(), activityCImpl.getGalleryImagePicker(), activityCImpl.settingsRepository(), appComponentImpl.loggerProvider.get());
    }

    public final HomePresenter getHomePresenter() {
      // observeHdStates is made anew here, separate from the one LanreMexPresenter gets, while the
      // review launcher is the same one HomeFragment holds.
      return new HomePresenter(AppModule.INSTANCE.provideMainDispatcher(), appComponentImpl.eventBusProvider.get(), appComponentImpl.analyticsLoggerProvider.get(), appComponentImpl.connectionStatusProvider.get(), appComponentImpl.preferencesProvider.get(), appComponentImpl.healthSdkProvider.get(), appComponentImpl.platformProvider.get(), appComponentImpl.reviewLauncherProvider.get(), appComponentImpl.dateTimeUtilProvider.get(), activityCImpl.nearbyDevicesPermissionsProvider.get(), activityCImpl.settingsRepository(), appComponentImpl.badgeStoreProvider.get(), appComponentImpl.observeHdStates());
    }

    public final PairingCompletePresenter getPairingCompletePresenter() {
      // Receives the activity's post-notifications requester, shared with PairingConnectPresenter
      // and MainActivity.
      return new PairingCompletePresenter(AppModule.INSTANCE.provideMainDispatcher(), appComponentImpl.eventBusProvider.get(), appComponentImpl.analyticsLoggerProvider.get(), appComponentImpl.platformProvider.get(), appComponentImpl.preferencesProvider.get(), activityCImpl.postNotificationsPermissionsProvider.get());
    }

    public final PairingBluetoothPresenter getPairingBluetoothPresenter() {
      // getEnablePermission wraps the activity's cached enable-Bluetooth launcher in a new
      // EnablePermission for each presenter.
      return new PairingBluetoothPresenter(AppModule.INSTANCE.provideMainDispatcher(), appComponentImpl.eventBusProvider.get(), appComponentImpl.analyticsLoggerProvider.get(), appComponentImpl.bluetoothRepositoryProvider.get(), appComponentImpl.preferencesProvider.get(), activityCImpl.nearbyDevicesPermissionsProvider.get(), getEnablePermission());
    }

    public final PairingConnectPresenter getPairingConnectPresenter() {
      // Receives three of the activity's five permission requesters: location, nearby devices and
      // post notifications.
      return new PairingConnectPresenter(AppModule.INSTANCE.provideMainDispatcher(), appComponentImpl.eventBusProvider.get(), appComponentImpl.analyticsLoggerProvider.get(), activityCImpl.locationPermissionsProvider.get(), activityCImpl.nearbyDevicesPermissionsProvider.get(), activityCImpl.postNotificationsPermissionsProvider.get(), appComponentImpl.platformProvider.get());
    }

    public final EnablePermission getEnablePermission() {
      // New wrapper each call; the launcher inside is the activity's cached one.
      return new EnablePermission(activityCImpl.enableBluetoothLauncherProvider.get());
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final AppComponentImpl appComponentImpl;

      public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      public final ActivityCImpl activityCImpl;

      public final FragmentCImpl fragmentCImpl;

      public final int id;

      public SwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityCImpl activityCImpl,
          FragmentCImpl fragmentCImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // app.OnBackPressedManager 
          // Built from this component's fragment; with the DoubleCheck from initialize this runs
          // at most once per fragment component.
          return (T) new OnBackPressedManager(fragmentCImpl.fragment);

          // Only id 0 is defined, so any other id throws AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Collects a View; build() throws IllegalStateException without one, and the resulting component
   * links to the activity but not to any fragment.
   */
  public static final class ViewCBuilder implements HiltComponents.ViewWithFragmentComponent.ViewWithFragmentComponentBuilder {
    public View view;

    public final AppComponentImpl appComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityCImpl activityCImpl;

    public ViewCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityCImpl activityCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityCImpl = activityCImpl;
    }


    @Override
    public HiltComponents.ViewWithFragmentComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(appComponentImpl, activityRetainedComponentImpl, activityCImpl, view);
    }

    @Override
    public ViewCBuilder view(View view) {
      view.getClass();
      this.view = view;
      return this;
    }
  }

  /**
   * Holds only its parent links; it has no providers and no inject methods of its own.
   */
  public static final class ViewCImpl extends HiltComponents.ViewWithFragmentComponent {
    public final ViewCImpl viewCImpl = this;

    public final AppComponentImpl appComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityCImpl activityCImpl;

    public ViewCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityCImpl activityCImpl,
        View viewParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Both the SavedStateHandle and the ViewModelLifecycle must be set before build().
   */
  public static final class ViewModelCBuilder implements HiltComponents.ViewModelComponent.ViewModelComponentBuilder {
    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    public final AppComponentImpl appComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public ViewModelCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }



    @Override
    public HiltComponents.ViewModelComponent build() {
      // Checked in this order, so when both are missing the IllegalStateException names
      // SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(appComponentImpl, activityRetainedComponentImpl, savedStateHandle, viewModelLifecycle);
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
      savedStateHandle.getClass();
      this.savedStateHandle = savedStateHandle;
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      viewModelLifecycle.getClass();
      this.viewModelLifecycle = viewModelLifecycle;
      return this;
    }
  }

  /**
   * Holds its parents only; both maps it returns are empty, so no view model is provided or
   * assisted-created through this component.
   */
  public static final class ViewModelCImpl extends HiltComponents.ViewModelComponent {
    public final ViewModelCImpl viewModelCImpl = this;

    public final AppComponentImpl appComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public ViewModelCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;


    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.of();
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.of();
    }
  }

  /**
   * Collects a View for a component that sits under a fragment; build() throws
   * IllegalStateException until view(...) is set.
   */
  public static final class ViewWithFragmentCBuilder implements HiltComponents.ServiceComponent.ServiceComponentBuilder {
    public View view;

    public final AppComponentImpl appComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    public ViewWithFragmentCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }


    @Override
    public HiltComponents.ServiceComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(appComponentImpl, activityRetainedComponentImpl, activityCImpl, fragmentCImpl, view);
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      view.getClass();
      this.view = view;
      return this;
    }
  }

  /**
   * Holds links to all four enclosing components, including the fragment component, and exposes
   * nothing further.
   */
  public static final class ViewWithFragmentCImpl extends HiltComponents.ServiceComponent {
    public final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    public final AppComponentImpl appComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    public ViewWithFragmentCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Collects the Service; build() throws IllegalStateException until service(...) has set a
   * non-null value.
   */
  public static final class ServiceComponentBuilder implements HiltComponents.FragmentComponent.FragmentComponentBuilder {
    public Service service;

    public final AppComponentImpl appComponentImpl;

    public ServiceComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }


    @Override
    public HiltComponents.FragmentComponent build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(appComponentImpl, service);
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
      service.getClass();
      this.service = service;
      return this;
    }
  }

  /**
   * Service layer: injects the app's two services straight from application singletons, plus a few
   * objects made per injection.
   */
  public static final class ServiceComponentImpl extends HiltComponents.FragmentComponent {
    public final ServiceComponentImpl serviceComponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    public ServiceComponentImpl(AppComponentImpl appComponentImpl, Service serviceParam) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void injectService(PediatricService pediatricService) {
      injectPediatricService(pediatricService);
    }

    @Override
    public void injectFcmService(FcmService fcmService) {
      // Shared across every injected FcmService, whereas the IncomingCallNotifier on the next line
      // is new for each injection.
      fcmService.tokenHandler = appComponentImpl.tokenHandlerProvider.get();
      fcmService.platform = new IncomingCallNotifier(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
    }

    @CanIgnoreReturnValue
    public final PediatricService injectPediatricService(PediatricService instance) {
      // The first get() of healthSdkProvider may build logger, dataLake, preferences and userAgent
      // before the SDK itself, so this line can be the most expensive in the method.
      instance.sdk = appComponentImpl.healthSdkProvider.get();
      instance.eventBus = appComponentImpl.eventBusProvider.get();
      instance.uiDispatcher = AppModule.INSTANCE.provideMainDispatcher();
      // Receives the AndroidNotificationsRepository itself (id 3), the same cached object
      // LocalStorage (id 2) is built from.
      instance.notificationsRepository = appComponentImpl.androidNotificationsRepositoryProvider.get();
      instance.logger = appComponentImpl.loggerProvider.get();
      instance.analytics = appComponentImpl.analyticsLoggerProvider.get();
      // New ReadAndTransferRid per injection, built from the shared SDK and backend repository.
      instance.readAndTransferRid = appComponentImpl.readAndTransferRid();
      instance.backgroundWorkManager = appComponentImpl.backgroundWorkManagerProvider.get();
      instance.prefs = appComponentImpl.preferencesProvider.get();
      instance.badgeRepository = appComponentImpl.badgeStoreProvider.get();
      return instance;
    }
  }
}
