// AbsSavedState's CREATOR: reads back EMPTY_STATE, which holds no super state.
package app.state;

import android.os.Parcel;
import android.os.Parcelable;


public final class AbsSavedStateCreator implements Parcelable.ClassLoaderCreator<AbsSavedState> {
    @Override
    public AbsSavedState createFromParcel(Parcel in, ClassLoader loader) {
        // Only EMPTY_STATE is written through this creator, and it holds no super state.
        if (in.readParcelable(loader) != null) {
            throw new IllegalStateException("superState must be null");
        }
        return AbsSavedState.EMPTY_STATE;
    }

    @Override
    public AbsSavedState createFromParcel(Parcel in) {
        return createFromParcel(in, null);
    }

    @Override
    public AbsSavedState[] newArray(int size) {
        return new AbsSavedState[size];
    }
}
