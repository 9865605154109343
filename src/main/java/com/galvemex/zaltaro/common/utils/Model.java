/*
 * Static logging entry point that passes every call except getStackTraceString to a replaceable
 * LoggingFacility, which defaults to LogAll. It is used by PresenceRoomStatus.toString for
 * masking.
 */
package com.galvemex.zaltaro.common.utils;

public class Model {

	public static class Log {

		/**
		 * This facility is separate from the one in Manager.Log, so setting one does not affect
		 * the other. Passing null here makes later calls throw NullPointerException.
		 */
		private static LoggingFacility facility = new LogAll();

		public static void d(String tag, String msg) {
			facility.d(tag, msg);
		}

		public static void e(String tag, String msg) {
			facility.e(tag, msg);
		}

		public static void e(String tag, String msg, Throwable tr) {
			facility.e(tag, msg, tr);
		}

		public static String getPlaceholder(Object object) {
			return facility.getPlaceholder(object);
		}

		/**
		 * This call bypasses the facility and always uses android.util.Log.
		 */
		public static String getStackTraceString(Throwable tr) {
			return android.util.Log.getStackTraceString(tr);
		}

		public static void i(String tag, String msg) {
			facility.i(tag, msg);
		}

		public static void i(String tag, String msg, Throwable tr) {
			facility.i(tag, msg, tr);
		}

		public static void setLoggingFacility(LoggingFacility loggingFacility) {
			facility = loggingFacility;
		}

		public static void w(String tag, String msg) {
			facility.w(tag, msg);
		}
	}
}
