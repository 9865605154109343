/*
 * Sends each log level to the matching android.util.Log call. It prefixes the message with the
 * calling thread, shown as "main " on the main looper thread or otherwise as the numeric thread
 * id.
 */
package com.galvemex.mobilecore;

import android.os.Looper;
import android.util.Log;

/**
 * Implementation of the LogService interface to handle Android logging.
 **/
public class LogServiceImpl implements LogService {
  @Override
  public void debug(final String tag, final String msg) {
    Log.d(tag, "(" + getTid() + ") " + msg);
  }

  @Override
  public void error(final String tag, final String msg) {
    Log.e(tag, "(" + getTid() + ") " + msg);
  }

  @Override
  public void info(final String tag, final String msg) {
    Log.i(tag, "(" + getTid() + ") " + msg);
  }

  @Override
  public void warning(final String tag, final String msg) {
    Log.w(tag, "(" + getTid() + ") " + msg);
  }

  private String getTid() {
    // Comparing loopers identifies the main thread. A background thread without a looper gets null
    // here, which differs from the main looper, so it falls to the id branch.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      return "main ";
    } else {
        return String.valueOf(android.os.Process.myTid());
    }
  }
}
