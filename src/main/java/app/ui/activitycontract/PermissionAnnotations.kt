/*
 * Groups marker annotations that tag permission-related declarations by kind; they carry no
 * members, are kept in the compiled binary but are not visible to reflection, and two are limited
 * to API 31 or 33.
 */
package app.ui.activitycontract

import android.os.Build
import androidx.annotation.RequiresApi

annotation class PermissionAnnotations {

    @MustBeDocumented
    @Retention(AnnotationRetention.BINARY)
    annotation class BasicPermission

    @MustBeDocumented
    @Retention(AnnotationRetention.BINARY)
    annotation class PlainPermission

    @MustBeDocumented
    @Retention(AnnotationRetention.BINARY)
    annotation class BasicPermissionAlt

    @RequiresApi(Build.VERSION_CODES.S)
    @MustBeDocumented
    @Retention(AnnotationRetention.BINARY)
    annotation class Api31Permission

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    @MustBeDocumented
    @Retention(AnnotationRetention.BINARY)
    annotation class Api33Permission
}
