package mpj.model;

import builders.MessageBuilder;

import android.os.Parcel;
import android.os.Parcelable;

import checks.ValueChecks;

import hashing.HashCombiner;

import formatting.ToStringHelper;

public final class Credentials implements Parcelable {
    public static final Creator<Credentials> CREATOR = new Creator<Credentials>() {
        @Override
        public Credentials createFromParcel(Parcel parcel) {
            ValueChecks.checkNotNullParameter(parcel, "parcel");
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

    public Credentials(String email, String password, String firstName, String lastName, int countryIndex) {
        ValueChecks.checkNotNullParameter(email, "email");
        ValueChecks.checkNotNullParameter(firstName, "firstName");
        ValueChecks.checkNotNullParameter(lastName, "lastName");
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
        if (!ValueChecks.areEqual(this.email, credentials.email)) {
            return false;
        }
        if (!ValueChecks.areEqual(this.password, credentials.password)) {
            return false;
        }
        if (!ValueChecks.areEqual(this.firstName, credentials.firstName)) {
            return false;
        }
        if (!ValueChecks.areEqual(this.lastName, credentials.lastName)) {
            return false;
        }
        return this.countryIndex == credentials.countryIndex;
    }

    public int hashCode() {
        int hash = this.email.hashCode() * 31;
        String password = this.password;
        return Integer.hashCode(this.countryIndex) + HashCombiner.combine(this.lastName, HashCombiner.combine(this.firstName, (hash + (password == null ? 0 : password.hashCode())) * 31, 31), 31);
    }

    public String toString() {
        StringBuilder builder = MessageBuilder.newBuilder("Credentials(email=");
        builder.append(this.email);
        builder.append(", password=");
        builder.append((Object) this.password);
        builder.append(", firstName=");
        builder.append(this.firstName);
        builder.append(", lastName=");
        builder.append(this.lastName);
        builder.append(", countryIndex=");
        return ToStringHelper.finish(builder, this.countryIndex, ')');
    }

    public void writeToParcel(Parcel parcel, int flags) {
        ValueChecks.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.email);
        parcel.writeString(this.password);
        parcel.writeString(this.firstName);
        parcel.writeString(this.lastName);
        parcel.writeInt(this.countryIndex);
    }
}
