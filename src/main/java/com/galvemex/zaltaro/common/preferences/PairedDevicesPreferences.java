/*
 * Stores the ids of a left and a right paired device in private SharedPreferences named after this
 * class. Each getter reads the current file first, then falls back to the same key in an older
 * preferences file, then to null. set writes only the current file, so a value saved there takes
 * precedence, and the old file is never modified.
 */
package com.galvemex.zaltaro.common.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class PairedDevicesPreferences {

	private static final String OLD_PREFERENCE_KEY = "com.galvemex.distancesupport.common.preferences.PairedDevicesPreferences";
	/**
	 * The file name is derived from this class's canonical name, so moving or renaming the class
	 * changes which file is read.
	 */
	private static final String PREFERENCE_KEY = PairedDevicesPreferences.class.getCanonicalName();
	private static final String PREFERENCE_DEVICE_LEFT = "preferenceDeviceLeft";
	private static final String PREFERENCE_DEVICE_RIGHT = "preferenceDeviceRight";

	public static String getLeftDevice(Context context) {
		SharedPreferences sharedPreferences = getSharedPreferences(context);
		SharedPreferences oldSharedPreferences = getOldSharedPreferences(context);
		// falls back to the value stored under the old preference key
		return sharedPreferences.getString(PREFERENCE_DEVICE_LEFT, oldSharedPreferences.getString(PREFERENCE_DEVICE_LEFT, null));
	}

	private static SharedPreferences getOldSharedPreferences(Context context) {
		return context.getSharedPreferences(OLD_PREFERENCE_KEY, Context.MODE_PRIVATE);
	}

	public static String getRightDevice(Context context) {
		SharedPreferences sharedPreferences = getSharedPreferences(context);
		SharedPreferences oldSharedPreferences = getOldSharedPreferences(context);
		// falls back to the value stored under the old preference key
		return sharedPreferences.getString(PREFERENCE_DEVICE_RIGHT, oldSharedPreferences.getString(PREFERENCE_DEVICE_RIGHT, null));
	}

	private static SharedPreferences getSharedPreferences(Context context) {
		return context.getSharedPreferences(PREFERENCE_KEY, Context.MODE_PRIVATE);
	}

	/**
	 * apply persists asynchronously. Passing null for an id removes that key from the current
	 * file, so the matching getter falls back to the old file's value again.
	 */
	public static void set(Context context, String leftDeviceId, String rightDeviceId) {
		getSharedPreferences(context).edit()
				.putString(PREFERENCE_DEVICE_LEFT, leftDeviceId)
				.putString(PREFERENCE_DEVICE_RIGHT, rightDeviceId)
				.apply();
	}

	/**
	 * The class is not instantiable; all access goes through the static methods.
	 */
	private PairedDevicesPreferences() {
	}
}
