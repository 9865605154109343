/*
 * Sends each log call to android.util.Log at the matching level. getPlaceholder hides any non-null
 * object.
 */
package com.galvemex.zaltaro.common.utils;

import android.util.Log;

public class LogAll implements LoggingFacility {

	@Override
	public void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	@Override
	public void e(String tag, String msg) {
		Log.e(tag, msg);
	}

	@Override
	public void e(String tag, String msg, Throwable tr) {
		Log.e(tag, msg, tr);
	}

	@Override
	public String getPlaceholder(Object object) {
		// Returning "null" keeps absence visible in logs while replacing any actual content with
		// "***".
		return object == null ? "null" : "***";
	}

	@Override
	public void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	@Override
	public void i(String tag, String msg, Throwable tr) {
		Log.i(tag, msg, tr);
	}

	@Override
	public void w(String tag, String msg) {
		Log.w(tag, msg);
	}
}
