/*
 * Sets the injectable fields of a MainActivity from fifteen providers, one per field, supplied
 * positionally through create or the constructor. injectMembers calls each provider's get() once
 * and writes the field directly. The static inject methods set a single field from a value already
 * in hand. The qualifier annotations on them record which of several same-typed bindings each
 * field takes, such as the five PermissionRequester fields.
 */
package app;

import analytics.AnalyticsLogger2;
import app.cropping.CropImage;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import datalake.DataLake;
import feature.Toggleable;
import javax.inject.Provider;
import app.di.ContractQualifiers;
import app.domain.EventBus;
import app.ui.activitycontract.ActivityContractLauncher;
import app.ui.activitycontract.PermissionRequester;
import app.ui.activitycontract.PermissionAnnotations;
import preferences.Preferences;

import android.net.Uri;

import kotlin.Unit;

/**
 * Lists nine qualifier names used on the injected fields, five for permission requesters and four
 * for activity-result launchers, so Dagger can tell apart bindings that share a type.
 */
@DaggerGenerated
@QualifierMetadata({
  "mpj.ui.activitycontract.Permissions.Location",
  "mpj.ui.activitycontract.Permissions.NearbyDevices",
  "mpj.ui.activitycontract.Permissions.ZaltaRo",
  "mpj.ui.activitycontract.Permissions.Camera",
  "mpj.ui.activitycontract.Permissions.PostNotifications",
  "mpj.di.ActivityResults.TakePicture",
  "mpj.di.ActivityResults.GetContent",
  "mpj.di.ActivityResults.CropImage",
  "mpj.di.ActivityResults.EnableBluetooth"
})
public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  // Providers are kept instead of values, so each injectMembers call asks them anew. Whether that
  // returns a shared or a fresh instance depends on the binding's scope, not on this class.
  public final Provider<EventBus> eventBusProvider;

  public final Provider<AnalyticsLogger2> analyticsProvider;

  public final Provider<Preferences> prefsProvider;

  public final Provider<DataLake> dataLakeProvider;

  public final Provider<Toggleable> bluetoothRepositoryProvider;

  // The five PermissionRequester providers share one type, and only their position in the
  // constructor tells them apart. The compiler cannot catch two of them swapped; the activity
  // would get the wrong requester.
  public final Provider<PermissionRequester> locationPermissionsProvider;

  public final Provider<PermissionRequester> nearbyDevicesPermissionsProvider;

  public final Provider<PermissionRequester> zaltaRoPermissionsProvider;

  public final Provider<PermissionRequester> cameraPermissionsProvider;

  public final Provider<PermissionRequester> postNotificationsPermissionsProvider;

  // The four launcher providers differ in their type arguments (Uri to Boolean, String to Uri,
  // CropInput to Uri, Unit to Boolean), so swapping any two of them fails to compile.
  public final Provider<ActivityContractLauncher<Uri, Boolean>> takePictureProvider;

  public final Provider<ActivityContractLauncher<String, Uri>> getContentProvider;

  public final Provider<ActivityContractLauncher<CropImage.CropInput, Uri>> cropImageProvider;

  public final Provider<ActivityContractLauncher<Unit, Boolean>> enableBluetoothProvider;

  public final Provider<SettingsRepository> settingsRepositoryProvider;

  // Stores the providers as given, with no null check. A null provider surfaces only as a
  // NullPointerException on the first injectMembers call.
  public MainActivityMembersInjector(Provider<EventBus> eventBusProvider,
      Provider<AnalyticsLogger2> analyticsProvider, Provider<Preferences> prefsProvider,
      Provider<DataLake> dataLakeProvider, Provider<Toggleable> bluetoothRepositoryProvider,
      Provider<PermissionRequester> locationPermissionsProvider,
      Provider<PermissionRequester> nearbyDevicesPermissionsProvider,
      Provider<PermissionRequester> zaltaRoPermissionsProvider,
      Provider<PermissionRequester> cameraPermissionsProvider,
      Provider<PermissionRequester> postNotificationsPermissionsProvider,
      Provider<ActivityContractLauncher<Uri, Boolean>> takePictureProvider,
      Provider<ActivityContractLauncher<String, Uri>> getContentProvider,
      Provider<ActivityContractLauncher<CropImage.CropInput, Uri>> cropImageProvider,
      Provider<ActivityContractLauncher<Unit, Boolean>> enableBluetoothProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.eventBusProvider = eventBusProvider;
    this.analyticsProvider = analyticsProvider;
    this.prefsProvider = prefsProvider;
    this.dataLakeProvider = dataLakeProvider;
    this.bluetoothRepositoryProvider = bluetoothRepositoryProvider;
    this.locationPermissionsProvider = locationPermissionsProvider;
    this.nearbyDevicesPermissionsProvider = nearbyDevicesPermissionsProvider;
    this.zaltaRoPermissionsProvider = zaltaRoPermissionsProvider;
    this.cameraPermissionsProvider = cameraPermissionsProvider;
    this.postNotificationsPermissionsProvider = postNotificationsPermissionsProvider;
    this.takePictureProvider = takePictureProvider;
    this.getContentProvider = getContentProvider;
    this.cropImageProvider = cropImageProvider;
    this.enableBluetoothProvider = enableBluetoothProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  // Static factory taking the constructor's parameters in the same order and returning the
  // MembersInjector interface type.
  public static MembersInjector<MainActivity> create(Provider<EventBus> eventBusProvider,
      Provider<AnalyticsLogger2> analyticsProvider, Provider<Preferences> prefsProvider,
      Provider<DataLake> dataLakeProvider, Provider<Toggleable> bluetoothRepositoryProvider,
      Provider<PermissionRequester> locationPermissionsProvider,
      Provider<PermissionRequester> nearbyDevicesPermissionsProvider,
      Provider<PermissionRequester> zaltaRoPermissionsProvider,
      Provider<PermissionRequester> cameraPermissionsProvider,
      Provider<PermissionRequester> postNotificationsPermissionsProvider,
      Provider<ActivityContractLauncher<Uri, Boolean>> takePictureProvider,
      Provider<ActivityContractLauncher<String, Uri>> getContentProvider,
      Provider<ActivityContractLauncher<CropImage.CropInput, Uri>> cropImageProvider,
      Provider<ActivityContractLauncher<Unit, Boolean>> enableBluetoothProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new MainActivityMembersInjector(eventBusProvider, analyticsProvider, prefsProvider, dataLakeProvider, bluetoothRepositoryProvider, locationPermissionsProvider, nearbyDevicesPermissionsProvider, zaltaRoPermissionsProvider, cameraPermissionsProvider, postNotificationsPermissionsProvider, takePictureProvider, getContentProvider, cropImageProvider, enableBluetoothProvider, settingsRepositoryProvider);
  }

  // Sets only this field and leaves the others untouched. It is for callers that already hold the
  // value. @InjectedFieldSignature names the field it writes.
  @InjectedFieldSignature("mpj.MainActivity.analytics")
  public static void injectAnalytics(MainActivity instance, AnalyticsLogger2 analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("mpj.MainActivity.bluetoothRepository")
  public static void injectBluetoothRepository(MainActivity instance,
      Toggleable bluetoothRepository) {
    instance.bluetoothRepository = bluetoothRepository;
  }

  // @PermissionAnnotations.BasicPermission carries the field's qualifier, so the value passed must
  // be the PermissionRequester bound under that qualifier, not just any PermissionRequester.
  @InjectedFieldSignature("mpj.MainActivity.cameraPermissions")
  @PermissionAnnotations.BasicPermission
  public static void injectCameraPermissions(MainActivity instance,
      PermissionRequester cameraPermissions) {
    instance.cameraPermissions = cameraPermissions;
  }

  // The launcher qualifier on this setter matches the one on the field, choosing the crop-image
  // binding among the launchers.
  @ContractQualifiers.CropImage
  @InjectedFieldSignature("mpj.MainActivity.cropImage")
  public static void injectCropImage(MainActivity instance,
      ActivityContractLauncher<CropImage.CropInput, Uri> cropImage) {
    instance.cropImage = cropImage;
  }

  @InjectedFieldSignature("mpj.MainActivity.dataLake")
  public static void injectDataLake(MainActivity instance, DataLake dataLake) {
    instance.dataLake = dataLake;
  }

  @ContractQualifiers.RequestPermission
  @InjectedFieldSignature("mpj.MainActivity.enableBluetooth")
  public static void injectEnableBluetooth(MainActivity instance,
      ActivityContractLauncher<Unit, Boolean> enableBluetooth) {
    instance.enableBluetooth = enableBluetooth;
  }

  @InjectedFieldSignature("mpj.MainActivity.eventBus")
  public static void injectEventBus(MainActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  @ContractQualifiers.GetContent
  @InjectedFieldSignature("mpj.MainActivity.getContent")
  public static void injectGetContent(MainActivity instance,
      ActivityContractLauncher<String, Uri> getContent) {
    instance.getContent = getContent;
  }

  // The location, nearby-devices, post-notifications and ZaltaRo setters each carry a different
  // PermissionAnnotations qualifier. That qualifier is the only thing separating these same-typed
  // parameters.
  @InjectedFieldSignature("mpj.MainActivity.locationPermissions")
  @PermissionAnnotations.BasicPermissionAlt
  public static void injectLocationPermissions(MainActivity instance,
      PermissionRequester locationPermissions) {
    instance.locationPermissions = locationPermissions;
  }

  @InjectedFieldSignature("mpj.MainActivity.nearbyDevicesPermissions")
  @PermissionAnnotations.Api31Permission
  public static void injectNearbyDevicesPermissions(MainActivity instance,
      PermissionRequester nearbyDevicesPermissions) {
    instance.nearbyDevicesPermissions = nearbyDevicesPermissions;
  }

  @InjectedFieldSignature("mpj.MainActivity.postNotificationsPermissions")
  @PermissionAnnotations.Api33Permission
  public static void injectPostNotificationsPermissions(MainActivity instance,
      PermissionRequester postNotificationsPermissions) {
    instance.postNotificationsPermissions = postNotificationsPermissions;
  }

  @InjectedFieldSignature("mpj.MainActivity.prefs")
  public static void injectPrefs(MainActivity instance, Preferences prefs) {
    instance.prefs = prefs;
  }

  @InjectedFieldSignature("mpj.MainActivity.zaltaRoPermissions")
  @PermissionAnnotations.PlainPermission
  public static void injectZaltaRoPermissions(MainActivity instance,
      PermissionRequester zaltaRoPermissions) {
    instance.zaltaRoPermissions = zaltaRoPermissions;
  }

  @InjectedFieldSignature("mpj.MainActivity.settingsRepository")
  public static void injectSettingsRepository(MainActivity instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  @ContractQualifiers.TakePicture
  @InjectedFieldSignature("mpj.MainActivity.takePicture")
  public static void injectTakePicture(MainActivity instance,
      ActivityContractLauncher<Uri, Boolean> takePicture) {
    instance.takePicture = takePicture;
  }

  // Reads providers in field order, eventBus first and settingsRepository last. If any get()
  // throws, the fields before it are already set and the later ones keep their prior values,
  // leaving the activity partly injected. Calling it again overwrites every field with a new get()
  // result.
  @Override
  public void injectMembers(MainActivity instance) {
    instance.eventBus = eventBusProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.prefs = prefsProvider.get();
    instance.dataLake = dataLakeProvider.get();
    instance.bluetoothRepository = bluetoothRepositoryProvider.get();
    instance.locationPermissions = locationPermissionsProvider.get();
    instance.nearbyDevicesPermissions = nearbyDevicesPermissionsProvider.get();
    instance.zaltaRoPermissions = zaltaRoPermissionsProvider.get();
    instance.cameraPermissions = cameraPermissionsProvider.get();
    instance.postNotificationsPermissions = postNotificationsPermissionsProvider.get();
    instance.takePicture = takePictureProvider.get();
    instance.getContent = getContentProvider.get();
    instance.cropImage = cropImageProvider.get();
    instance.enableBluetooth = enableBluetoothProvider.get();
    instance.settingsRepository = settingsRepositoryProvider.get();
  }
}
