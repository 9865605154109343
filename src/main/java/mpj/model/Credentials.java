/*
 * Holds an email, password, first and last name and a country index as an immutable value that can
 * travel through an Android Parcel. The constructor rejects a null email or name but accepts a
 * null password. equals, hashCode and toString cover all five fields. Fields are written and read
 * in one fixed order, so writeToParcel and CREATOR must change together.
 */
package mpj.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Credentials implements Parcelable {
    public static final Creator<Credentials> CREATOR = new Creator<Credentials>() {
        @Override
        public Credentials createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in the exact order writeToParcel writes. A null string read for the email or
            // either name makes the constructor throw.
            return new Credentials(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt());
        }

        @Override
        public Credentials[] newArray(int size) {
            return new Credentials[size];
        }
    };

    public final String email;

    public final String password;

    public final String firstName;

    public final String lastName;

    public final int countryIndex;

    /**
     * The password is the only reference left unchecked, so it may be null; countryIndex has no
     * range check.
     */
    public Credentials(String email, String password, String firstName, String lastName, int countryIndex) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        this.email = email;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
        this.countryIndex = countryIndex;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Credentials)) {
            return false;
        }
        Credentials credentials = (Credentials) obj;
        if (!Intrinsics.areEqual(this.email, credentials.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, credentials.password)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstName, credentials.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, credentials.lastName)) {
            return false;
        }
        return this.countryIndex == credentials.countryIndex;
    }

    public int hashCode() {
        // Folds the fields in the order email, password, firstName, lastName, countryIndex with
        // multiplier 31, counting a null password as 0. For example, an email hash of 1, zero
        // hashes for the other strings and countryIndex 2 give 31^4 + 2 = 923523.
        int hash = this.email.hashCode() * 31;
        String password = this.password;
        return Integer.hashCode(this.countryIndex) + (this.lastName.hashCode() + (this.firstName.hashCode() + (hash + (password == null ? 0 : password.hashCode())) * 31) * 31) * 31;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("Credentials(email=");
        builder.append(this.email);
        builder.append(", password=");
        builder.append((Object) this.password);
        builder.append(", firstName=");
        builder.append(this.firstName);
        builder.append(", lastName=");
        builder.append(this.lastName);
        builder.append(", countryIndex=");
        return builder.append(this.countryIndex).append(')').toString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The order of these writes defines the layout that createFromParcel reads back;
        // reordering one side alone shifts every later field.
        parcel.writeString(this.email);
        parcel.writeString(this.password);
        parcel.writeString(this.firstName);
        parcel.writeString(this.lastName);
        parcel.writeInt(this.countryIndex);
    }
}
