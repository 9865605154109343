/*
 * Gathers into one annotation the classes that together describe the app's dependency graph, so
 * Hilt's annotation processing can assemble the component tree from a single place. The class has
 * no body; it exists only to carry the @ComponentTreeDeps metadata. aggregatedDeps names the
 * module wrappers, entry points and injector classes to merge. defineComponentDeps names the
 * component and builder definitions those pieces install into. rootDeps names the one application
 * root. The resulting tree is the set of nested components declared in HiltComponents.
 */
package app;

import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ActivityComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ActivityComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ActivityRetainedComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ActivityRetainedComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_FragmentComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_FragmentComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ServiceComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ServiceComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_components_SingletonComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewModelComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewModelComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewWithFragmentComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewWithFragmentComponent;
import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;
import hilt_aggregated_deps._dagger_hilt_android_internal_managers_ActivityComponentManager_ActivityComponentBuilderEntryPoint;
import hilt_aggregated_deps._dagger_hilt_android_internal_lifecycle_HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import hilt_aggregated_deps._dagger_hilt_android_internal_modules_HiltWrapper_ActivityModule;
import tortatia.ActivityResultModuleRegistration;
import hilt_aggregated_deps._dagger_hilt_android_internal_managers_HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import hilt_aggregated_deps._dagger_hilt_android_internal_managers_HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import hilt_aggregated_deps._dagger_hilt_android_internal_managers_HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import tortatia.ActivityScopedInteractorModuleWrapper;
import tortatia.AdjustSettingsFragmentInjector;
import tortatia.AnalyticsModuleWrapper;
import tortatia.AppModuleWrapper;
import tortatia.AppRatingModuleWrapper;
import tortatia.AppReleaseModuleWrapper;
import hilt_aggregated_deps._dagger_hilt_android_internal_modules_ApplicationContextModule;
import tortatia.AutoOnFragmentInjector;
import tortatia.BackendModuleWrapper;
import tortatia.CreateEditPinFragmentInjector;
import tortatia.CustomizeFragmentInjector;
import tortatia.DataLakeModuleWrapper;
import tortatia.DataModuleWrapper;
import tortatia.DataReleaseModuleWrapper;
import hilt_aggregated_deps._dagger_hilt_android_internal_lifecycle_DefaultViewModelFactories_ActivityEntryPoint;
import hilt_aggregated_deps._dagger_hilt_android_internal_lifecycle_HiltWrapper_DefaultViewModelFactories_ActivityModule;
import hilt_aggregated_deps._dagger_hilt_android_internal_lifecycle_DefaultViewModelFactories_FragmentEntryPoint;
import tortatia.DiscoveryFragmentInjector;
import tortatia.FragmentComponentBuilderRegistration;
import hilt_aggregated_deps._dagger_hilt_android_flags_FragmentGetContextFix_FragmentGetContextFixEntryPoint;
import tortatia.FragmentGetContextFixModuleWrapper;
import tortatia.HealthDetailsFragmentInjector;
import tortatia.HelpFragmentInjector;
import tortatia.HfpWideBandFragmentInjector;
import tortatia.HiltViewModelFactoryModuleWrapper;
import tortatia.HomeFragmentInjector;
import tortatia.InteractorModuleWrapper;
import tortatia.LegalInfoFragmentInjector;
import tortatia.MainActivityInjector;
import tortatia.MsdkModuleWrapper;
import tortatia.LanreMexFragmentInjector;
import tortatia.MyProgramsFragmentInjector;
import tortatia.NetworkModuleWrapper;
import tortatia.OnboardingParentalControlFragmentInjector;
import tortatia.OnboardingProfileFragmentInjector;
import tortatia.PairingBluetoothDialogFragmentInjector;
import tortatia.PairingBluetoothFragmentInjector;
import tortatia.PairingCompleteFragmentInjector;
import tortatia.PairingConnectFragmentInjector;
import tortatia.PairingDevicesFragmentInjector;
import tortatia.PediatricAppInjector;
import tortatia.PediatricServiceInjector;
import tortatia.PreferencesModuleWrapper;
import tortatia.ProgramDetailsFragmentInjector;
import tortatia.ZaltaRoCallEndedFragmentInjector;
import tortatia.ZaltaRoCallFragmentInjector;
import tortatia.ZaltaRoStartFragmentInjector;
import tortatia.SafetyInformationFragmentInjector;
import hilt_aggregated_deps._dagger_hilt_android_internal_managers_ServiceComponentManager_ServiceComponentBuilderEntryPoint;
import tortatia.ViewComponentBuilderRegistration;
import hilt_aggregated_deps._dagger_hilt_android_internal_lifecycle_HiltViewModelFactory_ViewModelFactoriesEntryPoint;
import tortatia.ViewWithFragmentComponentBuilderRegistration;
import tortatia.WorkerFactoryModuleWrapper;
import tortatia.ForgotPinFragmentInjector;
import tortatia.ParentalControlFragmentInjector;
import tortatia.PinBackupQuestionFragmentInjector;
import tortatia.SplashFragmentInjector;
import tortatia.ActivityEntryPointRegistration;
import tortatia.AdjustSettingsWarningWorkerModuleWrapper;
import tortatia.SyncHealthDataWorkerModuleWrapper;
import tortatia.UpdateTimeStampWorkerModuleWrapper;
import rootsentinel.PediatricAppRoot;

/**
 * aggregatedDeps mixes Hilt's own internal entry points and modules with the app's module
 * wrappers, fragment and activity injectors and worker modules. defineComponentDeps has fifteen
 * entries: seven components, their seven builders, and the singleton component, which has no
 * builder entry. rootDeps points at PediatricAppRoot as the single root. Every entry is a class
 * literal, so each listed class must exist when this compiles. A class dropped from aggregatedDeps
 * is no longer part of what this annotation reports. The trailing commas after the last array
 * entries are legal Java and change nothing.
 */
@ComponentTreeDeps(
    aggregatedDeps = {
        WorkerFactoryModuleWrapper.class,
        _dagger_hilt_android_flags_FragmentGetContextFix_FragmentGetContextFixEntryPoint.class,
        FragmentGetContextFixModuleWrapper.class,
        _dagger_hilt_android_internal_lifecycle_DefaultViewModelFactories_ActivityEntryPoint.class,
        _dagger_hilt_android_internal_lifecycle_DefaultViewModelFactories_FragmentEntryPoint.class,
        _dagger_hilt_android_internal_lifecycle_HiltViewModelFactory_ViewModelFactoriesEntryPoint.class,
        _dagger_hilt_android_internal_lifecycle_HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
        _dagger_hilt_android_internal_lifecycle_HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint.class,
        HiltViewModelFactoryModuleWrapper.class,
        _dagger_hilt_android_internal_managers_ActivityComponentManager_ActivityComponentBuilderEntryPoint.class,
        FragmentComponentBuilderRegistration.class,
        _dagger_hilt_android_internal_managers_HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint.class,
        _dagger_hilt_android_internal_managers_HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint.class,
        _dagger_hilt_android_internal_managers_HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
        _dagger_hilt_android_internal_managers_ServiceComponentManager_ServiceComponentBuilderEntryPoint.class,
        ViewComponentBuilderRegistration.class,
        ViewWithFragmentComponentBuilderRegistration.class,
        _dagger_hilt_android_internal_modules_ApplicationContextModule.class,
        _dagger_hilt_android_internal_modules_HiltWrapper_ActivityModule.class,
        AppReleaseModuleWrapper.class,
        MainActivityInjector.class,
        PediatricAppInjector.class,
        PediatricServiceInjector.class,
        AnalyticsModuleWrapper.class,
        AppRatingModuleWrapper.class,
        DataReleaseModuleWrapper.class,
        BackendModuleWrapper.class,
        DataLakeModuleWrapper.class,
        DataModuleWrapper.class,
        MsdkModuleWrapper.class,
        NetworkModuleWrapper.class,
        PreferencesModuleWrapper.class,
        ActivityResultModuleRegistration.class,
        ActivityScopedInteractorModuleWrapper.class,
        AppModuleWrapper.class,
        InteractorModuleWrapper.class,
        HealthDetailsFragmentInjector.class,
        HelpFragmentInjector.class,
        ZaltaRoCallEndedFragmentInjector.class,
        ZaltaRoCallFragmentInjector.class,
        ZaltaRoStartFragmentInjector.class,
        HomeFragmentInjector.class,
        SafetyInformationFragmentInjector.class,
        AdjustSettingsFragmentInjector.class,
        LegalInfoFragmentInjector.class,
        AutoOnFragmentInjector.class,
        CustomizeFragmentInjector.class,
        HfpWideBandFragmentInjector.class,
        LanreMexFragmentInjector.class,
        MyProgramsFragmentInjector.class,
        ProgramDetailsFragmentInjector.class,
        OnboardingParentalControlFragmentInjector.class,
        OnboardingProfileFragmentInjector.class,
        PairingBluetoothDialogFragmentInjector.class,
        PairingBluetoothFragmentInjector.class,
        PairingCompleteFragmentInjector.class,
        PairingConnectFragmentInjector.class,
        PairingDevicesFragmentInjector.class,
        DiscoveryFragmentInjector.class,
        CreateEditPinFragmentInjector.class,
        ForgotPinFragmentInjector.class,
        ParentalControlFragmentInjector.class,
        PinBackupQuestionFragmentInjector.class,
        SplashFragmentInjector.class,
        ActivityEntryPointRegistration.class,
        AdjustSettingsWarningWorkerModuleWrapper.class,
        SyncHealthDataWorkerModuleWrapper.class,
        UpdateTimeStampWorkerModuleWrapper.class,
    },
    defineComponentDeps = {
        _dagger_hilt_android_components_ActivityComponent.class,
        _dagger_hilt_android_components_ActivityRetainedComponent.class,
        _dagger_hilt_android_components_FragmentComponent.class,
        _dagger_hilt_android_components_ServiceComponent.class,
        _dagger_hilt_android_components_ViewComponent.class,
        _dagger_hilt_android_components_ViewModelComponent.class,
        _dagger_hilt_android_components_ViewWithFragmentComponent.class,
        _dagger_hilt_android_internal_builders_ActivityComponentBuilder.class,
        _dagger_hilt_android_internal_builders_ActivityRetainedComponentBuilder.class,
        _dagger_hilt_android_internal_builders_FragmentComponentBuilder.class,
        _dagger_hilt_android_internal_builders_ServiceComponentBuilder.class,
        _dagger_hilt_android_internal_builders_ViewComponentBuilder.class,
        _dagger_hilt_android_internal_builders_ViewModelComponentBuilder.class,
        _dagger_hilt_android_internal_builders_ViewWithFragmentComponentBuilder.class,
        _dagger_hilt_components_SingletonComponent.class,
    },
    rootDeps = PediatricAppRoot.class
)
public final class HiltAggregatedDeps {
}
