/*
 * Carries share content across Android parcels. writeToParcel and CREATOR must keep the same
 * order: five strings (label, text, url, hashtag, extra), an int placeholder, the tags list as one
 * serializable, then the extras count followed by key and value pairs. A fresh instance starts
 * with label "Share", empty strings and empty collections.
 */
package app.analytics4;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ShareData implements Parcelable {
    public static final Creator CREATOR = new Creator() {

        @Override
        public final Object createFromParcel(Parcel in) {
            ShareData shareData = new ShareData();
            shareData.label = in.readString();
            shareData.text = in.readString();
            shareData.url = in.readString();
            shareData.hashtag = in.readString();
            shareData.extra = in.readString();
            // The placeholder written as 0 is read and discarded, so the next read lines up with
            // the tags.
            in.readInt();
            ArrayList<String> t = (ArrayList) in.readSerializable();
            // tags is final, so the list read from the parcel is copied into the existing one
            // rather than assigned.
            for (int i = 0; i < t.size(); i++) {
                shareData.tags.add(t.get(i));
            }
            // For example, size 2 reads four strings in the order key, value, key, value.
            int size = in.readInt();
            for (int i2 = 0; i2 < size; i2++) {
                shareData.extras.put(in.readString(), in.readString());
            }
            return shareData;
        }

        @Override
        public final Object[] newArray(int size) {
            return new ShareData[size];
        }
    };
    public final ArrayList<String> tags = new ArrayList<>();
    public String extra = "";
    public String hashtag = "";
    public String label = "Share";
    public final HashMap<String, String> extras = new HashMap<>();
    public String text = "";
    public String url = "";

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeString(this.text);
        dest.writeString(this.url);
        dest.writeString(this.hashtag);
        dest.writeString(this.extra);
        dest.writeInt(0);
        dest.writeSerializable(this.tags);
        dest.writeInt(this.extras.size());
        for (Map.Entry<String, String> entry : this.extras.entrySet()) {
            dest.writeString((String) entry.getKey());
            dest.writeString((String) entry.getValue());
        }
    }
}
