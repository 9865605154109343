// Remote-fitting channel between the fitting software and the mobile app. The Java classes under
// src/main/java/com/galvemex/mobileapps/fittingchannel are generated from this file with
//   thrift -gen java:generated_annotations=suppress -out src/main/java src/main/thrift/fittingchannel.thrift
// It holds only what the app calls; the generated async client and processor classes are left out. Service names on the multiplexed protocol: FHI, NO (app to
// fitting software), BS, CA, CO, EX, THI, RB (fitting software to app).
namespace java com.galvemex.mobileapps.fittingchannel

enum ErrorCode {
  SERVICE_NOT_SUPPORTED = 1
}

exception MobileAppException {
  1: ErrorCode errorCode
}

struct DeviceData {
  1: binary payload
  2: i32 expectedResponseLength
}

service ToHiService {
  oneway void SendDataToDevice(1: i32 deviceHandle, 2: list<DeviceData> deviceData)
}

service FromHiService {
  oneway void SendDataToFittingApp(1: i32 deviceHandle, 2: list<binary> deviceData)
}

service NotificationFromHiService {
  oneway void NotifyDeviceDisconnected(1: i32 deviceHandle)
}

service ControlService {
  list<i32> GetConnectedDevices()
}

service CapabilityService {
  list<string> GetSetSupportedServices(1: list<string> services) throws (1: MobileAppException ex)
}

service RebootService {
  void Reboot(1: i32 deviceHandle)
}

service ExclusiveAccessService {
  void EnableExclusiveAccess(1: i32 deviceHandle)
  void DisableExclusiveAccess(1: i32 deviceHandle)
}

service BinauralSynchronizationService {
  void EnableSynchronization(1: list<i32> deviceBinauralPairs)
  void DisableSynchronization()
  void CancelSynchronization(1: i32 deviceHandle)
}
