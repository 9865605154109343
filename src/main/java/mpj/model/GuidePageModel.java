/*
 * Carries three Android resource ids for one guide page (an image, a title and a description) and
 * lets them pass through a Parcel. Values are stored as given without checks. No equals or
 * hashCode is defined, so instances compare by identity.
 */
package mpj.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class GuidePageModel implements Parcelable {
    public static final Creator<GuidePageModel> CREATOR = new Creator<GuidePageModel>() {
        @Override
        public GuidePageModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new GuidePageModel(parcel.readInt(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public GuidePageModel[] newArray(int size) {
            return new GuidePageModel[size];
        }
    };

    public final int imageRes;

    public final int titleRes;

    public final int descriptionRes;

    public GuidePageModel(int imageRes, int titleRes, int descriptionRes) {
        this.imageRes = imageRes;
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The order image, title, description must match the three readInt calls in
        // createFromParcel.
        parcel.writeInt(this.imageRes);
        parcel.writeInt(this.titleRes);
        parcel.writeInt(this.descriptionRes);
    }
}
