package app;

import componentdefinitions.ActivityComponentBuilderDefinition;
import componentdefinitions.ActivityComponentDefinition;
import componentdefinitions.ActivityRetainedComponentBuilderDefinition;
import componentdefinitions.ActivityRetainedComponentDefinition;
import componentdefinitions.FragmentComponentBuilderDefinition;
import componentdefinitions.FragmentComponentDefinition;
import componentdefinitions.ServiceComponentBuilderDefinition;
import componentdefinitions.ServiceComponentDefinition;
import componentdefinitions.SingletonComponentDefinition;
import componentdefinitions.ViewComponentBuilderDefinition;
import componentdefinitions.ViewComponentDefinition;
import componentdefinitions.ViewModelComponentBuilderDefinition;
import componentdefinitions.ViewModelComponentDefinition;
import componentdefinitions.ViewWithFragmentComponentBuilderDefinition;
import componentdefinitions.ViewWithFragmentComponentDefinition;
import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;
import tortatia.ActivityComponentBuilderRegistration;
import tortatia.ActivityCreatorEntryPointRegistration;
import tortatia.ActivityModuleWrapper;
import tortatia.ActivityResultModuleRegistration;
import tortatia.ActivityRetainedComponentBuilderRegistration;
import tortatia.ActivityRetainedLifecycleModuleWrapper;
import tortatia.ActivityRetainedLifecycleRegistration;
import tortatia.ActivityScopedInteractorModuleWrapper;
import tortatia.AdjustSettingsFragmentInjector;
import tortatia.AnalyticsModuleWrapper;
import tortatia.AppModuleWrapper;
import tortatia.AppRatingModuleWrapper;
import tortatia.AppReleaseModuleWrapper;
import tortatia.ApplicationContextModuleWrapper;
import tortatia.AutoOnFragmentInjector;
import tortatia.BackendModuleWrapper;
import tortatia.CreateEditPinFragmentInjector;
import tortatia.CustomizeFragmentInjector;
import tortatia.DataLakeModuleWrapper;
import tortatia.DataModuleWrapper;
import tortatia.DataReleaseModuleWrapper;
import tortatia.DefaultViewModelActivityEntryPointRegistration;
import tortatia.DefaultViewModelActivityModuleWrapper;
import tortatia.DefaultViewModelFragmentEntryPointRegistration;
import tortatia.DiscoveryFragmentInjector;
import tortatia.FragmentComponentBuilderRegistration;
import tortatia.FragmentGetContextFixEntryPointRegistration;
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
import tortatia.ServiceComponentBuilderRegistration;
import tortatia.ViewComponentBuilderRegistration;
import tortatia.ViewModelFactoriesEntryPointRegistration;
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
 * Lists every module wrapper, entry point registration and injector that make up this component
 * tree. A module left out of aggregatedDeps contributes no bindings, so its types become
 * unsatisfied wherever they are requested.
 */
@ComponentTreeDeps(
    aggregatedDeps = {
        WorkerFactoryModuleWrapper.class,
        FragmentGetContextFixEntryPointRegistration.class,
        FragmentGetContextFixModuleWrapper.class,
        DefaultViewModelActivityEntryPointRegistration.class,
        DefaultViewModelFragmentEntryPointRegistration.class,
        ViewModelFactoriesEntryPointRegistration.class,
        DefaultViewModelActivityModuleWrapper.class,
        ActivityCreatorEntryPointRegistration.class,
        HiltViewModelFactoryModuleWrapper.class,
        ActivityComponentBuilderRegistration.class,
        FragmentComponentBuilderRegistration.class,
        ActivityRetainedComponentBuilderRegistration.class,
        ActivityRetainedLifecycleRegistration.class,
        ActivityRetainedLifecycleModuleWrapper.class,
        ServiceComponentBuilderRegistration.class,
        ViewComponentBuilderRegistration.class,
        ViewWithFragmentComponentBuilderRegistration.class,
        ApplicationContextModuleWrapper.class,
        ActivityModuleWrapper.class,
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
        ActivityComponentDefinition.class,
        ActivityRetainedComponentDefinition.class,
        FragmentComponentDefinition.class,
        ServiceComponentDefinition.class,
        ViewComponentDefinition.class,
        ViewModelComponentDefinition.class,
        ViewWithFragmentComponentDefinition.class,
        ActivityComponentBuilderDefinition.class,
        ActivityRetainedComponentBuilderDefinition.class,
        FragmentComponentBuilderDefinition.class,
        ServiceComponentBuilderDefinition.class,
        ViewComponentBuilderDefinition.class,
        ViewModelComponentBuilderDefinition.class,
        ViewWithFragmentComponentBuilderDefinition.class,
        SingletonComponentDefinition.class,
    },
    rootDeps = PediatricAppRoot.class
)
public final class HiltAggregatedDeps {
}
