package app.perf;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Parcel fields are written and read in the same order, name then count. Changing one side alone
 * breaks unparceling.
 */
public final class Counter implements Parcelable {
    public final String name;
    public final AtomicLong count;

    public Counter(String str) {
        this.name = str;
        // AtomicLong lets concurrent increments proceed without a lock.
        this.count = new AtomicLong(0);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeLong(this.count.get());
    }

    public Counter(Parcel parcel) {
        this.name = parcel.readString();
        this.count = new AtomicLong(parcel.readLong());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Counter> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new Counter(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new Counter[size];
        }
    };
}
