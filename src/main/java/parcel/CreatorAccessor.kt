/*
 * Reads a Parcelable class's static CREATOR by reflection and throws IllegalArgumentException when
 * it is not a Parcelable.Creator.
 */
package parcel

import android.os.Parcelable

inline fun <reified T : Parcelable> getCreator(): Parcelable.Creator<T> {
    val creatorField = T::class.java.getDeclaredField("CREATOR")
    return (creatorField.get(null) as? Parcelable.Creator<*>) as? Parcelable.Creator<T>
        ?: throw IllegalArgumentException("Could not access CREATOR field in class ${T::class.qualifiedName}")
}
