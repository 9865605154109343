/*
 * Gathers device details from Build and parses the app's version name taken from the package
 * manager.
 */
package productinfo

import android.app.Application
import android.content.pm.PackageManager
import android.os.Build

fun createPhoneIdentification(): PhoneIdentification =
  PhoneIdentification("${Build.MANUFACTURER} ${Build.MODEL}", "Android", Build.VERSION.RELEASE)

fun readVersion(context: Application): Version {
  val pm = context.packageManager
  // API 33 and above use the PackageInfoFlags overload, and older releases use the int-flag call.
  val pi = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    pm.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(1L))
  } else {
    @Suppress("DEPRECATION") pm.getPackageInfo(context.packageName, 0)
  }
  // A null versionName throws NullPointerException here.
  return VersionParser.parse(pi.versionName!!)
}
