/*
 * Defines shared string constants for analytics logging. These cover event names, the parameter
 * keys attached to events, and the status values those parameters take. A nested proxy class
 * implements the interface on top of a native object reference and releases that object at most
 * once. It can be released through an explicit destroy call or when finalized.
 */
package com.galvemex.mobilecore;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Constants to handle analytics events and event's parameters.
 */
public interface LogConst {
  public final static String EVENT_DISCOVERY = "da_discovery";
  public final static String EVENT_CONNECT = "da_connect";
  public final static String EVENT_REBOOT = "da_reboot";
  public final static String EVENT_PAIRING = "da_pairing";
  public final static String EVENT_CLOSED = "da_closed";

  public final static String PARAM_FAIL_MSG = "FailMessage";
  public final static String PARAM_FAIL_TOTAL_TRIES = "FailTotalTries_i";
  public final static String PARAM_FAIL_TOTAL_TIME = "FailTotalTime_i";
  public final static String PARAM_CONN_ID = "ConnectionId";
  public final static String PARAM_STATUS = "Status";
  public final static String PARAM_TOTAL_RECV = "TotalRecv_i";
  public final static String PARAM_TOTAL_SEND = "TotalSend_i";
  public final static String PARAM_TRY_NUMBER = "TryNumber_i";
  public final static String PARAM_TRY_TIME = "TryTime_i";
  public final static String PARAM_TOTAL_TIME = "TotalTime_i";
  public final static String PARAM_TOTAL_TRIES = "TotalTries_i";
  public final static String PARAM_LOST = "Lost";
  public final static String PARAM_SIDE = "Side";
  public final static String PARAM_PRODUCT_ID = "ProductId";

  public final static String STATUS_STARTED = "Started";
  public final static String STATUS_TRY = "Try";
  public final static String STATUS_COMPLETED = "Completed";
  public final static String STATUS_FAILED = "Failed";
  public final static String STATUS_STOPPED = "Stopped";
  public final static String STATUS_DISCOVERED = "Discovered";
  public final static String STATUS_DISAPPEARED = "Disappeared";
  public final static String STATUS_REMOVED = "Removed";
  public final static String STATUS_ABORTED = "Aborted";

  /**
   * The proxy owns a native reference. Releasing it is guarded so that an explicit destroy
   * followed by finalization frees it only once.
   */
  final class CppProxy implements LogConst {
    private final AtomicBoolean destroyed = new AtomicBoolean(false);
    private final long nativeRef;

    private CppProxy(long nativeRef) {
      // A zero reference is rejected at construction, so every proxy holds a non-zero handle for
      // nativeDestroy.
      if (nativeRef == 0L) {
        throw new RuntimeException("nativeRef is zero");
      }
      this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);

    public void _djinni_private_destroy() {
      // Releases the native object only once.
      if (!destroyed.getAndSet(true)) {
        nativeDestroy(this.nativeRef);
      }
    }

    @Override
    public void finalize() throws Throwable {
      // Destroy runs before the superclass finalizer, and it is a no-op if destroy was already
      // called.
      _djinni_private_destroy();
      super.finalize();
    }
  }
}
