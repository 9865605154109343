/*
 * Declares the app's dependency-injection component tree as nested Dagger types: one root
 * @Component and seven @Subcomponent classes, each carrying a scope annotation and the Hilt
 * component interface it stands for. Parent and child are linked only through the support modules
 * at the bottom. A component that installs an XBuilderModule gets X as its child, and that module
 * binds X's Builder to the Hilt builder interface it extends. Following those modules gives the
 * tree: ApplicationComponent, then ActivityRetainedComponent and FragmentComponent;
 * ActivityRetainedComponent, then SingletonComponent and ViewModelComponent; SingletonComponent,
 * then ActivityComponent and ViewWithFragmentComponent; ActivityComponent, then ServiceComponent.
 */
package app;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;
import javax.inject.Singleton;

/**
 * Holder with no members of its own. It is the namespace for the nested components and modules,
 * which refer to one another by simple name, so renaming a nested type means updating every module
 * and builder that names it.
 */
public final class HiltComponents {

  /**
   * View-scoped leaf that stands for Hilt's ViewWithFragmentComponent and installs no modules, so
   * it has no children. Its parent is ActivityComponent, which installs
   * ServiceComponentBuilderModule. Its bindings can read anything from ActivityComponent and every
   * ancestor above it.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ServiceComponent implements
      dagger.hilt.android.components.ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Adds no methods, so its setters and build() all come from Hilt's
     * ViewWithFragmentComponentBuilder. ServiceComponentBuilderModule exposes it under that
     * interface.
     */
    @Subcomponent.Builder
    public interface ServiceComponentBuilder extends
        dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fragment-scoped subcomponent standing for Hilt's FragmentComponent. It also implements every
   * listed per-fragment interface, so whatever those interfaces request must resolve from this
   * component or its ancestors. It implements FragmentEntryPoint for fragment view-model factories
   * and ViewWithFragmentComponentBuilderEntryPoint, which yields the
   * ViewWithFragmentComponentBuilder bound to ServiceComponent's builder. That makes
   * ServiceComponent its only child. Its parent is SingletonComponent.
   */
  @Subcomponent(modules = ServiceComponentBuilderModule.class)
  @FragmentScoped
  public abstract static class ActivityComponent implements
      dagger.hilt.android.components.FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent,
      mpj.health.HealthDetailsComponent,
      mpj.help.HelpFragmentComponent,
      app.help.zaltaro.ZaltaRoCallEndedComponent,
      app.help.zaltaro.ZaltaRoCallComponent,
      app.help.zaltaro.ZaltaRoStartComponent,
      authui.RegisterLoginFragmentComponent,
      register.RegisterPasswordFragmentComponent,
      mpj.home.HomeFragmentInjector,
      mpj.home.SafetyInformationFragmentInjector,
      mpj.home.arc.AdjustSettingsFragmentInjector,
      mpj.legal.LegalInfoFragmentSubcomponent,
      app.lanremex.AutoOnFragmentSubcomponent,
      app.lanremex.CustomizeFragmentSubcomponent,
      app.lanremex.HfpWideBandFragmentSubcomponent,
      app.lanremex.LanreMexFragmentSubcomponent,
      mpj.lanremex.programs.MyProgramsFragmentInjector,
      mpj.lanremex.programs.ProgramDetailsFragmentInjector,
      app.onboarding.OnboardingParentalControlFragmentInjector,
      app.onboarding.OnboardingProfileFragmentInjector,
      app.pairing.PairingBluetoothDialogComponent,
      app.pairing.PairingBluetoothComponent,
      app.pairing.PairingCompleteComponent,
      app.pairing.PairingConnectComponent,
      app.pairing.PairingDevicesComponent,
      app.pairing.discovery.DiscoveryFragmentInjector,
      mpj.profile.parentalcontrol.AskPinCodeBottomSheetFragmentInjector,
      mpj.profile.parentalcontrol.CreateEditPinFragmentInjector,
      mpj.profile.parentalcontrol.ForgotPinFragmentInjector,
      mpj.profile.parentalcontrol.ParentalControlFragmentInjector,
      mpj.profile.parentalcontrol.PinBackupQuestionFragmentInjector,
      mpj.splash.SplashFragmentComponent {
    // Adds nothing to Hilt's FragmentComponentBuilder; ActivityComponentBuilderModule binds it
    // under that interface.
    @Subcomponent.Builder
    public interface ActivityComponentBuilder extends
        dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentComponent implements
      dagger.hilt.android.components.ViewComponent, GeneratedComponent {
    /**
     * Adds nothing to Hilt's ViewComponentBuilder; ViewWithFragmentComponentBuilderModule binds it
     * under that interface.
     */
    @Subcomponent.Builder
    public interface ViewWithFragmentComponentBuilder extends
        dagger.hilt.android.internal.builders.ViewComponentBuilder {
    }
  }

  /**
   * View-model-scoped child of ActivityRetainedComponent. It installs the ViewModelModule and
   * implements ViewModelFactoriesEntryPoint, the route by which Hilt's view-model factory reaches
   * the view-model bindings. Because its parent is the activity-retained component and not the
   * activity-scoped one, a view model cannot depend on anything bound only at activity level.
   */
  @Subcomponent(modules = HiltWrapper_HiltViewModelFactory_ViewModelModule.class)
  @ViewModelScoped
  public abstract static class ViewModelComponent implements
      dagger.hilt.android.components.ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * Adds nothing to Hilt's ViewModelComponentBuilder; ViewModelComponentBuilderModule binds it
     * under that interface.
     */
    @Subcomponent.Builder
    public interface ViewModelComponentBuilder extends
        dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    }
  }

  /**
   * Activity-scoped subcomponent standing for Hilt's ActivityComponent. The contract and
   * image-picker modules give it activity-level bindings. The two builder modules make
   * ActivityComponent and ViewWithFragmentComponent its children. It implements
   * MainActivityComponent and AppDependencies, so their methods are served from this
   * activity-level graph, for example the qualified launchers and permission requesters
   * MainActivityMembersInjector takes. Its builder entry points let fragment and view code reach
   * the child builders. Its parent is ActivityRetainedComponent.
   */
  @Subcomponent(
    modules = {
      app.di.ActivityContractModule.class,
      HiltWrapper_ActivityModule.class,
      app.di.ImagePickerModule.class,
      HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
      ActivityComponentBuilderModule.class,
      ViewWithFragmentComponentBuilderModule.class
    }
  )
  @ActivityScoped
  public abstract static class SingletonComponent implements
      dagger.hilt.android.components.ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent,
      MainActivityComponent,
      dependencies.AppDependencies {
    // Adds nothing to Hilt's ActivityComponentBuilder; SingletonComponentBuilderModule binds it
    // under that interface.
    @Subcomponent.Builder
    public interface SingletonComponentBuilder extends
        dagger.hilt.android.internal.builders.ActivityComponentBuilder {}
  }

  /**
   * Activity-retained-scoped child of ApplicationComponent. LifecycleModule supplies its lifecycle
   * bindings. Its two builder modules make SingletonComponent and ViewModelComponent its children.
   * It implements ActivityComponentBuilderEntryPoint, through which the builder of its
   * activity-scoped child is reached, and ActivityRetainedLifecycleEntryPoint for its lifecycle.
   */
  @Subcomponent(
    modules = {
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      SingletonComponentBuilderModule.class,
      ViewModelComponentBuilderModule.class
    }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedComponent implements
      dagger.hilt.android.components.ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Adds nothing to Hilt's ActivityRetainedComponentBuilder;
    // ActivityRetainedComponentBuilderModule binds it under that interface.
    @Subcomponent.Builder
    public interface ActivityRetainedComponentBuilder extends
        dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service-scoped leaf standing for Hilt's ServiceComponent and hanging directly under
   * ApplicationComponent. Service code therefore sees singleton bindings but nothing from the
   * activity branch. It implements PediatricServiceComponent and FcmServiceComponent, so their
   * methods resolve here.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class FragmentComponent implements
      dagger.hilt.android.components.ServiceComponent,
      GeneratedComponent,
      PediatricServiceComponent,
      mpj.analytics.FcmServiceComponent {
    /**
     * Adds nothing to Hilt's ServiceComponentBuilder; FragmentComponentBuilderModule binds it
     * under that interface.
     */
    @Subcomponent.Builder
    public interface FragmentComponentBuilder extends
        dagger.hilt.android.internal.builders.ServiceComponentBuilder {}
  }

  @Component(
    modules = {
      mpj.worker.AdjustSettingsWarningWorkerModule.class,
      ApplicationContextModule.class,
      analyticsdi.AnalyticsModule.class,
      app.di.AppModule.class,
      apprating.ReviewModule.class,
      mpj.data.di.BackendModule.class,
      mpj.data.di.DataLakeModule.class,
      mpj.data.di.DataModule.class,
      HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
      app.di.InteractorModule.class,
      mpj.data.di.SdkModule.class,
      mpj.data.di.NetworkModule.class,
      mpj.data.di.StorageModule.class,
      AppModule.class,
      mpj.data.LoggerModule.class,
      HiltWrapper_WorkerFactoryModule.class,
      ActivityRetainedComponentBuilderModule.class,
      FragmentComponentBuilderModule.class,
      mpj.worker.SyncHealthDataWorkerModule.class,
      mpj.worker.UpdateTimeStampWorkerModule.class
    }
  )
  @Singleton
  public abstract static class ApplicationComponent implements
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      dagger.hilt.components.SingletonComponent,
      GeneratedComponent,
      PediatricAppComponent {
  }

  // Support modules and subcomponents
  @Module(subcomponents = ServiceComponent.class)
  @DisableInstallInCheck
  public interface ServiceComponentBuilderModule {
    @Binds
    dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder serviceComponentBuilder(ServiceComponent.ServiceComponentBuilder builder);
  }

  /**
   * Listed in SingletonComponent's modules, which through subcomponents = ActivityComponent.class
   * makes ActivityComponent a child of SingletonComponent.
   */
  @Module(subcomponents = ActivityComponent.class)
  @DisableInstallInCheck
  public interface ActivityComponentBuilderModule {
    /**
     * Binds ActivityComponent's builder to dagger.hilt.android.internal.builders.FragmentComponentBuilder, the interface that
     * ActivityComponentBuilder extends.
     */
    @Binds
    dagger.hilt.android.internal.builders.FragmentComponentBuilder activityComponentBuilder(ActivityComponent.ActivityComponentBuilder builder);
  }

  /**
   * Listed in SingletonComponent's modules, which makes ViewWithFragmentComponent a second child
   * of SingletonComponent alongside ActivityComponent.
   */
  @Module(subcomponents = ViewWithFragmentComponent.class)
  @DisableInstallInCheck
  public interface ViewWithFragmentComponentBuilderModule {
    /**
     * Lets a request for Hilt's ViewComponentBuilder produce ViewWithFragmentComponent's builder.
     */
    @Binds
    dagger.hilt.android.internal.builders.ViewComponentBuilder viewWithFragmentComponentBuilder(ViewWithFragmentComponent.ViewWithFragmentComponentBuilder builder);
  }

  /**
   * Listed in ActivityRetainedComponent's modules, which makes ViewModelComponent its child.
   */
  @Module(subcomponents = ViewModelComponent.class)
  @DisableInstallInCheck
  public interface ViewModelComponentBuilderModule {
    /**
     * Lets a request for Hilt's ViewModelComponentBuilder produce ViewModelComponent's builder.
     */
    @Binds
    dagger.hilt.android.internal.builders.ViewModelComponentBuilder viewModelComponentBuilder(ViewModelComponent.ViewModelComponentBuilder builder);
  }

  /**
   * Listed in ActivityRetainedComponent's modules, which makes the activity-scoped
   * SingletonComponent its child.
   */
  @Module(subcomponents = SingletonComponent.class)
  @DisableInstallInCheck
  public interface SingletonComponentBuilderModule {
    /**
     * Binds SingletonComponent's builder to dagger.hilt.android.internal.builders.ActivityComponentBuilder, the interface that
     * SingletonComponentBuilder extends.
     */
    @Binds
    dagger.hilt.android.internal.builders.ActivityComponentBuilder singletonComponentBuilder(SingletonComponent.SingletonComponentBuilder builder);
  }

  /**
   * Listed in ApplicationComponent's modules, which makes ActivityRetainedComponent a direct child
   * of the root.
   */
  @Module(subcomponents = ActivityRetainedComponent.class)
  @DisableInstallInCheck
  public interface ActivityRetainedComponentBuilderModule {
    /**
     * Lets a request for Hilt's ActivityRetainedComponentBuilder produce
     * ActivityRetainedComponent's builder, the one the root's entry point hands out.
     */
    @Binds
    dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder activityRetainedComponentBuilder(ActivityRetainedComponent.ActivityRetainedComponentBuilder builder);
  }

  /**
   * Listed in ApplicationComponent's modules, which makes the service-scoped FragmentComponent a
   * direct child of the root.
   */
  @Module(subcomponents = FragmentComponent.class)
  @DisableInstallInCheck
  public interface FragmentComponentBuilderModule {
    /**
     * Binds FragmentComponent's builder to dagger.hilt.android.internal.builders.ServiceComponentBuilder, the interface that
     * FragmentComponentBuilder extends.
     */
    @Binds
    dagger.hilt.android.internal.builders.ServiceComponentBuilder fragmentComponentBuilder(FragmentComponent.FragmentComponentBuilder builder);
  }
}
